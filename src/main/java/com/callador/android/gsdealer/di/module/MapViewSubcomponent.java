/*
 * Declares a MapView injector and a Builder that inherits the Factory method taking the view.
 */
package com.callador.android.gsdealer.di.module;

import com.callador.android.gsdealer.core.view.map.MapView;

import dagger.android.AndroidInjector;

public interface MapViewSubcomponent extends AndroidInjector<MapView> {

    interface Builder extends AndroidInjector.Factory<MapView> {
    }
}
