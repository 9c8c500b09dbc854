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

    // When calling create, we pass our application instance.
    @Component.Builder
    interface Factory {
        // Returns the builder, not the component, so build() must follow create() to get an
        // AppComponent.
        fun create(
            @BindsInstance application: GoldstarDealerApplication
        ): AppComponent.Factory

        fun build(): AppComponent
    }
}
