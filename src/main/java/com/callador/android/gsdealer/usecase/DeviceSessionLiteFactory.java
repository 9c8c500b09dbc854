package com.callador.android.gsdealer.usecase;

import com.callador.android.gsdealer.core.interactor.api.AutomotiveServiceApi;
import com.callador.android.gsdealer.core.interactor.api.AvsServiceApi;
import com.callador.android.gsdealer.core.interactor.api.DeviceOrderApi;
import com.callador.android.gsdealer.core.interactor.api.NSpireApi;
import com.callador.android.gsdealer.core.interactor.api.PlatformVinDecoderApi;
import com.callador.android.gsdealer.core.network.ConnectivityChecker;

/**
 * Builds a DeviceSessionLite from the same seven sources as the other no-argument factories. It is
 * wired only through UseCaseInjector setters.
 */
public final class DeviceSessionLiteFactory implements d.b.d_2<DeviceSessionLite> {
    private final f.a.a<TokenUseCase> sessionHolder;
    private final f.a.a<ConnectivityChecker> settingsStore;
    private final f.a.a<NSpireApi> nSpireApi;
    private final f.a.a<AvsServiceApi> avsServiceApi;
    private final f.a.a<AutomotiveServiceApi> automotiveServiceApi;
    private final f.a.a<DeviceOrderApi> deviceOrderApi;
    private final f.a.a<PlatformVinDecoderApi> platformVinDecoderApi;

    /**
     * Holds the sources as passed in. None is read until get() is called.
     */
    public DeviceSessionLiteFactory(f.a.a<TokenUseCase> sessionHolder, f.a.a<ConnectivityChecker> settingsStore, f.a.a<NSpireApi> nSpireApi, f.a.a<AvsServiceApi> avsServiceApi, f.a.a<AutomotiveServiceApi> automotiveServiceApi, f.a.a<DeviceOrderApi> deviceOrderApi, f.a.a<PlatformVinDecoderApi> platformVinDecoderApi) {
        this.sessionHolder = sessionHolder;
        this.settingsStore = settingsStore;
        this.nSpireApi = nSpireApi;
        this.avsServiceApi = avsServiceApi;
        this.automotiveServiceApi = automotiveServiceApi;
        this.deviceOrderApi = deviceOrderApi;
        this.platformVinDecoderApi = platformVinDecoderApi;
    }

    public static DeviceSessionLiteFactory create(f.a.a<TokenUseCase> sessionHolder, f.a.a<ConnectivityChecker> settingsStore, f.a.a<NSpireApi> nSpireApi, f.a.a<AvsServiceApi> avsServiceApi, f.a.a<AutomotiveServiceApi> automotiveServiceApi, f.a.a<DeviceOrderApi> deviceOrderApi, f.a.a<PlatformVinDecoderApi> platformVinDecoderApi) {
        return new DeviceSessionLiteFactory(sessionHolder, settingsStore, nSpireApi, avsServiceApi, automotiveServiceApi, deviceOrderApi, platformVinDecoderApi);
    }

    @Override
    public DeviceSessionLite get() {
        // The instance is created with no arguments. Everything it needs comes from the setters
        // that follow.
        DeviceSessionLite instance = new DeviceSessionLite();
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
