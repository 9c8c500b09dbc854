package com.callador.android.gsdealer.viewmodel2;

import com.callador.android.gsdealer.usecase.GetAccountIdUseCase;
import com.callador.android.gsdealer.usecase.PostDeviceOrderTokenUseCase;
import com.callador.android.gsdealer.usecase.PostOrderDataUseCase;

import d.b.d_2;

/**
 * Builds DeviceOrderViewModel from three use-case sources; get() constructs a new view model on
 * every call instead of reusing one.
 */
public final class PresenterFactory implements d_2<DeviceOrderViewModel> {
  private final f.a.a<PostOrderDataUseCase> orderRepositoryProvider;

  private final f.a.a<PostDeviceOrderTokenUseCase> deviceRepositoryProvider;

  private final f.a.a<GetAccountIdUseCase> userRepositoryProvider;

  public PresenterFactory(
      f.a.a<PostOrderDataUseCase> orderRepositoryProvider,
      f.a.a<PostDeviceOrderTokenUseCase> deviceRepositoryProvider,
      f.a.a<GetAccountIdUseCase> userRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static PresenterFactory create(
      f.a.a<PostOrderDataUseCase> orderRepositoryProvider,
      f.a.a<PostDeviceOrderTokenUseCase> deviceRepositoryProvider,
      f.a.a<GetAccountIdUseCase> userRepositoryProvider) {
    return new PresenterFactory(orderRepositoryProvider, deviceRepositoryProvider, userRepositoryProvider);
  }

  @Override
  public DeviceOrderViewModel get() {
    // Argument order must match the DeviceOrderViewModel constructor. Field names don't describe
    // their types, so match by type parameter instead.
    return new DeviceOrderViewModel(orderRepositoryProvider.get(), deviceRepositoryProvider.get(), userRepositoryProvider.get());
  }
}
