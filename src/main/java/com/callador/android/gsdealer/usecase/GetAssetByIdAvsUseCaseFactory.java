/*
 * Produces GetAssetByIdAvsUseCase objects for dependency injection by pairing a no-argument
 * constructor with seven UseCaseInjector setters. The factory's state is seven final providers
 * fixed at construction. get() resolves them in declaration order and passes each result to the
 * setter for its type, so the providers are reused across calls while the built objects never are.
 * As a dagger.internal.Factory it is also a javax.inject.Provider and can be handed to anything
 * expecting one.
 */
package com.callador.android.gsdealer.usecase;

import com.callador.android.gsdealer.core.interactor.api.AutomotiveServiceApi;
import com.callador.android.gsdealer.core.interactor.api.AvsServiceApi;
import com.callador.android.gsdealer.core.interactor.api.DeviceOrderApi;
import com.callador.android.gsdealer.core.interactor.api.NSpireApi;
import com.callador.android.gsdealer.core.interactor.api.PlatformVinDecoderApi;
import com.callador.android.gsdealer.core.network.ConnectivityChecker;

/**
 * Builds a GetAssetByIdAvsUseCase using the same seven sources and setters as the other no-argument
 * factories.
 */
public final class GetAssetByIdAvsUseCaseFactory implements dagger.internal.Factory<GetAssetByIdAvsUseCase> {
    /**
     * Final fields with no null check. A missing provider shows up only as a NullPointerException
     * inside get().
     */
    private final javax.inject.Provider<TokenUseCase> tokenUseCase;
    private final javax.inject.Provider<ConnectivityChecker> networkHandler;
    private final javax.inject.Provider<NSpireApi> nSpireApi;
    private final javax.inject.Provider<AvsServiceApi> avsServiceApi;
    private final javax.inject.Provider<AutomotiveServiceApi> automotiveServiceApi;
    private final javax.inject.Provider<DeviceOrderApi> deviceOrderApi;
    private final javax.inject.Provider<PlatformVinDecoderApi> platformVinDecoderApi;

    /**
     * Keeps the sources as given. None of them is read here, only later in get().
     */
    public GetAssetByIdAvsUseCaseFactory(javax.inject.Provider<TokenUseCase> tokenUseCase, javax.inject.Provider<ConnectivityChecker> networkHandler, javax.inject.Provider<NSpireApi> nSpireApi, javax.inject.Provider<AvsServiceApi> avsServiceApi, javax.inject.Provider<AutomotiveServiceApi> automotiveServiceApi, javax.inject.Provider<DeviceOrderApi> deviceOrderApi, javax.inject.Provider<PlatformVinDecoderApi> platformVinDecoderApi) {
        this.tokenUseCase = tokenUseCase;
        this.networkHandler = networkHandler;
        this.nSpireApi = nSpireApi;
        this.avsServiceApi = avsServiceApi;
        this.automotiveServiceApi = automotiveServiceApi;
        this.deviceOrderApi = deviceOrderApi;
        this.platformVinDecoderApi = platformVinDecoderApi;
    }

    /**
     * Same arguments in the same order, with no extra logic. Distinct generic type arguments make
     * a swapped pair fail to compile.
     */
    public static GetAssetByIdAvsUseCaseFactory create(javax.inject.Provider<TokenUseCase> tokenUseCase, javax.inject.Provider<ConnectivityChecker> networkHandler, javax.inject.Provider<NSpireApi> nSpireApi, javax.inject.Provider<AvsServiceApi> avsServiceApi, javax.inject.Provider<AutomotiveServiceApi> automotiveServiceApi, javax.inject.Provider<DeviceOrderApi> deviceOrderApi, javax.inject.Provider<PlatformVinDecoderApi> platformVinDecoderApi) {
        return new GetAssetByIdAvsUseCaseFactory(tokenUseCase, networkHandler, nSpireApi, avsServiceApi, automotiveServiceApi, deviceOrderApi, platformVinDecoderApi);
    }

    /**
     * No result is cached, so each call yields a separate object even when the providers return
     * shared collaborators.
     */
    @Override
    public GetAssetByIdAvsUseCase get() {
        // The constructor takes nothing, so the seven setters below are the only place its
        // dependencies are supplied.
        GetAssetByIdAvsUseCase instance = new GetAssetByIdAvsUseCase();
        UseCaseInjector.setTokenUseCase(instance, tokenUseCase.get());
        // The order runs token, network handler, NSpire, AVS, automotive, device order, then vin
        // decoder. A provider that throws stops every later one from being called.
        UseCaseInjector.setNetworkHandler(instance, networkHandler.get());
        UseCaseInjector.setNSpireApi(instance, nSpireApi.get());
        UseCaseInjector.setAvsServiceApi(instance, avsServiceApi.get());
        UseCaseInjector.setAutomotiveServiceApi(instance, automotiveServiceApi.get());
        UseCaseInjector.setDeviceOrderApi(instance, deviceOrderApi.get());
        UseCaseInjector.setPlatformVinDecoderApi(instance, platformVinDecoderApi.get());
        // Each call returns a new, fully set instance. If a source or setter throws, nothing is
        // returned.
        return instance;
    }
}
