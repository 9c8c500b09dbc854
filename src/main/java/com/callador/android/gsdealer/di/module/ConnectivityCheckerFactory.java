/*
 * Builds a ConnectivityChecker for dependency injection. get resolves the application instance
 * from its provider and passes it to the static provideNetworkHandler, which calls the module and
 * rejects a null result. The constructor and create only store the module and provider, so nothing
 * is built until get runs.
 */
package com.callador.android.gsdealer.di.module;

import com.callador.android.gsdealer.GoldstarDealerApplication;
import com.callador.android.gsdealer.core.network.ConnectivityChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies ConnectivityChecker through AppModule.provideNetworkHandler, using the application
 * instance.
 */
public final class ConnectivityCheckerFactory implements Factory<ConnectivityChecker> {

    /**
     * This module's provideNetworkHandler creates the checker, and the factory uses the same
     * module for its whole life.
     */
    private final AppModule module;
    private final Provider<GoldstarDealerApplication> applicationProvider;

    public ConnectivityCheckerFactory(AppModule module, Provider<GoldstarDealerApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    /**
     * This matches the constructor and does not check either argument.
     */
    public static ConnectivityCheckerFactory create(AppModule appModule, Provider<GoldstarDealerApplication> gsDealerApplicationProvider) {
        return new ConnectivityCheckerFactory(appModule, gsDealerApplicationProvider);
    }

    @Override
    public ConnectivityChecker get() {
        // The application provider is queried on each call. Nothing is cached.
        return provideNetworkHandler(module, applicationProvider.get());
    }

    /**
     * A null checker from the module raises NullPointerException and is never returned.
     */
    public static ConnectivityChecker provideNetworkHandler(AppModule module, GoldstarDealerApplication application) {
        return Preconditions.checkNotNull(
                module.provideNetworkHandler(application),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
