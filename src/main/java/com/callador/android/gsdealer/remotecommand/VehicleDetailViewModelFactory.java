/*
 * Creates VehicleDetailViewModel from seven use cases: group collection, asset editing, events,
 * battery threshold, VIN info, and asset-by-id lookups through a platform and an AVS source. The
 * factory stores the seven providers untouched and reads each one only inside get(), left to right
 * in constructor order. With no caching and no null check, every call yields a new view model
 * built from whatever each provider returns at that moment.
 */
package com.callador.android.gsdealer.remotecommand;

import com.callador.android.gsdealer.usecase.EditAssetUseCase;
import com.callador.android.gsdealer.usecase.EventsUseCase;
import com.callador.android.gsdealer.usecase.GetAssetByIdAvsUseCase;
import com.callador.android.gsdealer.usecase.GetAssetByIdPlatformUseCase;
import com.callador.android.gsdealer.usecase.GetBatteryThresholdUsecase;
import com.callador.android.gsdealer.usecase.GetVinInfoUseCase;
import com.callador.android.gsdealer.usecase.GroupCollectionUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds VehicleDetailViewModel from seven use-case sources; each get() call constructs a new view
 * model.
 */
public final class VehicleDetailViewModelFactory implements Factory<VehicleDetailViewModel> {
  /**
   * Read first in get(); an exception here stops the other six providers from being read.
   */
  private final Provider<GroupCollectionUseCase> groupCollectionUseCaseProvider;

  private final Provider<EditAssetUseCase> editAssetUseCaseProvider;

  private final Provider<EventsUseCase> eventsUseCaseProvider;

  private final Provider<GetBatteryThresholdUsecase> getBatteryThresholdUsecaseProvider;

  private final Provider<GetVinInfoUseCase> getVinInfoUseCaseProvider;

  private final Provider<GetAssetByIdPlatformUseCase> getAssetByIdPlatformUseCaseProvider;

  /**
   * Read last, only after the other six providers have returned.
   */
  private final Provider<GetAssetByIdAvsUseCase> getAssetByIdAvsUseCaseProvider;

  /**
   * All seven type parameters differ, so swapping two arguments in create() or here fails to
   * compile.
   */
  public VehicleDetailViewModelFactory(
      Provider<GroupCollectionUseCase> groupCollectionUseCaseProvider,
      Provider<EditAssetUseCase> editAssetUseCaseProvider,
      Provider<EventsUseCase> eventsUseCaseProvider,
      Provider<GetBatteryThresholdUsecase> getBatteryThresholdUsecaseProvider,
      Provider<GetVinInfoUseCase> getVinInfoUseCaseProvider,
      Provider<GetAssetByIdPlatformUseCase> getAssetByIdPlatformUseCaseProvider,
      Provider<GetAssetByIdAvsUseCase> getAssetByIdAvsUseCaseProvider) {
    // Fields are assigned as given; no provider is read here.
    this.groupCollectionUseCaseProvider = groupCollectionUseCaseProvider;
    this.editAssetUseCaseProvider = editAssetUseCaseProvider;
    this.eventsUseCaseProvider = eventsUseCaseProvider;
    this.getBatteryThresholdUsecaseProvider = getBatteryThresholdUsecaseProvider;
    this.getVinInfoUseCaseProvider = getVinInfoUseCaseProvider;
    this.getAssetByIdPlatformUseCaseProvider = getAssetByIdPlatformUseCaseProvider;
    this.getAssetByIdAvsUseCaseProvider = getAssetByIdAvsUseCaseProvider;
  }

  /**
   * Passes the seven providers through unchanged and in the same order; it does no validation, so
   * a null provider shows up only when get() reads it.
   */
  public static VehicleDetailViewModelFactory create(
      Provider<GroupCollectionUseCase> groupCollectionUseCaseProvider,
      Provider<EditAssetUseCase> editAssetUseCaseProvider,
      Provider<EventsUseCase> eventsUseCaseProvider,
      Provider<GetBatteryThresholdUsecase> getBatteryThresholdUsecaseProvider,
      Provider<GetVinInfoUseCase> getVinInfoUseCaseProvider,
      Provider<GetAssetByIdPlatformUseCase> getAssetByIdPlatformUseCaseProvider,
      Provider<GetAssetByIdAvsUseCase> getAssetByIdAvsUseCaseProvider) {
    return new VehicleDetailViewModelFactory(groupCollectionUseCaseProvider, editAssetUseCaseProvider, eventsUseCaseProvider, getBatteryThresholdUsecaseProvider, getVinInfoUseCaseProvider, getAssetByIdPlatformUseCaseProvider, getAssetByIdAvsUseCaseProvider);
  }

  /**
   * For example, if the VIN info provider throws, the group, edit, events and battery providers
   * have already been read, the platform and AVS providers have not, and no view model is
   * returned.
   */
  @Override
  public VehicleDetailViewModel get() {
    // Order must follow the VehicleDetailViewModel constructor: group collection, edit asset,
    // events, battery threshold, VIN info, platform asset, then AVS asset.
    return new VehicleDetailViewModel(groupCollectionUseCaseProvider.get(), editAssetUseCaseProvider.get(), eventsUseCaseProvider.get(), getBatteryThresholdUsecaseProvider.get(), getVinInfoUseCaseProvider.get(), getAssetByIdPlatformUseCaseProvider.get(), getAssetByIdAvsUseCaseProvider.get());
  }
}
