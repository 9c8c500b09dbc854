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
public final class FeatureFactory implements Factory<VehicleDetailViewModel> {
  private final Provider<GroupCollectionUseCase> trackingServiceProvider;

  private final Provider<EditAssetUseCase> accountRepositoryProvider;

  private final Provider<EventsUseCase> updateServiceProvider;

  private final Provider<GetBatteryThresholdUsecase> searchRepositoryProvider;

  private final Provider<GetVinInfoUseCase> groupRepositoryProvider;

  private final Provider<GetAssetByIdPlatformUseCase> settingsRepositoryProvider;

  private final Provider<GetAssetByIdAvsUseCase> configRepositoryProvider;

  /**
   * All seven type parameters differ, so swapping two arguments in create() or here fails to
   * compile.
   */
  public FeatureFactory(
      Provider<GroupCollectionUseCase> trackingServiceProvider,
      Provider<EditAssetUseCase> accountRepositoryProvider,
      Provider<EventsUseCase> updateServiceProvider,
      Provider<GetBatteryThresholdUsecase> searchRepositoryProvider,
      Provider<GetVinInfoUseCase> groupRepositoryProvider,
      Provider<GetAssetByIdPlatformUseCase> settingsRepositoryProvider,
      Provider<GetAssetByIdAvsUseCase> configRepositoryProvider) {
    this.trackingServiceProvider = trackingServiceProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.updateServiceProvider = updateServiceProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  public static FeatureFactory create(
      Provider<GroupCollectionUseCase> trackingServiceProvider,
      Provider<EditAssetUseCase> accountRepositoryProvider,
      Provider<EventsUseCase> updateServiceProvider,
      Provider<GetBatteryThresholdUsecase> searchRepositoryProvider,
      Provider<GetVinInfoUseCase> groupRepositoryProvider,
      Provider<GetAssetByIdPlatformUseCase> settingsRepositoryProvider,
      Provider<GetAssetByIdAvsUseCase> configRepositoryProvider) {
    return new FeatureFactory(trackingServiceProvider, accountRepositoryProvider, updateServiceProvider, searchRepositoryProvider, groupRepositoryProvider, settingsRepositoryProvider, configRepositoryProvider);
  }

  @Override
  public VehicleDetailViewModel get() {
    // Order must follow the VehicleDetailViewModel constructor: group collection, edit asset,
    // events, battery threshold, VIN info, platform asset, then AVS asset. Field names don't
    // describe the held types.
    return new VehicleDetailViewModel(trackingServiceProvider.get(), accountRepositoryProvider.get(), updateServiceProvider.get(), searchRepositoryProvider.get(), groupRepositoryProvider.get(), settingsRepositoryProvider.get(), configRepositoryProvider.get());
  }
}
