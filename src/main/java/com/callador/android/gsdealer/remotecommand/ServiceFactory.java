package com.callador.android.gsdealer.remotecommand;

import com.callador.android.gsdealer.usecase.GetCommandRequestUseCase;
import com.callador.android.gsdealer.usecase.PostCommandRequestUseCase;

import d.b.d_2;

/**
 * Builds RemoteCommandViewModel; every get() call constructs a fresh view model.
 */
public final class ServiceFactory implements d_2<RemoteCommandViewModel> {
  private final f.a.a<GetCommandRequestUseCase> authServiceProvider;

  private final f.a.a<PostCommandRequestUseCase> vehicleRepositoryProvider;

  public ServiceFactory(
      f.a.a<GetCommandRequestUseCase> authServiceProvider,
      f.a.a<PostCommandRequestUseCase> vehicleRepositoryProvider) {
    this.authServiceProvider = authServiceProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
  }

  public static ServiceFactory create(
      f.a.a<GetCommandRequestUseCase> authServiceProvider,
      f.a.a<PostCommandRequestUseCase> vehicleRepositoryProvider) {
    return new ServiceFactory(authServiceProvider, vehicleRepositoryProvider);
  }

  @Override
  public RemoteCommandViewModel get() {
    // The get-command use case goes first and the post-command one second, matching constructor
    // order. Field names don't reflect these types.
    return new RemoteCommandViewModel(authServiceProvider.get(), vehicleRepositoryProvider.get());
  }
}
