package com.callador.android.gsdealer.home;

import com.callador.android.gsdealer.usecase.GetAccountIdUseCase;
import com.callador.android.gsdealer.usecase.GroupCollectionUseCase;
import com.callador.android.gsdealer.usecase.PreferenceCollectionUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds GroupsViewModel from three use-case sources; each get() call constructs a new one.
 */
public final class HomeFactory implements Factory<GroupsViewModel> {
  private final Provider<GroupCollectionUseCase> trackingServiceProvider;

  private final Provider<GetAccountIdUseCase> userRepositoryProvider;

  private final Provider<PreferenceCollectionUseCase> serviceApiProvider;

  public HomeFactory(
      Provider<GroupCollectionUseCase> trackingServiceProvider,
      Provider<GetAccountIdUseCase> userRepositoryProvider,
      Provider<PreferenceCollectionUseCase> serviceApiProvider) {
    this.trackingServiceProvider = trackingServiceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.serviceApiProvider = serviceApiProvider;
  }

  public static HomeFactory create(
      Provider<GroupCollectionUseCase> trackingServiceProvider,
      Provider<GetAccountIdUseCase> userRepositoryProvider,
      Provider<PreferenceCollectionUseCase> serviceApiProvider) {
    return new HomeFactory(trackingServiceProvider, userRepositoryProvider, serviceApiProvider);
  }

  @Override
  public GroupsViewModel get() {
    // Order is group collection, account id, then preference collection, matching the constructor.
    // Field names don't reflect the held types, so go by type parameter.
    return new GroupsViewModel(trackingServiceProvider.get(), userRepositoryProvider.get(), serviceApiProvider.get());
  }
}
