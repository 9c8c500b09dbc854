package com.callador.android.gsdealer.di.module;

import com.callador.android.gsdealer.core.network.interceptor.CorrelationIdInterceptor;
import com.callador.android.gsdealer.preferences.PreferenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies CorrelationIdInterceptor through AppModule.provideDeviceOrderInterceptor, using the
 * PreferenceStore.
 */
public final class DeviceOrderClientFactory implements Factory<CorrelationIdInterceptor> {

    private final AppModule module;
    private final Provider<PreferenceStore> servicesProvider;

    public DeviceOrderClientFactory(AppModule module, Provider<PreferenceStore> servicesProvider) {
        this.module = module;
        this.servicesProvider = servicesProvider;
    }


    public static DeviceOrderClientFactory create(AppModule module, Provider<PreferenceStore> servicesProvider) {
        return new DeviceOrderClientFactory(module, servicesProvider);
    }

    @Override
    public CorrelationIdInterceptor get() {
        // The store is resolved on each call. The factory keeps no instance of its own.
        return provideDeviceOrderClient(module, servicesProvider.get());
    }

    /**
     * A null interceptor from the module raises NullPointerException and is never returned.
     */
    public static CorrelationIdInterceptor provideDeviceOrderClient(AppModule module, PreferenceStore preferences) {
        return Preconditions.checkNotNull(
                module.provideDeviceOrderInterceptor(preferences),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
