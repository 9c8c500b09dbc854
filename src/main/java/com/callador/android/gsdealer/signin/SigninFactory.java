package com.callador.android.gsdealer.signin;

import android.content.Context;

import com.callador.android.gsdealer.usecase.EulaUseCase;
import com.callador.android.gsdealer.usecase.GetUserTokenUseCase;
import com.callador.android.gsdealer.usecase.LoginUseCase;
import com.callador.android.gsdealer.util.ErrorMapper;

import d.b.d_2;

/**
 * Builds SigninViewModel; each get() call constructs a new view model and also fetches a Context.
 */
public final class SigninFactory implements d_2<SigninViewModel> {
  private final f.a.a<LoginUseCase> eulaRepositoryProvider;

  private final f.a.a<GetUserTokenUseCase> signinRepositoryProvider;

  private final f.a.a<EulaUseCase> connectivityServiceProvider;

  private final f.a.a<ErrorMapper> preferenceStoreProvider;

  private final f.a.a<Context> contextProvider;

  public SigninFactory(
      f.a.a<LoginUseCase> eulaRepositoryProvider,
      f.a.a<GetUserTokenUseCase> signinRepositoryProvider,
      f.a.a<EulaUseCase> connectivityServiceProvider,
      f.a.a<ErrorMapper> preferenceStoreProvider,
      f.a.a<Context> contextProvider) {
    this.eulaRepositoryProvider = eulaRepositoryProvider;
    this.signinRepositoryProvider = signinRepositoryProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.contextProvider = contextProvider;
  }

  public static SigninFactory create(
      f.a.a<LoginUseCase> eulaRepositoryProvider,
      f.a.a<GetUserTokenUseCase> signinRepositoryProvider,
      f.a.a<EulaUseCase> connectivityServiceProvider,
      f.a.a<ErrorMapper> preferenceStoreProvider,
      f.a.a<Context> contextProvider) {
    return new SigninFactory(eulaRepositoryProvider, signinRepositoryProvider, connectivityServiceProvider, preferenceStoreProvider, contextProvider);
  }

  @Override
  public SigninViewModel get() {
    // Order is login, user token, EULA, error mapper, then Context. Field names such as
    // preferenceStoreProvider don't describe their types, so match by type parameter when editing.
    return new SigninViewModel(eulaRepositoryProvider.get(), signinRepositoryProvider.get(), connectivityServiceProvider.get(), preferenceStoreProvider.get(), contextProvider.get());
  }
}
