package com.callador.android.gsdealer.signin.eula;

import android.content.Context;

import com.callador.android.gsdealer.usecase.EulaAcceptanceUseCase;
import com.callador.android.gsdealer.util.ErrorMapper;

import d.b.d_2;

/**
 * Builds EulaViewModel; each get() call constructs a new view model and fetches a Context.
 */
public final class EulaFactory implements d_2<EulaViewModel> {
  private final f.a.a<EulaAcceptanceUseCase> contextRepositoryProvider;

  private final f.a.a<ErrorMapper> preferenceStoreProvider;

  private final f.a.a<Context> contextProvider;

  public EulaFactory(
      f.a.a<EulaAcceptanceUseCase> contextRepositoryProvider,
      f.a.a<ErrorMapper> preferenceStoreProvider,
      f.a.a<Context> contextProvider) {
    this.contextRepositoryProvider = contextRepositoryProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.contextProvider = contextProvider;
  }

  public static EulaFactory create(
      f.a.a<EulaAcceptanceUseCase> contextRepositoryProvider,
      f.a.a<ErrorMapper> preferenceStoreProvider,
      f.a.a<Context> contextProvider) {
    return new EulaFactory(contextRepositoryProvider, preferenceStoreProvider, contextProvider);
  }

  @Override
  public EulaViewModel get() {
    // Order is EULA acceptance, error mapper, then Context. Field names don't match the held
    // types.
    return new EulaViewModel(contextRepositoryProvider.get(), preferenceStoreProvider.get(), contextProvider.get());
  }
}
