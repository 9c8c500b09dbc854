/*
 * Supplies GetBatteryThresholdUsecase objects to the dependency graph. Seven javax.inject.Provider
 * references are stored at construction. get() builds a blank use case, then resolves each
 * provider once, in declaration order, and passes the result to the UseCaseInjector setter for
 * that type. The providers are the factory's only, unchanging state, so successive calls reuse
 * them but always return new objects. As a dagger.internal.Factory, this class is also a
 * javax.inject.Provider and can be used wherever a Provider<GetBatteryThresholdUsecase> is needed.
 */
package com.callador.android.gsdealer.usecase;

import com.callador.android.gsdealer.core.network.ConnectivityChecker;
import com.callador.android.gsdealer.core.interactor.api.AutomotiveServiceApi;
import com.callador.android.gsdealer.core.interactor.api.AvsServiceApi;
import com.callador.android.gsdealer.core.interactor.api.DeviceOrderApi;
import com.callador.android.gsdealer.core.interactor.api.NSpireApi;
import com.callador.android.gsdealer.core.interactor.api.PlatformVinDecoderApi;

/**
 * Builds a new GetBatteryThresholdUsecase on every get() call and fills its seven collaborator
 * fields from the injected providers. No instance is cached here.
 */
public final class GetBatteryThresholdUsecaseFactory implements dagger.internal.Factory<GetBatteryThresholdUsecase> {
  /**
   * Final and never null-checked. A null provider is noticed only when get() dereferences it.
   */
  private final javax.inject.Provider<TokenUseCase> tokenUseCaseProvider;

  private final javax.inject.Provider<ConnectivityChecker> networkHandlerProvider;

  private final javax.inject.Provider<NSpireApi> nspireApiProvider;

  private final javax.inject.Provider<AvsServiceApi> avsApiProvider;

  private final javax.inject.Provider<AutomotiveServiceApi> automotiveApiProvider;

  private final javax.inject.Provider<DeviceOrderApi> deviceOrderApiProvider;

  /**
   * Last provider in resolution order, so it is called only when the six before it returned
   * without throwing.
   */
  private final javax.inject.Provider<PlatformVinDecoderApi> vinDecoderApiProvider;

  /**
   * Keeps the providers without calling them, so creating this factory resolves no dependency.
   */
  public GetBatteryThresholdUsecaseFactory(javax.inject.Provider<TokenUseCase> tokenUseCaseProvider,
      javax.inject.Provider<ConnectivityChecker> networkHandlerProvider,
      javax.inject.Provider<NSpireApi> nspireApiProvider,
      javax.inject.Provider<AvsServiceApi> avsApiProvider,
      javax.inject.Provider<AutomotiveServiceApi> automotiveApiProvider,
      javax.inject.Provider<DeviceOrderApi> deviceOrderApiProvider,
      javax.inject.Provider<PlatformVinDecoderApi> vinDecoderApiProvider) {
    this.tokenUseCaseProvider = tokenUseCaseProvider;
    this.networkHandlerProvider = networkHandlerProvider;
    this.nspireApiProvider = nspireApiProvider;
    this.avsApiProvider = avsApiProvider;
    this.automotiveApiProvider = automotiveApiProvider;
    this.deviceOrderApiProvider = deviceOrderApiProvider;
    this.vinDecoderApiProvider = vinDecoderApiProvider;
  }

  /**
   * Static entry point with the same parameters and order as the constructor. It adds nothing but
   * the call.
   */
  public static GetBatteryThresholdUsecaseFactory create(javax.inject.Provider<TokenUseCase> tokenUseCaseProvider,
      javax.inject.Provider<ConnectivityChecker> networkHandlerProvider,
      javax.inject.Provider<NSpireApi> nspireApiProvider,
      javax.inject.Provider<AvsServiceApi> avsApiProvider,
      javax.inject.Provider<AutomotiveServiceApi> automotiveApiProvider,
      javax.inject.Provider<DeviceOrderApi> deviceOrderApiProvider,
      javax.inject.Provider<PlatformVinDecoderApi> vinDecoderApiProvider) {
    // Each parameter has its own generic type argument, so passing providers in swapped positions
    // fails to compile instead of injecting the wrong value.
    return new GetBatteryThresholdUsecaseFactory(tokenUseCaseProvider, networkHandlerProvider, nspireApiProvider, avsApiProvider, automotiveApiProvider, deviceOrderApiProvider, vinDecoderApiProvider);
  }

  /**
   * Nothing is cached, so every call returns a distinct GetBatteryThresholdUsecase, even if the
   * collaborators themselves are shared.
   */
  @Override
  public GetBatteryThresholdUsecase get() {
    // The collaborators are set only after construction, so the constructor cannot use any of
    // them.
    GetBatteryThresholdUsecase instance = new GetBatteryThresholdUsecase();
    // Each provider is called exactly once per get(). Its binding decides whether the object is
    // shared or fresh. An exception from any provider propagates, and the partly filled instance
    // is dropped.
    UseCaseInjector.setTokenUseCase(instance, tokenUseCaseProvider.get());
    // Providers are resolved top to bottom in this exact order. A provider that throws stops all
    // later ones from being called.
    UseCaseInjector.setNetworkHandler(instance, networkHandlerProvider.get());
    UseCaseInjector.setNSpireApi(instance, nspireApiProvider.get());
    UseCaseInjector.setAvsServiceApi(instance, avsApiProvider.get());
    UseCaseInjector.setAutomotiveServiceApi(instance, automotiveApiProvider.get());
    UseCaseInjector.setDeviceOrderApi(instance, deviceOrderApiProvider.get());
    UseCaseInjector.setPlatformVinDecoderApi(instance, vinDecoderApiProvider.get());
    // Every one of the seven setters has been called on instance at this point.
    return instance;
  }
}
