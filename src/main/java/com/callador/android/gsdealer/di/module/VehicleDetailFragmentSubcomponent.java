/*
 * Registers member injection for VehicleDetailFragment; the Builder's create takes a fragment
 * instance and returns its injector.
 */
package com.callador.android.gsdealer.di.module;

import com.callador.android.gsdealer.vehicle.fragments.VehicleDetailFragment;

import dagger.android.AndroidInjector;

/**
 * Injects VehicleDetailFragment instances. The nested Builder is the factory that dagger.android
 * uses.
 */
public interface VehicleDetailFragmentSubcomponent extends AndroidInjector<VehicleDetailFragment>{

    interface Builder extends AndroidInjector.Factory<VehicleDetailFragment> {}
}
