package com.callador.android.gsdealer.di.module;

import com.callador.android.gsdealer.core.network.ConnectivityChecker;
import com.callador.android.gsdealer.preferences.PreferenceStore;
import com.callador.android.gsdealer.usecase.TokenUseCase;
import com.callador.android.gsdealer.core.interactor.api.IdentityServiceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies TokenUseCase through AppModule.provideIdentityRepository. It needs IdentityServiceApi,
 * PreferenceStore and ConnectivityChecker.
 */
public final class VehicleRepositoryFactory implements Factory<TokenUseCase>{

    private final AppModule module;
    private final Provider<IdentityServiceApi> identityServiceProvider;
    private final Provider<PreferenceStore> servicesProvider;
    private final Provider<ConnectivityChecker> apiConfigProvider;

    public VehicleRepositoryFactory(AppModule module,
                                    Provider<IdentityServiceApi> identityServiceProvider,
                                    Provider<PreferenceStore> servicesProvider,
                                    Provider<ConnectivityChecker> apiConfigProvider) {
        this.module = module;
        this.identityServiceProvider = identityServiceProvider;
        this.servicesProvider = servicesProvider;
        this.apiConfigProvider = apiConfigProvider;
    }


    public static VehicleRepositoryFactory create(AppModule appModule,
                                                  Provider<IdentityServiceApi> identityServiceApiProvider,
                                                  Provider<PreferenceStore> preferenceStoreProvider,
                                                  Provider<ConnectivityChecker> apiConfigProvider) {
        return new VehicleRepositoryFactory(appModule, identityServiceApiProvider,
                                            preferenceStoreProvider, apiConfigProvider);
    }

    @Override
    public TokenUseCase get() {
        // The providers run in argument order: identity API first, then the store, then the
        // connectivity checker. Each get() resolves all three again.
        return provideVehicleRepository(module, identityServiceProvider.get(), servicesProvider.get(),
                                        apiConfigProvider.get());
    }

    /**
     * The parameter order must match provideIdentityRepository: API, then preferences, then the
     * checker. A null result raises NullPointerException.
     */
    public static TokenUseCase provideVehicleRepository(AppModule module, IdentityServiceApi api,
                                                        PreferenceStore preferences, ConnectivityChecker apiConfig) {
        return Preconditions.checkNotNull(module.provideIdentityRepository(api, preferences, apiConfig),
                                          "Cannot return null from a non-@Nullable @Provides method");
    }
}
