/*
 * Registers member injection for VehicleLocationFragment; the Builder's create takes a fragment
 * instance and returns the injector for it.
 */
package com.callador.android.gsdealer.di.module;

import com.callador.android.gsdealer.vehicle.fragments.VehicleLocationFragment;

import dagger.android.AndroidInjector;

/**
 * Injects VehicleLocationFragment instances. The nested Builder is the factory that dagger.android
 * uses.
 */
public interface VehicleLocationFragmentSubcomponent extends AndroidInjector<VehicleLocationFragment> {

    interface Builder extends AndroidInjector.Factory<VehicleLocationFragment> {
    }
}
