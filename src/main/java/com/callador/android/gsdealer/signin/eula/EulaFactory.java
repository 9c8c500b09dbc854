package com.callador.android.gsdealer.signin.eula;

import android.content.Context;

import com.callador.android.gsdealer.usecase.EulaAcceptanceUseCase;
import com.callador.android.gsdealer.util.ErrorMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds EulaViewModel; each get() call constructs a new view model and fetches a Context.
 */
public final class EulaFactory implements Factory<EulaViewModel> {
  private final Provider<EulaAcceptanceUseCase> contextRepositoryProvider;

  private final Provider<ErrorMapper> preferenceStoreProvider;

  private final Provider<Context> contextProvider;

  public EulaFactory(
      Provider<EulaAcceptanceUseCase> contextRepositoryProvider,
      Provider<ErrorMapper> preferenceStoreProvider,
      Provider<Context> contextProvider) {
    this.contextRepositoryProvider = contextRepositoryProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.contextProvider = contextProvider;
  }

  public static EulaFactory create(
      Provider<EulaAcceptanceUseCase> contextRepositoryProvider,
      Provider<ErrorMapper> preferenceStoreProvider,
      Provider<Context> contextProvider) {
    return new EulaFactory(contextRepositoryProvider, preferenceStoreProvider, contextProvider);
  }

  @Override
  public EulaViewModel get() {
    // Order is EULA acceptance, error mapper, then Context. Field names don't match the held
    // types.
    return new EulaViewModel(contextRepositoryProvider.get(), preferenceStoreProvider.get(), contextProvider.get());
  }
}
