/*
 * Turns AppModule.provideDeviceOrderApi into a Factory for DeviceOrderApi. Construction, whether
 * direct or through create, only keeps the module and two providers. Each get() fetches a
 * CorrelationIdInterceptor and an HttpLoggingInterceptor and forwards them, with the module, to
 * the static provideDeviceOrderApi. That method calls the module and rejects a null result. It can
 * also be used on its own when the interceptors are already at hand.
 */
package com.callador.android.gsdealer.di.module;

import com.callador.android.gsdealer.core.network.interceptor.CorrelationIdInterceptor;
import com.callador.android.gsdealer.core.interactor.api.DeviceOrderApi;

import dagger.internal.Factory;
import okhttp3.logging.HttpLoggingInterceptor;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds DeviceOrderApi from AppModule, a CorrelationIdInterceptor and an HttpLoggingInterceptor. Unlike the other
 * API factories here, it does not take a UserTokenInterceptor.
 */
public final class DeviceOrderApiFactory implements Factory<DeviceOrderApi> {

    private final AppModule module;
    /**
     * Read once per get() call and never during construction.
     */
    private final Provider<CorrelationIdInterceptor> correlationIdInterceptorProvider;
    private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

    public DeviceOrderApiFactory(AppModule module,
                                 Provider<CorrelationIdInterceptor> correlationIdInterceptorProvider,
                                 Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
        this.module = module;
        this.correlationIdInterceptorProvider = correlationIdInterceptorProvider;
        this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    }

    /**
     * Static counterpart of the constructor with the same argument order: module, correlation
     * provider, logging provider.
     */
    public static DeviceOrderApiFactory create(AppModule appModule,
                                               Provider<CorrelationIdInterceptor> correlationIdInterceptorProvider,
                                               Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
        return new DeviceOrderApiFactory(appModule, correlationIdInterceptorProvider, httpLoggingInterceptorProvider);
    }

    @Override
    public DeviceOrderApi get() {
        // The CorrelationIdInterceptor provider is resolved before the HttpLoggingInterceptor provider because
        // Java evaluates arguments left to right.
        return provideDeviceOrderApi(module, correlationIdInterceptorProvider.get(),
                                     httpLoggingInterceptorProvider.get());
    }

    public static DeviceOrderApi provideDeviceOrderApi(AppModule module,
                                                       CorrelationIdInterceptor correlationIdInterceptor,
                                                       HttpLoggingInterceptor httpLoggingInterceptor){
        // checkNotNull throws a NullPointerException with the message below if the module returns
        // null, so no null DeviceOrderApi leaves this factory.
        return Preconditions.checkNotNull(module.provideDeviceOrderApi(correlationIdInterceptor, httpLoggingInterceptor),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
