/*
 * Supplies a PostCommandRequestUseCase whenever the dependency graph asks for one. The factory is
 * created through the constructor or create and holds seven providers, untouched until get(). Each
 * get() builds a new use case and resolves each provider exactly once, from the token use case
 * down to the VIN decoder. Each value is handed with the instance to a static UseCaseInjector
 * setter. Calls share nothing but the providers.
 */
package com.callador.android.gsdealer.usecase;

import com.callador.android.gsdealer.core.interactor.api.AutomotiveServiceApi;
import com.callador.android.gsdealer.core.interactor.api.AvsServiceApi;
import com.callador.android.gsdealer.core.interactor.api.DeviceOrderApi;
import com.callador.android.gsdealer.core.interactor.api.NSpireApi;
import com.callador.android.gsdealer.core.interactor.api.PlatformVinDecoderApi;
import com.callador.android.gsdealer.core.network.ConnectivityChecker;

/**
 * Builds a PostCommandRequestUseCase. Like the other no-argument use cases, it is wired solely through the
 * seven UseCaseInjector setters.
 */
public final class PostCommandRequestUseCaseFactory implements dagger.internal.Factory<PostCommandRequestUseCase> {
    /**
     * The field order matches the order in which get() resolves the providers, so any side effects
     * of the providers happen in this sequence.
     */
    private final javax.inject.Provider<TokenUseCase> tokenUseCase;
    private final javax.inject.Provider<ConnectivityChecker> networkHandler;
    private final javax.inject.Provider<NSpireApi> nSpireApi;
    private final javax.inject.Provider<AvsServiceApi> avsServiceApi;
    private final javax.inject.Provider<AutomotiveServiceApi> automotiveServiceApi;
    private final javax.inject.Provider<DeviceOrderApi> deviceOrderApi;
    private final javax.inject.Provider<PlatformVinDecoderApi> platformVinDecoderApi;

    /**
     * Keeps the sources as given. None is read until get() is called.
     */
    public PostCommandRequestUseCaseFactory(javax.inject.Provider<TokenUseCase> tokenUseCase, javax.inject.Provider<ConnectivityChecker> networkHandler, javax.inject.Provider<NSpireApi> nSpireApi, javax.inject.Provider<AvsServiceApi> avsServiceApi, javax.inject.Provider<AutomotiveServiceApi> automotiveServiceApi, javax.inject.Provider<DeviceOrderApi> deviceOrderApi, javax.inject.Provider<PlatformVinDecoderApi> platformVinDecoderApi) {
        this.tokenUseCase = tokenUseCase;
        this.networkHandler = networkHandler;
        this.nSpireApi = nSpireApi;
        this.avsServiceApi = avsServiceApi;
        this.automotiveServiceApi = automotiveServiceApi;
        this.deviceOrderApi = deviceOrderApi;
        this.platformVinDecoderApi = platformVinDecoderApi;
    }

    /**
     * Adds nothing over the constructor; distinct Provider type arguments make a reordered
     * argument list fail to compile.
     */
    public static PostCommandRequestUseCaseFactory create(javax.inject.Provider<TokenUseCase> tokenUseCase, javax.inject.Provider<ConnectivityChecker> networkHandler, javax.inject.Provider<NSpireApi> nSpireApi, javax.inject.Provider<AvsServiceApi> avsServiceApi, javax.inject.Provider<AutomotiveServiceApi> automotiveServiceApi, javax.inject.Provider<DeviceOrderApi> deviceOrderApi, javax.inject.Provider<PlatformVinDecoderApi> platformVinDecoderApi) {
        return new PostCommandRequestUseCaseFactory(tokenUseCase, networkHandler, nSpireApi, avsServiceApi, automotiveServiceApi, deviceOrderApi, platformVinDecoderApi);
    }

    /**
     * Through dagger.internal.Factory this is the javax.inject.Provider get() that callers use to
     * obtain the use case.
     */
    @Override
    public PostCommandRequestUseCase get() {
        // The instance starts with no constructor arguments. Every dependency comes from the
        // setters below.
        PostCommandRequestUseCase instance = new PostCommandRequestUseCase();
        // A null provider field only fails here or further down, as a NullPointerException when
        // its get() is called; the constructor does not check.
        UseCaseInjector.setTokenUseCase(instance, tokenUseCase.get());
        UseCaseInjector.setNetworkHandler(instance, networkHandler.get());
        UseCaseInjector.setNSpireApi(instance, nSpireApi.get());
        // Example: if avsServiceApi.get() throws, three setters (token, network, NSpire) have run
        // on the instance, the three below never run, and the instance never leaves this method.
        UseCaseInjector.setAvsServiceApi(instance, avsServiceApi.get());
        UseCaseInjector.setAutomotiveServiceApi(instance, automotiveServiceApi.get());
        UseCaseInjector.setDeviceOrderApi(instance, deviceOrderApi.get());
        UseCaseInjector.setPlatformVinDecoderApi(instance, platformVinDecoderApi.get());
        // Each call returns a new instance with all seven values set. If anything above throws,
        // nothing is returned.
        return instance;
    }
}
