/*
 * Assembles an EulaAcceptanceUseCase by constructing it empty and then filling it through
 * UseCaseInjector's static setters with a token use case, a connectivity checker and five service
 * APIs. The seven providers are kept as given and read one by one inside get(), each just before
 * its own setter. Every call runs the whole sequence again, so no two calls return the same
 * instance, although they may share whatever the providers return.
 */
package com.callador.android.gsdealer.usecase;

import com.callador.android.gsdealer.core.interactor.api.AutomotiveServiceApi;
import com.callador.android.gsdealer.core.interactor.api.AvsServiceApi;
import com.callador.android.gsdealer.core.interactor.api.DeviceOrderApi;
import com.callador.android.gsdealer.core.interactor.api.NSpireApi;
import com.callador.android.gsdealer.core.interactor.api.PlatformVinDecoderApi;
import com.callador.android.gsdealer.core.network.ConnectivityChecker;

/**
 * Builds an EulaAcceptanceUseCase from the same seven sources as the other no-argument factories. It is
 * wired only through UseCaseInjector setters.
 */
public final class EulaAcceptanceUseCaseFactory implements dagger.internal.Factory<EulaAcceptanceUseCase> {
    /**
     * Resolved and set first; if it fails, none of the API providers is read.
     */
    private final javax.inject.Provider<TokenUseCase> tokenUseCase;
    private final javax.inject.Provider<ConnectivityChecker> networkHandler;
    private final javax.inject.Provider<NSpireApi> nSpireApi;
    private final javax.inject.Provider<AvsServiceApi> avsServiceApi;
    private final javax.inject.Provider<AutomotiveServiceApi> automotiveServiceApi;
    private final javax.inject.Provider<DeviceOrderApi> deviceOrderApi;
    private final javax.inject.Provider<PlatformVinDecoderApi> platformVinDecoderApi;

    /**
     * Holds the sources as passed in. None is read until get() is called.
     */
    public EulaAcceptanceUseCaseFactory(javax.inject.Provider<TokenUseCase> tokenUseCase, javax.inject.Provider<ConnectivityChecker> networkHandler, javax.inject.Provider<NSpireApi> nSpireApi, javax.inject.Provider<AvsServiceApi> avsServiceApi, javax.inject.Provider<AutomotiveServiceApi> automotiveServiceApi, javax.inject.Provider<DeviceOrderApi> deviceOrderApi, javax.inject.Provider<PlatformVinDecoderApi> platformVinDecoderApi) {
        this.tokenUseCase = tokenUseCase;
        this.networkHandler = networkHandler;
        this.nSpireApi = nSpireApi;
        this.avsServiceApi = avsServiceApi;
        this.automotiveServiceApi = automotiveServiceApi;
        this.deviceOrderApi = deviceOrderApi;
        this.platformVinDecoderApi = platformVinDecoderApi;
    }

    /**
     * Passes the seven providers through in constructor order without checking them, so a null one
     * fails only at its turn inside get().
     */
    public static EulaAcceptanceUseCaseFactory create(javax.inject.Provider<TokenUseCase> tokenUseCase, javax.inject.Provider<ConnectivityChecker> networkHandler, javax.inject.Provider<NSpireApi> nSpireApi, javax.inject.Provider<AvsServiceApi> avsServiceApi, javax.inject.Provider<AutomotiveServiceApi> automotiveServiceApi, javax.inject.Provider<DeviceOrderApi> deviceOrderApi, javax.inject.Provider<PlatformVinDecoderApi> platformVinDecoderApi) {
        return new EulaAcceptanceUseCaseFactory(tokenUseCase, networkHandler, nSpireApi, avsServiceApi, automotiveServiceApi, deviceOrderApi, platformVinDecoderApi);
    }

    @Override
    public EulaAcceptanceUseCase get() {
        // The instance is created with no arguments. Everything it needs comes from the setters
        // that follow.
        EulaAcceptanceUseCase instance = new EulaAcceptanceUseCase();
        // Each provider is read just before its setter: if, say, the device order provider throws,
        // five values are already on the instance, the decoder API provider is never read, and the
        // instance is discarded.
        UseCaseInjector.setTokenUseCase(instance, tokenUseCase.get());
        UseCaseInjector.setNetworkHandler(instance, networkHandler.get());
        UseCaseInjector.setNSpireApi(instance, nSpireApi.get());
        UseCaseInjector.setAvsServiceApi(instance, avsServiceApi.get());
        UseCaseInjector.setAutomotiveServiceApi(instance, automotiveServiceApi.get());
        UseCaseInjector.setDeviceOrderApi(instance, deviceOrderApi.get());
        // Last setter, so the decoder API provider is read only after all six other values are in
        // place.
        UseCaseInjector.setPlatformVinDecoderApi(instance, platformVinDecoderApi.get());
        // Each call yields a new instance with all seven values set. An exception anywhere above
        // leaves nothing returned.
        return instance;
    }
}
