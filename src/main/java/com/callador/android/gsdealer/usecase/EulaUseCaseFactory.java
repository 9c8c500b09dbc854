/*
 * Assembles an EulaUseCase by constructing it empty and then setting a token use case, a
 * connectivity checker and five service APIs on it through UseCaseInjector's static setters. The
 * factory holds the seven providers and reads each one inside get() immediately before the
 * matching setter. The sequence is fixed, from the token use case to the VIN decoder API. Every
 * call repeats it on a new instance, so callers may still share whatever the providers return.
 */
package com.callador.android.gsdealer.usecase;

import com.callador.android.gsdealer.core.interactor.api.AutomotiveServiceApi;
import com.callador.android.gsdealer.core.interactor.api.AvsServiceApi;
import com.callador.android.gsdealer.core.interactor.api.DeviceOrderApi;
import com.callador.android.gsdealer.core.interactor.api.NSpireApi;
import com.callador.android.gsdealer.core.interactor.api.PlatformVinDecoderApi;
import com.callador.android.gsdealer.core.network.ConnectivityChecker;

/**
 * Builds an EulaUseCase. Its constructor takes no arguments, so all seven dependencies arrive
 * through UseCaseInjector setters.
 */
public final class EulaUseCaseFactory implements dagger.internal.Factory<EulaUseCase> {
    /**
     * Read and set first, so it is in place before any API provider is touched.
     */
    private final javax.inject.Provider<TokenUseCase> tokenUseCase;
    private final javax.inject.Provider<ConnectivityChecker> networkHandler;
    private final javax.inject.Provider<NSpireApi> nSpireApi;
    private final javax.inject.Provider<AvsServiceApi> avsServiceApi;
    private final javax.inject.Provider<AutomotiveServiceApi> automotiveServiceApi;
    private final javax.inject.Provider<DeviceOrderApi> deviceOrderApi;
    private final javax.inject.Provider<PlatformVinDecoderApi> platformVinDecoderApi;

    /**
     * Only stores the sources. None is read until get(), so creating this factory never calls
     * their get().
     */
    public EulaUseCaseFactory(javax.inject.Provider<TokenUseCase> tokenUseCase, javax.inject.Provider<ConnectivityChecker> networkHandler, javax.inject.Provider<NSpireApi> nSpireApi, javax.inject.Provider<AvsServiceApi> avsServiceApi, javax.inject.Provider<AutomotiveServiceApi> automotiveServiceApi, javax.inject.Provider<DeviceOrderApi> deviceOrderApi, javax.inject.Provider<PlatformVinDecoderApi> platformVinDecoderApi) {
        this.tokenUseCase = tokenUseCase;
        this.networkHandler = networkHandler;
        this.nSpireApi = nSpireApi;
        this.avsServiceApi = avsServiceApi;
        this.automotiveServiceApi = automotiveServiceApi;
        this.deviceOrderApi = deviceOrderApi;
        this.platformVinDecoderApi = platformVinDecoderApi;
    }

    /**
     * Forwards the seven providers unchanged and in the same order; nothing is validated, so a
     * null provider surfaces only when get() reaches it.
     */
    public static EulaUseCaseFactory create(javax.inject.Provider<TokenUseCase> tokenUseCase, javax.inject.Provider<ConnectivityChecker> networkHandler, javax.inject.Provider<NSpireApi> nSpireApi, javax.inject.Provider<AvsServiceApi> avsServiceApi, javax.inject.Provider<AutomotiveServiceApi> automotiveServiceApi, javax.inject.Provider<DeviceOrderApi> deviceOrderApi, javax.inject.Provider<PlatformVinDecoderApi> platformVinDecoderApi) {
        return new EulaUseCaseFactory(tokenUseCase, networkHandler, nSpireApi, avsServiceApi, automotiveServiceApi, deviceOrderApi, platformVinDecoderApi);
    }

    @Override
    public EulaUseCase get() {
        // Each call creates a new EulaUseCase, and nothing is kept between calls.
        EulaUseCase instance = new EulaUseCase();
        // Reading and setting alternate: if the connectivity checker provider throws, only the
        // token use case has been set, the five API providers are never read, and the partly
        // filled instance is dropped.
        UseCaseInjector.setTokenUseCase(instance, tokenUseCase.get());
        UseCaseInjector.setNetworkHandler(instance, networkHandler.get());
        UseCaseInjector.setNSpireApi(instance, nSpireApi.get());
        UseCaseInjector.setAvsServiceApi(instance, avsServiceApi.get());
        UseCaseInjector.setAutomotiveServiceApi(instance, automotiveServiceApi.get());
        UseCaseInjector.setDeviceOrderApi(instance, deviceOrderApi.get());
        // Final setter; every earlier value is already set when the decoder API provider is read.
        UseCaseInjector.setPlatformVinDecoderApi(instance, platformVinDecoderApi.get());
        // Returned only after all seven setters have run. An exception from any source or setter
        // means no instance leaves this method.
        return instance;
    }
}
