/*
 * Produces IdentityServiceSecurityIdApi by delegating to
 * AppModule.provideIdentityServiceSecurityIdApi. The constructor and create keep the module and
 * two providers without reading them. get() fetches a UserTokenInterceptor and an
 * HttpLoggingInterceptor and hands them to the static provideIdentityServiceSecurityIdApi, which
 * calls the module and checks its result. No built API is stored between calls. The static method
 * also serves callers that supply their own interceptors.
 */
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
    /**
     * Only dereferenced inside get(), once per call.
     */
    private final Provider<UserTokenInterceptor> userTokenInterceptorProvider;
    private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

    public IdentityServiceSecurityIdApiFactory(AppModule module,
                                               Provider<UserTokenInterceptor> userTokenInterceptorProvider,
                                               Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
        this.module = module;
        this.userTokenInterceptorProvider = userTokenInterceptorProvider;
        this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    }

    /**
     * Static entry point that passes its three arguments to the constructor unchanged.
     */
    public static IdentityServiceSecurityIdApiFactory create(
            AppModule appModule,
            Provider<UserTokenInterceptor> userTokenInterceptorProvider,
            Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
        return new IdentityServiceSecurityIdApiFactory(appModule, userTokenInterceptorProvider, httpLoggingInterceptorProvider);
    }

    @Override
    public IdentityServiceSecurityIdApi get() {
        // The interceptor is resolved before the HttpLoggingInterceptor instance, following Java's left-to-right
        // argument order.
        return provideIdentityServiceSecurityIdApi(module, userTokenInterceptorProvider.get(),
                                                   httpLoggingInterceptorProvider.get());
    }

    /**
     * Bypasses the providers entirely, so each call uses exactly the interceptors passed in.
     */
    public static IdentityServiceSecurityIdApi provideIdentityServiceSecurityIdApi(
            AppModule module, UserTokenInterceptor userTokenInterceptor, HttpLoggingInterceptor httpLoggingInterceptor) {
        // checkNotNull throws a NullPointerException with the given message when the module yields
        // null, so callers of get() need no null check of their own.
        return Preconditions.checkNotNull(module.provideIdentityServiceSecurityIdApi(userTokenInterceptor,
                                                                                     httpLoggingInterceptor),
                                          "Cannot return null from a non-@Nullable @Provides method");
    }
}
