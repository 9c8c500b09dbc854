/*
 * Creates GroupsViewModel instances by reading one value from each of three providers: the group
 * collection, account id and preference collection use cases. The providers are kept from
 * construction and read only when get() runs. Each call therefore builds a new view model from
 * whatever each provider returns at that moment. There is no module step and no null check between
 * the providers and the view model constructor.
 */
package com.callador.android.gsdealer.home;

import com.callador.android.gsdealer.usecase.GetAccountIdUseCase;
import com.callador.android.gsdealer.usecase.GroupCollectionUseCase;
import com.callador.android.gsdealer.usecase.PreferenceCollectionUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds GroupsViewModel from three use-case sources; each get() call constructs a new one.
 */
public final class GroupsViewModelFactory implements Factory<GroupsViewModel> {
  /**
   * Whether view models share use cases is decided by these providers; this factory keeps no
   * instance of its own.
   */
  private final Provider<GroupCollectionUseCase> groupCollectionUseCaseProvider;

  private final Provider<GetAccountIdUseCase> accountIdUseCaseProvider;

  private final Provider<PreferenceCollectionUseCase> preferenceCollectionUseCaseProvider;

  public GroupsViewModelFactory(
      Provider<GroupCollectionUseCase> groupCollectionUseCaseProvider,
      Provider<GetAccountIdUseCase> accountIdUseCaseProvider,
      Provider<PreferenceCollectionUseCase> preferenceCollectionUseCaseProvider) {
    this.groupCollectionUseCaseProvider = groupCollectionUseCaseProvider;
    this.accountIdUseCaseProvider = accountIdUseCaseProvider;
    this.preferenceCollectionUseCaseProvider = preferenceCollectionUseCaseProvider;
  }

  /**
   * Forwards the three providers unchanged; their types all differ, so a swapped argument fails to
   * compile.
   */
  public static GroupsViewModelFactory create(
      Provider<GroupCollectionUseCase> groupCollectionUseCaseProvider,
      Provider<GetAccountIdUseCase> accountIdUseCaseProvider,
      Provider<PreferenceCollectionUseCase> preferenceCollectionUseCaseProvider) {
    return new GroupsViewModelFactory(groupCollectionUseCaseProvider, accountIdUseCaseProvider, preferenceCollectionUseCaseProvider);
  }

  @Override
  public GroupsViewModel get() {
    // Order is group collection, account id, then preference collection, matching the constructor.
    return new GroupsViewModel(groupCollectionUseCaseProvider.get(), accountIdUseCaseProvider.get(), preferenceCollectionUseCaseProvider.get());
  }
}
