package com.callador.android.gsdealer.remotecommand;

import com.callador.android.gsdealer.usecase.GetAssetsAvsUseCase;
import com.callador.android.gsdealer.usecase.GetAssetsPlatformUsecase;

import d.b.d_2;

/**
 * Builds VehicleListViewModel; every get() call returns a new view model.
 */
public final class ConfigFactory implements d_2<VehicleListViewModel> {
  private final f.a.a<GetAssetsAvsUseCase> mapServiceProvider;

  private final f.a.a<GetAssetsPlatformUsecase> orderServiceProvider;

  public ConfigFactory(
      f.a.a<GetAssetsAvsUseCase> mapServiceProvider,
      f.a.a<GetAssetsPlatformUsecase> orderServiceProvider) {
    this.mapServiceProvider = mapServiceProvider;
    this.orderServiceProvider = orderServiceProvider;
  }

  public static ConfigFactory create(
      f.a.a<GetAssetsAvsUseCase> mapServiceProvider,
      f.a.a<GetAssetsPlatformUsecase> orderServiceProvider) {
    return new ConfigFactory(mapServiceProvider, orderServiceProvider);
  }

  @Override
  public VehicleListViewModel get() {
    // The AVS use case comes before the platform one. Field names don't match these types.
    return new VehicleListViewModel(mapServiceProvider.get(), orderServiceProvider.get());
  }
}
