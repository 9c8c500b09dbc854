/*
 * Supplies GroupCollectionUseCase instances to the dependency graph. Creating the factory, through
 * either the constructor or create, only captures seven providers. Each get() call constructs a
 * fresh use case and resolves every provider once, in a fixed order. Each resolved value goes to a
 * static UseCaseInjector setter along with the instance. No call depends on an earlier one, and
 * the providers are the only state shared between calls.
 */
package com.callador.android.gsdealer.usecase;

import com.callador.android.gsdealer.core.network.ConnectivityChecker;
import com.callador.android.gsdealer.core.interactor.api.AutomotiveServiceApi;
import com.callador.android.gsdealer.core.interactor.api.AvsServiceApi;
import com.callador.android.gsdealer.core.interactor.api.DeviceOrderApi;
import com.callador.android.gsdealer.core.interactor.api.NSpireApi;
import com.callador.android.gsdealer.core.interactor.api.PlatformVinDecoderApi;

/**
 * Builds a new GroupCollectionUseCase on every get() call and fills its seven collaborator fields
 * from the injected providers. No instance is kept between calls.
 */
public final class GroupCollectionUseCaseFactory implements dagger.internal.Factory<GroupCollectionUseCase> {
  /**
   * The provider field names differ from the setter names they feed: nspireApiProvider goes to
   * setNSpireApi, avsApiProvider to setAvsServiceApi and vinDecoderApiProvider to
   * setPlatformVinDecoderApi.
   */
  private final javax.inject.Provider<TokenUseCase> tokenUseCaseProvider;

  private final javax.inject.Provider<ConnectivityChecker> networkHandlerProvider;

  private final javax.inject.Provider<NSpireApi> nspireApiProvider;

  private final javax.inject.Provider<AvsServiceApi> avsApiProvider;

  private final javax.inject.Provider<AutomotiveServiceApi> automotiveApiProvider;

  private final javax.inject.Provider<DeviceOrderApi> deviceOrderApiProvider;

  private final javax.inject.Provider<PlatformVinDecoderApi> vinDecoderApiProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until get()
   * runs.
   */
  public GroupCollectionUseCaseFactory(javax.inject.Provider<TokenUseCase> tokenUseCaseProvider,
      javax.inject.Provider<ConnectivityChecker> networkHandlerProvider,
      javax.inject.Provider<NSpireApi> nspireApiProvider,
      javax.inject.Provider<AvsServiceApi> avsApiProvider,
      javax.inject.Provider<AutomotiveServiceApi> automotiveApiProvider,
      javax.inject.Provider<DeviceOrderApi> deviceOrderApiProvider,
      javax.inject.Provider<PlatformVinDecoderApi> vinDecoderApiProvider) {
    // No null checks are made; a null provider surfaces as a NullPointerException on its line in
    // get(), after the setters before it have run.
    this.tokenUseCaseProvider = tokenUseCaseProvider;
    this.networkHandlerProvider = networkHandlerProvider;
    this.nspireApiProvider = nspireApiProvider;
    this.avsApiProvider = avsApiProvider;
    this.automotiveApiProvider = automotiveApiProvider;
    this.deviceOrderApiProvider = deviceOrderApiProvider;
    this.vinDecoderApiProvider = vinDecoderApiProvider;
  }

  /**
   * Static entry point taking the same parameters in the same order as the constructor, with no
   * added checks.
   */
  public static GroupCollectionUseCaseFactory create(javax.inject.Provider<TokenUseCase> tokenUseCaseProvider,
      javax.inject.Provider<ConnectivityChecker> networkHandlerProvider,
      javax.inject.Provider<NSpireApi> nspireApiProvider,
      javax.inject.Provider<AvsServiceApi> avsApiProvider,
      javax.inject.Provider<AutomotiveServiceApi> automotiveApiProvider,
      javax.inject.Provider<DeviceOrderApi> deviceOrderApiProvider,
      javax.inject.Provider<PlatformVinDecoderApi> vinDecoderApiProvider) {
    // The seven Provider parameters all have different type arguments, so passing them in the
    // wrong order here fails to compile rather than miswiring.
    return new GroupCollectionUseCaseFactory(tokenUseCaseProvider, networkHandlerProvider, nspireApiProvider, avsApiProvider, automotiveApiProvider, deviceOrderApiProvider, vinDecoderApiProvider);
  }

  /**
   * Through dagger.internal.Factory this is the javax.inject.Provider get() that callers use to
   * obtain the use case.
   */
  @Override
  public GroupCollectionUseCase get() {
    // The fields are assigned only after construction, so the constructor cannot rely on any of
    // them.
    GroupCollectionUseCase instance = new GroupCollectionUseCase();
    // Each provider is asked once per get(). Whether it yields a shared or a fresh object depends
    // on its binding. If any provider throws, the partly filled instance is never returned.
    UseCaseInjector.setTokenUseCase(instance, tokenUseCaseProvider.get());
    UseCaseInjector.setNetworkHandler(instance, networkHandlerProvider.get());
    UseCaseInjector.setNSpireApi(instance, nspireApiProvider.get());
    UseCaseInjector.setAvsServiceApi(instance, avsApiProvider.get());
    // Worked example: if automotiveApiProvider.get() throws here, four setters (token, network,
    // NSpire, AVS) have already run, the last two providers are never asked, and the exception
    // reaches the caller.
    UseCaseInjector.setAutomotiveServiceApi(instance, automotiveApiProvider.get());
    UseCaseInjector.setDeviceOrderApi(instance, deviceOrderApiProvider.get());
    UseCaseInjector.setPlatformVinDecoderApi(instance, vinDecoderApiProvider.get());
    // The caller owns the returned instance; the factory keeps no reference to it, so a second
    // get() cannot affect it.
    return instance;
  }
}
