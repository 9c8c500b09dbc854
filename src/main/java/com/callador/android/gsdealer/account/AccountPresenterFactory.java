package com.callador.android.gsdealer.account;

import com.callador.android.gsdealer.preferences.PreferenceStore;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for {@link AccountViewModel}
 */
public final class AccountPresenterFactory implements Factory<AccountViewModel> {

    /**
     * Kept as a Provider so that the store is resolved on each get() and not when the factory is
     * built.
     */
    private final Provider<PreferenceStore> servicesProvider;

    public AccountPresenterFactory(Provider<PreferenceStore> preferenceStoreProvider) {
        servicesProvider = preferenceStoreProvider;
    }

    public static AccountPresenterFactory create(Provider<PreferenceStore> preferenceStoreProvider) {
        return new AccountPresenterFactory(preferenceStoreProvider);
    }

    @Override
    public AccountViewModel get() {
        // Every call builds a fresh AccountViewModel. Any sharing or scoping of the store is up to
        // the provider.
        return new AccountViewModel(servicesProvider.get());
    }
}
