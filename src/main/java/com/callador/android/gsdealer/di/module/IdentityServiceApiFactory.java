/*
 * Exposes AppModule.provideIdentityServiceApi as a Factory. The module and the two providers are
 * fixed at construction. get() draws one AppTokenInterceptor and one HttpLoggingInterceptor and
 * passes them, with the module, to the static provideIdentityServiceApi. That method forwards to
 * the module and turns a null result into a NullPointerException. Callers that already own both
 * interceptors may invoke it directly.
 */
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
    /**
     * Consulted on each get(); this factory keeps no reference to the interceptor it returns.
     */
    private final Provider<AppTokenInterceptor> appTokenInterceptorProvider;
    private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

    public IdentityServiceApiFactory(AppModule module, Provider<AppTokenInterceptor> appTokenInterceptorProvider,
                                     Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
        this.module = module;
        this.appTokenInterceptorProvider = appTokenInterceptorProvider;
        this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    }

    /**
     * Delegates to the constructor and reads none of the providers.
     */
    public static IdentityServiceApiFactory create(AppModule appModule,
                                                   Provider<AppTokenInterceptor> appTokenInterceptorProvider,
                                                   Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
        return new IdentityServiceApiFactory(appModule, appTokenInterceptorProvider, httpLoggingInterceptorProvider);
    }

    @Override
    public IdentityServiceApi get() {
        // The AppTokenInterceptor provider is resolved first and the HttpLoggingInterceptor provider second.
        return provideIdentityServiceApi(module, appTokenInterceptorProvider.get(), httpLoggingInterceptorProvider.get());
    }

    /**
     * Being static, the same module call and null check serve both get() and callers outside the
     * provider path.
     */
    public static IdentityServiceApi provideIdentityServiceApi(AppModule module,
                                                               AppTokenInterceptor appTokenInterceptor,
                                                               HttpLoggingInterceptor httpLoggingInterceptor){
        // A null from module.provideIdentityServiceApi makes checkNotNull throw with this message
        // rather than return null.
        return Preconditions.checkNotNull(
                module.provideIdentityServiceApi(appTokenInterceptor, httpLoggingInterceptor),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
