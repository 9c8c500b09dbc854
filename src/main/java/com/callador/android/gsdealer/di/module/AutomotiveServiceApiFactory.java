package com.callador.android.gsdealer.di.module;

import com.callador.android.gsdealer.core.network.interceptor.UserTokenInterceptor;
import com.callador.android.gsdealer.core.interactor.api.AutomotiveServiceApi;

import dagger.internal.Factory;
import okhttp3.logging.HttpLoggingInterceptor;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds AutomotiveServiceApi from AppModule, a UserTokenInterceptor and an HttpLoggingInterceptor. Every get()
 * produces a new module call.
 */
public final class AutomotiveServiceApiFactory implements Factory<AutomotiveServiceApi>{

    private final AppModule module;
    private final Provider<UserTokenInterceptor> apiClientProvider;
    private final Provider<HttpLoggingInterceptor> httpClientProvider;

    public AutomotiveServiceApiFactory(AppModule module, Provider<UserTokenInterceptor> apiClientProvider,
                                       Provider<HttpLoggingInterceptor> httpClientProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
        this.httpClientProvider = httpClientProvider;
    }

    public static AutomotiveServiceApiFactory create(AppModule appModule,
                                                     Provider<UserTokenInterceptor> apiClientProvider,
                                                     Provider<HttpLoggingInterceptor> httpClientProvider) {
        return new AutomotiveServiceApiFactory(appModule, apiClientProvider, httpClientProvider);
    }

    @Override
    public AutomotiveServiceApi get() {
        // Arguments are evaluated left to right, so the interceptor is resolved before the HttpLoggingInterceptor
        // instance.
        return provideAutomotiveServiceApi(module, apiClientProvider.get(), httpClientProvider.get());
    }

    /**
     * Static form that takes already resolved dependencies. If the module returns null, a
     * NullPointerException is thrown.
     */
    public static AutomotiveServiceApi provideAutomotiveServiceApi(AppModule module,
                                                                   UserTokenInterceptor apiClient,
                                                                   HttpLoggingInterceptor httpClient){
        return Preconditions.checkNotNull(
                module.provideAutomotiveServiceApi(apiClient, httpClient),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
