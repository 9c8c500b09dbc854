/*
 * Declares a VehicleEditActivity injector with an inherited inject method, and a Builder whose
 * inherited create method takes the activity.
 */
package com.callador.android.gsdealer.di.module;

import com.callador.android.gsdealer.vehicle.activities.VehicleEditActivity;

import dagger.android.AndroidInjector;

public interface VehicleEditActivitySubcomponent extends AndroidInjector<VehicleEditActivity> {

    interface Builder extends AndroidInjector.Factory<VehicleEditActivity> {}
}
