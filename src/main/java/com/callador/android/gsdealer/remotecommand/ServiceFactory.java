package com.callador.android.gsdealer.remotecommand;

import com.callador.android.gsdealer.usecase.GetCommandRequestUseCase;
import com.callador.android.gsdealer.usecase.PostCommandRequestUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds RemoteCommandViewModel; every get() call constructs a fresh view model.
 */
public final class ServiceFactory implements Factory<RemoteCommandViewModel> {
  private final Provider<GetCommandRequestUseCase> authServiceProvider;

  private final Provider<PostCommandRequestUseCase> vehicleRepositoryProvider;

  public ServiceFactory(
      Provider<GetCommandRequestUseCase> authServiceProvider,
      Provider<PostCommandRequestUseCase> vehicleRepositoryProvider) {
    this.authServiceProvider = authServiceProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
  }

  public static ServiceFactory create(
      Provider<GetCommandRequestUseCase> authServiceProvider,
      Provider<PostCommandRequestUseCase> vehicleRepositoryProvider) {
    return new ServiceFactory(authServiceProvider, vehicleRepositoryProvider);
  }

  @Override
  public RemoteCommandViewModel get() {
    // The get-command use case goes first and the post-command one second, matching constructor
    // order. Field names don't reflect these types.
    return new RemoteCommandViewModel(authServiceProvider.get(), vehicleRepositoryProvider.get());
  }
}
