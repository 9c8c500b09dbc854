/*
 * Wires the app's object graph. It builds one set of providers for the preference store, HTTP
 * interceptors, service APIs, use cases and view models, then hands their products to the
 * application object and to each screen or view that asks to be injected. Construction runs
 * builder(), application(...), build(), then initialize(), which assigns every provider field in
 * dependency order because each factory captures the provider objects it is given at creation. The
 * application receives a dispatcher keyed by screen or view class. Each key leads to a per-screen
 * builder whose create() returns a small object, and that object's inject() sets fields from the
 * outer component's providers, so scoped objects are shared by every screen.
 */
package com.callador.android.gsdealer.di.component;

import android.content.Context;

import okhttp3.logging.HttpLoggingInterceptor;

import androidx.lifecycle.ViewModel;

import com.callador.android.gsdealer.ApplicationFieldSetter;
import com.callador.android.gsdealer.GoldstarDealerApplication;
import com.callador.android.gsdealer.SplashActivity;
import com.callador.android.gsdealer.account.AccountActivity;
import com.callador.android.gsdealer.account.AccountActivityInjector;
import com.callador.android.gsdealer.account.AccountViewModel;
import com.callador.android.gsdealer.account.AccountViewModelFactory;
import com.callador.android.gsdealer.base.AppFieldInjector;
import com.callador.android.gsdealer.di.module.AccountActivitySubcomponent;
import com.callador.android.gsdealer.di.module.UserTokenInterceptorFactory;
import com.callador.android.gsdealer.di.module.ConnectivityCheckerFactory;
import com.callador.android.gsdealer.di.module.AppModule;
import com.callador.android.gsdealer.di.module.PreferenceStoreFactory;
import com.callador.android.gsdealer.di.module.AutomotiveServiceApiFactory;
import com.callador.android.gsdealer.di.module.AvsServiceApiFactory;
import com.callador.android.gsdealer.di.module.ContextFactory;
import com.callador.android.gsdealer.di.module.CorrelationIdInterceptorFactory;
import com.callador.android.gsdealer.di.module.DeviceOrderActivitySubcomponent;
import com.callador.android.gsdealer.di.module.DeviceOrderApiFactory;
import com.callador.android.gsdealer.di.module.ShippingDetailsFragmentSubcomponent;
import com.callador.android.gsdealer.di.module.HomeActivitySubcomponent;
import com.callador.android.gsdealer.di.module.HttpLoggingInterceptorFactory;
import com.callador.android.gsdealer.di.module.AppTokenInterceptorFactory;
import com.callador.android.gsdealer.di.module.IdentityServiceApiFactory;
import com.callador.android.gsdealer.di.module.IdentityServiceSecurityIdApiFactory;
import com.callador.android.gsdealer.di.module.MapFragmentSubcomponent;
import com.callador.android.gsdealer.di.module.MapViewSubcomponent;
import com.callador.android.gsdealer.di.module.NSpireApiFactory;
import com.callador.android.gsdealer.di.module.PlatformVinDecoderApiFactory;
import com.callador.android.gsdealer.di.module.ErrorMapperFactory;
import com.callador.android.gsdealer.di.module.VehicleLocationFragmentSubcomponent;
import com.callador.android.gsdealer.di.module.VehicleHistoryFragmentSubcomponent;
import com.callador.android.gsdealer.di.module.VehicleDetailFragmentSubcomponent;
import com.callador.android.gsdealer.di.module.SetupEulaActivitySubcomponent;
import com.callador.android.gsdealer.di.module.SigninActivitySubcomponent;
import com.callador.android.gsdealer.di.module.SplashActivitySubcomponent;
import com.callador.android.gsdealer.di.module.SupportActivitySubcomponent;
import com.callador.android.gsdealer.di.module.VehicleEditActivitySubcomponent;
import com.callador.android.gsdealer.di.module.VehicleListActivitySubcomponent;
import com.callador.android.gsdealer.di.module.TokenUseCaseFactory;
import com.callador.android.gsdealer.di.module.VehicleTabActivitySubcomponent;
import com.callador.android.gsdealer.core.network.ConnectivityChecker;
import com.callador.android.gsdealer.core.network.interceptor.AppTokenInterceptor;
import com.callador.android.gsdealer.core.network.interceptor.CorrelationIdInterceptor;
import com.callador.android.gsdealer.core.network.interceptor.UserTokenInterceptor;
import com.callador.android.gsdealer.preferences.PreferenceStore;
import com.callador.android.gsdealer.usecase.GetAssetByIdPlatformUseCase;
import com.callador.android.gsdealer.usecase.GetAssetByIdPlatformUseCaseFactory;
import com.callador.android.gsdealer.usecase.LoginUseCaseFactory;
import com.callador.android.gsdealer.usecase.EditAssetUseCase;
import com.callador.android.gsdealer.usecase.EditAssetUseCaseFactory;
import com.callador.android.gsdealer.usecase.EulaUseCase;
import com.callador.android.gsdealer.usecase.EulaAcceptanceUseCaseFactory;
import com.callador.android.gsdealer.usecase.EventsUseCase;
import com.callador.android.gsdealer.usecase.EventsUseCaseFactory;
import com.callador.android.gsdealer.usecase.GetAccountIdUseCase;
import com.callador.android.gsdealer.usecase.GetAccountIdUseCaseFactory;
import com.callador.android.gsdealer.usecase.GetAssetsAvsUseCase;
import com.callador.android.gsdealer.usecase.GetAssetsAvsUseCaseFactory;
import com.callador.android.gsdealer.usecase.GetAssetsPlatformUsecase;
import com.callador.android.gsdealer.usecase.GetAssetsPlatformUsecaseFactory;
import com.callador.android.gsdealer.usecase.GetBatteryThresholdUsecase;
import com.callador.android.gsdealer.usecase.GetBatteryThresholdUsecaseFactory;
import com.callador.android.gsdealer.usecase.GetCommandRequestUseCase;
import com.callador.android.gsdealer.usecase.GetCommandRequestUseCaseFactory;
import com.callador.android.gsdealer.usecase.GetAssetByIdAvsUseCase;
import com.callador.android.gsdealer.usecase.GetAssetByIdAvsUseCaseFactory;
import com.callador.android.gsdealer.usecase.GetVinInfoUseCase;
import com.callador.android.gsdealer.usecase.GetVinInfoUseCaseFactory;
import com.callador.android.gsdealer.usecase.GroupCollectionUseCase;
import com.callador.android.gsdealer.usecase.GroupCollectionUseCaseFactory;
import com.callador.android.gsdealer.usecase.GetUserTokenUseCaseFactory;
import com.callador.android.gsdealer.usecase.LoginUseCase;
import com.callador.android.gsdealer.usecase.EulaUseCaseFactory;
import com.callador.android.gsdealer.usecase.PostCommandRequestUseCase;
import com.callador.android.gsdealer.usecase.PostCommandRequestUseCaseFactory;
import com.callador.android.gsdealer.usecase.PostDeviceOrderTokenUseCase;
import com.callador.android.gsdealer.usecase.PostDeviceOrderTokenUseCaseFactory;
import com.callador.android.gsdealer.usecase.PostOrderDataUseCase;
import com.callador.android.gsdealer.usecase.PostOrderDataUseCaseFactory;
import com.callador.android.gsdealer.usecase.PreferenceCollectionUseCase;
import com.callador.android.gsdealer.usecase.PreferenceCollectionUseCaseFactory;
import com.callador.android.gsdealer.usecase.TokenUseCase;
import com.callador.android.gsdealer.usecase.EulaAcceptanceUseCase;
import com.callador.android.gsdealer.usecase.GetUserTokenUseCase;
import com.callador.android.gsdealer.util.AppRatingPrompt;
import com.callador.android.gsdealer.util.ErrorMapper;
import com.callador.android.gsdealer.viewmodel.ViewModelFactory;
import com.callador.android.gsdealer.common.viewmodel.ViewModelFactory_Factory;
import com.callador.android.gsdealer.core.interactor.api.AutomotiveServiceApi;
import com.callador.android.gsdealer.core.interactor.api.AvsServiceApi;
import com.callador.android.gsdealer.core.interactor.api.DeviceOrderApi;
import com.callador.android.gsdealer.core.interactor.api.IdentityServiceApi;
import com.callador.android.gsdealer.core.interactor.api.IdentityServiceSecurityIdApi;
import com.callador.android.gsdealer.core.interactor.api.NSpireApi;
import com.callador.android.gsdealer.core.interactor.api.PlatformVinDecoderApi;
import com.callador.android.gsdealer.core.view.map.MapFragment;
import com.callador.android.gsdealer.core.view.map.MapFragmentMembersInjector;
import com.callador.android.gsdealer.core.view.map.MapView;
import com.callador.android.gsdealer.core.view.map.MapViewMembersInjector;
import com.callador.android.gsdealer.deviceOrder.view.DeviceOrderActivity;
import com.callador.android.gsdealer.deviceOrder.view.ShippingDetailsFragmentMembersInjector;
import com.callador.android.gsdealer.deviceOrder.view.ShippingDetailsFragment;
import com.callador.android.gsdealer.home.GroupsViewModel;
import com.callador.android.gsdealer.home.GroupsViewModelFactory;
import com.callador.android.gsdealer.home.HomeActivity;
import com.callador.android.gsdealer.home.HomeMembersInjector;
import com.callador.android.gsdealer.viewmodel2.DeviceOrderViewModel;
import com.callador.android.gsdealer.viewmodel2.DeviceOrderViewModelFactory;
import com.callador.android.gsdealer.signin.SigninActivity;
import com.callador.android.gsdealer.signin.SigninMembersInjector;
import com.callador.android.gsdealer.signin.SigninViewModel;
import com.callador.android.gsdealer.signin.SigninViewModelFactory;
import com.callador.android.gsdealer.signin.eula.SetupEulaMembersInjector;
import com.callador.android.gsdealer.signin.eula.EulaViewModel;
import com.callador.android.gsdealer.signin.eula.EulaViewModelFactory;
import com.callador.android.gsdealer.signin.eula.SetupEulaActivity;
import com.callador.android.gsdealer.support.SupportActivity;
import com.callador.android.gsdealer.support.SupportMembersInjector;
import com.callador.android.gsdealer.vehicle.activities.VehicleEditActivity;
import com.callador.android.gsdealer.vehicle.activities.VehicleEditMembersInjector;
import com.callador.android.gsdealer.vehicle.activities.VehicleListActivity;
import com.callador.android.gsdealer.vehicle.activities.VehicleListMembersInjector;
import com.callador.android.gsdealer.vehicle.activities.VehicleTabActivity;
import com.callador.android.gsdealer.vehicle.activities.VehicleTabMembersInjector;
import com.callador.android.gsdealer.vehicle.fragments.VehicleHistoryFragmentMembersInjector;
import com.callador.android.gsdealer.vehicle.fragments.VehicleLocationFragmentMembersInjector;
import com.callador.android.gsdealer.vehicle.fragments.VehicleDetailFragment;
import com.callador.android.gsdealer.vehicle.fragments.VehicleHistoryFragment;
import com.callador.android.gsdealer.vehicle.fragments.VehicleLocationFragment;
import com.callador.android.gsdealer.vehicle.fragments.VehicleDetailFragmentMembersInjector;
import com.callador.android.gsdealer.remotecommand.RemoteCommandViewModel;
import com.callador.android.gsdealer.remotecommand.RemoteCommandViewModelFactory;
import com.callador.android.gsdealer.remotecommand.VehicleDetailViewModel;
import com.callador.android.gsdealer.remotecommand.VehicleDetailViewModelFactory;
import com.callador.android.gsdealer.remotecommand.VehicleListViewModel;
import com.callador.android.gsdealer.remotecommand.VehicleListViewModelFactory;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

