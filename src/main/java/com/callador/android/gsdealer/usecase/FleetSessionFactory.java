package com.callador.android.gsdealer.usecase;

import com.callador.android.gsdealer.core.interactor.api.AutomotiveServiceApi;
import com.callador.android.gsdealer.core.interactor.api.AvsServiceApi;
import com.callador.android.gsdealer.core.interactor.api.DeviceOrderApi;
import com.callador.android.gsdealer.core.interactor.api.NSpireApi;
import com.callador.android.gsdealer.core.interactor.api.PlatformVinDecoderApi;
import com.callador.android.gsdealer.core.network.ConnectivityChecker;

/**
 * Builds a FleetSession with a no-argument constructor. All seven dependencies are applied
 * afterwards through UseCaseInjector.
 */
public final class FleetSessionFactory implements d.b.d_2<FleetSession> {
    private final f.a.a<TokenUseCase> sessionHolder;
    private final f.a.a<ConnectivityChecker> settingsStore;
    private final f.a.a<NSpireApi> nSpireApi;
    private final f.a.a<AvsServiceApi> avsServiceApi;
    private final f.a.a<AutomotiveServiceApi> automotiveServiceApi;
    private final f.a.a<DeviceOrderApi> deviceOrderApi;
    private final f.a.a<PlatformVinDecoderApi> platformVinDecoderApi;

    /**
     * Stores the sources without reading them. Their get() is first called inside this factory's
     * get().
     */
    public FleetSessionFactory(f.a.a<TokenUseCase> sessionHolder, f.a.a<ConnectivityChecker> settingsStore, f.a.a<NSpireApi> nSpireApi, f.a.a<AvsServiceApi> avsServiceApi, f.a.a<AutomotiveServiceApi> automotiveServiceApi, f.a.a<DeviceOrderApi> deviceOrderApi, f.a.a<PlatformVinDecoderApi> platformVinDecoderApi) {
        this.sessionHolder = sessionHolder;
        this.settingsStore = settingsStore;
        this.nSpireApi = nSpireApi;
        this.avsServiceApi = avsServiceApi;
        this.automotiveServiceApi = automotiveServiceApi;
        this.deviceOrderApi = deviceOrderApi;
        this.platformVinDecoderApi = platformVinDecoderApi;
    }

    public static FleetSessionFactory create(f.a.a<TokenUseCase> sessionHolder, f.a.a<ConnectivityChecker> settingsStore, f.a.a<NSpireApi> nSpireApi, f.a.a<AvsServiceApi> avsServiceApi, f.a.a<AutomotiveServiceApi> automotiveServiceApi, f.a.a<DeviceOrderApi> deviceOrderApi, f.a.a<PlatformVinDecoderApi> platformVinDecoderApi) {
        return new FleetSessionFactory(sessionHolder, settingsStore, nSpireApi, avsServiceApi, automotiveServiceApi, deviceOrderApi, platformVinDecoderApi);
    }

    @Override
    public FleetSession get() {
        // A fresh FleetSession is made on every call. Sources are read again each time rather than
        // cached here.
        FleetSession instance = new FleetSession();
        // sessionHolder supplies a TokenUseCase to setAppConfig, and settingsStore supplies a
        // ConnectivityChecker to setSessionStore. Keep these pairings by type when changing either
        // line.
        UseCaseInjector.setAppConfig(instance, sessionHolder.get());
        UseCaseInjector.setSessionStore(instance, settingsStore.get());
        UseCaseInjector.setNSpireApi(instance, nSpireApi.get());
        UseCaseInjector.setAvsServiceApi(instance, avsServiceApi.get());
        UseCaseInjector.setAutomotiveServiceApi(instance, automotiveServiceApi.get());
        UseCaseInjector.setDeviceOrderApi(instance, deviceOrderApi.get());
        UseCaseInjector.setPlatformVinDecoderApi(instance, platformVinDecoderApi.get());
        // Reached only if every source and setter completed. A throw earlier means the caller
        // receives no half-set session.
        return instance;
    }
}
