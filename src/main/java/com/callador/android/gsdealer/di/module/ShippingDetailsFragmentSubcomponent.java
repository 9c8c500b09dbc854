/*
 * Registers member injection for ShippingDetailsFragment; the Builder's create takes the fragment
 * instance and returns the injector for it.
 */
package com.callador.android.gsdealer.di.module;

import com.callador.android.gsdealer.deviceOrder.view.ShippingDetailsFragment;

import dagger.android.AndroidInjector;

/**
 * Injects ShippingDetailsFragment instances. The nested Builder is the factory that dagger.android
 * uses.
 */
public interface ShippingDetailsFragmentSubcomponent extends AndroidInjector<ShippingDetailsFragment>{
    interface Builder extends AndroidInjector.Factory<ShippingDetailsFragment> {}
}
