package com.callador.android.gsdealer.viewmodel2;

import com.callador.android.gsdealer.usecase.GetAccountIdUseCase;
import com.callador.android.gsdealer.usecase.PostDeviceOrderTokenUseCase;
import com.callador.android.gsdealer.usecase.PostOrderDataUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds DeviceOrderViewModel from three use-case sources; get() constructs a new view model on
 * every call instead of reusing one.
 */
public final class PresenterFactory implements Factory<DeviceOrderViewModel> {
  private final Provider<PostOrderDataUseCase> orderRepositoryProvider;

  private final Provider<PostDeviceOrderTokenUseCase> deviceRepositoryProvider;

  private final Provider<GetAccountIdUseCase> userRepositoryProvider;

  public PresenterFactory(
      Provider<PostOrderDataUseCase> orderRepositoryProvider,
      Provider<PostDeviceOrderTokenUseCase> deviceRepositoryProvider,
      Provider<GetAccountIdUseCase> userRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static PresenterFactory create(
      Provider<PostOrderDataUseCase> orderRepositoryProvider,
      Provider<PostDeviceOrderTokenUseCase> deviceRepositoryProvider,
      Provider<GetAccountIdUseCase> userRepositoryProvider) {
    return new PresenterFactory(orderRepositoryProvider, deviceRepositoryProvider, userRepositoryProvider);
  }

  @Override
  public DeviceOrderViewModel get() {
    // Argument order must match the DeviceOrderViewModel constructor. Field names don't describe
    // their types, so match by type parameter instead.
    return new DeviceOrderViewModel(orderRepositoryProvider.get(), deviceRepositoryProvider.get(), userRepositoryProvider.get());
  }
}
