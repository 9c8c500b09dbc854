package com.callador.android.gsdealer.usecase;

import com.callador.android.gsdealer.core.interactor.api.AutomotiveServiceApi;
import com.callador.android.gsdealer.core.interactor.api.AvsServiceApi;
import com.callador.android.gsdealer.core.interactor.api.DeviceOrderApi;
import com.callador.android.gsdealer.core.interactor.api.NSpireApi;
import com.callador.android.gsdealer.core.interactor.api.PlatformVinDecoderApi;
import com.callador.android.gsdealer.core.network.ConnectivityChecker;

/**
 * Builds a BasicSession. Its constructor takes no arguments, so all seven dependencies arrive
 * through UseCaseInjector setters.
 */
public final class BasicSessionFactory implements d.b.d_2<BasicSession> {
    private final f.a.a<TokenUseCase> sessionHolder;
    private final f.a.a<ConnectivityChecker> settingsStore;
    private final f.a.a<NSpireApi> nSpireApi;
    private final f.a.a<AvsServiceApi> avsServiceApi;
    private final f.a.a<AutomotiveServiceApi> automotiveServiceApi;
    private final f.a.a<DeviceOrderApi> deviceOrderApi;
    private final f.a.a<PlatformVinDecoderApi> platformVinDecoderApi;

    /**
     * Only stores the sources. None is read until get(), so creating this factory never calls
     * their get().
     */
    public BasicSessionFactory(f.a.a<TokenUseCase> sessionHolder, f.a.a<ConnectivityChecker> settingsStore, f.a.a<NSpireApi> nSpireApi, f.a.a<AvsServiceApi> avsServiceApi, f.a.a<AutomotiveServiceApi> automotiveServiceApi, f.a.a<DeviceOrderApi> deviceOrderApi, f.a.a<PlatformVinDecoderApi> platformVinDecoderApi) {
        this.sessionHolder = sessionHolder;
        this.settingsStore = settingsStore;
        this.nSpireApi = nSpireApi;
        this.avsServiceApi = avsServiceApi;
        this.automotiveServiceApi = automotiveServiceApi;
        this.deviceOrderApi = deviceOrderApi;
        this.platformVinDecoderApi = platformVinDecoderApi;
    }

    public static BasicSessionFactory create(f.a.a<TokenUseCase> sessionHolder, f.a.a<ConnectivityChecker> settingsStore, f.a.a<NSpireApi> nSpireApi, f.a.a<AvsServiceApi> avsServiceApi, f.a.a<AutomotiveServiceApi> automotiveServiceApi, f.a.a<DeviceOrderApi> deviceOrderApi, f.a.a<PlatformVinDecoderApi> platformVinDecoderApi) {
        return new BasicSessionFactory(sessionHolder, settingsStore, nSpireApi, avsServiceApi, automotiveServiceApi, deviceOrderApi, platformVinDecoderApi);
    }

    @Override
    public BasicSession get() {
        // Each call creates a new BasicSession, and nothing is kept between calls.
        BasicSession instance = new BasicSession();
        // The TokenUseCase from sessionHolder feeds setAppConfig, and the ConnectivityChecker from
        // settingsStore feeds setSessionStore. Match by type, not by name.
        UseCaseInjector.setAppConfig(instance, sessionHolder.get());
        UseCaseInjector.setSessionStore(instance, settingsStore.get());
        UseCaseInjector.setNSpireApi(instance, nSpireApi.get());
        UseCaseInjector.setAvsServiceApi(instance, avsServiceApi.get());
        UseCaseInjector.setAutomotiveServiceApi(instance, automotiveServiceApi.get());
        UseCaseInjector.setDeviceOrderApi(instance, deviceOrderApi.get());
        UseCaseInjector.setPlatformVinDecoderApi(instance, platformVinDecoderApi.get());
        // Returned only after all seven setters have run. An exception from any source or setter
        // means no instance leaves this method.
        return instance;
    }
}
