/*
 * Builds an AppTokenInterceptor for dependency injection. get resolves a PreferenceStore from its
 * provider and hands it to the static provide method, which calls the module and rejects a null
 * result. The constructor and create only store their arguments, so no work happens until get is
 * called.
 */
package com.callador.android.gsdealer.di.module;

import com.callador.android.gsdealer.core.network.interceptor.AppTokenInterceptor;
import com.callador.android.gsdealer.preferences.PreferenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies AppTokenInterceptor through AppModule.provideAppTokenInterceptor, using the
 * PreferenceStore.
 */
public final class AppTokenInterceptorFactory implements Factory<AppTokenInterceptor> {

    /**
     * This module's method builds the interceptor, and the factory uses the same module for its
     * whole life.
     */
    private final AppModule module;
    private final Provider<PreferenceStore> preferencesProvider;

    public AppTokenInterceptorFactory(AppModule module, Provider<PreferenceStore> preferencesProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
    }


    /**
     * This matches the constructor and does not check either argument.
     */
    public static AppTokenInterceptorFactory create(AppModule appModule, Provider<PreferenceStore> preferenceStoreProvider) {
        return new AppTokenInterceptorFactory(appModule, preferenceStoreProvider);
    }

    @Override
    public AppTokenInterceptor get() {
        // The store is resolved on each call. Any sharing of the store is left to that provider.
        return provideAppTokenInterceptor(module, preferencesProvider.get());
    }

    /**
     * A null interceptor from the module raises NullPointerException and is never returned.
     */
    public static AppTokenInterceptor provideAppTokenInterceptor(AppModule module, PreferenceStore preferences) {
        return Preconditions.checkNotNull(
                module.provideAppTokenInterceptor(preferences),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
