/*
 * Extends AndroidInjector for VehicleListActivity so it inherits inject; the nested Builder
 * inherits create, which takes the activity to inject.
 */
package com.callador.android.gsdealer.di.module;

import com.callador.android.gsdealer.vehicle.activities.VehicleListActivity;

import dagger.android.AndroidInjector;

public interface VehicleListActivitySubcomponent extends AndroidInjector<VehicleListActivity> {

    interface Builder extends AndroidInjector.Factory<VehicleListActivity> {}
}