/**
 * The component implementation behind AppComponent. Besides the application instance, the
 * class-keyed view model map and the sixteen per-screen builder providers, each provider field
 * holds one of two kinds. Some are wrapped in DoubleCheck and create their object once per
 * component. The rest are plain factories that create a new object on every get(). Which kind a
 * field holds is decided only in initialize(), not by its declared type. The class-level unchecked
 * suppression covers the raw Provider casts used when the two class-keyed maps are filled.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
    /**
     * Wraps the application passed to the builder, so factories can take it like any other
     * dependency. Every get() returns that same object; the preference store, connectivity checker
     * and context factories read it through this provider.
     */
    private Provider<GoldstarDealerApplication> applicationProvider;
    /**
     * Scoped store read by the app token, user token and correlation id interceptors,
     * TokenUseCase, AccountViewModel and GetAccountIdUseCase. It is also read by every injection
     * method except those for the vehicle detail and vehicle history fragments. Whichever of these
     * first calls get() decides when the store is created.
     */
    private Provider<PreferenceStore> appPreferencesProvider;
    private Provider<CorrelationIdInterceptor> correlationIdInterceptorProvider;
    /**
     * Scoped checker built from the application provider. It is passed to TokenUseCase and to each
     * use case factory that takes the shared seven-provider set described in initialize().
     */
    private Provider<ConnectivityChecker> connectivityCheckerProvider;
    /**
     * Scoped interceptor built from the preference store. In this wiring only IdentityServiceApi
     * receives it; the other service APIs get the user token or correlation id interceptor
     * instead.
     */
    private Provider<AppTokenInterceptor> appTokenInterceptorProvider;
    private Provider<AutomotiveServiceApi> automotiveServiceApiProvider;
    /**
     * Scoped, so NSpireApi, AvsServiceApi, AutomotiveServiceApi, PlatformVinDecoderApi and
     * IdentityServiceSecurityIdApi all share one interceptor object, along with the preference
     * store it reads.
     */
    private Provider<UserTokenInterceptor> userTokenInterceptorProvider;
    private Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;
    /**
     * Scoped; one of the seven providers passed to nearly every use case factory in initialize().
     */
    private Provider<NSpireApi> nSpireApiProvider;
    private Provider<Context> contextProvider;
    private Provider<DeviceOrderApi> deviceOrderApiProvider;
    private Provider<AvsServiceApi> avsServiceApiProvider;
    private Provider<IdentityServiceApi> identityServiceApiProvider;
    /**
     * Scoped, so the single TokenUseCase is shared by every use case built below. It needs the
     * identity service API, the preference store and the connectivity checker, each of which is
     * assigned before it.
     */
    private Provider<TokenUseCase> tokenUseCaseProvider;
    private Provider<PlatformVinDecoderApi> platformVinDecoderApiProvider;
    /**
     * Unscoped, so each get() creates a LoginUseCase. The sign-in view model factory is the only
     * reader of this provider.
     */
    private Provider<LoginUseCase> loginUseCaseProvider;
    private Provider<GetUserTokenUseCase> getUserTokenUseCaseProvider;
    private Provider<ErrorMapper> errorMapperProvider;
    private Provider<EulaUseCase> eulaUseCaseProvider;
    private Provider<SigninViewModel> signinViewModelProvider;
    private Provider<EulaAcceptanceUseCase> eulaAcceptanceUseCaseProvider;
    private Provider<EulaViewModel> eulaViewModelProvider;
    private Provider<GroupCollectionUseCase> groupCollectionUseCaseProvider;
    private Provider<IdentityServiceSecurityIdApi> identityServiceSecurityIdApiProvider;
    private Provider<GetAccountIdUseCase> getAccountIdUseCaseProvider;
    private Provider<PreferenceCollectionUseCase> preferenceCollectionUseCaseProvider;
    private Provider<AccountViewModel> accountViewModelProvider;
    private Provider<GroupsViewModel> groupsViewModelProvider;
    private Provider<VehicleListViewModel> vehicleListViewModelProvider;
    private Provider<GetCommandRequestUseCase> getCommandRequestUseCaseProvider;
    private Provider<PostCommandRequestUseCase> postCommandRequestUseCaseProvider;
    private Provider<RemoteCommandViewModel> remoteCommandViewModelProvider;
    private Provider<EditAssetUseCase> editAssetUseCaseProvider;
    private Provider<EventsUseCase> eventsUseCaseProvider;
    private Provider<GetBatteryThresholdUsecase> getBatteryThresholdUsecaseProvider;
    private Provider<GetVinInfoUseCase> getVinInfoUseCaseProvider;
    private Provider<VehicleDetailViewModel> vehicleDetailViewModelProvider;
    private Provider<PostOrderDataUseCase> postOrderDataUseCaseProvider;
    private Provider<PostDeviceOrderTokenUseCase> postDeviceOrderTokenUseCaseProvider;
    private Provider<DeviceOrderViewModel> deviceOrderViewModelProvider;
    /**
     * Provider of a map from view model class to that view model's unscoped provider. The map has
     * eight entries and is the only input of the view model factory.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviderMap;
    /**
     * Scoped, so every screen injected below receives the same ViewModelFactory object, even
     * though each provider in its map creates a new view model on every get().
     */
    private Provider<ViewModelFactory> viewModelFactoryProvider;
    private Provider<GetAssetsPlatformUsecase> getAssetsPlatformUsecaseProvider;
    private Provider<GetAssetsAvsUseCase> getAssetsAvsUseCaseProvider;
    private Provider<GetAssetByIdPlatformUseCase> getAssetByIdPlatformUseCaseProvider;
    private Provider<GetAssetByIdAvsUseCase> getAssetByIdAvsUseCaseProvider;
    /**
     * Each of the sixteen builder-provider fields from here to
     * shippingDetailsFragmentInjectorFactory returns a new per-screen builder on every get(). None
     * is scoped, and each is keyed under its own screen or view class in mapOfInjectorFactories.
     */
    private Provider<SplashActivitySubcomponent.Builder> splashActivityInjectorFactory;
    private Provider<SigninActivitySubcomponent.Builder> signinActivityInjectorFactory;
    private Provider<SetupEulaActivitySubcomponent.Builder> setupEulaActivityInjectorFactory;
    private Provider<SupportActivitySubcomponent.Builder> supportActivityInjectorFactory;
    private Provider<HomeActivitySubcomponent.Builder> homeActivityInjectorFactory;
    private Provider<VehicleListActivitySubcomponent.Builder> vehicleListActivityInjectorFactory;
    private Provider<VehicleTabActivitySubcomponent.Builder> vehicleTabActivityInjectorFactory;
    private Provider<VehicleEditActivitySubcomponent.Builder> vehicleEditActivityInjectorFactory;
    private Provider<AccountActivitySubcomponent.Builder> accountActivityInjectorFactory;
    private Provider<DeviceOrderActivitySubcomponent.Builder> deviceOrderActivityInjectorFactory;
    /**
     * Keyed under VehicleLocationFragment in mapOfInjectorFactories; get() yields a
     * VehicleLocationFragmentSubcomponentBuilder.
     */
    private Provider<VehicleLocationFragmentSubcomponent.Builder> vehicleLocationFragmentInjectorFactory;
    /**
     * Keyed under VehicleDetailFragment; get() yields a VehicleDetailFragmentSubcomponentBuilder.
     */
    private Provider<VehicleDetailFragmentSubcomponent.Builder> vehicleDetailFragmentInjectorFactory;
    /**
     * Keyed under VehicleHistoryFragment; get() yields a VehicleHistoryFragmentSubcomponentBuilder.
     */
    private Provider<VehicleHistoryFragmentSubcomponent.Builder> vehicleHistoryFragmentInjectorFactory;
    /**
     * Keyed under MapFragment; the subcomponent its builder yields sets only the preference store.
     */
    private Provider<MapFragmentSubcomponent.Builder> mapFragmentInjectorFactory;
    /**
     * Keyed under MapView, a view rather than an activity or fragment; its injection sets only the
     * preference store.
     */
    private Provider<MapViewSubcomponent.Builder> mapViewInjectorFactory;
    /**
     * Keyed under ShippingDetailsFragment; its injection sets both the view model factory and the
     * preference store.
     */
    private Provider<ShippingDetailsFragmentSubcomponent.Builder> shippingDetailsFragmentInjectorFactory;

    /**
     * application(application) must be called on the returned builder before build(), otherwise build
     * throws.
     */
    public static Factory builder() {
        // Returns an empty Builder. No component exists until build() runs on it, so providers and
        // scoped objects are created per build() call rather than here.
        return new Builder();
    }

    /**
     * Rebuilds the class-keyed map on each call and wraps it in a new dispatcher. The second,
     * string-keyed map is passed empty, so lookups depend only on the sixteen class keys.
     */
    private DispatchingAndroidInjector<Object> androidInjector() {
        return DispatchingAndroidInjector_Factory
                .newInstance(mapOfInjectorFactories(), Collections.emptyMap());
    }

    /**
     * Maps each injectable screen or view class to the provider of its subcomponent builder. A
     * class with no entry here gives the dispatcher nothing to find.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfInjectorFactories() {
        // The expected size 16 matches the sixteen put calls below. The raw (Provider) casts let
        // each specifically typed builder provider sit under the common AndroidInjector.Factory
        // value type, which Java's invariant generics would otherwise reject.
        return MapBuilder
                .<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(16)
                .put(SplashActivity.class, (Provider) splashActivityInjectorFactory)
                .put(SigninActivity.class, (Provider) signinActivityInjectorFactory)
                .put(SetupEulaActivity.class, (Provider) setupEulaActivityInjectorFactory)
                .put(SupportActivity.class, (Provider) supportActivityInjectorFactory)
                .put(HomeActivity.class, (Provider) homeActivityInjectorFactory)
                .put(VehicleListActivity.class, (Provider) vehicleListActivityInjectorFactory)
                .put(VehicleTabActivity.class, (Provider) vehicleTabActivityInjectorFactory)
                .put(VehicleEditActivity.class, (Provider) vehicleEditActivityInjectorFactory)
                .put(AccountActivity.class, (Provider) accountActivityInjectorFactory)
                .put(DeviceOrderActivity.class, (Provider) deviceOrderActivityInjectorFactory)
                .put(VehicleLocationFragment.class, (Provider) vehicleLocationFragmentInjectorFactory)
                .put(VehicleDetailFragment.class, (Provider) vehicleDetailFragmentInjectorFactory)
                .put(VehicleHistoryFragment.class, (Provider) vehicleHistoryFragmentInjectorFactory)
                .put(MapFragment.class, (Provider) mapFragmentInjectorFactory)
                .put(MapView.class, (Provider) mapViewInjectorFactory)
                .put(ShippingDetailsFragment.class, (Provider) shippingDetailsFragmentInjectorFactory)
                .build();
    }

    /**
     * Assigns every provider field exactly once, from the constructor. Order matters because a
     * factory's create() captures the provider objects passed to it: reading a field before its
     * own assignment would hand that factory a null. For example, tokenUseCaseProvider needs
     * identityServiceApiProvider, which in turn needs appTokenInterceptorProvider, so they appear
     * in that order. The shared seven-provider set used by most use cases is tokenUseCase,
     * connectivityChecker, nSpireApi, avsServiceApi, automotiveServiceApi, deviceOrderApi and
     * platformVinDecoderApi.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam, final GoldstarDealerApplication applicationParam) {
        // These anonymous builder providers capture no other field, so placing them ahead of the
        // rest has no ordering cost. Each get() returns a fresh builder bound to this component
        // instance.
        this.splashActivityInjectorFactory = new Provider<SplashActivitySubcomponent.Builder>() {
            @Override
            public SplashActivitySubcomponent.Builder get() {
                return new SplashActivitySubcomponentBuilder();
            }
        };
        this.signinActivityInjectorFactory = new Provider<SigninActivitySubcomponent.Builder>() {
            @Override
            public SigninActivitySubcomponent.Builder get() {
                return new SigninActivitySubcomponentBuilder();
            }
        };
        this.setupEulaActivityInjectorFactory = new Provider<SetupEulaActivitySubcomponent.Builder>() {
            @Override
            public SetupEulaActivitySubcomponent.Builder get() {
                return new SetupEulaActivitySubcomponentBuilder();
            }
        };
        this.supportActivityInjectorFactory = new Provider<SupportActivitySubcomponent.Builder>() {
            @Override
            public SupportActivitySubcomponent.Builder get() {
                return new SupportActivitySubcomponentBuilder();
            }
        };
        this.homeActivityInjectorFactory = new Provider<HomeActivitySubcomponent.Builder>() {
            @Override
            public HomeActivitySubcomponent.Builder get() {
                return new HomeActivitySubcomponentBuilder();
            }
        };
        this.vehicleListActivityInjectorFactory = new Provider<VehicleListActivitySubcomponent.Builder>() {
            @Override
            public VehicleListActivitySubcomponent.Builder get() {
                return new VehicleListActivitySubcomponentBuilder();
            }
        };
        this.vehicleTabActivityInjectorFactory = new Provider<VehicleTabActivitySubcomponent.Builder>() {
            @Override
            public VehicleTabActivitySubcomponent.Builder get() {
                return new VehicleTabActivitySubcomponentBuilder();
            }
        };
        this.vehicleEditActivityInjectorFactory = new Provider<VehicleEditActivitySubcomponent.Builder>() {
            @Override
            public VehicleEditActivitySubcomponent.Builder get() {
                return new VehicleEditActivitySubcomponentBuilder();
            }
        };
        this.accountActivityInjectorFactory = new Provider<AccountActivitySubcomponent.Builder>() {
            @Override
            public AccountActivitySubcomponent.Builder get() {
                return new AccountActivitySubcomponentBuilder();
            }
        };
        this.deviceOrderActivityInjectorFactory = new Provider<DeviceOrderActivitySubcomponent.Builder>() {
            @Override
            public DeviceOrderActivitySubcomponent.Builder get() {
                return new DeviceOrderActivitySubcomponentBuilder();
            }
        };
        this.vehicleLocationFragmentInjectorFactory = new Provider<VehicleLocationFragmentSubcomponent.Builder>() {
            @Override
            public VehicleLocationFragmentSubcomponent.Builder get() {
                return new VehicleLocationFragmentSubcomponentBuilder();
            }
        };
        this.vehicleDetailFragmentInjectorFactory = new Provider<VehicleDetailFragmentSubcomponent.Builder>() {
            @Override
            public VehicleDetailFragmentSubcomponent.Builder get() {
                return new VehicleDetailFragmentSubcomponentBuilder();
            }
        };
        this.vehicleHistoryFragmentInjectorFactory = new Provider<VehicleHistoryFragmentSubcomponent.Builder>() {
            @Override
            public VehicleHistoryFragmentSubcomponent.Builder get() {
                return new VehicleHistoryFragmentSubcomponentBuilder();
            }
        };
        this.mapFragmentInjectorFactory = new Provider<MapFragmentSubcomponent.Builder>() {
            @Override
            public MapFragmentSubcomponent.Builder get() {
                return new MapFragmentSubcomponentBuilder();
            }
        };
        this.mapViewInjectorFactory = new Provider<MapViewSubcomponent.Builder>() {
            @Override
            public MapViewSubcomponent.Builder get() {
                return new MapViewSubcomponentBuilder();
            }
        };
        this.shippingDetailsFragmentInjectorFactory = new Provider<ShippingDetailsFragmentSubcomponent.Builder>() {
            @Override
            public ShippingDetailsFragmentSubcomponent.Builder get() {
                return new ShippingDetailsFragmentSubcomponentBuilder();
            }
        };
        // Must come before every provider that needs the application. The preference store on the
        // next line takes it, so moving this assignment lower would pass a null into
        // PreferenceStoreFactory.
        this.applicationProvider = InstanceFactory.create(applicationParam);
        // DoubleCheck memoizes the value. The first get() runs PreferenceStoreFactory, and every later
        // get() returns that same PreferenceStore, using double-checked locking so that concurrent
        // first calls still build only one. The application, every screen and every scoped service
        // below share this single instance for the life of the component.
        this.appPreferencesProvider = DoubleCheck.provider(PreferenceStoreFactory.create(appModuleParam, applicationProvider));
        // Depends only on the preference store assigned just above. It is scoped, so the identity
        // API built from it shares one interceptor.
        this.appTokenInterceptorProvider = DoubleCheck
                .provider(AppTokenInterceptorFactory.create(appModuleParam, appPreferencesProvider));
        // The one scoped httpLoggingInterceptorProvider is handed to every service API factory below, so it must
        // be assigned before the first of them.
        this.httpLoggingInterceptorProvider = DoubleCheck.provider(HttpLoggingInterceptorFactory.create(appModuleParam));
        // IdentityServiceApi is the only API built with the app token interceptor. It has to
        // precede tokenUseCaseProvider, which captures it.
        this.identityServiceApiProvider = DoubleCheck
                .provider(IdentityServiceApiFactory.create(appModuleParam, appTokenInterceptorProvider, httpLoggingInterceptorProvider));
        // Placed before tokenUseCaseProvider, its first reader, and before the many use case
        // factories that take it as part of the seven-provider set.
        this.connectivityCheckerProvider = DoubleCheck.provider(ConnectivityCheckerFactory.create(appModuleParam, applicationProvider));
        // The token path is scoped throughout: the use case, the identity API and the interceptor
        // under it are each created once per component.
        this.tokenUseCaseProvider = DoubleCheck
                .provider(TokenUseCaseFactory
                        .create(appModuleParam, identityServiceApiProvider, appPreferencesProvider, connectivityCheckerProvider));
        // Assigned before NSpireApi, AvsServiceApi, AutomotiveServiceApi, PlatformVinDecoderApi
        // and IdentityServiceSecurityIdApi, which all capture it.
        this.userTokenInterceptorProvider = DoubleCheck.provider(UserTokenInterceptorFactory.create(appModuleParam, appPreferencesProvider));
        // NSpireApi, AvsServiceApi and AutomotiveServiceApi take the same two interceptor
        // providers and differ only in the factory that builds them.
        this.nSpireApiProvider = DoubleCheck
                .provider(NSpireApiFactory.create(appModuleParam, userTokenInterceptorProvider, httpLoggingInterceptorProvider));
        // Scoped; part of the seven-provider set given to most use cases.
        this.avsServiceApiProvider = DoubleCheck.provider(AvsServiceApiFactory.create(appModuleParam, userTokenInterceptorProvider, httpLoggingInterceptorProvider));
        // Scoped; like the two APIs above, it is built with the user token and logging
        // interceptors.
        this.automotiveServiceApiProvider = DoubleCheck
                .provider(AutomotiveServiceApiFactory.create(appModuleParam, userTokenInterceptorProvider, httpLoggingInterceptorProvider));
        // The CorrelationIdInterceptor provider is assigned
        // only here, just before the API that uses it.
        this.correlationIdInterceptorProvider = DoubleCheck
                .provider(CorrelationIdInterceptorFactory.create(appModuleParam, appPreferencesProvider));
        // The device order API takes correlationIdInterceptorProvider, where the other service APIs take
        // userTokenInterceptorProvider.
        this.deviceOrderApiProvider = DoubleCheck
                .provider(DeviceOrderApiFactory
                        .create(appModuleParam, correlationIdInterceptorProvider, httpLoggingInterceptorProvider));
        // Same interceptor inputs as NSpireApi. Its assignment completes the seven-provider set,
        // so every use case factory below can run only after this line.
        this.platformVinDecoderApiProvider = DoubleCheck
                .provider(PlatformVinDecoderApiFactory.create(appModuleParam, userTokenInterceptorProvider, httpLoggingInterceptorProvider));
        // Unscoped, so every get() builds a new LoginUseCase. All seven providers passed in must
        // already be set, which is why this comes after the last of them.
        this.loginUseCaseProvider = LoginUseCaseFactory.create(tokenUseCaseProvider, connectivityCheckerProvider, nSpireApiProvider,
                avsServiceApiProvider, automotiveServiceApiProvider, deviceOrderApiProvider, platformVinDecoderApiProvider);
        // Takes the same inputs as LoginUseCase plus identityServiceApiProvider, and is also
        // unscoped.
        this.getUserTokenUseCaseProvider = GetUserTokenUseCaseFactory
                .create(identityServiceApiProvider, tokenUseCaseProvider, connectivityCheckerProvider, nSpireApiProvider,
                        avsServiceApiProvider, automotiveServiceApiProvider, deviceOrderApiProvider, platformVinDecoderApiProvider);
        // Unscoped and built from the same seven providers as LoginUseCase. The sign-in view model
        // is its only reader.
        this.eulaUseCaseProvider = EulaUseCaseFactory.create(tokenUseCaseProvider, connectivityCheckerProvider, nSpireApiProvider,
                avsServiceApiProvider, automotiveServiceApiProvider, deviceOrderApiProvider, platformVinDecoderApiProvider);
        // Scoped ErrorMapper that depends on the module alone. Only the sign-in and EULA view
        // models receive it.
        this.errorMapperProvider = DoubleCheck.provider(ErrorMapperFactory.create(appModuleParam));
        // Scoped Context derived from the application provider. Only the sign-in and EULA view
        // models read it.
        this.contextProvider = DoubleCheck.provider(ContextFactory.create(appModuleParam, applicationProvider));
        // View model providers are unscoped. Each get() builds a fresh SigninViewModel with its
        // own LoginUseCase, token use case and EulaUseCase, while the ErrorMapper and Context are
        // shared.
        this.signinViewModelProvider = SigninViewModelFactory.create(loginUseCaseProvider, getUserTokenUseCaseProvider,
                eulaUseCaseProvider, errorMapperProvider, contextProvider);
        // Separate from eulaUseCaseProvider: this one feeds only EulaViewModel, while EulaUseCase
        // feeds only the sign-in view model.
        this.eulaAcceptanceUseCaseProvider = EulaAcceptanceUseCaseFactory.create(tokenUseCaseProvider, connectivityCheckerProvider, nSpireApiProvider,
                avsServiceApiProvider, automotiveServiceApiProvider, deviceOrderApiProvider, platformVinDecoderApiProvider);
        // Unscoped; each EulaViewModel gets a new EulaAcceptanceUseCase but shares the scoped
        // ErrorMapper and Context.
        this.eulaViewModelProvider = EulaViewModelFactory.create(eulaAcceptanceUseCaseProvider, errorMapperProvider, contextProvider);
        // AccountViewModel depends only on the preference store and takes no use case or API
        // provider.
        this.accountViewModelProvider = AccountViewModelFactory.create(appPreferencesProvider);
        // Read by both GroupsViewModel and VehicleDetailViewModel. Because it is unscoped, each of
        // those view models receives its own GroupCollectionUseCase.
        this.groupCollectionUseCaseProvider = GroupCollectionUseCaseFactory.create(tokenUseCaseProvider,
                connectivityCheckerProvider, nSpireApiProvider, avsServiceApiProvider, automotiveServiceApiProvider,
                deviceOrderApiProvider, platformVinDecoderApiProvider);
        // Assigned late, just before its only user, getAccountIdUseCaseProvider. It still needs
        // userTokenInterceptorProvider and httpLoggingInterceptorProvider from above.
        this.identityServiceSecurityIdApiProvider = DoubleCheck.provider(IdentityServiceSecurityIdApiFactory
                .create(appModuleParam, userTokenInterceptorProvider, httpLoggingInterceptorProvider));
        // Takes the security id API and the preference store on top of the usual seven providers.
        // It is read by both the groups and device order view models, so it is assigned before
        // either.
        this.getAccountIdUseCaseProvider = GetAccountIdUseCaseFactory.create(identityServiceSecurityIdApiProvider,
                appPreferencesProvider, tokenUseCaseProvider, connectivityCheckerProvider, nSpireApiProvider,
                avsServiceApiProvider, automotiveServiceApiProvider, deviceOrderApiProvider, platformVinDecoderApiProvider);
        // Unscoped; feeds only GroupsViewModel.
        this.preferenceCollectionUseCaseProvider = PreferenceCollectionUseCaseFactory.create(tokenUseCaseProvider,
                connectivityCheckerProvider, nSpireApiProvider, avsServiceApiProvider, automotiveServiceApiProvider,
                deviceOrderApiProvider, platformVinDecoderApiProvider);
        // Assigned after its three use case providers, all of which it captures. Each
        // GroupsViewModel gets new group collection, account id and preference collection use
        // cases.
        this.groupsViewModelProvider = GroupsViewModelFactory.create(groupCollectionUseCaseProvider,
                getAccountIdUseCaseProvider, preferenceCollectionUseCaseProvider);
        // The platform and AVS asset-list use cases both take the seven-provider set and are read
        // only by VehicleListViewModel.
        this.getAssetsPlatformUsecaseProvider = GetAssetsPlatformUsecaseFactory.create(tokenUseCaseProvider,
                connectivityCheckerProvider, nSpireApiProvider, avsServiceApiProvider, automotiveServiceApiProvider,
                deviceOrderApiProvider, platformVinDecoderApiProvider);
        this.getAssetsAvsUseCaseProvider = GetAssetsAvsUseCaseFactory.create(tokenUseCaseProvider,
                connectivityCheckerProvider, nSpireApiProvider, avsServiceApiProvider, automotiveServiceApiProvider,
                deviceOrderApiProvider, platformVinDecoderApiProvider);
        // Comes after both asset-list providers, since the factory captures each of them.
        this.vehicleListViewModelProvider = VehicleListViewModelFactory.create(getAssetsAvsUseCaseProvider,
                getAssetsPlatformUsecaseProvider);
        // The get and post command request use cases both feed only RemoteCommandViewModel.
        this.getCommandRequestUseCaseProvider = GetCommandRequestUseCaseFactory.create(tokenUseCaseProvider,
                connectivityCheckerProvider, nSpireApiProvider, avsServiceApiProvider, automotiveServiceApiProvider,
                deviceOrderApiProvider, platformVinDecoderApiProvider);
        this.postCommandRequestUseCaseProvider = PostCommandRequestUseCaseFactory.create(tokenUseCaseProvider,
                connectivityCheckerProvider, nSpireApiProvider, avsServiceApiProvider, automotiveServiceApiProvider,
                deviceOrderApiProvider, platformVinDecoderApiProvider);
        // Each RemoteCommandViewModel pairs a new get command request use case with a new post
        // command request use case.
        this.remoteCommandViewModelProvider = RemoteCommandViewModelFactory.create(getCommandRequestUseCaseProvider,
                postCommandRequestUseCaseProvider);
        // The six use cases from here to getAssetByIdAvsUseCaseProvider each take the
        // seven-provider set and feed only VehicleDetailViewModel, so they must all be assigned
        // before that view model's factory.
        this.editAssetUseCaseProvider = EditAssetUseCaseFactory.create(tokenUseCaseProvider,
                connectivityCheckerProvider, nSpireApiProvider, avsServiceApiProvider, automotiveServiceApiProvider,
                deviceOrderApiProvider, platformVinDecoderApiProvider);
        this.eventsUseCaseProvider = EventsUseCaseFactory.create(tokenUseCaseProvider,
                connectivityCheckerProvider, nSpireApiProvider, avsServiceApiProvider, automotiveServiceApiProvider,
                deviceOrderApiProvider, platformVinDecoderApiProvider);
        this.getBatteryThresholdUsecaseProvider = GetBatteryThresholdUsecaseFactory.create(tokenUseCaseProvider,
                connectivityCheckerProvider, nSpireApiProvider, avsServiceApiProvider, automotiveServiceApiProvider,
                deviceOrderApiProvider, platformVinDecoderApiProvider);
        this.getVinInfoUseCaseProvider = GetVinInfoUseCaseFactory.create(tokenUseCaseProvider,
                connectivityCheckerProvider, nSpireApiProvider, avsServiceApiProvider, automotiveServiceApiProvider,
                deviceOrderApiProvider, platformVinDecoderApiProvider);
        // The platform and AVS lookups by id are separate providers with identical inputs; the
        // view model below receives both.
        this.getAssetByIdPlatformUseCaseProvider = GetAssetByIdPlatformUseCaseFactory.create(tokenUseCaseProvider,
                connectivityCheckerProvider, nSpireApiProvider, avsServiceApiProvider, automotiveServiceApiProvider,
                deviceOrderApiProvider, platformVinDecoderApiProvider);
        this.getAssetByIdAvsUseCaseProvider = GetAssetByIdAvsUseCaseFactory.create(tokenUseCaseProvider,
                connectivityCheckerProvider, nSpireApiProvider, avsServiceApiProvider, automotiveServiceApiProvider,
                deviceOrderApiProvider, platformVinDecoderApiProvider);
        // Each VehicleDetailViewModel receives seven new use cases. groupCollectionUseCaseProvider is
        // the same provider the groups view model uses, but it yields a separate instance here.
        this.vehicleDetailViewModelProvider = VehicleDetailViewModelFactory.create(groupCollectionUseCaseProvider,
                editAssetUseCaseProvider, eventsUseCaseProvider, getBatteryThresholdUsecaseProvider,
                getVinInfoUseCaseProvider, getAssetByIdPlatformUseCaseProvider, getAssetByIdAvsUseCaseProvider);
        // The post order data and device order token use cases feed only DeviceOrderViewModel.
        this.postOrderDataUseCaseProvider = PostOrderDataUseCaseFactory.create(tokenUseCaseProvider,
                connectivityCheckerProvider, nSpireApiProvider, avsServiceApiProvider, automotiveServiceApiProvider,
                deviceOrderApiProvider, platformVinDecoderApiProvider);
        this.postDeviceOrderTokenUseCaseProvider = PostDeviceOrderTokenUseCaseFactory.create(tokenUseCaseProvider,
                connectivityCheckerProvider, nSpireApiProvider, avsServiceApiProvider, automotiveServiceApiProvider,
                deviceOrderApiProvider, platformVinDecoderApiProvider);
        // Reuses getAccountIdUseCaseProvider, which was assigned earlier for the groups view
        // model, so no extra wiring is needed. Each DeviceOrderViewModel still gets its own
        // account id use case.
        this.deviceOrderViewModelProvider = DeviceOrderViewModelFactory.create(postOrderDataUseCaseProvider,
                postDeviceOrderTokenUseCaseProvider, getAccountIdUseCaseProvider);
        // View model class -> provider map backing the shared view model factory
        this.viewModelProviderMap = MapProviderFactory
                .<Class<? extends ViewModel>, ViewModel>builder(8)
                .put(SigninViewModel.class, (Provider) signinViewModelProvider)
                .put(EulaViewModel.class, (Provider) eulaViewModelProvider)
                .put(AccountViewModel.class, (Provider) accountViewModelProvider)
                .put(GroupsViewModel.class, (Provider) groupsViewModelProvider)
                .put(VehicleListViewModel.class, (Provider) vehicleListViewModelProvider)
                .put(RemoteCommandViewModel.class, (Provider) remoteCommandViewModelProvider)
                .put(VehicleDetailViewModel.class, (Provider) vehicleDetailViewModelProvider)
                .put(DeviceOrderViewModel.class, (Provider) deviceOrderViewModelProvider)
                .build();
        // Assigned last because it captures viewModelProviderMap, which in turn captures every
        // view model provider above. As a scoped provider, it creates one factory per component.
        this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(viewModelProviderMap));
    }

    /**
     * Entry point for the application object: it sets the injector and the preferences on it and
     * returns nothing.
     */
    @Override
    public void inject(GoldstarDealerApplication application) {
        injectApplication(application);
    }

    /**
     * setInjector gets a newly built dispatcher on every call. setPreferences gets the same
     * PreferenceStore every screen receives, and creates it if nothing has asked for it yet.
     */
    private GoldstarDealerApplication injectApplication(GoldstarDealerApplication instance) {
        ApplicationFieldSetter.setInjector(instance, androidInjector());
        ApplicationFieldSetter.setPreferences(instance, appPreferencesProvider.get());
        return instance;
    }

    /**
     * The only way to obtain a component. It holds the application until build() passes it to the
     * private constructor.
     */
    private static final class Builder implements Factory {
        private GoldstarDealerApplication application;

        @Override
        public Builder application(GoldstarDealerApplication applicationParam) {
            // A null application is rejected at once with a NullPointerException. Calling this
            // again replaces the earlier value.
            this.application = Preconditions.checkNotNull(applicationParam);
            return this;
        }

        @Override
        public AppComponent build() {
            // Throws IllegalStateException if application was never called.
            Preconditions.checkBuilderRequirement(application, GoldstarDealerApplication.class);
            // Creates a new AppModule with no arguments on each build(). Every component therefore
            // has its own module and its own DoubleCheck wrappers, so scoped objects are shared
            // within one component but not between two built components.
            return new DaggerAppComponent(new AppModule(),
                    application);
        }
    }

    /**
     * Private, so components come only from Builder.build(), which has already checked that an
     * application was supplied.
     */
    private DaggerAppComponent(AppModule appModuleParam, GoldstarDealerApplication applicationParam) {
        initialize(appModuleParam, applicationParam);
    }

    /**
     * A non-static inner class, so the subcomponent it creates reads the enclosing component's
     * provider fields. A null activity is rejected with a NullPointerException before anything is
     * built.
     */
    private final class SplashActivitySubcomponentBuilder implements SplashActivitySubcomponent.Builder {
        @Override
        public SplashActivitySubcomponent create(SplashActivity activity) {
            Preconditions.checkNotNull(activity);
            return new SplashActivitySubcomponentImpl(activity);
        }
    }

    /**
     * The activity argument is accepted but not stored; injection works entirely from the outer
     * component's providers.
     */
    private final class SplashActivitySubcomponentImpl implements SplashActivitySubcomponent {
        private SplashActivitySubcomponentImpl(SplashActivity splashActivityParam) {

        }

        /**
         * Delegates to the private injector and discards the instance it returns.
         */
        @Override
        public void inject(SplashActivity activity) {
            injectSplashActivity(activity);
        }

        /**
         * The app rater and the preferences both end up backed by the single scoped PreferenceStore.
         */
        private SplashActivity injectSplashActivity(SplashActivity instance) {
            // The app rater comes from appRatingPrompt(), which creates it per injection, while
            // the preferences come from the scoped store.
            AppFieldInjector.setAppRater(instance, appRatingPrompt());
            AppFieldInjector.setPreferences(instance, appPreferencesProvider.get());
            return instance;
        }

        /**
         * Unscoped: each call builds a new AppRatingPrompt around the shared PreferenceStore, so
         * two screens never share a prompt object but do share its store.
         */
        private AppRatingPrompt appRatingPrompt() {
            return new AppRatingPrompt(appPreferencesProvider.get());
        }
    }

    /**
     * Reached through the SigninActivity key in mapOfInjectorFactories. It performs the same null
     * check and construction as the splash builder.
     */
    private final class SigninActivitySubcomponentBuilder implements SigninActivitySubcomponent.Builder {
        @Override
        public SigninActivitySubcomponent create(SigninActivity activity) {
            Preconditions.checkNotNull(activity);
            return new SigninActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Holds no state; the sign-in activity parameter is unused.
     */
    private final class SigninActivitySubcomponentImpl implements SigninActivitySubcomponent {
        private SigninActivitySubcomponentImpl(SigninActivity signinActivityParam) {

        }

        @Override
        public void inject(SigninActivity activity) {
            injectSigninActivity(activity);
        }

        /**
         * Sets the two base fields first, then the shared view model factory, which the screen can
         * use to obtain a SigninViewModel from the map.
         */
        private SigninActivity injectSigninActivity(SigninActivity instance) {
            AppFieldInjector.setAppRater(instance, appRatingPrompt());
            AppFieldInjector.setPreferences(instance, appPreferencesProvider.get());
            SigninMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }

        /**
         * Same as the splash version: a new prompt per call over the single store.
         */
        private AppRatingPrompt appRatingPrompt() {
            return new AppRatingPrompt(appPreferencesProvider.get());
        }
    }

    /**
     * Reached through the SetupEulaActivity key; rejects a null activity.
     */
    private final class SetupEulaActivitySubcomponentBuilder implements SetupEulaActivitySubcomponent.Builder {
        @Override
        public SetupEulaActivitySubcomponent create(SetupEulaActivity activity) {
            Preconditions.checkNotNull(activity);
            return new SetupEulaActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Stateless; the constructor parameter is ignored.
     */
    private final class SetupEulaActivitySubcomponentImpl implements SetupEulaActivitySubcomponent {
        private SetupEulaActivitySubcomponentImpl(SetupEulaActivity setupEulaActivityParam) {

        }

        @Override
        public void inject(SetupEulaActivity activity) {
            injectSetupEulaActivity(activity);
        }

        /**
         * Follows the sign-in pattern of base fields plus factory, with the factory set through
         * SetupEulaMembersInjector.
         */
        private SetupEulaActivity injectSetupEulaActivity(SetupEulaActivity instance) {
            AppFieldInjector.setAppRater(instance, appRatingPrompt());
            AppFieldInjector.setPreferences(instance, appPreferencesProvider.get());
            // Through this factory the EULA screen gets its EulaViewModel along with the
            // EulaAcceptanceUseCase and ErrorMapper behind it.
            SetupEulaMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }

        private AppRatingPrompt appRatingPrompt() {
            return new AppRatingPrompt(appPreferencesProvider.get());
        }
    }

    /**
     * Reached through the SupportActivity key; rejects a null activity.
     */
    private final class SupportActivitySubcomponentBuilder implements SupportActivitySubcomponent.Builder {
        @Override
        public SupportActivitySubcomponent create(SupportActivity activity) {
            Preconditions.checkNotNull(activity);
            return new SupportActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Stateless; the support activity parameter is ignored.
     */
    private final class SupportActivitySubcomponentImpl implements SupportActivitySubcomponent {
        private SupportActivitySubcomponentImpl(SupportActivity supportActivityParam) {

        }

        @Override
        public void inject(SupportActivity activity) {
            injectSupportActivity(activity);
        }

        /**
         * The only activity whose own injector sets preferences rather than a view model factory,
         * so this screen receives no ViewModelFactory.
         */
        private SupportActivity injectSupportActivity(SupportActivity instance) {
            AppFieldInjector.setAppRater(instance, appRatingPrompt());
            AppFieldInjector.setPreferences(instance, appPreferencesProvider.get());
            // mPreference receives the same PreferenceStore instance that was passed to
            // setPreferences on the line above.
            SupportMembersInjector.injectPreferences(instance, appPreferencesProvider.get());
            return instance;
        }

        private AppRatingPrompt appRatingPrompt() {
            return new AppRatingPrompt(appPreferencesProvider.get());
        }
    }

    /**
     * Reached through the HomeActivity key; rejects a null activity before building the
     * subcomponent.
     */
    private final class HomeActivitySubcomponentBuilder implements HomeActivitySubcomponent.Builder {
        @Override
        public HomeActivitySubcomponent create(HomeActivity activity) {
            Preconditions.checkNotNull(activity);
            return new HomeActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Stateless; injection draws entirely on the outer component.
     */
    private final class HomeActivitySubcomponentImpl implements HomeActivitySubcomponent {
        private HomeActivitySubcomponentImpl(HomeActivity homeActivityParam) {

        }

        @Override
        public void inject(HomeActivity activity) {
            injectHomeActivity(activity);
        }

        /**
         * Base fields plus the shared factory. The home screen holds the same ViewModelFactory
         * object as every other screen that gets one.
         */
        private HomeActivity injectHomeActivity(HomeActivity instance) {
            AppFieldInjector.setAppRater(instance, appRatingPrompt());
            AppFieldInjector.setPreferences(instance, appPreferencesProvider.get());
            HomeMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }

        private AppRatingPrompt appRatingPrompt() {
            return new AppRatingPrompt(appPreferencesProvider.get());
        }
    }

    /**
     * Reached through the VehicleListActivity key; rejects a null activity.
     */
    private final class VehicleListActivitySubcomponentBuilder implements VehicleListActivitySubcomponent.Builder {
        @Override
        public VehicleListActivitySubcomponent create(VehicleListActivity activity) {
            Preconditions.checkNotNull(activity);
            return new VehicleListActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Stateless; the vehicle list activity parameter is ignored.
     */
    private final class VehicleListActivitySubcomponentImpl implements VehicleListActivitySubcomponent {
        private VehicleListActivitySubcomponentImpl(VehicleListActivity vehicleListActivityParam) {

        }

        @Override
        public void inject(VehicleListActivity activity) {
            injectVehicleListActivity(activity);
        }

        /**
         * Base fields plus the shared factory, from whose map VehicleListViewModel can be created.
         */
        private VehicleListActivity injectVehicleListActivity(VehicleListActivity instance) {
            AppFieldInjector.setAppRater(instance, appRatingPrompt());
            AppFieldInjector.setPreferences(instance, appPreferencesProvider.get());
            VehicleListMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }

        private AppRatingPrompt appRatingPrompt() {
            return new AppRatingPrompt(appPreferencesProvider.get());
        }
    }

    /**
     * Reached through the VehicleTabActivity key; rejects a null activity.
     */
    private final class VehicleTabActivitySubcomponentBuilder implements VehicleTabActivitySubcomponent.Builder {
        @Override
        public VehicleTabActivitySubcomponent create(VehicleTabActivity activity) {
            Preconditions.checkNotNull(activity);
            return new VehicleTabActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Stateless; the tab activity parameter is ignored.
     */
    private final class VehicleTabActivitySubcomponentImpl implements VehicleTabActivitySubcomponent {
        private VehicleTabActivitySubcomponentImpl(VehicleTabActivity vehicleTabActivityParam) {

        }

        @Override
        public void inject(VehicleTabActivity activity) {
            injectVehicleTabActivity(activity);
        }

        /**
         * Same three steps as the vehicle list screen, with the factory set through
         * VehicleTabMembersInjector.
         */
        private VehicleTabActivity injectVehicleTabActivity(VehicleTabActivity instance) {
            AppFieldInjector.setAppRater(instance, appRatingPrompt());
            AppFieldInjector.setPreferences(instance, appPreferencesProvider.get());
            VehicleTabMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }

        private AppRatingPrompt appRatingPrompt() {
            return new AppRatingPrompt(appPreferencesProvider.get());
        }
    }

    /**
     * Reached through the VehicleEditActivity key; rejects a null activity.
     */
    private final class VehicleEditActivitySubcomponentBuilder implements VehicleEditActivitySubcomponent.Builder {
        @Override
        public VehicleEditActivitySubcomponent create(VehicleEditActivity activity) {
            Preconditions.checkNotNull(activity);
            return new VehicleEditActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Stateless; the edit activity parameter is ignored.
     */
    private final class VehicleEditActivitySubcomponentImpl implements VehicleEditActivitySubcomponent {
        private VehicleEditActivitySubcomponentImpl(VehicleEditActivity vehicleEditActivityParam) {

        }

        @Override
        public void inject(VehicleEditActivity activity) {
            injectVehicleEditActivity(activity);
        }

        /**
         * Base fields plus the shared factory, set through VehicleEditMembersInjector.
         */
        private VehicleEditActivity injectVehicleEditActivity(VehicleEditActivity instance) {
            AppFieldInjector.setAppRater(instance, appRatingPrompt());
            AppFieldInjector.setPreferences(instance, appPreferencesProvider.get());
            VehicleEditMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }

        private AppRatingPrompt appRatingPrompt() {
            return new AppRatingPrompt(appPreferencesProvider.get());
        }
    }

    /**
     * Reached through the AccountActivity key; rejects a null activity.
     */
    private final class AccountActivitySubcomponentBuilder implements AccountActivitySubcomponent.Builder {
        @Override
        public AccountActivitySubcomponent create(AccountActivity activity) {
            Preconditions.checkNotNull(activity);
            return new AccountActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Stateless; the account activity parameter is ignored.
     */
    private final class AccountActivitySubcomponentImpl implements AccountActivitySubcomponent {
        private AccountActivitySubcomponentImpl(AccountActivity accountActivityParam) {

        }

        @Override
        public void inject(AccountActivity activity) {
            injectAccountActivity(activity);
        }

        /**
         * Base fields plus the shared factory, through which AccountViewModel is built from the
         * preference store alone.
         */
        private AccountActivity injectAccountActivity(AccountActivity instance) {
            AppFieldInjector.setAppRater(instance, appRatingPrompt());
            AppFieldInjector.setPreferences(instance, appPreferencesProvider.get());
            // The account screen receives the shared ViewModelFactory through injectViewModelFactory.
            AccountActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }

        private AppRatingPrompt appRatingPrompt() {
            return new AppRatingPrompt(appPreferencesProvider.get());
        }
    }

    /**
     * Reached through the DeviceOrderActivity key; rejects a null activity.
     */
    private final class DeviceOrderActivitySubcomponentBuilder implements DeviceOrderActivitySubcomponent.Builder {
        @Override
        public DeviceOrderActivitySubcomponent create(DeviceOrderActivity activity) {
            Preconditions.checkNotNull(activity);
            return new DeviceOrderActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Stateless; the device order activity parameter is ignored.
     */
    private final class DeviceOrderActivitySubcomponentImpl implements DeviceOrderActivitySubcomponent {
        private DeviceOrderActivitySubcomponentImpl(DeviceOrderActivity deviceOrderActivityParam) {

        }

        @Override
        public void inject(DeviceOrderActivity activity) {
            injectDeviceOrderActivity(activity);
        }

        /**
         * This screen receives only the app rater and the preferences, with no ViewModelFactory.
         */
        private DeviceOrderActivity injectDeviceOrderActivity(DeviceOrderActivity instance) {
            AppFieldInjector.setAppRater(instance, appRatingPrompt());
            AppFieldInjector.setPreferences(instance, appPreferencesProvider.get());
            return instance;
        }

        /**
         * Created for each injection, like the other screens' prompts, and backed by the shared
         * store.
         */
        private AppRatingPrompt appRatingPrompt() {
            return new AppRatingPrompt(appPreferencesProvider.get());
        }
    }

    /**
     * Fragment builders follow the activity pattern: the fragment is null-checked, then a
     * stateless subcomponent is returned.
     */
    private final class VehicleLocationFragmentSubcomponentBuilder implements VehicleLocationFragmentSubcomponent.Builder {
        @Override
        public VehicleLocationFragmentSubcomponent create(VehicleLocationFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new VehicleLocationFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * Stateless; the fragment parameter is ignored.
     */
    private final class VehicleLocationFragmentSubcomponentImpl implements VehicleLocationFragmentSubcomponent {
        private VehicleLocationFragmentSubcomponentImpl(VehicleLocationFragment vehicleLocationFragmentParam) {

        }

        /**
         * Delegates to the private injector and discards its returned fragment.
         */
        @Override
        public void inject(VehicleLocationFragment fragment) {
            injectVehicleLocationFragment(fragment);
        }

        /**
         * Fragment injection sets no app rater (AppRatingPrompt). This fragment gets the
         * shared factory and the PreferenceStore.
         */
        private VehicleLocationFragment injectVehicleLocationFragment(VehicleLocationFragment instance) {
            VehicleLocationFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
            VehicleLocationFragmentMembersInjector.injectPreferences(instance, appPreferencesProvider.get());
            return instance;
        }
    }

    /**
     * Reached through the VehicleDetailFragment key; rejects a null fragment.
     */
    private final class VehicleDetailFragmentSubcomponentBuilder implements VehicleDetailFragmentSubcomponent.Builder {
        @Override
        public VehicleDetailFragmentSubcomponent create(VehicleDetailFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new VehicleDetailFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * Stateless; the detail fragment parameter is ignored.
     */
    private final class VehicleDetailFragmentSubcomponentImpl implements VehicleDetailFragmentSubcomponent {
        private VehicleDetailFragmentSubcomponentImpl(VehicleDetailFragment vehicleDetailFragmentParam) {

        }

        @Override
        public void inject(VehicleDetailFragment fragment) {
            injectVehicleDetailFragment(fragment);
        }

        /**
         * Sets only the view model factory. Unlike the location fragment, it gets no preference
         * store.
         */
        private VehicleDetailFragment injectVehicleDetailFragment(VehicleDetailFragment instance) {
            VehicleDetailFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * Reached through the VehicleHistoryFragment key; rejects a null fragment.
     */
    private final class VehicleHistoryFragmentSubcomponentBuilder implements VehicleHistoryFragmentSubcomponent.Builder {
        @Override
        public VehicleHistoryFragmentSubcomponent create(VehicleHistoryFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new VehicleHistoryFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * Stateless; the history fragment parameter is ignored.
     */
    private final class VehicleHistoryFragmentSubcomponentImpl implements VehicleHistoryFragmentSubcomponent {
        private VehicleHistoryFragmentSubcomponentImpl(VehicleHistoryFragment vehicleHistoryFragmentParam) {

        }

        @Override
        public void inject(VehicleHistoryFragment fragment) {
            injectVehicleHistoryFragment(fragment);
        }

        /**
         * Receives only the shared ViewModelFactory, through VehicleHistoryFragmentMembersInjector.
         */
        private VehicleHistoryFragment injectVehicleHistoryFragment(VehicleHistoryFragment instance) {
            VehicleHistoryFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * Reached through the MapFragment key; rejects a null fragment.
     */
    private final class MapFragmentSubcomponentBuilder implements MapFragmentSubcomponent.Builder {
        @Override
        public MapFragmentSubcomponent create(MapFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new MapFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * Stateless; the map fragment parameter is ignored.
     */
    private final class MapFragmentSubcomponentImpl implements MapFragmentSubcomponent {
        private MapFragmentSubcomponentImpl(MapFragment mapFragmentParam) {

        }

        @Override
        public void inject(MapFragment fragment) {
            injectMapFragment(fragment);
        }

        /**
         * Receives only the scoped PreferenceStore.
         */
        private MapFragment injectMapFragment(MapFragment instance) {
            MapFragmentMembersInjector.injectPreferences(instance, appPreferencesProvider.get());
            return instance;
        }
    }

    /**
     * Builder for a view type: create() receives a MapView instead of an activity or fragment but
     * is otherwise identical to the others.
     */
    private final class MapViewSubcomponentBuilder implements MapViewSubcomponent.Builder {
        @Override
        public MapViewSubcomponent create(MapView view) {
            Preconditions.checkNotNull(view);
            return new MapViewSubcomponentImpl(view);
        }
    }

    /**
     * Stateless; the MapView parameter is ignored.
     */
    private final class MapViewSubcomponentImpl implements MapViewSubcomponent {
        private MapViewSubcomponentImpl(MapView mapViewParam) {

        }

        @Override
        public void inject(MapView view) {
            injectMapView(view);
        }

        /**
         * Like MapFragment, the view receives only the scoped PreferenceStore, with no app rater
         * and no view model factory.
         */
        private MapView injectMapView(MapView instance) {
            MapViewMembersInjector.injectPreferences(instance, appPreferencesProvider.get());
            return instance;
        }
    }

    /**
     * Reached through the ShippingDetailsFragment key; rejects a null fragment.
     */
    private final class ShippingDetailsFragmentSubcomponentBuilder implements ShippingDetailsFragmentSubcomponent.Builder {
        @Override
        public ShippingDetailsFragmentSubcomponent create(ShippingDetailsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ShippingDetailsFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * Stateless; the shipping details fragment parameter is ignored.
     */
    private final class ShippingDetailsFragmentSubcomponentImpl implements ShippingDetailsFragmentSubcomponent {
        private ShippingDetailsFragmentSubcomponentImpl(ShippingDetailsFragment shippingDetailsFragmentParam) {

        }

        @Override
        public void inject(ShippingDetailsFragment fragment) {
            injectShippingDetailsFragment(fragment);
        }

        /**
         * Sets the factory first, then the preferences. This fragment and the vehicle location
         * fragment are the only fragments that receive both.
         */
        private ShippingDetailsFragment injectShippingDetailsFragment(ShippingDetailsFragment instance) {
            ShippingDetailsFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
            ShippingDetailsFragmentMembersInjector.injectPreferences(instance, appPreferencesProvider.get());
            return instance;
        }
    }
}
