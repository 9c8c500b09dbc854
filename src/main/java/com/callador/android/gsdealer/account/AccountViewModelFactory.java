/*
 * Dagger factory that builds an AccountViewModel around whatever PreferenceStore its provider
 * returns. create and the constructor only wrap the provider, and get asks the provider for the
 * store each time it builds.
 */
package com.callador.android.gsdealer.account;

import com.callador.android.gsdealer.preferences.PreferenceStore;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for {@link AccountViewModel}
 */
public final class AccountViewModelFactory implements Factory<AccountViewModel> {

    /**
     * Kept as a Provider so that the store is resolved on each get() and not when the factory is
     * built.
     */
    private final Provider<PreferenceStore> preferenceStoreProvider;

    public AccountViewModelFactory(Provider<PreferenceStore> preferenceStoreProvider) {
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    /**
     * Returns a new factory wrapping the given provider; the store is not asked for until get
     * runs.
     */
    public static AccountViewModelFactory create(Provider<PreferenceStore> preferenceStoreProvider) {
        return new AccountViewModelFactory(preferenceStoreProvider);
    }

    @Override
    public AccountViewModel get() {
        // Every call builds a fresh AccountViewModel. Any sharing or scoping of the store is up to
        // the provider.
        return new AccountViewModel(preferenceStoreProvider.get());
    }
}
