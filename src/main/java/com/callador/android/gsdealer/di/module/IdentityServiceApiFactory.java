package com.callador.android.gsdealer.di.module;

import com.callador.android.gsdealer.core.network.interceptor.AppTokenInterceptor;
import com.callador.android.gsdealer.core.interactor.api.IdentityServiceApi;

import dagger.internal.Factory;
import okhttp3.logging.HttpLoggingInterceptor;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds IdentityServiceApi from an AppTokenInterceptor, not a UserTokenInterceptor, together with
 * an HttpLoggingInterceptor.
 */
public final class IdentityServiceApiFactory implements Factory<IdentityServiceApi>{

    private final AppModule module;
    private final Provider<AppTokenInterceptor> identityClientProvider;
    private final Provider<HttpLoggingInterceptor> httpClientProvider;

    public IdentityServiceApiFactory(AppModule module, Provider<AppTokenInterceptor> identityClientProvider,
                                     Provider<HttpLoggingInterceptor> httpClientProvider) {
        this.module = module;
        this.identityClientProvider = identityClientProvider;
        this.httpClientProvider = httpClientProvider;
    }

    public static IdentityServiceApiFactory create(AppModule appModule,
                                                   Provider<AppTokenInterceptor> identityClientProvider,
                                                   Provider<HttpLoggingInterceptor> httpClientProvider) {
        return new IdentityServiceApiFactory(appModule, identityClientProvider, httpClientProvider);
    }

    @Override
    public IdentityServiceApi get() {
        // The AppTokenInterceptor provider is resolved first and the HttpLoggingInterceptor provider second.
        return provideIdentityServiceApi(module, identityClientProvider.get(), httpClientProvider.get());
    }

    /**
     * If the module returns null, a NullPointerException is thrown and no API is handed out.
     */
    public static IdentityServiceApi provideIdentityServiceApi(AppModule module,
                                                               AppTokenInterceptor identityClient,
                                                               HttpLoggingInterceptor httpClient){
        return Preconditions.checkNotNull(
                module.provideIdentityServiceApi(identityClient, httpClient),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
