/*
 * Supplies a PostDeviceOrderTokenUseCase each time the dependency graph requests one. Seven
 * providers are captured at creation and resolved only inside get(). Each get() call constructs a
 * new use case with no arguments. It then resolves every provider once, in field order, and passes
 * each value with the instance to a static UseCaseInjector setter. Apart from the providers, the
 * factory keeps no state.
 */
package com.callador.android.gsdealer.usecase;

import com.callador.android.gsdealer.core.interactor.api.AutomotiveServiceApi;
import com.callador.android.gsdealer.core.interactor.api.AvsServiceApi;
import com.callador.android.gsdealer.core.interactor.api.DeviceOrderApi;
import com.callador.android.gsdealer.core.interactor.api.NSpireApi;
import com.callador.android.gsdealer.core.interactor.api.PlatformVinDecoderApi;
import com.callador.android.gsdealer.core.network.ConnectivityChecker;

/**
 * Builds a PostDeviceOrderTokenUseCase. The no-argument constructor means all seven dependencies are supplied by
 * UseCaseInjector setters afterwards.
 */
public final class PostDeviceOrderTokenUseCaseFactory implements dagger.internal.Factory<PostDeviceOrderTokenUseCase> {
    /**
     * Read only in get(); each field feeds the UseCaseInjector setter of the matching name, one to
     * one.
     */
    private final javax.inject.Provider<TokenUseCase> tokenUseCase;
    private final javax.inject.Provider<ConnectivityChecker> networkHandler;
    private final javax.inject.Provider<NSpireApi> nSpireApi;
    private final javax.inject.Provider<AvsServiceApi> avsServiceApi;
    private final javax.inject.Provider<AutomotiveServiceApi> automotiveServiceApi;
    private final javax.inject.Provider<DeviceOrderApi> deviceOrderApi;
    private final javax.inject.Provider<PlatformVinDecoderApi> platformVinDecoderApi;

    /**
     * Only stores the sources. Their get() is not called until this factory's get() runs.
     */
    public PostDeviceOrderTokenUseCaseFactory(javax.inject.Provider<TokenUseCase> tokenUseCase, javax.inject.Provider<ConnectivityChecker> networkHandler, javax.inject.Provider<NSpireApi> nSpireApi, javax.inject.Provider<AvsServiceApi> avsServiceApi, javax.inject.Provider<AutomotiveServiceApi> automotiveServiceApi, javax.inject.Provider<DeviceOrderApi> deviceOrderApi, javax.inject.Provider<PlatformVinDecoderApi> platformVinDecoderApi) {
        // No null check is made here; a null provider surfaces as a NullPointerException at its
        // line in get(), after the setters before it have run.
        this.tokenUseCase = tokenUseCase;
        this.networkHandler = networkHandler;
        this.nSpireApi = nSpireApi;
        this.avsServiceApi = avsServiceApi;
        this.automotiveServiceApi = automotiveServiceApi;
        this.deviceOrderApi = deviceOrderApi;
        this.platformVinDecoderApi = platformVinDecoderApi;
    }

    /**
     * Just calls the constructor with the same arguments in the same order; since each Provider
     * parameter has a distinct type argument, a swap fails to compile.
     */
    public static PostDeviceOrderTokenUseCaseFactory create(javax.inject.Provider<TokenUseCase> tokenUseCase, javax.inject.Provider<ConnectivityChecker> networkHandler, javax.inject.Provider<NSpireApi> nSpireApi, javax.inject.Provider<AvsServiceApi> avsServiceApi, javax.inject.Provider<AutomotiveServiceApi> automotiveServiceApi, javax.inject.Provider<DeviceOrderApi> deviceOrderApi, javax.inject.Provider<PlatformVinDecoderApi> platformVinDecoderApi) {
        return new PostDeviceOrderTokenUseCaseFactory(tokenUseCase, networkHandler, nSpireApi, avsServiceApi, automotiveServiceApi, deviceOrderApi, platformVinDecoderApi);
    }

    /**
     * Through dagger.internal.Factory this is the javax.inject.Provider get() that callers use to
     * obtain the use case.
     */
    @Override
    public PostDeviceOrderTokenUseCase get() {
        // A new PostDeviceOrderTokenUseCase on every call. The sources are read again each time, not cached here.
        PostDeviceOrderTokenUseCase instance = new PostDeviceOrderTokenUseCase();
        UseCaseInjector.setTokenUseCase(instance, this.tokenUseCase.get());
        UseCaseInjector.setNetworkHandler(instance, this.networkHandler.get());
        UseCaseInjector.setNSpireApi(instance, this.nSpireApi.get());
        // Example: if this.avsServiceApi.get() throws, the token use case, network handler and
        // NSpire API are already applied, the automotive, device order and VIN decoder providers
        // are never asked, and the exception propagates.
        UseCaseInjector.setAvsServiceApi(instance, this.avsServiceApi.get());
        UseCaseInjector.setAutomotiveServiceApi(instance, this.automotiveServiceApi.get());
        UseCaseInjector.setDeviceOrderApi(instance, this.deviceOrderApi.get());
        // Resolved last, so the VIN decoder provider is reached only if every earlier provider and
        // setter completed.
        UseCaseInjector.setPlatformVinDecoderApi(instance, this.platformVinDecoderApi.get());
        // Returned only after every setter succeeded. If any source or setter throws, the caller
        // gets no partly set use case.
        return instance;
    }
}
