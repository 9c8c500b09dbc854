/*
 * Registers member injection for VehicleHistoryFragment; the Builder's create takes a fragment
 * instance and returns its injector.
 */
package com.callador.android.gsdealer.di.module;

import com.callador.android.gsdealer.vehicle.fragments.VehicleHistoryFragment;

import dagger.android.AndroidInjector;

/**
 * Injects VehicleHistoryFragment instances. The nested Builder is the factory that dagger.android
 * uses.
 */
public interface VehicleHistoryFragmentSubcomponent extends AndroidInjector<VehicleHistoryFragment> {

    interface Builder extends AndroidInjector.Factory<VehicleHistoryFragment> {}
}
