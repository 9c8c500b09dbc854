/*
 * Extends AndroidInjector for SupportActivity, inheriting its inject method; the nested Builder
 * inherits the Factory create method that takes the activity.
 */
package com.callador.android.gsdealer.di.module;

import com.callador.android.gsdealer.support.SupportActivity;

import dagger.android.AndroidInjector;

/**
 * Support Android Injector
 */
public interface SupportActivitySubcomponent extends AndroidInjector<SupportActivity> {

    interface Builder extends AndroidInjector.Factory<SupportActivity> {}
}
