/*
 * Declares the SigninActivity injector, whose nested Builder inherits a create method taking the
 * activity.
 */
package com.callador.android.gsdealer.di.module;

import com.callador.android.gsdealer.signin.SigninActivity;

import dagger.android.AndroidInjector;

public interface SigninActivitySubcomponent extends AndroidInjector<SigninActivity> {

    interface Builder extends AndroidInjector.Factory<SigninActivity> {}
}
