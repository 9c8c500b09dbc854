package com.callador.android.gsdealer.remotecommand;

import com.callador.android.gsdealer.usecase.EditAssetUseCase;
import com.callador.android.gsdealer.usecase.EventsUseCase;
import com.callador.android.gsdealer.usecase.GetAssetByIdAvsUseCase;
import com.callador.android.gsdealer.usecase.GetAssetByIdPlatformUseCase;
import com.callador.android.gsdealer.usecase.GetBatteryThresholdUsecase;
import com.callador.android.gsdealer.usecase.GetVinInfoUseCase;
import com.callador.android.gsdealer.usecase.GroupCollectionUseCase;

import d.b.d_2;

/**
 * Builds VehicleDetailViewModel from seven use-case sources; each get() call constructs a new view
 * model.
 */
public final class FeatureFactory implements d_2<VehicleDetailViewModel> {
  private final f.a.a<GroupCollectionUseCase> trackingServiceProvider;

  private final f.a.a<EditAssetUseCase> accountRepositoryProvider;

  private final f.a.a<EventsUseCase> updateServiceProvider;

  private final f.a.a<GetBatteryThresholdUsecase> searchRepositoryProvider;

  private final f.a.a<GetVinInfoUseCase> groupRepositoryProvider;

  private final f.a.a<GetAssetByIdPlatformUseCase> settingsRepositoryProvider;

  private final f.a.a<GetAssetByIdAvsUseCase> configRepositoryProvider;

  /**
   * All seven type parameters differ, so swapping two arguments in create() or here fails to
   * compile.
   */
  public FeatureFactory(
      f.a.a<GroupCollectionUseCase> trackingServiceProvider,
      f.a.a<EditAssetUseCase> accountRepositoryProvider,
      f.a.a<EventsUseCase> updateServiceProvider,
      f.a.a<GetBatteryThresholdUsecase> searchRepositoryProvider,
      f.a.a<GetVinInfoUseCase> groupRepositoryProvider,
      f.a.a<GetAssetByIdPlatformUseCase> settingsRepositoryProvider,
      f.a.a<GetAssetByIdAvsUseCase> configRepositoryProvider) {
    this.trackingServiceProvider = trackingServiceProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.updateServiceProvider = updateServiceProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  public static FeatureFactory create(
      f.a.a<GroupCollectionUseCase> trackingServiceProvider,
      f.a.a<EditAssetUseCase> accountRepositoryProvider,
      f.a.a<EventsUseCase> updateServiceProvider,
      f.a.a<GetBatteryThresholdUsecase> searchRepositoryProvider,
      f.a.a<GetVinInfoUseCase> groupRepositoryProvider,
      f.a.a<GetAssetByIdPlatformUseCase> settingsRepositoryProvider,
      f.a.a<GetAssetByIdAvsUseCase> configRepositoryProvider) {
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
