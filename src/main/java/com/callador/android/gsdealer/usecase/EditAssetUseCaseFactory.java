/*
 * Assembles an EditAssetUseCase by creating it empty and then pushing in a token use case, a
 * connectivity checker and five service APIs through UseCaseInjector's static setters. The factory
 * only keeps the seven providers. get() reads each one right before its setter call, in a fixed
 * order from the token use case to the VIN decoder API. The whole sequence runs again on every
 * call, so two calls never return the same instance, though they may share whatever the providers
 * hand back.
 */
package com.callador.android.gsdealer.usecase;

import com.callador.android.gsdealer.core.interactor.api.AutomotiveServiceApi;
import com.callador.android.gsdealer.core.interactor.api.AvsServiceApi;
import com.callador.android.gsdealer.core.interactor.api.DeviceOrderApi;
import com.callador.android.gsdealer.core.interactor.api.NSpireApi;
import com.callador.android.gsdealer.core.interactor.api.PlatformVinDecoderApi;
import com.callador.android.gsdealer.core.network.ConnectivityChecker;

/**
 * Builds an EditAssetUseCase with a no-argument constructor. All seven dependencies are applied
 * afterwards through UseCaseInjector.
 */
public final class EditAssetUseCaseFactory implements dagger.internal.Factory<EditAssetUseCase> {
    /**
     * Set first, so it is resolved before any of the API providers.
     */
    private final javax.inject.Provider<TokenUseCase> tokenUseCase;
    private final javax.inject.Provider<ConnectivityChecker> networkHandler;
    private final javax.inject.Provider<NSpireApi> nSpireApi;
    private final javax.inject.Provider<AvsServiceApi> avsServiceApi;
    private final javax.inject.Provider<AutomotiveServiceApi> automotiveServiceApi;
    private final javax.inject.Provider<DeviceOrderApi> deviceOrderApi;
    private final javax.inject.Provider<PlatformVinDecoderApi> platformVinDecoderApi;

    /**
     * Stores the sources without reading them. Their get() is first called inside this factory's
     * get().
     */
    public EditAssetUseCaseFactory(javax.inject.Provider<TokenUseCase> tokenUseCase, javax.inject.Provider<ConnectivityChecker> networkHandler, javax.inject.Provider<NSpireApi> nSpireApi, javax.inject.Provider<AvsServiceApi> avsServiceApi, javax.inject.Provider<AutomotiveServiceApi> automotiveServiceApi, javax.inject.Provider<DeviceOrderApi> deviceOrderApi, javax.inject.Provider<PlatformVinDecoderApi> platformVinDecoderApi) {
        this.tokenUseCase = tokenUseCase;
        this.networkHandler = networkHandler;
        this.nSpireApi = nSpireApi;
        this.avsServiceApi = avsServiceApi;
        this.automotiveServiceApi = automotiveServiceApi;
        this.deviceOrderApi = deviceOrderApi;
        this.platformVinDecoderApi = platformVinDecoderApi;
    }

    /**
     * Forwards all seven providers unchanged and in the same order; no argument is checked, so a
     * null provider is noticed only when get() reaches it.
     */
    public static EditAssetUseCaseFactory create(javax.inject.Provider<TokenUseCase> tokenUseCase, javax.inject.Provider<ConnectivityChecker> networkHandler, javax.inject.Provider<NSpireApi> nSpireApi, javax.inject.Provider<AvsServiceApi> avsServiceApi, javax.inject.Provider<AutomotiveServiceApi> automotiveServiceApi, javax.inject.Provider<DeviceOrderApi> deviceOrderApi, javax.inject.Provider<PlatformVinDecoderApi> platformVinDecoderApi) {
        return new EditAssetUseCaseFactory(tokenUseCase, networkHandler, nSpireApi, avsServiceApi, automotiveServiceApi, deviceOrderApi, platformVinDecoderApi);
    }

    @Override
    public EditAssetUseCase get() {
        // A fresh EditAssetUseCase is made on every call. Sources are read again each time rather than
        // cached here.
        EditAssetUseCase instance = new EditAssetUseCase();
        // Resolving and setting alternate line by line: if the AVS provider throws, for example,
        // the token use case, the checker and the first API are already set on an instance that is
        // then dropped.
        UseCaseInjector.setTokenUseCase(instance, tokenUseCase.get());
        UseCaseInjector.setNetworkHandler(instance, networkHandler.get());
        UseCaseInjector.setNSpireApi(instance, nSpireApi.get());
        UseCaseInjector.setAvsServiceApi(instance, avsServiceApi.get());
        UseCaseInjector.setAutomotiveServiceApi(instance, automotiveServiceApi.get());
        UseCaseInjector.setDeviceOrderApi(instance, deviceOrderApi.get());
        // Last setter; by the time it runs, the other six values are already on the instance.
        UseCaseInjector.setPlatformVinDecoderApi(instance, platformVinDecoderApi.get());
        // Reached only if every source and setter completed. A throw earlier means the caller
        // receives no half-set use case.
        return instance;
    }
}
