/*
 * Builds PlatformVinDecoderApi through AppModule.providePlatformVinDecoderApi. Creating the
 * factory, by constructor or by create, only records the module and two providers. Each get()
 * obtains one interceptor from each provider and calls the static providePlatformVinDecoderApi.
 * There the module builds the API, and a null result is turned into an exception. The static
 * method can also be used on its own with interceptors the caller supplies.
 */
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
    /**
     * Queried once per get(); whether it hands back the same interceptor each time is up to the
     * provider.
     */
    private final Provider<UserTokenInterceptor> userTokenInterceptorProvider;
    private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

    public PlatformVinDecoderApiFactory(AppModule module,
                                        Provider<UserTokenInterceptor> userTokenInterceptorProvider,
                                        Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
        this.module = module;
        this.userTokenInterceptorProvider = userTokenInterceptorProvider;
        this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    }

    /**
     * Delegates to the constructor without reading the providers.
     */
    public static PlatformVinDecoderApiFactory create(AppModule appModule,
                                               Provider<UserTokenInterceptor> userTokenInterceptorProvider,
                                               Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
        return new PlatformVinDecoderApiFactory(appModule, userTokenInterceptorProvider, httpLoggingInterceptorProvider);
    }

    @Override
    public PlatformVinDecoderApi get() {
        // Arguments are evaluated left to right, so the interceptor is resolved before the HttpLoggingInterceptor
        // instance.
        return providePlatformVinDecoderApi(module, userTokenInterceptorProvider.get(), httpLoggingInterceptorProvider.get());
    }

    public static PlatformVinDecoderApi providePlatformVinDecoderApi(AppModule module,
                                                                     UserTokenInterceptor userTokenInterceptor,
                                                                     HttpLoggingInterceptor httpLoggingInterceptor) {
        // checkNotNull throws a NullPointerException with the message below if the module returns
        // null. get() therefore yields either a non-null API or an exception.
        return Preconditions.checkNotNull(
                module.providePlatformVinDecoderApi(userTokenInterceptor, httpLoggingInterceptor),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
