/*
 * Declares an injector for SplashActivity, plus a Builder that inherits create, which takes the
 * activity instance.
 */
package com.callador.android.gsdealer.di.module;

import com.callador.android.gsdealer.SplashActivity;

import dagger.android.AndroidInjector;

public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {

    interface Builder extends AndroidInjector.Factory<SplashActivity> {
    }
}
