/*
 * Creates VehicleListViewModel from an AVS asset-list use case and a platform asset-list use case.
 * Both providers are stored at construction and read on every get(), so each call returns a new
 * view model with freshly resolved use cases and no null checks in between.
 */
package com.callador.android.gsdealer.remotecommand;

import com.callador.android.gsdealer.usecase.GetAssetsAvsUseCase;
import com.callador.android.gsdealer.usecase.GetAssetsPlatformUsecase;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds VehicleListViewModel; every get() call returns a new view model.
 */
public final class VehicleListViewModelFactory implements Factory<VehicleListViewModel> {
  private final Provider<GetAssetsAvsUseCase> getAssetsAvsUseCaseProvider;

  /**
   * Read only after the AVS provider returns, so an exception from the first provider leaves this
   * one unread for that call.
   */
  private final Provider<GetAssetsPlatformUsecase> getAssetsPlatformUsecaseProvider;

  public VehicleListViewModelFactory(
      Provider<GetAssetsAvsUseCase> getAssetsAvsUseCaseProvider,
      Provider<GetAssetsPlatformUsecase> getAssetsPlatformUsecaseProvider) {
    this.getAssetsAvsUseCaseProvider = getAssetsAvsUseCaseProvider;
    this.getAssetsPlatformUsecaseProvider = getAssetsPlatformUsecaseProvider;
  }

  public static VehicleListViewModelFactory create(
      Provider<GetAssetsAvsUseCase> getAssetsAvsUseCaseProvider,
      Provider<GetAssetsPlatformUsecase> getAssetsPlatformUsecaseProvider) {
    return new VehicleListViewModelFactory(getAssetsAvsUseCaseProvider, getAssetsPlatformUsecaseProvider);
  }

  @Override
  public VehicleListViewModel get() {
    // The AVS use case comes before the platform one.
    return new VehicleListViewModel(getAssetsAvsUseCaseProvider.get(), getAssetsPlatformUsecaseProvider.get());
  }
}
