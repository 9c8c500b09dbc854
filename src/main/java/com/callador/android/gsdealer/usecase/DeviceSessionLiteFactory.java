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
public final class DeviceSessionLiteFactory implements dagger.internal.Factory<EulaAcceptanceUseCase> {
    private final javax.inject.Provider<TokenUseCase> sessionHolder;
    private final javax.inject.Provider<ConnectivityChecker> settingsStore;
    private final javax.inject.Provider<NSpireApi> nSpireApi;
    private final javax.inject.Provider<AvsServiceApi> avsServiceApi;
    private final javax.inject.Provider<AutomotiveServiceApi> automotiveServiceApi;
    private final javax.inject.Provider<DeviceOrderApi> deviceOrderApi;
    private final javax.inject.Provider<PlatformVinDecoderApi> platformVinDecoderApi;

    /**
     * Holds the sources as passed in. None is read until get() is called.
     */
    public DeviceSessionLiteFactory(javax.inject.Provider<TokenUseCase> sessionHolder, javax.inject.Provider<ConnectivityChecker> settingsStore, javax.inject.Provider<NSpireApi> nSpireApi, javax.inject.Provider<AvsServiceApi> avsServiceApi, javax.inject.Provider<AutomotiveServiceApi> automotiveServiceApi, javax.inject.Provider<DeviceOrderApi> deviceOrderApi, javax.inject.Provider<PlatformVinDecoderApi> platformVinDecoderApi) {
        this.sessionHolder = sessionHolder;
        this.settingsStore = settingsStore;
        this.nSpireApi = nSpireApi;
        this.avsServiceApi = avsServiceApi;
        this.automotiveServiceApi = automotiveServiceApi;
        this.deviceOrderApi = deviceOrderApi;
        this.platformVinDecoderApi = platformVinDecoderApi;
    }

    public static DeviceSessionLiteFactory create(javax.inject.Provider<TokenUseCase> sessionHolder, javax.inject.Provider<ConnectivityChecker> settingsStore, javax.inject.Provider<NSpireApi> nSpireApi, javax.inject.Provider<AvsServiceApi> avsServiceApi, javax.inject.Provider<AutomotiveServiceApi> automotiveServiceApi, javax.inject.Provider<DeviceOrderApi> deviceOrderApi, javax.inject.Provider<PlatformVinDecoderApi> platformVinDecoderApi) {
        return new DeviceSessionLiteFactory(sessionHolder, settingsStore, nSpireApi, avsServiceApi, automotiveServiceApi, deviceOrderApi, platformVinDecoderApi);
    }

    @Override
    public EulaAcceptanceUseCase get() {
        // The instance is created with no arguments. Everything it needs comes from the setters
        // that follow.
        EulaAcceptanceUseCase instance = new EulaAcceptanceUseCase();
        // sessionHolder provides a TokenUseCase for setAppConfig, and settingsStore provides a
        // ConnectivityChecker for setSessionStore. Pair by type, since the names do not match.
        UseCaseInjector.setAppConfig(instance, sessionHolder.get());
        UseCaseInjector.setSessionStore(instance, settingsStore.get());
        UseCaseInjector.setNSpireApi(instance, nSpireApi.get());
        UseCaseInjector.setAvsServiceApi(instance, avsServiceApi.get());
        UseCaseInjector.setAutomotiveServiceApi(instance, automotiveServiceApi.get());
        UseCaseInjector.setDeviceOrderApi(instance, deviceOrderApi.get());
        UseCaseInjector.setPlatformVinDecoderApi(instance, platformVinDecoderApi.get());
        // Each call yields a new instance with all seven values set. An exception anywhere above
        // leaves nothing returned.
        return instance;
    }
}
