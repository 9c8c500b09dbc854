/*
 * Declares an injector for DeviceOrderActivity, with a nested Builder whose inherited create
 * method takes the activity.
 */
package com.callador.android.gsdealer.di.module;

import com.callador.android.gsdealer.deviceOrder.view.DeviceOrderActivity;

import dagger.android.AndroidInjector;

public interface DeviceOrderActivitySubcomponent extends AndroidInjector<DeviceOrderActivity>{
    interface Builder extends AndroidInjector.Factory<DeviceOrderActivity> {}
}
