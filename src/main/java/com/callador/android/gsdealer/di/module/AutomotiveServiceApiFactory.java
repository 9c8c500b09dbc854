/*
 * Adapts AppModule.provideAutomotiveServiceApi to Dagger's Factory interface. Either create or the
 * constructor stores the module and two providers. get() then pulls one interceptor from each
 * provider and passes them through the static provideAutomotiveServiceApi. The providers are not
 * touched until get() runs, so building the factory builds no interceptor. Code that already holds
 * both interceptors can call the static method directly, and that method also rejects a null
 * result from the module.
 */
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
    /**
     * This provider is queried on every get(). Whether it returns a shared interceptor or a fresh
     * one depends on how the provider itself was built.
     */
    private final Provider<UserTokenInterceptor> userTokenInterceptorProvider;
    private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

    public AutomotiveServiceApiFactory(AppModule module, Provider<UserTokenInterceptor> userTokenInterceptorProvider,
                                       Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
        this.module = module;
        this.userTokenInterceptorProvider = userTokenInterceptorProvider;
        this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    }

    /**
     * Does exactly what the constructor does, as a static entry point for wiring code.
     */
    public static AutomotiveServiceApiFactory create(AppModule appModule,
                                                     Provider<UserTokenInterceptor> userTokenInterceptorProvider,
                                                     Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
        return new AutomotiveServiceApiFactory(appModule, userTokenInterceptorProvider, httpLoggingInterceptorProvider);
    }

    @Override
    public AutomotiveServiceApi get() {
        // Arguments are evaluated left to right, so the interceptor is resolved before the HttpLoggingInterceptor
        // instance.
        return provideAutomotiveServiceApi(module, userTokenInterceptorProvider.get(), httpLoggingInterceptorProvider.get());
    }

    public static AutomotiveServiceApi provideAutomotiveServiceApi(AppModule module,
                                                                   UserTokenInterceptor userTokenInterceptor,
                                                                   HttpLoggingInterceptor httpLoggingInterceptor){
        // If the module returns null, checkNotNull throws a NullPointerException carrying this
        // message, so get() never hands out null.
        return Preconditions.checkNotNull(
                module.provideAutomotiveServiceApi(userTokenInterceptor, httpLoggingInterceptor),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
