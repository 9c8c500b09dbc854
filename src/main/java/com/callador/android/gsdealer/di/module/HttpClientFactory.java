package com.callador.android.gsdealer.di.module;

import dagger.internal.Factory;
import okhttp3.logging.HttpLoggingInterceptor;
import dagger.internal.Preconditions;

/**
 * Has no Provider dependencies. Every value comes from AppModule alone.
 */
public final class HttpClientFactory implements Factory<HttpLoggingInterceptor> {

    private final AppModule module;

    public HttpClientFactory(AppModule module) {
        this.module = module;
    }

    public static HttpClientFactory create(AppModule appModule) {
        return new HttpClientFactory(appModule);
    }

    @Override
    public HttpLoggingInterceptor get() {
        return provideHttpClient(module);
    }

    /**
     * Returns whatever provideHttpLoggingInterceptor gives on each call. A null result raises
     * NullPointerException.
     */
    public static HttpLoggingInterceptor provideHttpClient(AppModule module) {
        return Preconditions.checkNotNull(
                module.provideHttpLoggingInterceptor(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
