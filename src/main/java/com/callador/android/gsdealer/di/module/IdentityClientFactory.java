package com.callador.android.gsdealer.di.module;

import com.callador.android.gsdealer.core.network.interceptor.AppTokenInterceptor;
import com.callador.android.gsdealer.preferences.PreferenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies AppTokenInterceptor through AppModule.provideIdentityRequestInterceptor, using the
 * PreferenceStore.
 */
public final class IdentityClientFactory implements Factory<AppTokenInterceptor> {

    private final AppModule module;
    private final Provider<PreferenceStore> servicesProvider;

    public IdentityClientFactory(AppModule module, Provider<PreferenceStore> servicesProvider) {
        this.module = module;
        this.servicesProvider = servicesProvider;
    }


    public static IdentityClientFactory create(AppModule appModule, Provider<PreferenceStore> preferenceStoreProvider) {
        return new IdentityClientFactory(appModule, preferenceStoreProvider);
    }

    @Override
    public AppTokenInterceptor get() {
        // The store is resolved on each call. Any sharing of the store is left to that provider.
        return provideIdentityClient(module, servicesProvider.get());
    }

    /**
     * A null interceptor from the module raises NullPointerException and is never returned.
     */
    public static AppTokenInterceptor provideIdentityClient(AppModule module, PreferenceStore preferences) {
        return Preconditions.checkNotNull(
                module.provideIdentityRequestInterceptor(preferences),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
