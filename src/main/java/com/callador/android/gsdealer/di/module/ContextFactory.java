/*
 * Supplies a Context on each get() by taking the GoldstarDealerApplication from its provider and
 * handing it to AppModule.provideContext. The static provideContext does the same for a caller
 * that already has the application. It throws a NullPointerException with the given message if the
 * module returns null.
 */
package com.callador.android.gsdealer.di.module;

import android.content.Context;

import com.callador.android.gsdealer.GoldstarDealerApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextFactory implements Factory<Context> {

    private final AppModule module;
    private final Provider<GoldstarDealerApplication> applicationProvider;

    public ContextFactory(AppModule module, Provider<GoldstarDealerApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Only delegates to the constructor; the application provider is not read until get().
     */
    public static ContextFactory create(AppModule module,
                                        Provider<GoldstarDealerApplication> gsDealerApplicationProvider) {
        return new ContextFactory(module, gsDealerApplicationProvider);
    }

    @Override
    public Context get() {
        return provideContext(module, applicationProvider.get());
    }

    public static Context provideContext(AppModule module, GoldstarDealerApplication application) {
        return Preconditions.checkNotNull(
                module.provideContext(application), "Cannot return null from a non-@Nullable @Provides method");
    }


}
