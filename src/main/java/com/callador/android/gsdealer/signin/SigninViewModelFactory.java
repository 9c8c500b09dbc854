/*
 * Creates SigninViewModel from login, user-token and EULA use cases plus an ErrorMapper and an
 * Android Context. All five providers are held from construction and read in get() in constructor
 * order. Each call therefore yields a new view model assembled from whatever the providers return
 * at that moment. The factory adds no caching and no null checks.
 */
package com.callador.android.gsdealer.signin;

import android.content.Context;

import com.callador.android.gsdealer.usecase.EulaUseCase;
import com.callador.android.gsdealer.usecase.GetUserTokenUseCase;
import com.callador.android.gsdealer.usecase.LoginUseCase;
import com.callador.android.gsdealer.util.ErrorMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds SigninViewModel; each get() call constructs a new view model and also fetches a Context.
 */
public final class SigninViewModelFactory implements Factory<SigninViewModel> {
  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<GetUserTokenUseCase> userTokenUseCaseProvider;

  private final Provider<EulaUseCase> eulaUseCaseProvider;

  private final Provider<ErrorMapper> errorMapperProvider;

  /**
   * Read last in get(); which Context arrives, and how long it lives, is decided by whatever
   * supplies this provider, not by the factory.
   */
  private final Provider<Context> contextProvider;

  public SigninViewModelFactory(
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<GetUserTokenUseCase> userTokenUseCaseProvider,
      Provider<EulaUseCase> eulaUseCaseProvider,
      Provider<ErrorMapper> errorMapperProvider,
      Provider<Context> contextProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.userTokenUseCaseProvider = userTokenUseCaseProvider;
    this.eulaUseCaseProvider = eulaUseCaseProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Same five arguments in the same order as the constructor; each has a distinct type, so a swap
   * in this call fails to compile.
   */
  public static SigninViewModelFactory create(
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<GetUserTokenUseCase> userTokenUseCaseProvider,
      Provider<EulaUseCase> eulaUseCaseProvider,
      Provider<ErrorMapper> errorMapperProvider,
      Provider<Context> contextProvider) {
    return new SigninViewModelFactory(loginUseCaseProvider, userTokenUseCaseProvider, eulaUseCaseProvider, errorMapperProvider, contextProvider);
  }

  @Override
  public SigninViewModel get() {
    // Order is login, user token, EULA, error mapper, then Context.
    return new SigninViewModel(loginUseCaseProvider.get(), userTokenUseCaseProvider.get(), eulaUseCaseProvider.get(), errorMapperProvider.get(), contextProvider.get());
  }
}
