/*
 * Creates GetAccountIdUseCase instances for injection. An IdentityServiceSecurityIdApi and a
 * PreferenceStore are resolved first and passed to the constructor. The remaining seven
 * dependencies are resolved afterwards and applied through UseCaseInjector setters. The factory
 * holds only nine final provider references set at construction, so every get() resolves all nine
 * again and returns a new object. Since dagger.internal.Factory is itself a javax.inject.Provider,
 * this factory can stand in wherever a Provider<GetAccountIdUseCase> is needed.
 */
package com.callador.android.gsdealer.usecase;

import com.callador.android.gsdealer.core.interactor.api.AutomotiveServiceApi;
import com.callador.android.gsdealer.core.interactor.api.AvsServiceApi;
import com.callador.android.gsdealer.core.interactor.api.DeviceOrderApi;
import com.callador.android.gsdealer.core.interactor.api.IdentityServiceSecurityIdApi;
import com.callador.android.gsdealer.core.interactor.api.NSpireApi;
import com.callador.android.gsdealer.core.interactor.api.PlatformVinDecoderApi;
import com.callador.android.gsdealer.core.network.ConnectivityChecker;
import com.callador.android.gsdealer.preferences.PreferenceStore;

/**
 * Builds a GetAccountIdUseCase. Two values, the IdentityServiceSecurityIdApi and the
 * PreferenceStore, are passed to its constructor; the shared seven follow through setters.
 */
public final class GetAccountIdUseCaseFactory implements dagger.internal.Factory<GetAccountIdUseCase> {
    /**
     * Constructor-only dependency. Unlike the seven setter-applied sources, its value is available
     * to GetAccountIdUseCase while it is being constructed.
     */
    private final javax.inject.Provider<IdentityServiceSecurityIdApi> securityIdApi;
    /**
     * No provider here is checked for null. A null one fails only when get() dereferences it, not
     * when the factory is built.
     */
    private final javax.inject.Provider<PreferenceStore> preferences;
    /**
     * From here down are the same seven provider types that the no-argument factories in this
     * package use. Their values reach the use case only through UseCaseInjector after
     * construction.
     */
    private final javax.inject.Provider<TokenUseCase> tokenUseCase;
    private final javax.inject.Provider<ConnectivityChecker> networkHandler;
    private final javax.inject.Provider<NSpireApi> nSpireApi;
    private final javax.inject.Provider<AvsServiceApi> avsServiceApi;
    private final javax.inject.Provider<AutomotiveServiceApi> automotiveServiceApi;
    private final javax.inject.Provider<DeviceOrderApi> deviceOrderApi;
    private final javax.inject.Provider<PlatformVinDecoderApi> platformVinDecoderApi;

    /**
     * Parameter order is securityIdApi, preferences, then the seven shared sources. create()
     * forwards them in exactly this order.
     */
    public GetAccountIdUseCaseFactory(javax.inject.Provider<IdentityServiceSecurityIdApi> securityIdApi, javax.inject.Provider<PreferenceStore> preferences, javax.inject.Provider<TokenUseCase> tokenUseCase, javax.inject.Provider<ConnectivityChecker> networkHandler, javax.inject.Provider<NSpireApi> nSpireApi, javax.inject.Provider<AvsServiceApi> avsServiceApi, javax.inject.Provider<AutomotiveServiceApi> automotiveServiceApi, javax.inject.Provider<DeviceOrderApi> deviceOrderApi, javax.inject.Provider<PlatformVinDecoderApi> platformVinDecoderApi) {
        this.securityIdApi = securityIdApi;
        this.preferences = preferences;
        this.tokenUseCase = tokenUseCase;
        this.networkHandler = networkHandler;
        this.nSpireApi = nSpireApi;
        this.avsServiceApi = avsServiceApi;
        this.automotiveServiceApi = automotiveServiceApi;
        this.deviceOrderApi = deviceOrderApi;
        this.platformVinDecoderApi = platformVinDecoderApi;
    }

    /**
     * Static counterpart of the constructor with no extra logic. All nine parameters have distinct
     * generic type arguments, so a swapped pair is a compile error rather than a silent miswiring.
     */
    public static GetAccountIdUseCaseFactory create(javax.inject.Provider<IdentityServiceSecurityIdApi> securityIdApi, javax.inject.Provider<PreferenceStore> preferences, javax.inject.Provider<TokenUseCase> tokenUseCase, javax.inject.Provider<ConnectivityChecker> networkHandler, javax.inject.Provider<NSpireApi> nSpireApi, javax.inject.Provider<AvsServiceApi> avsServiceApi, javax.inject.Provider<AutomotiveServiceApi> automotiveServiceApi, javax.inject.Provider<DeviceOrderApi> deviceOrderApi, javax.inject.Provider<PlatformVinDecoderApi> platformVinDecoderApi) {
        return new GetAccountIdUseCaseFactory(securityIdApi, preferences, tokenUseCase, networkHandler, nSpireApi, avsServiceApi, automotiveServiceApi, deviceOrderApi, platformVinDecoderApi);
    }

    /**
     * Nothing here caches the result, so two calls always return two distinct GetAccountIdUseCase
     * objects.
     */
    @Override
    public GetAccountIdUseCase get() {
        // securityIdApi is read before preferences, and both are read before any setter runs. The
        // constructor therefore cannot depend on the seven values set below.
        GetAccountIdUseCase instance = new GetAccountIdUseCase(this.securityIdApi.get(), this.preferences.get());
        UseCaseInjector.setTokenUseCase(instance, tokenUseCase.get());
        // The full resolution order is securityIdApi, preferences, then token through vin decoder.
        // If one provider throws, the providers after it are never called.
        UseCaseInjector.setNetworkHandler(instance, networkHandler.get());
        UseCaseInjector.setNSpireApi(instance, nSpireApi.get());
        UseCaseInjector.setAvsServiceApi(instance, avsServiceApi.get());
        UseCaseInjector.setAutomotiveServiceApi(instance, automotiveServiceApi.get());
        UseCaseInjector.setDeviceOrderApi(instance, deviceOrderApi.get());
        UseCaseInjector.setPlatformVinDecoderApi(instance, platformVinDecoderApi.get());
        // Each call builds a new instance and reads all nine sources again. A throw from any of
        // them leaves nothing returned.
        return instance;
    }
}
