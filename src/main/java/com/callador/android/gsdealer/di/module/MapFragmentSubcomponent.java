/*
 * Declares an injector for MapFragment, with a Builder whose inherited create method takes the
 * fragment.
 */
package com.callador.android.gsdealer.di.module;

import com.callador.android.gsdealer.core.view.map.MapFragment;

import dagger.android.AndroidInjector;

public interface MapFragmentSubcomponent extends AndroidInjector<MapFragment> {

    interface Builder extends AndroidInjector.Factory<MapFragment> {
    }
}
