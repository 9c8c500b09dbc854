/*
 * Supplies a fully wired GetUserTokenUseCase whenever the dependency graph asks for one. Eight
 * providers are stored when the factory is made, through either the constructor or create, and
 * none is read until get() runs. There the identity provider is resolved first, because its value
 * is the one constructor argument. The other seven are then resolved in a fixed order, and each
 * result is passed together with the new instance to a static UseCaseInjector setter. The factory
 * keeps no state besides the providers, so repeated get() calls are independent of each other.
 */
package com.callador.android.gsdealer.usecase;

import com.callador.android.gsdealer.core.interactor.api.AutomotiveServiceApi;
import com.callador.android.gsdealer.core.interactor.api.AvsServiceApi;
import com.callador.android.gsdealer.core.interactor.api.DeviceOrderApi;
import com.callador.android.gsdealer.core.interactor.api.IdentityServiceApi;
import com.callador.android.gsdealer.core.interactor.api.NSpireApi;
import com.callador.android.gsdealer.core.interactor.api.PlatformVinDecoderApi;
import com.callador.android.gsdealer.core.network.ConnectivityChecker;

/**
 * Builds a GetUserTokenUseCase from eight sources held as fields. No source is read in the
 * constructor; each is read only when get() runs.
 */
public final class GetUserTokenUseCaseFactory implements dagger.internal.Factory<GetUserTokenUseCase> {
    /**
     * Its value is the only one that reaches the GetUserTokenUseCase constructor; the seven fields
     * below feed the UseCaseInjector setters in get().
     */
    private final javax.inject.Provider<IdentityServiceApi> identityApi;
    private final javax.inject.Provider<TokenUseCase> tokenUseCase;
    private final javax.inject.Provider<ConnectivityChecker> networkHandler;
    private final javax.inject.Provider<NSpireApi> nSpireApi;
    private final javax.inject.Provider<AvsServiceApi> avsServiceApi;
    private final javax.inject.Provider<AutomotiveServiceApi> automotiveServiceApi;
    private final javax.inject.Provider<DeviceOrderApi> deviceOrderApi;
    private final javax.inject.Provider<PlatformVinDecoderApi> platformVinDecoderApi;

    /**
     * Assigns without null checks, so a null provider goes unnoticed here and fails only later, as
     * a NullPointerException on its line in get().
     */
    public GetUserTokenUseCaseFactory(javax.inject.Provider<IdentityServiceApi> identityApi, javax.inject.Provider<TokenUseCase> tokenUseCase, javax.inject.Provider<ConnectivityChecker> networkHandler, javax.inject.Provider<NSpireApi> nSpireApi, javax.inject.Provider<AvsServiceApi> avsServiceApi, javax.inject.Provider<AutomotiveServiceApi> automotiveServiceApi, javax.inject.Provider<DeviceOrderApi> deviceOrderApi, javax.inject.Provider<PlatformVinDecoderApi> platformVinDecoderApi) {
        this.identityApi = identityApi;
        this.tokenUseCase = tokenUseCase;
        this.networkHandler = networkHandler;
        this.nSpireApi = nSpireApi;
        this.avsServiceApi = avsServiceApi;
        this.automotiveServiceApi = automotiveServiceApi;
        this.deviceOrderApi = deviceOrderApi;
        this.platformVinDecoderApi = platformVinDecoderApi;
    }

    /**
     * Adds no logic over the constructor. Each parameter has a distinct Provider type argument, so
     * passing two of them in swapped order fails to compile instead of wiring the wrong service.
     */
    public static GetUserTokenUseCaseFactory create(javax.inject.Provider<IdentityServiceApi> identityApi, javax.inject.Provider<TokenUseCase> tokenUseCase, javax.inject.Provider<ConnectivityChecker> networkHandler, javax.inject.Provider<NSpireApi> nSpireApi, javax.inject.Provider<AvsServiceApi> avsServiceApi, javax.inject.Provider<AutomotiveServiceApi> automotiveServiceApi, javax.inject.Provider<DeviceOrderApi> deviceOrderApi, javax.inject.Provider<PlatformVinDecoderApi> platformVinDecoderApi) {
        return new GetUserTokenUseCaseFactory(identityApi, tokenUseCase, networkHandler, nSpireApi, avsServiceApi, automotiveServiceApi, deviceOrderApi, platformVinDecoderApi);
    }

    /**
     * Through dagger.internal.Factory this is the javax.inject.Provider get() that callers use to
     * obtain the use case.
     */
    @Override
    public GetUserTokenUseCase get() {
        // Only the IdentityServiceApi goes through the constructor. The other seven values are set
        // afterwards, so the GetUserTokenUseCase constructor cannot rely on them yet.
        GetUserTokenUseCase instance = new GetUserTokenUseCase(this.identityApi.get());
        UseCaseInjector.setTokenUseCase(instance, tokenUseCase.get());
        UseCaseInjector.setNetworkHandler(instance, networkHandler.get());
        UseCaseInjector.setNSpireApi(instance, nSpireApi.get());
        // Example of the fixed order: if avsServiceApi.get() throws here, the identity value and
        // the first three setters have already been applied, the three providers below are never
        // asked, and the exception leaves get() with the instance unreachable.
        UseCaseInjector.setAvsServiceApi(instance, avsServiceApi.get());
        UseCaseInjector.setAutomotiveServiceApi(instance, automotiveServiceApi.get());
        UseCaseInjector.setDeviceOrderApi(instance, deviceOrderApi.get());
        // The setter order only decides the order in which providers are resolved, which matters
        // only if a provider has side effects or can fail.
        UseCaseInjector.setPlatformVinDecoderApi(instance, platformVinDecoderApi.get());
        // Every call builds a new instance and reads all eight sources again. If any source or
        // setter throws, no partly wired use case is returned.
        return instance;
    }
}
