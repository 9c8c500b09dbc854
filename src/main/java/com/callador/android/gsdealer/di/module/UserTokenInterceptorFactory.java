/*
 * Produces the UserTokenInterceptor by resolving a PreferenceStore and passing it to
 * AppModule.provideUserTokenInterceptor. Nothing is read at construction; get() resolves the store
 * and forwards to the static method, which puts a null check around the module call.
 */
package com.callador.android.gsdealer.di.module;

import com.callador.android.gsdealer.core.network.interceptor.UserTokenInterceptor;
import com.callador.android.gsdealer.preferences.PreferenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the UserTokenInterceptor that AppModule builds from a PreferenceStore.
 */
public final class UserTokenInterceptorFactory implements Factory<UserTokenInterceptor> {

    private final AppModule module;
    /**
     * Read only in get(); creating the factory never resolves the store.
     */
    private final Provider<PreferenceStore> preferencesProvider;

    public UserTokenInterceptorFactory(AppModule module, Provider<PreferenceStore> preferencesProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
    }


    /**
     * Same arguments and order as the constructor with no checks, so a null module or provider
     * fails only when get() runs.
     */
    public static UserTokenInterceptorFactory create(AppModule appModule, Provider<PreferenceStore> preferenceStoreProvider) {
        return new UserTokenInterceptorFactory(appModule, preferenceStoreProvider);
    }

    @Override
    public UserTokenInterceptor get() {
        // The store is resolved on each call, so a scoped provider decides whether it is shared.
        return provideUserTokenInterceptor(module, preferencesProvider.get());
    }

    /**
     * A null result from provideUserTokenInterceptor raises NullPointerException and is never
     * returned.
     */
    public static UserTokenInterceptor provideUserTokenInterceptor(AppModule module, PreferenceStore preferences) {
        return Preconditions.checkNotNull(
                module.provideUserTokenInterceptor(preferences),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
