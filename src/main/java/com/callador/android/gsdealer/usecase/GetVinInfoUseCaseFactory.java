/*
 * Supplies a GetVinInfoUseCase each time the dependency graph asks for one. The use case is
 * constructed with no arguments, and then seven dependencies are applied through static
 * UseCaseInjector setters. The seven providers are captured when the factory is made and resolved
 * only inside get(). Each is asked once per call, always in field order from the token use case to
 * the VIN decoder. The providers are the only state the factory holds.
 */
package com.callador.android.gsdealer.usecase;

import com.callador.android.gsdealer.core.interactor.api.AutomotiveServiceApi;
import com.callador.android.gsdealer.core.interactor.api.AvsServiceApi;
import com.callador.android.gsdealer.core.interactor.api.DeviceOrderApi;
import com.callador.android.gsdealer.core.interactor.api.NSpireApi;
import com.callador.android.gsdealer.core.interactor.api.PlatformVinDecoderApi;
import com.callador.android.gsdealer.core.network.ConnectivityChecker;

/**
 * Builds a GetVinInfoUseCase with no constructor arguments. All seven dependencies are set afterwards
 * through UseCaseInjector.
 */
public final class GetVinInfoUseCaseFactory implements dagger.internal.Factory<GetVinInfoUseCase> {
    /**
     * The seven fields match the seven setter calls in get() one to one, so a new dependency needs
     * a field, a constructor and create parameter, and a setter call together.
     */
    private final javax.inject.Provider<TokenUseCase> tokenUseCase;
    private final javax.inject.Provider<ConnectivityChecker> networkHandler;
    private final javax.inject.Provider<NSpireApi> nSpireApi;
    private final javax.inject.Provider<AvsServiceApi> avsServiceApi;
    private final javax.inject.Provider<AutomotiveServiceApi> automotiveServiceApi;
    private final javax.inject.Provider<DeviceOrderApi> deviceOrderApi;
    private final javax.inject.Provider<PlatformVinDecoderApi> platformVinDecoderApi;

    /**
     * Stores the sources without reading them. Each is read on every get() call.
     */
    public GetVinInfoUseCaseFactory(javax.inject.Provider<TokenUseCase> tokenUseCase, javax.inject.Provider<ConnectivityChecker> networkHandler, javax.inject.Provider<NSpireApi> nSpireApi, javax.inject.Provider<AvsServiceApi> avsServiceApi, javax.inject.Provider<AutomotiveServiceApi> automotiveServiceApi, javax.inject.Provider<DeviceOrderApi> deviceOrderApi, javax.inject.Provider<PlatformVinDecoderApi> platformVinDecoderApi) {
        this.tokenUseCase = tokenUseCase;
        this.networkHandler = networkHandler;
        this.nSpireApi = nSpireApi;
        this.avsServiceApi = avsServiceApi;
        this.automotiveServiceApi = automotiveServiceApi;
        this.deviceOrderApi = deviceOrderApi;
        this.platformVinDecoderApi = platformVinDecoderApi;
    }

    /**
     * Passes its arguments straight to the constructor; because every Provider parameter has its
     * own type argument, a reordered call is a compile error.
     */
    public static GetVinInfoUseCaseFactory create(javax.inject.Provider<TokenUseCase> tokenUseCase, javax.inject.Provider<ConnectivityChecker> networkHandler, javax.inject.Provider<NSpireApi> nSpireApi, javax.inject.Provider<AvsServiceApi> avsServiceApi, javax.inject.Provider<AutomotiveServiceApi> automotiveServiceApi, javax.inject.Provider<DeviceOrderApi> deviceOrderApi, javax.inject.Provider<PlatformVinDecoderApi> platformVinDecoderApi) {
        return new GetVinInfoUseCaseFactory(tokenUseCase, networkHandler, nSpireApi, avsServiceApi, automotiveServiceApi, deviceOrderApi, platformVinDecoderApi);
    }

    /**
     * Nothing is checked up front; a null provider field fails with a NullPointerException on its
     * own line, after the setters above it have already run.
     */
    @Override
    public GetVinInfoUseCase get() {
        // A new GetVinInfoUseCase per call. Nothing is reused between calls by this factory.
        GetVinInfoUseCase instance = new GetVinInfoUseCase();
        UseCaseInjector.setTokenUseCase(instance, tokenUseCase.get());
        UseCaseInjector.setNetworkHandler(instance, networkHandler.get());
        // Example: if nSpireApi.get() throws, the token use case and network handler are already
        // applied, the four later providers are never asked, and the half-set instance is
        // discarded with the exception.
        UseCaseInjector.setNSpireApi(instance, nSpireApi.get());
        UseCaseInjector.setAvsServiceApi(instance, avsServiceApi.get());
        UseCaseInjector.setAutomotiveServiceApi(instance, automotiveServiceApi.get());
        UseCaseInjector.setDeviceOrderApi(instance, deviceOrderApi.get());
        // Last setter before the return; its provider is resolved only if all six earlier provider
        // calls and setters completed.
        UseCaseInjector.setPlatformVinDecoderApi(instance, platformVinDecoderApi.get());
        // Returned only after all seven setters have run. An exception from a source or setter
        // prevents any instance from being returned.
        return instance;
    }
}
