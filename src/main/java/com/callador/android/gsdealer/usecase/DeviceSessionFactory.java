package com.callador.android.gsdealer.usecase;

import com.callador.android.gsdealer.core.interactor.api.AutomotiveServiceApi;
import com.callador.android.gsdealer.core.interactor.api.AvsServiceApi;
import com.callador.android.gsdealer.core.interactor.api.DeviceOrderApi;
import com.callador.android.gsdealer.core.interactor.api.NSpireApi;
import com.callador.android.gsdealer.core.interactor.api.PlatformVinDecoderApi;
import com.callador.android.gsdealer.core.network.ConnectivityChecker;

/**
 * Builds a DeviceSession. It has no constructor arguments, so every dependency is applied through
 * UseCaseInjector after construction.
 */
public final class DeviceSessionFactory implements d.b.d_2<DeviceSession> {
    private final f.a.a<TokenUseCase> sessionHolder;
    private final f.a.a<ConnectivityChecker> settingsStore;
    private final f.a.a<NSpireApi> nSpireApi;
    private final f.a.a<AvsServiceApi> avsServiceApi;
    private final f.a.a<AutomotiveServiceApi> automotiveServiceApi;
    private final f.a.a<DeviceOrderApi> deviceOrderApi;
    private final f.a.a<PlatformVinDecoderApi> platformVinDecoderApi;

    /**
     * Stores the seven sources without reading them. Reading happens on every get() call.
     */
    public DeviceSessionFactory(f.a.a<TokenUseCase> sessionHolder, f.a.a<ConnectivityChecker> settingsStore, f.a.a<NSpireApi> nSpireApi, f.a.a<AvsServiceApi> avsServiceApi, f.a.a<AutomotiveServiceApi> automotiveServiceApi, f.a.a<DeviceOrderApi> deviceOrderApi, f.a.a<PlatformVinDecoderApi> platformVinDecoderApi) {
        this.sessionHolder = sessionHolder;
        this.settingsStore = settingsStore;
        this.nSpireApi = nSpireApi;
        this.avsServiceApi = avsServiceApi;
        this.automotiveServiceApi = automotiveServiceApi;
        this.deviceOrderApi = deviceOrderApi;
        this.platformVinDecoderApi = platformVinDecoderApi;
    }

    public static DeviceSessionFactory create(f.a.a<TokenUseCase> sessionHolder, f.a.a<ConnectivityChecker> settingsStore, f.a.a<NSpireApi> nSpireApi, f.a.a<AvsServiceApi> avsServiceApi, f.a.a<AutomotiveServiceApi> automotiveServiceApi, f.a.a<DeviceOrderApi> deviceOrderApi, f.a.a<PlatformVinDecoderApi> platformVinDecoderApi) {
        return new DeviceSessionFactory(sessionHolder, settingsStore, nSpireApi, avsServiceApi, automotiveServiceApi, deviceOrderApi, platformVinDecoderApi);
    }

    @Override
    public DeviceSession get() {
        // A new DeviceSession per call. No instance is shared between calls by this factory.
        DeviceSession instance = new DeviceSession();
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
