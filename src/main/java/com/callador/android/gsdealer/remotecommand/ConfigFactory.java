package com.callador.android.gsdealer.remotecommand;

import com.callador.android.gsdealer.usecase.GetAssetsAvsUseCase;
import com.callador.android.gsdealer.usecase.GetAssetsPlatformUsecase;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds VehicleListViewModel; every get() call returns a new view model.
 */
public final class ConfigFactory implements Factory<VehicleListViewModel> {
  private final Provider<GetAssetsAvsUseCase> mapServiceProvider;

  private final Provider<GetAssetsPlatformUsecase> orderServiceProvider;

  public ConfigFactory(
      Provider<GetAssetsAvsUseCase> mapServiceProvider,
      Provider<GetAssetsPlatformUsecase> orderServiceProvider) {
    this.mapServiceProvider = mapServiceProvider;
    this.orderServiceProvider = orderServiceProvider;
  }

  public static ConfigFactory create(
      Provider<GetAssetsAvsUseCase> mapServiceProvider,
      Provider<GetAssetsPlatformUsecase> orderServiceProvider) {
    return new ConfigFactory(mapServiceProvider, orderServiceProvider);
  }

  @Override
  public VehicleListViewModel get() {
    // The AVS use case comes before the platform one. Field names don't match these types.
    return new VehicleListViewModel(mapServiceProvider.get(), orderServiceProvider.get());
  }
}
