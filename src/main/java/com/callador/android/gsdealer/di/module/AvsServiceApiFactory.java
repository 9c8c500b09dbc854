/*
 * Wraps AppModule.provideAvsServiceApi as a Factory. The constructor and create only store the
 * module and the two providers. get() then reads one interceptor from each provider and routes
 * them through the static provideAvsServiceApi, which calls the module and checks the result.
 * Because the providers are read lazily, constructing the factory creates no interceptor. The
 * static method lets a caller that already holds interceptors bypass the providers.
 */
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

    /**
     * Stored as given and first dereferenced when get() or the static method calls into it.
     */
    private final AppModule module;
    private final Provider<UserTokenInterceptor> userTokenInterceptorProvider;
    private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

    public AvsServiceApiFactory(AppModule module,
                                Provider<UserTokenInterceptor> userTokenInterceptorProvider,
                                Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
        this.module = module;
        this.userTokenInterceptorProvider = userTokenInterceptorProvider;
        this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    }

    /**
     * Equivalent to calling the constructor with the same three arguments.
     */
    public static AvsServiceApiFactory create(AppModule appModule,
                                              Provider<UserTokenInterceptor> userTokenInterceptorProvider,
                                              Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
        return new AvsServiceApiFactory(appModule, userTokenInterceptorProvider, httpLoggingInterceptorProvider);
    }

    @Override
    public AvsServiceApi get() {
        // The interceptor provider runs first, then the HttpLoggingInterceptor provider, because of Java's
        // left-to-right argument order.
        return provideAvsServiceApi(module, userTokenInterceptorProvider.get(), httpLoggingInterceptorProvider.get());
    }

    public static AvsServiceApi provideAvsServiceApi(AppModule module,
                                                     UserTokenInterceptor userTokenInterceptor,
                                                     HttpLoggingInterceptor httpLoggingInterceptor) {
        // When the module returns null, checkNotNull throws a NullPointerException with this
        // message instead of passing the null on.
        return Preconditions.checkNotNull(module.provideAvsServiceApi(userTokenInterceptor, httpLoggingInterceptor),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
