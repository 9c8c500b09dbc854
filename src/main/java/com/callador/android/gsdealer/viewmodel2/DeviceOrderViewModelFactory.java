/*
 * Creates DeviceOrderViewModel for Dagger from three Provider sources of use cases. The
 * constructor and create only store the providers, so nothing is resolved until get(). get() asks
 * each provider at that moment and passes the results to the view model's constructor.
 */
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
public final class DeviceOrderViewModelFactory implements Factory<DeviceOrderViewModel> {
  /**
   * Stored without a check, so a null provider shows up only as a failure inside get().
   */
  private final Provider<PostOrderDataUseCase> postOrderDataUseCaseProvider;

  private final Provider<PostDeviceOrderTokenUseCase> postDeviceOrderTokenUseCaseProvider;

  private final Provider<GetAccountIdUseCase> getAccountIdUseCaseProvider;

  public DeviceOrderViewModelFactory(
      Provider<PostOrderDataUseCase> postOrderDataUseCaseProvider,
      Provider<PostDeviceOrderTokenUseCase> postDeviceOrderTokenUseCaseProvider,
      Provider<GetAccountIdUseCase> getAccountIdUseCaseProvider) {
    this.postOrderDataUseCaseProvider = postOrderDataUseCaseProvider;
    this.postDeviceOrderTokenUseCaseProvider = postDeviceOrderTokenUseCaseProvider;
    this.getAccountIdUseCaseProvider = getAccountIdUseCaseProvider;
  }

  /**
   * Does the same as the constructor, offered as a static entry point.
   */
  public static DeviceOrderViewModelFactory create(
      Provider<PostOrderDataUseCase> postOrderDataUseCaseProvider,
      Provider<PostDeviceOrderTokenUseCase> postDeviceOrderTokenUseCaseProvider,
      Provider<GetAccountIdUseCase> getAccountIdUseCaseProvider) {
    return new DeviceOrderViewModelFactory(postOrderDataUseCaseProvider, postDeviceOrderTokenUseCaseProvider, getAccountIdUseCaseProvider);
  }

  /**
   * Whether two view models share a use case depends on how each Provider is bound, because get()
   * asks all three again on every call.
   */
  @Override
  public DeviceOrderViewModel get() {
    // Argument order must match the DeviceOrderViewModel constructor.
    return new DeviceOrderViewModel(postOrderDataUseCaseProvider.get(), postDeviceOrderTokenUseCaseProvider.get(), getAccountIdUseCaseProvider.get());
  }
}
