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
public final class SigninFactory implements Factory<SigninViewModel> {
  private final Provider<LoginUseCase> eulaRepositoryProvider;

  private final Provider<GetUserTokenUseCase> signinRepositoryProvider;

  private final Provider<EulaUseCase> connectivityServiceProvider;

  private final Provider<ErrorMapper> preferenceStoreProvider;

  private final Provider<Context> contextProvider;

  public SigninFactory(
      Provider<LoginUseCase> eulaRepositoryProvider,
      Provider<GetUserTokenUseCase> signinRepositoryProvider,
      Provider<EulaUseCase> connectivityServiceProvider,
      Provider<ErrorMapper> preferenceStoreProvider,
      Provider<Context> contextProvider) {
    this.eulaRepositoryProvider = eulaRepositoryProvider;
    this.signinRepositoryProvider = signinRepositoryProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.contextProvider = contextProvider;
  }

  public static SigninFactory create(
      Provider<LoginUseCase> eulaRepositoryProvider,
      Provider<GetUserTokenUseCase> signinRepositoryProvider,
      Provider<EulaUseCase> connectivityServiceProvider,
      Provider<ErrorMapper> preferenceStoreProvider,
      Provider<Context> contextProvider) {
    return new SigninFactory(eulaRepositoryProvider, signinRepositoryProvider, connectivityServiceProvider, preferenceStoreProvider, contextProvider);
  }

  @Override
  public SigninViewModel get() {
    // Order is login, user token, EULA, error mapper, then Context. Field names such as
    // preferenceStoreProvider don't describe their types, so match by type parameter when editing.
    return new SigninViewModel(eulaRepositoryProvider.get(), signinRepositoryProvider.get(), connectivityServiceProvider.get(), preferenceStoreProvider.get(), contextProvider.get());
  }
}
