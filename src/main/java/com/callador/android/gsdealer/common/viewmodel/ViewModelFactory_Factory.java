/*
 * Lets Dagger build ViewModelFactory objects when asked. The instance holds a provider of the map
 * from view-model class to view-model provider, and get() resolves that map and wraps it in a new
 * factory.
 */
package com.callador.android.gsdealer.common.viewmodel;

import androidx.lifecycle.ViewModel;

import com.callador.android.gsdealer.viewmodel.ViewModelFactory;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactory_Factory
        implements Factory<ViewModelFactory> {
    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders;

    public ViewModelFactory_Factory(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders) {
        this.viewModelProviders = viewModelProviders;
    }

    public static ViewModelFactory_Factory create(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders) {
        return new ViewModelFactory_Factory(viewModelProviders);
    }

    @Override
    public ViewModelFactory get() {
        // The map is resolved here, on each call, not when this factory is built, so every call
        // returns a new ViewModelFactory.
        return new ViewModelFactory(viewModelProviders.get());
    }
}
