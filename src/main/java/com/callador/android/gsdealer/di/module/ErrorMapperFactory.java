/*
 * Provides ErrorMapper instances for injection. get delegates to the static method, which calls
 * the module with no arguments and rejects a null result.
 */
package com.callador.android.gsdealer.di.module;

import com.callador.android.gsdealer.util.ErrorMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ErrorMapper, the value AppModule.provideErrorMapper returns. It has no Provider
 * dependencies.
 */
public final class ErrorMapperFactory implements Factory<ErrorMapper> {

    private final AppModule module;

    /**
     * Only the module is kept, because the mapper needs nothing resolved from other providers.
     */
    public ErrorMapperFactory(AppModule module) {
        this.module = module;
    }


    public static ErrorMapperFactory create(AppModule appModule) {
        return new ErrorMapperFactory(appModule);
    }

    @Override
    public ErrorMapper get() {
        return provideErrorMapper(module);
    }

    /**
     * Each call asks the module again. A null result raises NullPointerException.
     */
    public static ErrorMapper provideErrorMapper(AppModule module) {
        return Preconditions.checkNotNull(
                module.provideErrorMapper(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
