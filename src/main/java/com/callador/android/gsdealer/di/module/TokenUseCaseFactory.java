/*
 * Produces a TokenUseCase by resolving an identity service API, a PreferenceStore and a
 * ConnectivityChecker and handing them to AppModule.provideTokenUseCase. The constructor and
 * create() only store the module and three providers, and the providers are first read when get()
 * runs. get() forwards to the static provideTokenUseCase, which can also be called without a
 * factory instance and adds the null check around the module result.
 */
package com.callador.android.gsdealer.di.module;

import com.callador.android.gsdealer.core.network.ConnectivityChecker;
import com.callador.android.gsdealer.preferences.PreferenceStore;
import com.callador.android.gsdealer.usecase.TokenUseCase;
import com.callador.android.gsdealer.core.interactor.api.IdentityServiceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies TokenUseCase through AppModule.provideTokenUseCase. It needs IdentityServiceApi,
 * PreferenceStore and ConnectivityChecker.
 */
public final class TokenUseCaseFactory implements Factory<TokenUseCase>{

    private final AppModule module;
    /**
     * Each provider is read once per get(), so a provider that throws stops the call before the
     * module is reached.
     */
    private final Provider<IdentityServiceApi> identityServiceProvider;
    private final Provider<PreferenceStore> preferencesProvider;
    private final Provider<ConnectivityChecker> networkHandlerProvider;

    public TokenUseCaseFactory(AppModule module,
                                    Provider<IdentityServiceApi> identityServiceProvider,
                                    Provider<PreferenceStore> preferencesProvider,
                                    Provider<ConnectivityChecker> networkHandlerProvider) {
        this.module = module;
        this.identityServiceProvider = identityServiceProvider;
        this.preferencesProvider = preferencesProvider;
        this.networkHandlerProvider = networkHandlerProvider;
    }


    /**
     * Takes the same four arguments as the constructor in the same order and adds no checks, so a
     * null argument fails only when get() runs.
     */
    public static TokenUseCaseFactory create(AppModule appModule,
                                                  Provider<IdentityServiceApi> identityServiceApiProvider,
                                                  Provider<PreferenceStore> preferenceStoreProvider,
                                                  Provider<ConnectivityChecker> networkHandlerProvider) {
        return new TokenUseCaseFactory(appModule, identityServiceApiProvider,
                                            preferenceStoreProvider, networkHandlerProvider);
    }

    @Override
    public TokenUseCase get() {
        // The providers run in argument order: identity API first, then the store, then the
        // connectivity checker. Each get() resolves all three again.
        return provideTokenUseCase(module, identityServiceProvider.get(), preferencesProvider.get(),
                                        networkHandlerProvider.get());
    }

    /**
     * The parameter order must match provideTokenUseCase: API, then preferences, then the
     * checker. A null result raises NullPointerException.
     */
    public static TokenUseCase provideTokenUseCase(AppModule module, IdentityServiceApi api,
                                                        PreferenceStore preferences, ConnectivityChecker networkHandler) {
        // The arguments arrive already resolved, so this method never touches a Provider; a null
        // from the module fails here with the message below rather than later where the use case
        // is used.
        return Preconditions.checkNotNull(module.provideTokenUseCase(api, preferences, networkHandler),
                                          "Cannot return null from a non-@Nullable @Provides method");
    }
}
