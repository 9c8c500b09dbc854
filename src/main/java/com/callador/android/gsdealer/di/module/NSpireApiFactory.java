/*
 * Adapts AppModule.provideNSpireApi to Dagger's Factory interface. The module and two providers
 * are captured at construction. get() pulls a UserTokenInterceptor and an HttpLoggingInterceptor
 * and forwards them through the static provideNSpireApi, which invokes the module and refuses a
 * null result. Callers that already have both interceptors can use the static method and skip the
 * providers.
 */
package com.callador.android.gsdealer.di.module;

import com.callador.android.gsdealer.core.network.interceptor.UserTokenInterceptor;
import com.callador.android.gsdealer.core.interactor.api.NSpireApi;

import dagger.internal.Factory;
import okhttp3.logging.HttpLoggingInterceptor;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds NSpireApi from AppModule, a UserTokenInterceptor and an HttpLoggingInterceptor. Nothing is cached, so
 * each get() asks the module again.
 */
public final class NSpireApiFactory implements Factory<NSpireApi> {

    private final AppModule module;
    /**
     * Neither provider is read before get() runs.
     */
    private final Provider<UserTokenInterceptor> userTokenInterceptorProvider;
    private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

    public NSpireApiFactory(AppModule module, Provider<UserTokenInterceptor> userTokenInterceptorProvider,
                            Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
        this.module = module;
        this.userTokenInterceptorProvider = userTokenInterceptorProvider;
        this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    }

    /**
     * Same effect as calling new NSpireApiFactory with the same arguments.
     */
    public static NSpireApiFactory create(AppModule appModule,
                                          Provider<UserTokenInterceptor> userTokenInterceptorProvider,
                                          Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
        return new NSpireApiFactory(appModule, userTokenInterceptorProvider, httpLoggingInterceptorProvider);
    }

    @Override
    public NSpireApi get() {
        // Java evaluates arguments left to right, so the interceptor provider is resolved before
        // the HttpLoggingInterceptor provider.
        return provideNSpireApi(module, userTokenInterceptorProvider.get(),
                                httpLoggingInterceptorProvider.get());
    }

    /**
     * Needs no factory instance, so the module call and its null check are usable without any
     * providers.
     */
    public static NSpireApi provideNSpireApi(AppModule module, UserTokenInterceptor userTokenInterceptor,
                                             HttpLoggingInterceptor httpLoggingInterceptor) {
        // When the module returns null, checkNotNull throws a NullPointerException carrying this
        // message. Otherwise the module's object is returned as is.
        return Preconditions.checkNotNull(module.provideNSpireApi(userTokenInterceptor, httpLoggingInterceptor),
                                          "Cannot return null from a non-@Nullable @Provides method");
    }
}
