/*
 * Declares an injector for SetupEulaActivity; the nested Builder inherits create, which returns an
 * injector for a given activity.
 */
package com.callador.android.gsdealer.di.module;

import com.callador.android.gsdealer.signin.eula.SetupEulaActivity;

import dagger.android.AndroidInjector;

public interface SetupEulaActivitySubcomponent extends AndroidInjector<SetupEulaActivity> {

    interface Builder extends AndroidInjector.Factory<SetupEulaActivity> {}
}
