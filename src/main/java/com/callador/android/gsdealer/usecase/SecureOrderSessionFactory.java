package com.callador.android.gsdealer.usecase;

import com.callador.android.gsdealer.core.interactor.api.AutomotiveServiceApi;
import com.callador.android.gsdealer.core.interactor.api.AvsServiceApi;
import com.callador.android.gsdealer.core.interactor.api.DeviceOrderApi;
import com.callador.android.gsdealer.core.interactor.api.IdentityServiceSecurityIdApi;
import com.callador.android.gsdealer.core.interactor.api.NSpireApi;
import com.callador.android.gsdealer.core.interactor.api.PlatformVinDecoderApi;
import com.callador.android.gsdealer.core.network.ConnectivityChecker;
import com.callador.android.gsdealer.preferences.PreferenceStore;

/**
 * Builds a GetAccountIdUseCase. Two values, the IdentityServiceSecurityIdApi and the
 * PreferenceStore, are passed to its constructor; the shared seven follow through setters.
 */
public final class SecureOrderSessionFactory implements dagger.internal.Factory<GetAccountIdUseCase> {
    private final javax.inject.Provider<IdentityServiceSecurityIdApi> securityIdApi;
    private final javax.inject.Provider<PreferenceStore> cacheStore;
    private final javax.inject.Provider<TokenUseCase> sessionHolder;
    private final javax.inject.Provider<ConnectivityChecker> settingsStore;
    private final javax.inject.Provider<NSpireApi> nSpireApi;
    private final javax.inject.Provider<AvsServiceApi> avsServiceApi;
    private final javax.inject.Provider<AutomotiveServiceApi> automotiveServiceApi;
    private final javax.inject.Provider<DeviceOrderApi> deviceOrderApi;
    private final javax.inject.Provider<PlatformVinDecoderApi> platformVinDecoderApi;

    /**
     * Parameter order is securityIdApi, cacheStore, then the seven shared sources. create()
     * forwards them in exactly this order.
     */
    public SecureOrderSessionFactory(javax.inject.Provider<IdentityServiceSecurityIdApi> securityIdApi, javax.inject.Provider<PreferenceStore> cacheStore, javax.inject.Provider<TokenUseCase> sessionHolder, javax.inject.Provider<ConnectivityChecker> settingsStore, javax.inject.Provider<NSpireApi> nSpireApi, javax.inject.Provider<AvsServiceApi> avsServiceApi, javax.inject.Provider<AutomotiveServiceApi> automotiveServiceApi, javax.inject.Provider<DeviceOrderApi> deviceOrderApi, javax.inject.Provider<PlatformVinDecoderApi> platformVinDecoderApi) {
        this.securityIdApi = securityIdApi;
        this.cacheStore = cacheStore;
        this.sessionHolder = sessionHolder;
        this.settingsStore = settingsStore;
        this.nSpireApi = nSpireApi;
        this.avsServiceApi = avsServiceApi;
        this.automotiveServiceApi = automotiveServiceApi;
        this.deviceOrderApi = deviceOrderApi;
        this.platformVinDecoderApi = platformVinDecoderApi;
    }

    public static SecureOrderSessionFactory create(javax.inject.Provider<IdentityServiceSecurityIdApi> securityIdApi, javax.inject.Provider<PreferenceStore> cacheStore, javax.inject.Provider<TokenUseCase> sessionHolder, javax.inject.Provider<ConnectivityChecker> settingsStore, javax.inject.Provider<NSpireApi> nSpireApi, javax.inject.Provider<AvsServiceApi> avsServiceApi, javax.inject.Provider<AutomotiveServiceApi> automotiveServiceApi, javax.inject.Provider<DeviceOrderApi> deviceOrderApi, javax.inject.Provider<PlatformVinDecoderApi> platformVinDecoderApi) {
        return new SecureOrderSessionFactory(securityIdApi, cacheStore, sessionHolder, settingsStore, nSpireApi, avsServiceApi, automotiveServiceApi, deviceOrderApi, platformVinDecoderApi);
    }

    @Override
    public GetAccountIdUseCase get() {
        // securityIdApi is read before cacheStore, and both are read before any setter runs. The
        // constructor therefore cannot depend on the seven values set below.
        GetAccountIdUseCase instance = new GetAccountIdUseCase(this.securityIdApi.get(), this.cacheStore.get());
        // setAppConfig receives the TokenUseCase from sessionHolder, and setSessionStore receives
        // the ConnectivityChecker from settingsStore. The names differ from the types, so match by
        // type.
        UseCaseInjector.setAppConfig(instance, sessionHolder.get());
        UseCaseInjector.setSessionStore(instance, settingsStore.get());
        UseCaseInjector.setNSpireApi(instance, nSpireApi.get());
        UseCaseInjector.setAvsServiceApi(instance, avsServiceApi.get());
        UseCaseInjector.setAutomotiveServiceApi(instance, automotiveServiceApi.get());
        UseCaseInjector.setDeviceOrderApi(instance, deviceOrderApi.get());
        UseCaseInjector.setPlatformVinDecoderApi(instance, platformVinDecoderApi.get());
        // Each call builds a new instance and reads all nine sources again. A throw from any of
        // them leaves nothing returned.
        return instance;
    }
}
