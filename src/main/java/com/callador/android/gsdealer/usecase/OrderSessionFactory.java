package com.callador.android.gsdealer.usecase;

import com.callador.android.gsdealer.core.interactor.api.AutomotiveServiceApi;
import com.callador.android.gsdealer.core.interactor.api.AvsServiceApi;
import com.callador.android.gsdealer.core.interactor.api.DeviceOrderApi;
import com.callador.android.gsdealer.core.interactor.api.NSpireApi;
import com.callador.android.gsdealer.core.interactor.api.PlatformVinDecoderApi;
import com.callador.android.gsdealer.core.network.ConnectivityChecker;

/**
 * Builds an OrderSession. The no-argument constructor means all seven dependencies are supplied by
 * UseCaseInjector setters afterwards.
 */
public final class OrderSessionFactory implements d.b.d_2<OrderSession> {
    private final f.a.a<TokenUseCase> sessionHolder;
    private final f.a.a<ConnectivityChecker> settingsStore;
    private final f.a.a<NSpireApi> nSpireApi;
    private final f.a.a<AvsServiceApi> avsServiceApi;
    private final f.a.a<AutomotiveServiceApi> automotiveServiceApi;
    private final f.a.a<DeviceOrderApi> deviceOrderApi;
    private final f.a.a<PlatformVinDecoderApi> platformVinDecoderApi;

    /**
     * Only stores the sources. Their get() is not called until this factory's get() runs.
     */
    public OrderSessionFactory(f.a.a<TokenUseCase> sessionHolder, f.a.a<ConnectivityChecker> settingsStore, f.a.a<NSpireApi> nSpireApi, f.a.a<AvsServiceApi> avsServiceApi, f.a.a<AutomotiveServiceApi> automotiveServiceApi, f.a.a<DeviceOrderApi> deviceOrderApi, f.a.a<PlatformVinDecoderApi> platformVinDecoderApi) {
        this.sessionHolder = sessionHolder;
        this.settingsStore = settingsStore;
        this.nSpireApi = nSpireApi;
        this.avsServiceApi = avsServiceApi;
        this.automotiveServiceApi = automotiveServiceApi;
        this.deviceOrderApi = deviceOrderApi;
        this.platformVinDecoderApi = platformVinDecoderApi;
    }

    public static OrderSessionFactory create(f.a.a<TokenUseCase> sessionHolder, f.a.a<ConnectivityChecker> settingsStore, f.a.a<NSpireApi> nSpireApi, f.a.a<AvsServiceApi> avsServiceApi, f.a.a<AutomotiveServiceApi> automotiveServiceApi, f.a.a<DeviceOrderApi> deviceOrderApi, f.a.a<PlatformVinDecoderApi> platformVinDecoderApi) {
        return new OrderSessionFactory(sessionHolder, settingsStore, nSpireApi, avsServiceApi, automotiveServiceApi, deviceOrderApi, platformVinDecoderApi);
    }

    @Override
    public OrderSession get() {
        // A new OrderSession on every call. The sources are read again each time, not cached here.
        OrderSession instance = new OrderSession();
        // The TokenUseCase from sessionHolder goes to setAppConfig, and the ConnectivityChecker
        // from settingsStore goes to setSessionStore. Keep pairings by type.
        UseCaseInjector.setAppConfig(instance, this.sessionHolder.get());
        UseCaseInjector.setSessionStore(instance, this.settingsStore.get());
        UseCaseInjector.setNSpireApi(instance, this.nSpireApi.get());
        UseCaseInjector.setAvsServiceApi(instance, this.avsServiceApi.get());
        UseCaseInjector.setAutomotiveServiceApi(instance, this.automotiveServiceApi.get());
        UseCaseInjector.setDeviceOrderApi(instance, this.deviceOrderApi.get());
        UseCaseInjector.setPlatformVinDecoderApi(instance, this.platformVinDecoderApi.get());
        // Returned only after every setter succeeded. If any source or setter throws, the caller
        // gets no partly set session.
        return instance;
    }
}
