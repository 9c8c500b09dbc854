/*
 * Supplies a LoginUseCase on each request from the dependency graph. Seven providers are captured
 * at creation, through either the constructor or create, and none is read before get(). In get()
 * the use case is constructed with no arguments, then each provider is resolved once, in field
 * order, and its value is passed with the instance to a static UseCaseInjector setter. The
 * providers are the factory's only state.
 */
package com.callador.android.gsdealer.usecase;

import com.callador.android.gsdealer.core.interactor.api.AutomotiveServiceApi;
import com.callador.android.gsdealer.core.interactor.api.AvsServiceApi;
import com.callador.android.gsdealer.core.interactor.api.DeviceOrderApi;
import com.callador.android.gsdealer.core.interactor.api.NSpireApi;
import com.callador.android.gsdealer.core.interactor.api.PlatformVinDecoderApi;
import com.callador.android.gsdealer.core.network.ConnectivityChecker;

/**
 * Builds a LoginUseCase. It has no constructor arguments, so every dependency is applied through
 * UseCaseInjector after construction.
 */
public final class LoginUseCaseFactory implements dagger.internal.Factory<LoginUseCase> {
    /**
     * One field per setter call in get(); the setter for each field carries the matching name, for
     * example tokenUseCase to setTokenUseCase.
     */
    private final javax.inject.Provider<TokenUseCase> tokenUseCase;
    private final javax.inject.Provider<ConnectivityChecker> networkHandler;
    private final javax.inject.Provider<NSpireApi> nSpireApi;
    private final javax.inject.Provider<AvsServiceApi> avsServiceApi;
    private final javax.inject.Provider<AutomotiveServiceApi> automotiveServiceApi;
    private final javax.inject.Provider<DeviceOrderApi> deviceOrderApi;
    private final javax.inject.Provider<PlatformVinDecoderApi> platformVinDecoderApi;

    /**
     * Stores the seven sources without reading them. Reading happens on every get() call.
     */
    public LoginUseCaseFactory(javax.inject.Provider<TokenUseCase> tokenUseCase, javax.inject.Provider<ConnectivityChecker> networkHandler, javax.inject.Provider<NSpireApi> nSpireApi, javax.inject.Provider<AvsServiceApi> avsServiceApi, javax.inject.Provider<AutomotiveServiceApi> automotiveServiceApi, javax.inject.Provider<DeviceOrderApi> deviceOrderApi, javax.inject.Provider<PlatformVinDecoderApi> platformVinDecoderApi) {
        this.tokenUseCase = tokenUseCase;
        this.networkHandler = networkHandler;
        this.nSpireApi = nSpireApi;
        this.avsServiceApi = avsServiceApi;
        this.automotiveServiceApi = automotiveServiceApi;
        this.deviceOrderApi = deviceOrderApi;
        this.platformVinDecoderApi = platformVinDecoderApi;
    }

    /**
     * Only forwards to the constructor. Because every parameter is a Provider with a different
     * type argument, a swapped order is caught at compile time.
     */
    public static LoginUseCaseFactory create(javax.inject.Provider<TokenUseCase> tokenUseCase, javax.inject.Provider<ConnectivityChecker> networkHandler, javax.inject.Provider<NSpireApi> nSpireApi, javax.inject.Provider<AvsServiceApi> avsServiceApi, javax.inject.Provider<AutomotiveServiceApi> automotiveServiceApi, javax.inject.Provider<DeviceOrderApi> deviceOrderApi, javax.inject.Provider<PlatformVinDecoderApi> platformVinDecoderApi) {
        return new LoginUseCaseFactory(tokenUseCase, networkHandler, nSpireApi, avsServiceApi, automotiveServiceApi, deviceOrderApi, platformVinDecoderApi);
    }

    /**
     * Through dagger.internal.Factory this is the javax.inject.Provider get() that callers use to
     * obtain a LoginUseCase.
     */
    @Override
    public LoginUseCase get() {
        // A new LoginUseCase per call. No instance is shared between calls by this factory.
        LoginUseCase instance = new LoginUseCase();
        // No provider is checked beforehand; a null field throws a NullPointerException at its own
        // line, after any earlier setters have been applied.
        UseCaseInjector.setTokenUseCase(instance, tokenUseCase.get());
        UseCaseInjector.setNetworkHandler(instance, networkHandler.get());
        UseCaseInjector.setNSpireApi(instance, nSpireApi.get());
        // Example: if avsServiceApi.get() throws here, the token use case, network handler and
        // NSpire API have been applied, the last three providers are never asked, and the instance
        // is lost with the exception.
        UseCaseInjector.setAvsServiceApi(instance, avsServiceApi.get());
        UseCaseInjector.setAutomotiveServiceApi(instance, automotiveServiceApi.get());
        UseCaseInjector.setDeviceOrderApi(instance, deviceOrderApi.get());
        UseCaseInjector.setPlatformVinDecoderApi(instance, platformVinDecoderApi.get());
        // Returned only once all seven setters have run. A failure in any source or setter stops
        // the method before this point.
        return instance;
    }
}
