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
 * Builds a SecureOrderSession. Two values, the IdentityServiceSecurityIdApi and the
 * PreferenceStore, are passed to its constructor; the shared seven follow through setters.
 */
public final class SecureOrderSessionFactory implements d.b.d_2<SecureOrderSession> {
    private final f.a.a<IdentityServiceSecurityIdApi> securityIdApi;
    private final f.a.a<PreferenceStore> cacheStore;
    private final f.a.a<TokenUseCase> sessionHolder;
    private final f.a.a<ConnectivityChecker> settingsStore;
    private final f.a.a<NSpireApi> nSpireApi;
    private final f.a.a<AvsServiceApi> avsServiceApi;
    private final f.a.a<AutomotiveServiceApi> automotiveServiceApi;
    private final f.a.a<DeviceOrderApi> deviceOrderApi;
    private final f.a.a<PlatformVinDecoderApi> platformVinDecoderApi;

    /**
     * Parameter order is securityIdApi, cacheStore, then the seven shared sources. create()
     * forwards them in exactly this order.
     */
    public SecureOrderSessionFactory(f.a.a<IdentityServiceSecurityIdApi> securityIdApi, f.a.a<PreferenceStore> cacheStore, f.a.a<TokenUseCase> sessionHolder, f.a.a<ConnectivityChecker> settingsStore, f.a.a<NSpireApi> nSpireApi, f.a.a<AvsServiceApi> avsServiceApi, f.a.a<AutomotiveServiceApi> automotiveServiceApi, f.a.a<DeviceOrderApi> deviceOrderApi, f.a.a<PlatformVinDecoderApi> platformVinDecoderApi) {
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

    public static SecureOrderSessionFactory create(f.a.a<IdentityServiceSecurityIdApi> securityIdApi, f.a.a<PreferenceStore> cacheStore, f.a.a<TokenUseCase> sessionHolder, f.a.a<ConnectivityChecker> settingsStore, f.a.a<NSpireApi> nSpireApi, f.a.a<AvsServiceApi> avsServiceApi, f.a.a<AutomotiveServiceApi> automotiveServiceApi, f.a.a<DeviceOrderApi> deviceOrderApi, f.a.a<PlatformVinDecoderApi> platformVinDecoderApi) {
        return new SecureOrderSessionFactory(securityIdApi, cacheStore, sessionHolder, settingsStore, nSpireApi, avsServiceApi, automotiveServiceApi, deviceOrderApi, platformVinDecoderApi);
    }

    @Override
    public SecureOrderSession get() {
        // securityIdApi is read before cacheStore, and both are read before any setter runs. The
        // constructor therefore cannot depend on the seven values set below.
        SecureOrderSession instance = new SecureOrderSession(this.securityIdApi.get(), this.cacheStore.get());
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
