package com.callador.android.gsdealer.usecase;

import com.callador.android.gsdealer.core.interactor.api.AutomotiveServiceApi;
import com.callador.android.gsdealer.core.interactor.api.AvsServiceApi;
import com.callador.android.gsdealer.core.interactor.api.DeviceOrderApi;
import com.callador.android.gsdealer.core.interactor.api.NSpireApi;
import com.callador.android.gsdealer.core.interactor.api.PlatformVinDecoderApi;
import com.callador.android.gsdealer.core.network.ConnectivityChecker;

/**
 * Builds a FleetSessionLite using the same seven sources and setters as the other no-argument
 * session factories.
 */
public final class FleetSessionLiteFactory implements d.b.d_2<FleetSessionLite> {
    private final f.a.a<TokenUseCase> sessionHolder;
    private final f.a.a<ConnectivityChecker> settingsStore;
    private final f.a.a<NSpireApi> nSpireApi;
    private final f.a.a<AvsServiceApi> avsServiceApi;
    private final f.a.a<AutomotiveServiceApi> automotiveServiceApi;
    private final f.a.a<DeviceOrderApi> deviceOrderApi;
    private final f.a.a<PlatformVinDecoderApi> platformVinDecoderApi;

    /**
     * Keeps the sources as given. None of them is read here, only later in get().
     */
    public FleetSessionLiteFactory(f.a.a<TokenUseCase> sessionHolder, f.a.a<ConnectivityChecker> settingsStore, f.a.a<NSpireApi> nSpireApi, f.a.a<AvsServiceApi> avsServiceApi, f.a.a<AutomotiveServiceApi> automotiveServiceApi, f.a.a<DeviceOrderApi> deviceOrderApi, f.a.a<PlatformVinDecoderApi> platformVinDecoderApi) {
        this.sessionHolder = sessionHolder;
        this.settingsStore = settingsStore;
        this.nSpireApi = nSpireApi;
        this.avsServiceApi = avsServiceApi;
        this.automotiveServiceApi = automotiveServiceApi;
        this.deviceOrderApi = deviceOrderApi;
        this.platformVinDecoderApi = platformVinDecoderApi;
    }

    public static FleetSessionLiteFactory create(f.a.a<TokenUseCase> sessionHolder, f.a.a<ConnectivityChecker> settingsStore, f.a.a<NSpireApi> nSpireApi, f.a.a<AvsServiceApi> avsServiceApi, f.a.a<AutomotiveServiceApi> automotiveServiceApi, f.a.a<DeviceOrderApi> deviceOrderApi, f.a.a<PlatformVinDecoderApi> platformVinDecoderApi) {
        return new FleetSessionLiteFactory(sessionHolder, settingsStore, nSpireApi, avsServiceApi, automotiveServiceApi, deviceOrderApi, platformVinDecoderApi);
    }

    @Override
    public FleetSessionLite get() {
        // The constructor takes nothing, so the seven setters below are the only place its
        // dependencies are supplied.
        FleetSessionLite instance = new FleetSessionLite();
        // setAppConfig is fed the TokenUseCase from sessionHolder, and setSessionStore is fed the
        // ConnectivityChecker from settingsStore. The names differ from the types, so pair by
        // type.
        UseCaseInjector.setAppConfig(instance, sessionHolder.get());
        UseCaseInjector.setSessionStore(instance, settingsStore.get());
        UseCaseInjector.setNSpireApi(instance, nSpireApi.get());
        UseCaseInjector.setAvsServiceApi(instance, avsServiceApi.get());
        UseCaseInjector.setAutomotiveServiceApi(instance, automotiveServiceApi.get());
        UseCaseInjector.setDeviceOrderApi(instance, deviceOrderApi.get());
        UseCaseInjector.setPlatformVinDecoderApi(instance, platformVinDecoderApi.get());
        // Each call returns a new, fully set instance. If a source or setter throws, nothing is
        // returned.
        return instance;
    }
}
