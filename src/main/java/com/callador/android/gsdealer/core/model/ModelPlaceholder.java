/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.callador.android.gsdealer.core.model;

public class ModelPlaceholder {
}
