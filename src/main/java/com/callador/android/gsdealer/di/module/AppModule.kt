/*
 * Dagger module that provides the application as Context, along with the preference store,
 * connectivity checker, error mapper, three interceptors, and one Retrofit API per backend. Each
 * API provider builds its own OkHttpClient: one header interceptor followed by the logging
 * interceptor, and a single AppConfig timeout for connect, read and write. Each client is paired
 * with a Gson converter and a base URL from AppConfig. The three interceptors are each built
 * around the PreferenceStore this module provides. No provider is scoped, so Dagger calls a
 * provider every time its type is injected.
 */
package com.callador.android.gsdealer.di.module

import android.content.Context
import com.callador.android.gsdealer.BuildConfig
import com.callador.android.gsdealer.GoldstarDealerApplication
import com.callador.android.gsdealer.config.AppConfig
import com.callador.android.gsdealer.core.interactor.api.AutomotiveServiceApi
import com.callador.android.gsdealer.core.interactor.api.AvsServiceApi
import com.callador.android.gsdealer.core.interactor.api.DeviceOrderApi
import com.callador.android.gsdealer.core.interactor.api.IdentityServiceApi
import com.callador.android.gsdealer.core.interactor.api.IdentityServiceSecurityIdApi
import com.callador.android.gsdealer.core.interactor.api.NSpireApi
import com.callador.android.gsdealer.core.interactor.api.PlatformVinDecoderApi
import com.callador.android.gsdealer.core.network.ConnectivityChecker
import com.callador.android.gsdealer.core.network.interceptor.AppTokenInterceptor
import com.callador.android.gsdealer.core.network.interceptor.CorrelationIdInterceptor
import com.callador.android.gsdealer.core.network.interceptor.UserTokenInterceptor
import com.callador.android.gsdealer.preferences.PreferenceStore
import com.callador.android.gsdealer.usecase.TokenUseCase
import com.callador.android.gsdealer.util.ErrorMapper
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

@Module
class AppModule {
    /**
     * Lets anything that asks for a plain Context receive the application, which outlives any
     * activity.
     */
    @Provides
    fun provideContext(application: GoldstarDealerApplication): Context = application

    /**
     * Unscoped, so each injection gets a new PreferenceStore. They all read the same default
     * shared preferences file, so they see the same data.
     */
    @Provides
    fun providePreferences(application: GoldstarDealerApplication): PreferenceStore =
        PreferenceStore(application)

    @Provides
    fun provideNetworkHandler(application: GoldstarDealerApplication): ConnectivityChecker =
        ConnectivityChecker(application)

    /**
     * Returns the ErrorMapper object itself, so every consumer shares one instance.
     */
    @Provides
    fun provideErrorMapper(): ErrorMapper = ErrorMapper

