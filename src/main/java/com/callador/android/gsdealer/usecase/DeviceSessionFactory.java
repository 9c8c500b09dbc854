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
public final class DeviceSessionFactory implements dagger.internal.Factory<LoginUseCase> {
    private final javax.inject.Provider<TokenUseCase> sessionHolder;
    private final javax.inject.Provider<ConnectivityChecker> settingsStore;
    private final javax.inject.Provider<NSpireApi> nSpireApi;
    private final javax.inject.Provider<AvsServiceApi> avsServiceApi;
    private final javax.inject.Provider<AutomotiveServiceApi> automotiveServiceApi;
    private final javax.inject.Provider<DeviceOrderApi> deviceOrderApi;
    private final javax.inject.Provider<PlatformVinDecoderApi> platformVinDecoderApi;

    /**
     * Stores the seven sources without reading them. Reading happens on every get() call.
     */
    public DeviceSessionFactory(javax.inject.Provider<TokenUseCase> sessionHolder, javax.inject.Provider<ConnectivityChecker> settingsStore, javax.inject.Provider<NSpireApi> nSpireApi, javax.inject.Provider<AvsServiceApi> avsServiceApi, javax.inject.Provider<AutomotiveServiceApi> automotiveServiceApi, javax.inject.Provider<DeviceOrderApi> deviceOrderApi, javax.inject.Provider<PlatformVinDecoderApi> platformVinDecoderApi) {
        this.sessionHolder = sessionHolder;
        this.settingsStore = settingsStore;
        this.nSpireApi = nSpireApi;
        this.avsServiceApi = avsServiceApi;
        this.automotiveServiceApi = automotiveServiceApi;
        this.deviceOrderApi = deviceOrderApi;
        this.platformVinDecoderApi = platformVinDecoderApi;
    }

    public static DeviceSessionFactory create(javax.inject.Provider<TokenUseCase> sessionHolder, javax.inject.Provider<ConnectivityChecker> settingsStore, javax.inject.Provider<NSpireApi> nSpireApi, javax.inject.Provider<AvsServiceApi> avsServiceApi, javax.inject.Provider<AutomotiveServiceApi> automotiveServiceApi, javax.inject.Provider<DeviceOrderApi> deviceOrderApi, javax.inject.Provider<PlatformVinDecoderApi> platformVinDecoderApi) {
        return new DeviceSessionFactory(sessionHolder, settingsStore, nSpireApi, avsServiceApi, automotiveServiceApi, deviceOrderApi, platformVinDecoderApi);
    }

    @Override
    public LoginUseCase get() {
        // A new LoginUseCase per call. No instance is shared between calls by this factory.
        LoginUseCase instance = new LoginUseCase();
        // The TokenUseCase from sessionHolder goes into setAppConfig, and the ConnectivityChecker
        // from settingsStore goes into setSessionStore. Keep this pairing by type.
        UseCaseInjector.setAppConfig(instance, sessionHolder.get());
        UseCaseInjector.setSessionStore(instance, settingsStore.get());
        UseCaseInjector.setNSpireApi(instance, nSpireApi.get());
        UseCaseInjector.setAvsServiceApi(instance, avsServiceApi.get());
        UseCaseInjector.setAutomotiveServiceApi(instance, automotiveServiceApi.get());
        UseCaseInjector.setDeviceOrderApi(instance, deviceOrderApi.get());
        UseCaseInjector.setPlatformVinDecoderApi(instance, platformVinDecoderApi.get());
        // Returned only once all seven setters have run. A failure in any source or setter stops
        // the method before this point.
        return instance;
    }
}
