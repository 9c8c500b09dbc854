package com.callador.android.gsdealer.di.module;

import com.callador.android.gsdealer.core.network.interceptor.UserTokenInterceptor;
import com.callador.android.gsdealer.core.interactor.api.IdentityServiceSecurityIdApi;

import dagger.internal.Factory;
import okhttp3.logging.HttpLoggingInterceptor;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds IdentityServiceSecurityIdApi from a UserTokenInterceptor and an HttpLoggingInterceptor. It does not use
 * the AppTokenInterceptor that IdentityServiceApi uses.
 */
public final class IdentityServiceSecurityIdApiFactory implements Factory<IdentityServiceSecurityIdApi> {

    private final AppModule module;
    private final Provider<UserTokenInterceptor> apiClientProvider;
    private final Provider<HttpLoggingInterceptor> httpClientProvider;

    public IdentityServiceSecurityIdApiFactory(AppModule module,
                                               Provider<UserTokenInterceptor> apiClientProvider,
                                               Provider<HttpLoggingInterceptor> httpClientProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
        this.httpClientProvider = httpClientProvider;
    }

    public static IdentityServiceSecurityIdApiFactory create(
            AppModule appModule,
            Provider<UserTokenInterceptor> service,
            Provider<HttpLoggingInterceptor> http) {
        return new IdentityServiceSecurityIdApiFactory(appModule, service, http);
    }

    @Override
    public IdentityServiceSecurityIdApi get() {
        // The interceptor is resolved before the HttpLoggingInterceptor instance, following Java's left-to-right
        // argument order.
        return provideIdentityServiceSecurityIdApi(module, apiClientProvider.get(),
                                                   httpClientProvider.get());
    }

    /**
     * A null result from the module raises NullPointerException with the message below.
     */
    public static IdentityServiceSecurityIdApi provideIdentityServiceSecurityIdApi(
            AppModule module, UserTokenInterceptor apiClient, HttpLoggingInterceptor httpClient) {
        return Preconditions.checkNotNull(module.provideIdentityServiceSecurityIdApi(apiClient,
                                                                                     httpClient),
                                          "Cannot return null from a non-@Nullable @Provides method");
    }
}
