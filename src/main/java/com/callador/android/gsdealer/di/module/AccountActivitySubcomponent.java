/*
 * Declares an injector for AccountActivity with a nested Builder, whose inherited create method
 * returns an injector for a given activity.
 */
package com.callador.android.gsdealer.di.module;

import com.callador.android.gsdealer.account.AccountActivity;

import dagger.android.AndroidInjector;

/**
 * Account Android Injector
 */
public interface AccountActivitySubcomponent extends AndroidInjector<AccountActivity>{

    interface Builder extends AndroidInjector.Factory<AccountActivity> {
    }
}
