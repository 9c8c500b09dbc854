/*
 * A single static method assigns the given ViewModelFactory straight to a field of an
 * AccountActivity, which means that field cannot be private.
 */
package com.callador.android.gsdealer.account;

import com.callador.android.gsdealer.viewmodel.ViewModelFactory;

/**
 * Injects fields into {@link AccountActivity}
 *
 */

public final class AccountActivityInjector {
    public static void injectViewModelFactory(AccountActivity accountActivity,
                                          ViewModelFactory viewModelFactory){
        accountActivity.viewModelFactory = viewModelFactory;
    }
}
