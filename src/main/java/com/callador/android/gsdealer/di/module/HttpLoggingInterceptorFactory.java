/*
 * Hands out the HttpLoggingInterceptor that AppModule builds. create() only wraps the constructor,
 * get() delegates to the static provider method, and that method wraps the module call in a null
 * check.
 */
package com.callador.android.gsdealer.di.module;

import dagger.internal.Factory;
import okhttp3.logging.HttpLoggingInterceptor;
import dagger.internal.Preconditions;

/**
 * Has no Provider dependencies. Every value comes from AppModule alone.
 */
public final class HttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {

    private final AppModule module;

    public HttpLoggingInterceptorFactory(AppModule module) {
        this.module = module;
    }

    public static HttpLoggingInterceptorFactory create(AppModule appModule) {
        return new HttpLoggingInterceptorFactory(appModule);
    }

    @Override
    public HttpLoggingInterceptor get() {
        // Nothing is cached here, so each get() asks the module again, and whether callers share
        // one interceptor is decided by the module.
        return provideHttpLoggingInterceptor(module);
    }

    /**
     * Returns whatever provideHttpLoggingInterceptor gives on each call. A null result raises
     * NullPointerException.
     */
    public static HttpLoggingInterceptor provideHttpLoggingInterceptor(AppModule module) {
        return Preconditions.checkNotNull(
                module.provideHttpLoggingInterceptor(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
