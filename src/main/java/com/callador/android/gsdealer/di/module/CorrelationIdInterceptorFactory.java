/*
 * Builds a CorrelationIdInterceptor for dependency injection. get resolves a PreferenceStore from
 * its provider and hands it to the static provide method, which calls the module and rejects a
 * null result. The constructor and create only store their arguments, so the module is first
 * called when get is invoked.
 */
package com.callador.android.gsdealer.di.module;

import com.callador.android.gsdealer.core.network.interceptor.CorrelationIdInterceptor;
import com.callador.android.gsdealer.preferences.PreferenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies CorrelationIdInterceptor through AppModule.provideCorrelationIdInterceptor, using the
 * PreferenceStore.
 */
public final class CorrelationIdInterceptorFactory implements Factory<CorrelationIdInterceptor> {

    /**
     * This module's method creates the interceptor, and the factory uses the same module for its
     * whole life.
     */
    private final AppModule module;
    private final Provider<PreferenceStore> preferencesProvider;

    public CorrelationIdInterceptorFactory(AppModule module, Provider<PreferenceStore> preferencesProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
    }


    /**
     * This matches the constructor and does not check either argument.
     */
    public static CorrelationIdInterceptorFactory create(AppModule module, Provider<PreferenceStore> preferencesProvider) {
        return new CorrelationIdInterceptorFactory(module, preferencesProvider);
    }

    @Override
    public CorrelationIdInterceptor get() {
        // The store is resolved on each call. The factory keeps no instance of its own.
        return provideCorrelationIdInterceptor(module, preferencesProvider.get());
    }

    /**
     * A null interceptor from the module raises NullPointerException and is never returned.
     */
    public static CorrelationIdInterceptor provideCorrelationIdInterceptor(AppModule module, PreferenceStore preferences) {
        return Preconditions.checkNotNull(
                module.provideCorrelationIdInterceptor(preferences),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
