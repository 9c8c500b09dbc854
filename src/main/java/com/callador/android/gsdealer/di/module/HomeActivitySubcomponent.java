/*
 * Declares the HomeActivity injector; its nested Builder inherits a create method for a given
 * activity.
 */
package com.callador.android.gsdealer.di.module;

import com.callador.android.gsdealer.home.HomeActivity;

import dagger.android.AndroidInjector;

public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity>{

    interface Builder extends AndroidInjector.Factory<HomeActivity> {}
}
