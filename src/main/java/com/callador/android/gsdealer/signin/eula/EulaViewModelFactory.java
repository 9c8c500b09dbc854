/*
 * Creates EulaViewModel from an EULA acceptance use case, an ErrorMapper and an Android Context.
 * The three providers are stored at construction and read only inside get(), so each call returns
 * a new view model with values resolved at that moment. There is no caching or null check between
 * the providers and the constructor.
 */
package com.callador.android.gsdealer.signin.eula;

import android.content.Context;

import com.callador.android.gsdealer.usecase.EulaAcceptanceUseCase;
import com.callador.android.gsdealer.util.ErrorMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds EulaViewModel; each get() call constructs a new view model and fetches a Context.
 */
public final class EulaViewModelFactory implements Factory<EulaViewModel> {
  private final Provider<EulaAcceptanceUseCase> eulaAcceptanceUseCaseProvider;

  private final Provider<ErrorMapper> errorMapperProvider;

  /**
   * Resolved last; if an earlier provider throws, no Context is fetched for that call.
   */
  private final Provider<Context> contextProvider;

  public EulaViewModelFactory(
      Provider<EulaAcceptanceUseCase> eulaAcceptanceUseCaseProvider,
      Provider<ErrorMapper> errorMapperProvider,
      Provider<Context> contextProvider) {
    this.eulaAcceptanceUseCaseProvider = eulaAcceptanceUseCaseProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Only forwards to the constructor, with no checks on the three providers.
   */
  public static EulaViewModelFactory create(
      Provider<EulaAcceptanceUseCase> eulaAcceptanceUseCaseProvider,
      Provider<ErrorMapper> errorMapperProvider,
      Provider<Context> contextProvider) {
    return new EulaViewModelFactory(eulaAcceptanceUseCaseProvider, errorMapperProvider, contextProvider);
  }

  @Override
  public EulaViewModel get() {
    // Order is EULA acceptance, error mapper, then Context.
    return new EulaViewModel(eulaAcceptanceUseCaseProvider.get(), errorMapperProvider.get(), contextProvider.get());
  }
}
