/*
 * Produces a PreferenceStore by resolving the application from its Provider and passing it to the
 * module. The constructor and create() only keep the module and provider, so nothing is resolved
 * until get(). The static providePreferences method is the single route to the module, and it can
 * also be called directly with an already-resolved application.
 */
package com.callador.android.gsdealer.di.module;

import com.callador.android.gsdealer.GoldstarDealerApplication;
import com.callador.android.gsdealer.preferences.PreferenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies PreferenceStore through AppModule.providePreferences, using the application instance.
 */
public final class PreferenceStoreFactory implements Factory<PreferenceStore> {

    private final AppModule module;
    /**
     * Read only inside get(), so building this factory never resolves the application.
     */
    private final Provider<GoldstarDealerApplication> applicationProvider;

    public PreferenceStoreFactory(AppModule module, Provider<GoldstarDealerApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }


    /**
     * Forwards both arguments unchanged; a null module or provider is noticed only when get()
     * runs.
     */
    public static PreferenceStoreFactory create(AppModule appModule, Provider<GoldstarDealerApplication> gsDealerApplicationProvider) {
        return new PreferenceStoreFactory(appModule, gsDealerApplicationProvider);
    }

    @Override
    public PreferenceStore get() {
        // Each get() resolves the application and calls the module again. Nothing is stored
        // between calls.
        return providePreferences(module, applicationProvider.get());
    }

    /**
     * A null store from the module raises NullPointerException and is never returned.
     */
    public static PreferenceStore providePreferences(AppModule module, GoldstarDealerApplication application) {
        return Preconditions.checkNotNull(
                module.providePreferences(application),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