    @Provides
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
        val logging = HttpLoggingInterceptor()
        // Logging is based off of current build type.
        logging.setLevel(
            if (BuildConfig.BUILD_TYPE.equals("debug", ignoreCase = true)) {
                HttpLoggingInterceptor.Level.BODY
            } else {
                HttpLoggingInterceptor.Level.NONE
            }
        )
        return logging
    }

    /**
     * The three interceptor providers differ only in class, and each is constructed from the
     * injected PreferenceStore.
     */
    @Provides
    fun provideUserTokenInterceptor(
        preferences: PreferenceStore
    ): UserTokenInterceptor = UserTokenInterceptor(preferences)

    @Provides
    fun provideCorrelationIdInterceptor(
        preferences: PreferenceStore
    ): CorrelationIdInterceptor = CorrelationIdInterceptor(preferences)

    @Provides
    fun provideAppTokenInterceptor(
        preferences: PreferenceStore
    ): AppTokenInterceptor = AppTokenInterceptor(preferences)

    /**
     * Identity API for the app token: the only client here built with AppTokenInterceptor. OkHttp
     * runs application interceptors in the order added, so the logging interceptor sees the
     * request after the token interceptor has changed it. Retrofit requires a base URL ending in a
     * slash, hence the appended "/". One timeout value from AppConfig, in seconds, serves for
     * connect, read and write.
     */
    @Provides
    fun provideIdentityServiceApi(
        appTokenInterceptor: AppTokenInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor
    ): IdentityServiceApi {
        // Build http client and request interceptor by adding the url and client to retrofit.
        val httpClient = OkHttpClient.Builder()
            .addInterceptor(appTokenInterceptor)
            .addInterceptor(httpLoggingInterceptor)
            .connectTimeout(AppConfig.connectTimeoutSeconds, TimeUnit.SECONDS)
            .readTimeout(AppConfig.connectTimeoutSeconds, TimeUnit.SECONDS)
            .writeTimeout(AppConfig.connectTimeoutSeconds, TimeUnit.SECONDS)
            .build()

        // Build the retrofit rest service object to support call building.
        val retrofit = Retrofit.Builder()
            .baseUrl(AppConfig.identityBaseUrl + "/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(httpClient)
            .build()
        // Retrofit returns a generated implementation of the interface, and each call on it builds
        // a request using the client and base URL above.
        return retrofit.create(IdentityServiceApi::class.java)
    }

    /**
     * Same identity base URL as above, but through UserTokenInterceptor rather than
     * AppTokenInterceptor. The two identity interfaces share a host and differ only in which
     * interceptor runs.
     */
    @Provides
    fun provideIdentityServiceSecurityIdApi(
        userTokenInterceptor: UserTokenInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor
    ): IdentityServiceSecurityIdApi {
        // Build http client and request interceptor by adding the url and client to retrofit.
        val httpClient = OkHttpClient.Builder()
            .addInterceptor(userTokenInterceptor)
            .addInterceptor(httpLoggingInterceptor)
            .connectTimeout(AppConfig.connectTimeoutSeconds, TimeUnit.SECONDS)
            .readTimeout(AppConfig.connectTimeoutSeconds, TimeUnit.SECONDS)
            .writeTimeout(AppConfig.connectTimeoutSeconds, TimeUnit.SECONDS)
            .build()

        // Build the retrofit rest service object to support call building.
        val retrofit = Retrofit.Builder()
            .baseUrl(AppConfig.identityBaseUrl + "/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(httpClient)
            .build()
        return retrofit.create(IdentityServiceSecurityIdApi::class.java)
    }

    /**
     * The automotive, AVS, VIN decoder and NSpire providers repeat this recipe with
     * UserTokenInterceptor and differ only in base URL and interface. A change to timeouts,
     * converter or interceptor order has to be made in every provider.
     */
    @Provides
    fun provideAutomotiveServiceApi(
        userTokenInterceptor: UserTokenInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor
    ): AutomotiveServiceApi {
        // Build http client and request interceptor by adding the url and client to retrofit.
        val httpClient = OkHttpClient.Builder()
            .addInterceptor(userTokenInterceptor)
            .addInterceptor(httpLoggingInterceptor)
            .connectTimeout(AppConfig.connectTimeoutSeconds, TimeUnit.SECONDS)
            .readTimeout(AppConfig.connectTimeoutSeconds, TimeUnit.SECONDS)
            .writeTimeout(AppConfig.connectTimeoutSeconds, TimeUnit.SECONDS)
            .build()

        // Build the retrofit rest service object to support call building.
        val retrofit = Retrofit.Builder()
            .baseUrl(AppConfig.automotiveBaseUrl + "/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(httpClient)
            .build()
        // Each injection of this API builds a new OkHttpClient and Retrofit instance, since the
        // provider is unscoped.
        return retrofit.create(AutomotiveServiceApi::class.java)
    }

    @Provides
    fun provideAvsServiceApi(
        userTokenInterceptor: UserTokenInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor
    ): AvsServiceApi {
        // Build http client and request interceptor by adding the url and client to retrofit.
        val httpClient = OkHttpClient.Builder()
            .addInterceptor(userTokenInterceptor)
            .addInterceptor(httpLoggingInterceptor)
            .connectTimeout(AppConfig.connectTimeoutSeconds, TimeUnit.SECONDS)
            .readTimeout(AppConfig.connectTimeoutSeconds, TimeUnit.SECONDS)
            .writeTimeout(AppConfig.connectTimeoutSeconds, TimeUnit.SECONDS)
            .build()

        // Build the retrofit rest service object to support call building.
        val retrofit = Retrofit.Builder()
            .baseUrl(AppConfig.avsBaseUrl + "/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(httpClient)
            .build()
        return retrofit.create(AvsServiceApi::class.java)
    }

    /**
     * Uses CorrelationIdInterceptor and no token interceptor, unlike every other API here. Its
     * base URL comes from its own AppConfig entry.
     */
    @Provides
    fun provideDeviceOrderApi(
        correlationIdInterceptor: CorrelationIdInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor
    ): DeviceOrderApi {
        // Build http client and request interceptor by adding the url and client to retrofit.
        val httpClient = OkHttpClient.Builder()
            .addInterceptor(correlationIdInterceptor)
            .addInterceptor(httpLoggingInterceptor)
            .connectTimeout(AppConfig.connectTimeoutSeconds, TimeUnit.SECONDS)
            .readTimeout(AppConfig.connectTimeoutSeconds, TimeUnit.SECONDS)
            .writeTimeout(AppConfig.connectTimeoutSeconds, TimeUnit.SECONDS)
            .build()

        // Build the retrofit rest service object to support call building.
        val retrofit = Retrofit.Builder()
            .baseUrl(AppConfig.salesforceBaseUrl + "/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(httpClient)
            .build()
        return retrofit.create(DeviceOrderApi::class.java)
    }

    /**
     * Same pattern as the automotive provider; only vinDecoderBaseUrl and the interface change.
     */
    @Provides
    fun providePlatformVinDecoderApi(
        userTokenInterceptor: UserTokenInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor
    ): PlatformVinDecoderApi {
        // Build http client and request interceptor by adding the url and client to retrofit.
        val httpClient = OkHttpClient.Builder()
            .addInterceptor(userTokenInterceptor)
            .addInterceptor(httpLoggingInterceptor)
            .connectTimeout(AppConfig.connectTimeoutSeconds, TimeUnit.SECONDS)
            .readTimeout(AppConfig.connectTimeoutSeconds, TimeUnit.SECONDS)
            .writeTimeout(AppConfig.connectTimeoutSeconds, TimeUnit.SECONDS)
            .build()

        // Build the retrofit rest service object to support call building.
        val retrofit = Retrofit.Builder()
            .baseUrl(AppConfig.vinDecoderBaseUrl + "/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(httpClient)
            .build()
        return retrofit.create(PlatformVinDecoderApi::class.java)
    }

    /**
     * NSpireApi is served from servicesBaseUrl rather than from an entry of its own, still through
     * the user-token client.
     */
    @Provides
    fun provideNSpireApi(
        userTokenInterceptor: UserTokenInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor
    ): NSpireApi {
        // Build http client and request interceptor by adding the url and client to retrofit.
        val httpClient = OkHttpClient.Builder()
            .addInterceptor(userTokenInterceptor)
            .addInterceptor(httpLoggingInterceptor)
            .connectTimeout(AppConfig.connectTimeoutSeconds, TimeUnit.SECONDS)
            .readTimeout(AppConfig.connectTimeoutSeconds, TimeUnit.SECONDS)
            .writeTimeout(AppConfig.connectTimeoutSeconds, TimeUnit.SECONDS)
            .build()

        // Build the retrofit rest service object to support call building.
        val retrofit = Retrofit.Builder()
            .baseUrl(AppConfig.servicesBaseUrl + "/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(httpClient)
            .build()
        return retrofit.create(NSpireApi::class.java)
    }

    /**
     * TokenUseCase receives the IdentityServiceApi built above, so its calls go through the
     * app-token client. The preference store and connectivity checker it gets are fresh instances
     * from their unscoped providers.
     */
    @Provides
    fun provideTokenUseCase(
        identityServiceApi: IdentityServiceApi,
        preferences: PreferenceStore,
        networkHandler: ConnectivityChecker
    ): TokenUseCase = TokenUseCase(identityServiceApi, preferences, networkHandler)
}
