package com.callador.android.gsdealer.di.module;

import com.callador.android.gsdealer.util.ErrorMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ErrorMapper, the value AppModule.provideScheduler returns. It has no Provider
 * dependencies.
 */
public final class PreferencesStoreFactory implements Factory<ErrorMapper> {

    private final AppModule module;

    public PreferencesStoreFactory(AppModule module) {
        this.module = module;
    }


    public static PreferencesStoreFactory create(AppModule appModule) {
        return new PreferencesStoreFactory(appModule);
    }

    @Override
    public ErrorMapper get() {
        return providePreferencesStore(module);
    }

    /**
     * Each call asks the module again. A null result raises NullPointerException.
     */
    public static ErrorMapper providePreferencesStore(AppModule module) {
        return Preconditions.checkNotNull(
                module.provideScheduler(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
