/*
 * Declares the VehicleTabActivity injector; its Builder extends AndroidInjector.Factory and so
 * inherits a create method for that activity.
 */
package com.callador.android.gsdealer.di.module;

import com.callador.android.gsdealer.vehicle.activities.VehicleTabActivity;

import dagger.android.AndroidInjector;

public interface VehicleTabActivitySubcomponent extends AndroidInjector<VehicleTabActivity> {

    interface Builder extends AndroidInjector.Factory<VehicleTabActivity> {}
}
