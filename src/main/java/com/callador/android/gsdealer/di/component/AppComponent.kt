package com.callador.android.gsdealer.di.component

import com.callador.android.gsdealer.GoldstarDealerApplication
import com.callador.android.gsdealer.di.module.AppModule
import dagger.BindsInstance
import dagger.Component

@Component(
    modules = [
        AppModule::class
    ]
)
interface AppComponent {
    // This will add member injection into our application class
    fun inject(application: GoldstarDealerApplication)

    // When calling application, we pass our application instance.
    @Component.Builder
    interface Factory {
        // Returns the builder, not the component, so build() must follow application() to get an
        // AppComponent.
        fun application(
            @BindsInstance application: GoldstarDealerApplication
        ): AppComponent.Factory

        fun build(): AppComponent
    }
}
