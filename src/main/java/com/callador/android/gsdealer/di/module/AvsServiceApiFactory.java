package com.callador.android.gsdealer.di.module;

import com.callador.android.gsdealer.core.network.interceptor.UserTokenInterceptor;
import com.callador.android.gsdealer.core.interactor.api.AvsServiceApi;

import dagger.internal.Factory;
import okhttp3.logging.HttpLoggingInterceptor;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds AvsServiceApi from AppModule, a UserTokenInterceptor and an HttpLoggingInterceptor. Nothing is cached
 * here.
 */
public final class AvsServiceApiFactory  implements Factory<AvsServiceApi> {

    private final AppModule module;
    private final Provider<UserTokenInterceptor> apiClientProvider;
    private final Provider<HttpLoggingInterceptor> httpClientProvider;

    public AvsServiceApiFactory(AppModule module,
                                Provider<UserTokenInterceptor> apiClientProvider,
                                Provider<HttpLoggingInterceptor> httpClientProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
        this.httpClientProvider = httpClientProvider;
    }

    public static AvsServiceApiFactory create(AppModule appModule,
                                              Provider<UserTokenInterceptor> apiClientProvider,
                                              Provider<HttpLoggingInterceptor> httpClientProvider) {
        return new AvsServiceApiFactory(appModule, apiClientProvider, httpClientProvider);
    }

    @Override
    public AvsServiceApi get() {
        // The interceptor provider runs first, then the HttpLoggingInterceptor provider, because of Java's
        // left-to-right argument order.
        return provideAvsServiceApi(module, apiClientProvider.get(), httpClientProvider.get());
    }

    /**
     * If the module returns null, a NullPointerException with the message below is thrown.
     */
    public static AvsServiceApi provideAvsServiceApi(AppModule module,
                                                     UserTokenInterceptor apiClient,
                                                     HttpLoggingInterceptor httpClient) {
        return Preconditions.checkNotNull(module.provideAvsServiceApi(apiClient, httpClient),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
