/*
 * Creates RemoteCommandViewModel from a get-command and a post-command use case. Both providers
 * are kept from construction and read inside get(), so each call builds a view model with freshly
 * resolved use cases. No null check runs between a provider and the constructor.
 */
package com.callador.android.gsdealer.remotecommand;

import com.callador.android.gsdealer.usecase.GetCommandRequestUseCase;
import com.callador.android.gsdealer.usecase.PostCommandRequestUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds RemoteCommandViewModel; every get() call constructs a fresh view model.
 */
public final class RemoteCommandViewModelFactory implements Factory<RemoteCommandViewModel> {
  /**
   * Read first in get(); if it throws, the post-command provider is never read.
   */
  private final Provider<GetCommandRequestUseCase> getCommandRequestUseCaseProvider;

  private final Provider<PostCommandRequestUseCase> postCommandRequestUseCaseProvider;

  public RemoteCommandViewModelFactory(
      Provider<GetCommandRequestUseCase> getCommandRequestUseCaseProvider,
      Provider<PostCommandRequestUseCase> postCommandRequestUseCaseProvider) {
    this.getCommandRequestUseCaseProvider = getCommandRequestUseCaseProvider;
    this.postCommandRequestUseCaseProvider = postCommandRequestUseCaseProvider;
  }

  /**
   * Mirrors the constructor; the two providers have different types, so swapping them fails to
   * compile.
   */
  public static RemoteCommandViewModelFactory create(
      Provider<GetCommandRequestUseCase> getCommandRequestUseCaseProvider,
      Provider<PostCommandRequestUseCase> postCommandRequestUseCaseProvider) {
    return new RemoteCommandViewModelFactory(getCommandRequestUseCaseProvider, postCommandRequestUseCaseProvider);
  }

  @Override
  public RemoteCommandViewModel get() {
    // The get-command use case goes first and the post-command one second, matching constructor
    // order.
    return new RemoteCommandViewModel(getCommandRequestUseCaseProvider.get(), postCommandRequestUseCaseProvider.get());
  }
}
