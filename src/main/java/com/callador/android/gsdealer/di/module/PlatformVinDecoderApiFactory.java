package com.callador.android.gsdealer.di.module;

import com.callador.android.gsdealer.core.network.interceptor.UserTokenInterceptor;
import com.callador.android.gsdealer.core.interactor.api.PlatformVinDecoderApi;

import dagger.internal.Factory;
import okhttp3.logging.HttpLoggingInterceptor;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds PlatformVinDecoderApi from AppModule, a UserTokenInterceptor and an HttpLoggingInterceptor. Every get()
 * asks the module again.
 */
public final class PlatformVinDecoderApiFactory implements Factory<PlatformVinDecoderApi>{

    private final AppModule module;
    private final Provider<UserTokenInterceptor> apiClientProvider;
    private final Provider<HttpLoggingInterceptor> httpClientProvider;

    public PlatformVinDecoderApiFactory(AppModule module,
                                        Provider<UserTokenInterceptor> apiClientProvider,
                                        Provider<HttpLoggingInterceptor> httpClientProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
        this.httpClientProvider = httpClientProvider;
    }

    public static PlatformVinDecoderApiFactory create(AppModule appModule,
                                               Provider<UserTokenInterceptor> apiClientProvider,
                                               Provider<HttpLoggingInterceptor> httpClientProvider) {
        return new PlatformVinDecoderApiFactory(appModule, apiClientProvider, httpClientProvider);
    }

    @Override
    public PlatformVinDecoderApi get() {
        // Arguments are evaluated left to right, so the interceptor is resolved before the HttpLoggingInterceptor
        // instance.
        return providePlatformVinDecoderApi(module, apiClientProvider.get(), httpClientProvider.get());
    }

    /**
     * Static form that takes resolved dependencies. If the module returns null, a
     * NullPointerException is thrown.
     */
    public static PlatformVinDecoderApi providePlatformVinDecoderApi(AppModule module,
                                                                     UserTokenInterceptor apiClient,
                                                                     HttpLoggingInterceptor httpClient) {
        return Preconditions.checkNotNull(
                module.providePlatformVinDecoderApi(apiClient, httpClient),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
