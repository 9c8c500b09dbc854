package com.callador.android.gsdealer.home;

import com.callador.android.gsdealer.usecase.GetAccountIdUseCase;
import com.callador.android.gsdealer.usecase.GroupCollectionUseCase;
import com.callador.android.gsdealer.usecase.PreferenceCollectionUseCase;

import d.b.d_2;

/**
 * Builds GroupsViewModel from three use-case sources; each get() call constructs a new one.
 */
public final class HomeFactory implements d_2<GroupsViewModel> {
  private final f.a.a<GroupCollectionUseCase> trackingServiceProvider;

  private final f.a.a<GetAccountIdUseCase> userRepositoryProvider;

  private final f.a.a<PreferenceCollectionUseCase> serviceApiProvider;

  public HomeFactory(
      f.a.a<GroupCollectionUseCase> trackingServiceProvider,
      f.a.a<GetAccountIdUseCase> userRepositoryProvider,
      f.a.a<PreferenceCollectionUseCase> serviceApiProvider) {
    this.trackingServiceProvider = trackingServiceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.serviceApiProvider = serviceApiProvider;
  }

  public static HomeFactory create(
      f.a.a<GroupCollectionUseCase> trackingServiceProvider,
      f.a.a<GetAccountIdUseCase> userRepositoryProvider,
      f.a.a<PreferenceCollectionUseCase> serviceApiProvider) {
    return new HomeFactory(trackingServiceProvider, userRepositoryProvider, serviceApiProvider);
  }

  @Override
  public GroupsViewModel get() {
    // Order is group collection, account id, then preference collection, matching the constructor.
    // Field names don't reflect the held types, so go by type parameter.
    return new GroupsViewModel(trackingServiceProvider.get(), userRepositoryProvider.get(), serviceApiProvider.get());
  }
}
