package com.callador.android.gsdealer.usecase;

import com.callador.android.gsdealer.core.interactor.api.AutomotiveServiceApi;
import com.callador.android.gsdealer.core.interactor.api.AvsServiceApi;
import com.callador.android.gsdealer.core.interactor.api.DeviceOrderApi;
import com.callador.android.gsdealer.core.interactor.api.NSpireApi;
import com.callador.android.gsdealer.core.interactor.api.PlatformVinDecoderApi;
import com.callador.android.gsdealer.core.network.ConnectivityChecker;

/**
 * Builds an EulaUseCase. Its constructor takes no arguments, so all seven dependencies arrive
 * through UseCaseInjector setters.
 */
public final class BasicSessionFactory implements dagger.internal.Factory<EulaUseCase> {
    private final javax.inject.Provider<TokenUseCase> sessionHolder;
    private final javax.inject.Provider<ConnectivityChecker> settingsStore;
    private final javax.inject.Provider<NSpireApi> nSpireApi;
    private final javax.inject.Provider<AvsServiceApi> avsServiceApi;
    private final javax.inject.Provider<AutomotiveServiceApi> automotiveServiceApi;
    private final javax.inject.Provider<DeviceOrderApi> deviceOrderApi;
    private final javax.inject.Provider<PlatformVinDecoderApi> platformVinDecoderApi;

    /**
     * Only stores the sources. None is read until get(), so creating this factory never calls
     * their get().
     */
    public BasicSessionFactory(javax.inject.Provider<TokenUseCase> sessionHolder, javax.inject.Provider<ConnectivityChecker> settingsStore, javax.inject.Provider<NSpireApi> nSpireApi, javax.inject.Provider<AvsServiceApi> avsServiceApi, javax.inject.Provider<AutomotiveServiceApi> automotiveServiceApi, javax.inject.Provider<DeviceOrderApi> deviceOrderApi, javax.inject.Provider<PlatformVinDecoderApi> platformVinDecoderApi) {
        this.sessionHolder = sessionHolder;
        this.settingsStore = settingsStore;
        this.nSpireApi = nSpireApi;
        this.avsServiceApi = avsServiceApi;
        this.automotiveServiceApi = automotiveServiceApi;
        this.deviceOrderApi = deviceOrderApi;
        this.platformVinDecoderApi = platformVinDecoderApi;
    }

    public static BasicSessionFactory create(javax.inject.Provider<TokenUseCase> sessionHolder, javax.inject.Provider<ConnectivityChecker> settingsStore, javax.inject.Provider<NSpireApi> nSpireApi, javax.inject.Provider<AvsServiceApi> avsServiceApi, javax.inject.Provider<AutomotiveServiceApi> automotiveServiceApi, javax.inject.Provider<DeviceOrderApi> deviceOrderApi, javax.inject.Provider<PlatformVinDecoderApi> platformVinDecoderApi) {
        return new BasicSessionFactory(sessionHolder, settingsStore, nSpireApi, avsServiceApi, automotiveServiceApi, deviceOrderApi, platformVinDecoderApi);
    }

    @Override
    public EulaUseCase get() {
        // Each call creates a new EulaUseCase, and nothing is kept between calls.
        EulaUseCase instance = new EulaUseCase();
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
