package com.callador.android.gsdealer.di.module;

import com.callador.android.gsdealer.core.network.interceptor.UserTokenInterceptor;
import com.callador.android.gsdealer.preferences.PreferenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the UserTokenInterceptor that AppModule builds from a PreferenceStore.
 */
public final class ApiClientFactory implements Factory<UserTokenInterceptor> {

    private final AppModule module;
    private final Provider<PreferenceStore> servicesProvider;

    public ApiClientFactory(AppModule module, Provider<PreferenceStore> servicesProvider) {
        this.module = module;
        this.servicesProvider = servicesProvider;
    }


    public static ApiClientFactory create(AppModule appModule, Provider<PreferenceStore> preferenceStoreProvider) {
        return new ApiClientFactory(appModule, preferenceStoreProvider);
    }

    @Override
    public UserTokenInterceptor get() {
        // The store is resolved on each call, so a scoped provider decides whether it is shared.
        return provideApiClient(module, servicesProvider.get());
    }

    /**
     * A null result from provideAppRequestInterceptor raises NullPointerException and is never
     * returned.
     */
    public static UserTokenInterceptor provideApiClient(AppModule module, PreferenceStore preferences) {
        return Preconditions.checkNotNull(
                module.provideAppRequestInterceptor(preferences),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
