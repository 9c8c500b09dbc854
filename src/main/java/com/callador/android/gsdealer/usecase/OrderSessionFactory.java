package com.callador.android.gsdealer.usecase;

import com.callador.android.gsdealer.core.interactor.api.AutomotiveServiceApi;
import com.callador.android.gsdealer.core.interactor.api.AvsServiceApi;
import com.callador.android.gsdealer.core.interactor.api.DeviceOrderApi;
import com.callador.android.gsdealer.core.interactor.api.NSpireApi;
import com.callador.android.gsdealer.core.interactor.api.PlatformVinDecoderApi;
import com.callador.android.gsdealer.core.network.ConnectivityChecker;

/**
 * Builds a PostDeviceOrderTokenUseCase. The no-argument constructor means all seven dependencies are supplied by
 * UseCaseInjector setters afterwards.
 */
public final class OrderSessionFactory implements dagger.internal.Factory<PostDeviceOrderTokenUseCase> {
    private final javax.inject.Provider<TokenUseCase> sessionHolder;
    private final javax.inject.Provider<ConnectivityChecker> settingsStore;
    private final javax.inject.Provider<NSpireApi> nSpireApi;
    private final javax.inject.Provider<AvsServiceApi> avsServiceApi;
    private final javax.inject.Provider<AutomotiveServiceApi> automotiveServiceApi;
    private final javax.inject.Provider<DeviceOrderApi> deviceOrderApi;
    private final javax.inject.Provider<PlatformVinDecoderApi> platformVinDecoderApi;

    /**
     * Only stores the sources. Their get() is not called until this factory's get() runs.
     */
    public OrderSessionFactory(javax.inject.Provider<TokenUseCase> sessionHolder, javax.inject.Provider<ConnectivityChecker> settingsStore, javax.inject.Provider<NSpireApi> nSpireApi, javax.inject.Provider<AvsServiceApi> avsServiceApi, javax.inject.Provider<AutomotiveServiceApi> automotiveServiceApi, javax.inject.Provider<DeviceOrderApi> deviceOrderApi, javax.inject.Provider<PlatformVinDecoderApi> platformVinDecoderApi) {
        this.sessionHolder = sessionHolder;
        this.settingsStore = settingsStore;
        this.nSpireApi = nSpireApi;
        this.avsServiceApi = avsServiceApi;
        this.automotiveServiceApi = automotiveServiceApi;
        this.deviceOrderApi = deviceOrderApi;
        this.platformVinDecoderApi = platformVinDecoderApi;
    }

    public static OrderSessionFactory create(javax.inject.Provider<TokenUseCase> sessionHolder, javax.inject.Provider<ConnectivityChecker> settingsStore, javax.inject.Provider<NSpireApi> nSpireApi, javax.inject.Provider<AvsServiceApi> avsServiceApi, javax.inject.Provider<AutomotiveServiceApi> automotiveServiceApi, javax.inject.Provider<DeviceOrderApi> deviceOrderApi, javax.inject.Provider<PlatformVinDecoderApi> platformVinDecoderApi) {
        return new OrderSessionFactory(sessionHolder, settingsStore, nSpireApi, avsServiceApi, automotiveServiceApi, deviceOrderApi, platformVinDecoderApi);
    }

    @Override
    public PostDeviceOrderTokenUseCase get() {
        // A new PostDeviceOrderTokenUseCase on every call. The sources are read again each time, not cached here.
        PostDeviceOrderTokenUseCase instance = new PostDeviceOrderTokenUseCase();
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
