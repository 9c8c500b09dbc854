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
import com.callador.android.gsdealer.account.AccountPresenterFactory;
import com.callador.android.gsdealer.base.AppFieldInjector;
import com.callador.android.gsdealer.di.module.AccountActivitySubcomponent;
import com.callador.android.gsdealer.di.module.ApiClientFactory;
import com.callador.android.gsdealer.di.module.ApiConfigFactory;
import com.callador.android.gsdealer.di.module.AppModule;
import com.callador.android.gsdealer.di.module.AppServicesFactory;
import com.callador.android.gsdealer.di.module.AutomotiveServiceApiFactory;
import com.callador.android.gsdealer.di.module.AvsServiceApiFactory;
import com.callador.android.gsdealer.di.module.ContextFactory;
import com.callador.android.gsdealer.di.module.DeviceOrderClientFactory;
import com.callador.android.gsdealer.di.module.DeviceOrderActivitySubcomponent;
import com.callador.android.gsdealer.di.module.DeviceOrderApiFactory;
import com.callador.android.gsdealer.di.module.DeviceOrderViewSubcomponent;
import com.callador.android.gsdealer.di.module.HomeActivitySubcomponent;
import com.callador.android.gsdealer.di.module.HttpClientFactory;
import com.callador.android.gsdealer.di.module.IdentityClientFactory;
import com.callador.android.gsdealer.di.module.IdentityServiceApiFactory;
import com.callador.android.gsdealer.di.module.IdentityServiceSecurityIdApiFactory;
import com.callador.android.gsdealer.di.module.MapFragmentSubcomponent;
import com.callador.android.gsdealer.di.module.MapViewSubcomponent;
import com.callador.android.gsdealer.di.module.NSpireApiFactory;
import com.callador.android.gsdealer.di.module.PlatformVinDecoderApiFactory;
import com.callador.android.gsdealer.di.module.PreferencesStoreFactory;
import com.callador.android.gsdealer.di.module.ProfileViewSubcomponent;
import com.callador.android.gsdealer.di.module.SecurityViewSubcomponent;
import com.callador.android.gsdealer.di.module.SettingsViewSubcomponent;
import com.callador.android.gsdealer.di.module.SetupEulaActivitySubcomponent;
import com.callador.android.gsdealer.di.module.SigninActivitySubcomponent;
import com.callador.android.gsdealer.di.module.SplashActivitySubcomponent;
import com.callador.android.gsdealer.di.module.SupportActivitySubcomponent;
import com.callador.android.gsdealer.di.module.VehicleEditActivitySubcomponent;
import com.callador.android.gsdealer.di.module.VehicleListActivitySubcomponent;
import com.callador.android.gsdealer.di.module.VehicleRepositoryFactory;
import com.callador.android.gsdealer.di.module.VehicleTabActivitySubcomponent;
import com.callador.android.gsdealer.core.network.ConnectivityChecker;
import com.callador.android.gsdealer.core.network.interceptor.AppTokenInterceptor;
import com.callador.android.gsdealer.core.network.interceptor.CorrelationIdInterceptor;
import com.callador.android.gsdealer.core.network.interceptor.UserTokenInterceptor;
import com.callador.android.gsdealer.preferences.PreferenceStore;
import com.callador.android.gsdealer.usecase.GetAssetByIdPlatformUseCase;
import com.callador.android.gsdealer.usecase.DetailPresenterFactory;
import com.callador.android.gsdealer.usecase.DeviceSessionFactory;
import com.callador.android.gsdealer.usecase.EditAssetUseCase;
import com.callador.android.gsdealer.usecase.FleetSessionFactory;
import com.callador.android.gsdealer.usecase.EulaUseCase;
import com.callador.android.gsdealer.usecase.DeviceSessionLiteFactory;
import com.callador.android.gsdealer.usecase.EventsUseCase;
import com.callador.android.gsdealer.usecase.TitleUseCaseFactory;
import com.callador.android.gsdealer.usecase.GetAccountIdUseCase;
import com.callador.android.gsdealer.usecase.SecureOrderSessionFactory;
import com.callador.android.gsdealer.usecase.GetAssetsAvsUseCase;
import com.callador.android.gsdealer.usecase.ReportUseCaseFactory;
import com.callador.android.gsdealer.usecase.GetAssetsPlatformUsecase;
import com.callador.android.gsdealer.usecase.OrderUseCaseFactory;
import com.callador.android.gsdealer.usecase.GetBatteryThresholdUsecase;
import com.callador.android.gsdealer.usecase.VinLookupUseCaseFactory;
import com.callador.android.gsdealer.usecase.GetCommandRequestUseCase;
import com.callador.android.gsdealer.usecase.ServiceUseCaseFactory;
import com.callador.android.gsdealer.usecase.GetAssetByIdAvsUseCase;
import com.callador.android.gsdealer.usecase.FleetSessionLiteFactory;
import com.callador.android.gsdealer.usecase.GetVinInfoUseCase;
import com.callador.android.gsdealer.usecase.VinSessionFactory;
import com.callador.android.gsdealer.usecase.GroupCollectionUseCase;
import com.callador.android.gsdealer.usecase.DealerUseCaseFactory;
import com.callador.android.gsdealer.usecase.IdentitySessionFactory;
import com.callador.android.gsdealer.usecase.LoginUseCase;
import com.callador.android.gsdealer.usecase.BasicSessionFactory;
import com.callador.android.gsdealer.usecase.PostCommandRequestUseCase;
import com.callador.android.gsdealer.usecase.VinSessionLiteFactory;
import com.callador.android.gsdealer.usecase.PostDeviceOrderTokenUseCase;
import com.callador.android.gsdealer.usecase.OrderSessionFactory;
import com.callador.android.gsdealer.usecase.PostOrderDataUseCase;
import com.callador.android.gsdealer.usecase.ListPresenterFactory;
import com.callador.android.gsdealer.usecase.PreferenceCollectionUseCase;
import com.callador.android.gsdealer.usecase.SearchUseCaseFactory;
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
import com.callador.android.gsdealer.home.HomeFactory;
import com.callador.android.gsdealer.home.HomeActivity;
import com.callador.android.gsdealer.home.HomeMembersInjector;
import com.callador.android.gsdealer.viewmodel2.DeviceOrderViewModel;
import com.callador.android.gsdealer.viewmodel2.PresenterFactory;
import com.callador.android.gsdealer.signin.SigninActivity;
import com.callador.android.gsdealer.signin.SigninMembersInjector;
import com.callador.android.gsdealer.signin.SigninViewModel;
import com.callador.android.gsdealer.signin.SigninFactory;
import com.callador.android.gsdealer.signin.eula.SetupEulaMembersInjector;
import com.callador.android.gsdealer.signin.eula.EulaViewModel;
import com.callador.android.gsdealer.signin.eula.EulaFactory;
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
 * The unchecked warnings come from the raw Provider casts used to fill the injector and view model
 * maps.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
    /**
     * Every field below is assigned only in initialize and never reassigned.
     */
    private Provider<GoldstarDealerApplication> applicationProvider;
    private Provider<PreferenceStore> appPreferencesProvider;
    /**
     * Holds the CorrelationIdInterceptor; its only consumer is DeviceOrderApiFactory.
     */
    private Provider<CorrelationIdInterceptor> vehicleRepositoryProvider;
    private Provider<ConnectivityChecker> connectivityCheckerProvider;
    private Provider<AppTokenInterceptor> appTokenInterceptorProvider;
    private Provider<AutomotiveServiceApi> automotiveServiceApiProvider;
    private Provider<UserTokenInterceptor> userTokenInterceptorProvider;
    private Provider<HttpLoggingInterceptor> retrofitProvider;
    private Provider<NSpireApi> nSpireApiProvider;
    private Provider<Context> contextProvider;
    private Provider<DeviceOrderApi> deviceOrderApiProvider;
    private Provider<AvsServiceApi> avsServiceApiProvider;
    private Provider<IdentityServiceApi> identityServiceApiProvider;
    private Provider<TokenUseCase> tokenUseCaseProvider;
    private Provider<PlatformVinDecoderApi> platformVinDecoderApiProvider;
    private Provider<LoginUseCase> userSessionProvider;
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
     * Keys are view model classes; this map backs the shared ViewModelFactory.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviderMap;
    private Provider<ViewModelFactory> viewModelFactoryProvider;
    private Provider<GetAssetsPlatformUsecase> getAssetsPlatformUsecaseProvider;
    private Provider<GetAssetsAvsUseCase> getAssetsAvsUseCaseProvider;
    private Provider<GetAssetByIdPlatformUseCase> createVinInfoUseCaseProvider;
    private Provider<GetAssetByIdAvsUseCase> getDeviceInfoUseCaseProvider;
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
     * Keyed under VehicleLocationFragment in mapOfActivityInjectors; get() yields a
     * ServiceSubcomponentBuilder.
     */
    private Provider<ProfileViewSubcomponent.Builder> deviceOrderFragmentInjectorFactory;
    /**
     * Keyed under VehicleDetailFragment; get() yields a DialogSubcomponentBuilder.
     */
    private Provider<SettingsViewSubcomponent.Builder> dialogInjectorFactory;
    /**
     * Keyed under VehicleHistoryFragment; get() yields a DeviceOrderFragmentSubcomponentBuilder.
     */
    private Provider<SecurityViewSubcomponent.Builder> serviceInjectorFactory;
    private Provider<MapFragmentSubcomponent.Builder> mapFragmentInjectorFactory;
    private Provider<MapViewSubcomponent.Builder> mapViewInjectorFactory;
    private Provider<DeviceOrderViewSubcomponent.Builder> deviceOrderViewInjectorFactory;

    /**
     * application(application) must be called on the returned builder before build(), otherwise build
     * throws.
     */
    public static Factory builder() {
        return new Builder();
    }

    /**
     * Builds a new DispatchingAndroidInjector on each call. The injector map reads the injector
     * fields at call time, so this must not run before initialize has finished. The second map is
     * left empty and adds no further injectors.
     */
    private DispatchingAndroidInjector<Object> androidInjector() {
        return DispatchingAndroidInjector_Factory
                .newInstance(mapOfActivityInjectors(), Collections.emptyMap());
    }

    /**
     * Maps each injectable class to its subcomponent builder provider. Activities, fragments and
     * MapView all share this one map. Lookup goes by the injected instance's class. The raw
     * Provider casts widen each typed provider to the map's value type. The 16 is a size hint that
     * matches the number of entries.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfActivityInjectors() {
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
                .put(VehicleLocationFragment.class, (Provider) deviceOrderFragmentInjectorFactory)
                .put(VehicleDetailFragment.class, (Provider) dialogInjectorFactory)
                .put(VehicleHistoryFragment.class, (Provider) serviceInjectorFactory)
                .put(MapFragment.class, (Provider) mapFragmentInjectorFactory)
                .put(MapView.class, (Provider) mapViewInjectorFactory)
                .put(ShippingDetailsFragment.class, (Provider) deviceOrderViewInjectorFactory)
                .build();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam, final GoldstarDealerApplication applicationParam) {
        // The sixteen injector providers capture this rather than other fields, so they can come
        // first and need no order among themselves. Each get() returns a new builder, so every
        // injected activity, fragment or view gets its own subcomponent.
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
        this.deviceOrderFragmentInjectorFactory = new Provider<ProfileViewSubcomponent.Builder>() {
            @Override
            public ProfileViewSubcomponent.Builder get() {
                return new ServiceSubcomponentBuilder();
            }
        };
        this.dialogInjectorFactory = new Provider<SettingsViewSubcomponent.Builder>() {
            @Override
            public SettingsViewSubcomponent.Builder get() {
                return new DialogSubcomponentBuilder();
            }
        };
        this.serviceInjectorFactory = new Provider<SecurityViewSubcomponent.Builder>() {
            @Override
            public SecurityViewSubcomponent.Builder get() {
                return new DeviceOrderFragmentSubcomponentBuilder();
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
        this.deviceOrderViewInjectorFactory = new Provider<DeviceOrderViewSubcomponent.Builder>() {
            @Override
            public DeviceOrderViewSubcomponent.Builder get() {
                return new DeviceOrderViewSubcomponentBuilder();
            }
        };
        this.applicationProvider = InstanceFactory.create(applicationParam);
        // DoubleCheck memoizes the value. The first get() runs AppServicesFactory, and every later
        // get() returns that same PreferenceStore, using double-checked locking so that concurrent
        // first calls still build only one. The application, every screen and every scoped service
        // below share this single instance for the life of the component.
        this.appPreferencesProvider = DoubleCheck.provider(AppServicesFactory.create(appModuleParam, applicationProvider));
        // Needs appPreferencesProvider from the line above. The AppTokenInterceptor it yields goes
        // only to the identity service API; the other service APIs take
        // userTokenInterceptorProvider.
        this.appTokenInterceptorProvider = DoubleCheck
                .provider(IdentityClientFactory.create(appModuleParam, appPreferencesProvider));
        // The one scoped retrofitProvider is handed to every service API factory below, so it must
        // be assigned before the first of them.
        this.retrofitProvider = DoubleCheck.provider(HttpClientFactory.create(appModuleParam));
        this.identityServiceApiProvider = DoubleCheck
                .provider(IdentityServiceApiFactory.create(appModuleParam, appTokenInterceptorProvider, retrofitProvider));
        this.connectivityCheckerProvider = DoubleCheck.provider(ApiConfigFactory.create(appModuleParam, applicationProvider));
        // TokenUseCase is built from the identity API, the preferences and the connectivity
        // checker, so all three are assigned before it. Because it is scoped, every use case below
        // receives the same TokenUseCase.
        this.tokenUseCaseProvider = DoubleCheck
                .provider(VehicleRepositoryFactory
                        .create(appModuleParam, identityServiceApiProvider, appPreferencesProvider, connectivityCheckerProvider));
        // One UserTokenInterceptor is shared by the NSpire, AVS, automotive, VIN decoder and
        // security id APIs.
        this.userTokenInterceptorProvider = DoubleCheck.provider(ApiClientFactory.create(appModuleParam, appPreferencesProvider));
        this.nSpireApiProvider = DoubleCheck
                .provider(NSpireApiFactory.create(appModuleParam, userTokenInterceptorProvider, retrofitProvider));
        this.avsServiceApiProvider = DoubleCheck.provider(AvsServiceApiFactory.create(appModuleParam, userTokenInterceptorProvider, retrofitProvider));
        this.automotiveServiceApiProvider = DoubleCheck
                .provider(AutomotiveServiceApiFactory.create(appModuleParam, userTokenInterceptorProvider, retrofitProvider));
        // vehicleRepositoryProvider is typed Provider<CorrelationIdInterceptor> and is assigned
        // only here, just before the API that uses it.
        this.vehicleRepositoryProvider = DoubleCheck
                .provider(DeviceOrderClientFactory.create(appModuleParam, appPreferencesProvider));
        // The device order API takes vehicleRepositoryProvider, where the other service APIs take
        // userTokenInterceptorProvider.
        this.deviceOrderApiProvider = DoubleCheck
                .provider(DeviceOrderApiFactory
                        .create(appModuleParam, vehicleRepositoryProvider, retrofitProvider));
        this.platformVinDecoderApiProvider = DoubleCheck
                .provider(PlatformVinDecoderApiFactory.create(appModuleParam, userTokenInterceptorProvider, retrofitProvider));
        // Unscoped, so every get() builds a new LoginUseCase. All seven providers passed in must
        // already be set, which is why this comes after the last of them.
        this.userSessionProvider = DeviceSessionFactory.create(tokenUseCaseProvider, connectivityCheckerProvider, nSpireApiProvider,
                avsServiceApiProvider, automotiveServiceApiProvider, deviceOrderApiProvider, platformVinDecoderApiProvider);
        // Takes the same inputs as LoginUseCase plus identityServiceApiProvider, and is also
        // unscoped.
        this.getUserTokenUseCaseProvider = IdentitySessionFactory
                .create(identityServiceApiProvider, tokenUseCaseProvider, connectivityCheckerProvider, nSpireApiProvider,
                        avsServiceApiProvider, automotiveServiceApiProvider, deviceOrderApiProvider, platformVinDecoderApiProvider);
        this.eulaUseCaseProvider = BasicSessionFactory.create(tokenUseCaseProvider, connectivityCheckerProvider, nSpireApiProvider,
                avsServiceApiProvider, automotiveServiceApiProvider, deviceOrderApiProvider, platformVinDecoderApiProvider);
        // errorMapperProvider is scoped, so the sign-in and EULA view models share one
        // ErrorMapper.
        this.errorMapperProvider = DoubleCheck.provider(PreferencesStoreFactory.create(appModuleParam));
        // Scoped Context derived from the application instance given to the builder.
        this.contextProvider = DoubleCheck.provider(ContextFactory.create(appModuleParam, applicationProvider));
        // View model providers are unscoped. Each get() builds a fresh SigninViewModel with its
        // own LoginUseCase, token use case and EulaUseCase, while the ErrorMapper and Context are
        // shared.
        this.signinViewModelProvider = SigninFactory.create(userSessionProvider, getUserTokenUseCaseProvider,
                eulaUseCaseProvider, errorMapperProvider, contextProvider);
        this.eulaAcceptanceUseCaseProvider = DeviceSessionLiteFactory.create(tokenUseCaseProvider, connectivityCheckerProvider, nSpireApiProvider,
                avsServiceApiProvider, automotiveServiceApiProvider, deviceOrderApiProvider, platformVinDecoderApiProvider);
        this.eulaViewModelProvider = EulaFactory.create(eulaAcceptanceUseCaseProvider, errorMapperProvider, contextProvider);
        // Depends only on appPreferencesProvider.
        this.accountViewModelProvider = AccountPresenterFactory.create(appPreferencesProvider);
        this.groupCollectionUseCaseProvider = DealerUseCaseFactory.create(tokenUseCaseProvider,
                connectivityCheckerProvider, nSpireApiProvider, avsServiceApiProvider, automotiveServiceApiProvider,
                deviceOrderApiProvider, platformVinDecoderApiProvider);
        // Assigned late, just before its only user, getAccountIdUseCaseProvider. It still needs
        // userTokenInterceptorProvider and retrofitProvider from above.
        this.identityServiceSecurityIdApiProvider = DoubleCheck.provider(IdentityServiceSecurityIdApiFactory
                .create(appModuleParam, userTokenInterceptorProvider, retrofitProvider));
        // Used by both the groups and device order view models; each of them gets its own unscoped
        // GetAccountIdUseCase.
        this.getAccountIdUseCaseProvider = SecureOrderSessionFactory.create(identityServiceSecurityIdApiProvider,
                appPreferencesProvider, tokenUseCaseProvider, connectivityCheckerProvider, nSpireApiProvider,
                avsServiceApiProvider, automotiveServiceApiProvider, deviceOrderApiProvider, platformVinDecoderApiProvider);
        this.preferenceCollectionUseCaseProvider = SearchUseCaseFactory.create(tokenUseCaseProvider,
                connectivityCheckerProvider, nSpireApiProvider, avsServiceApiProvider, automotiveServiceApiProvider,
                deviceOrderApiProvider, platformVinDecoderApiProvider);
        // Needs the three use case providers assigned directly above.
        this.groupsViewModelProvider = HomeFactory.create(groupCollectionUseCaseProvider,
                getAccountIdUseCaseProvider, preferenceCollectionUseCaseProvider);
        this.getAssetsPlatformUsecaseProvider = OrderUseCaseFactory.create(tokenUseCaseProvider,
                connectivityCheckerProvider, nSpireApiProvider, avsServiceApiProvider, automotiveServiceApiProvider,
                deviceOrderApiProvider, platformVinDecoderApiProvider);
        this.getAssetsAvsUseCaseProvider = ReportUseCaseFactory.create(tokenUseCaseProvider,
                connectivityCheckerProvider, nSpireApiProvider, avsServiceApiProvider, automotiveServiceApiProvider,
                deviceOrderApiProvider, platformVinDecoderApiProvider);
        this.vehicleListViewModelProvider = VehicleListViewModelFactory.create(getAssetsAvsUseCaseProvider,
                getAssetsPlatformUsecaseProvider);
        this.getCommandRequestUseCaseProvider = ServiceUseCaseFactory.create(tokenUseCaseProvider,
                connectivityCheckerProvider, nSpireApiProvider, avsServiceApiProvider, automotiveServiceApiProvider,
                deviceOrderApiProvider, platformVinDecoderApiProvider);
        this.postCommandRequestUseCaseProvider = VinSessionLiteFactory.create(tokenUseCaseProvider,
                connectivityCheckerProvider, nSpireApiProvider, avsServiceApiProvider, automotiveServiceApiProvider,
                deviceOrderApiProvider, platformVinDecoderApiProvider);
        this.remoteCommandViewModelProvider = RemoteCommandViewModelFactory.create(getCommandRequestUseCaseProvider,
                postCommandRequestUseCaseProvider);
        this.editAssetUseCaseProvider = FleetSessionFactory.create(tokenUseCaseProvider,
                connectivityCheckerProvider, nSpireApiProvider, avsServiceApiProvider, automotiveServiceApiProvider,
                deviceOrderApiProvider, platformVinDecoderApiProvider);
        this.eventsUseCaseProvider = TitleUseCaseFactory.create(tokenUseCaseProvider,
                connectivityCheckerProvider, nSpireApiProvider, avsServiceApiProvider, automotiveServiceApiProvider,
                deviceOrderApiProvider, platformVinDecoderApiProvider);
        this.getBatteryThresholdUsecaseProvider = VinLookupUseCaseFactory.create(tokenUseCaseProvider,
                connectivityCheckerProvider, nSpireApiProvider, avsServiceApiProvider, automotiveServiceApiProvider,
                deviceOrderApiProvider, platformVinDecoderApiProvider);
        this.getVinInfoUseCaseProvider = VinSessionFactory.create(tokenUseCaseProvider,
                connectivityCheckerProvider, nSpireApiProvider, avsServiceApiProvider, automotiveServiceApiProvider,
                deviceOrderApiProvider, platformVinDecoderApiProvider);
        this.createVinInfoUseCaseProvider = DetailPresenterFactory.create(tokenUseCaseProvider,
                connectivityCheckerProvider, nSpireApiProvider, avsServiceApiProvider, automotiveServiceApiProvider,
                deviceOrderApiProvider, platformVinDecoderApiProvider);
        this.getDeviceInfoUseCaseProvider = FleetSessionLiteFactory.create(tokenUseCaseProvider,
                connectivityCheckerProvider, nSpireApiProvider, avsServiceApiProvider, automotiveServiceApiProvider,
                deviceOrderApiProvider, platformVinDecoderApiProvider);
        // Each VehicleDetailViewModel receives seven new use cases. groupCollectionUseCaseProvider is
        // the same provider the groups view model uses, but it yields a separate instance here.
        this.vehicleDetailViewModelProvider = VehicleDetailViewModelFactory.create(groupCollectionUseCaseProvider,
                editAssetUseCaseProvider, eventsUseCaseProvider, getBatteryThresholdUsecaseProvider,
                getVinInfoUseCaseProvider, createVinInfoUseCaseProvider, getDeviceInfoUseCaseProvider);
        this.postOrderDataUseCaseProvider = ListPresenterFactory.create(tokenUseCaseProvider,
                connectivityCheckerProvider, nSpireApiProvider, avsServiceApiProvider, automotiveServiceApiProvider,
                deviceOrderApiProvider, platformVinDecoderApiProvider);
        this.postDeviceOrderTokenUseCaseProvider = OrderSessionFactory.create(tokenUseCaseProvider,
                connectivityCheckerProvider, nSpireApiProvider, avsServiceApiProvider, automotiveServiceApiProvider,
                deviceOrderApiProvider, platformVinDecoderApiProvider);
        // Last of the eight view model providers. The map built next reads all of them, and
        // MapProviderFactory rejects a null provider with a NullPointerException, so the map has
        // to follow every one. The 8 passed to builder is a size hint that should match the entry
        // count. A second put with the same class replaces the earlier entry.
        this.deviceOrderViewModelProvider = PresenterFactory.create(postOrderDataUseCaseProvider,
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
        // Scoped, so one ViewModelFactory backed by the map above is shared by every screen that
        // receives viewModelFactoryProvider.get(). The view model providers behind it stay
        // unscoped.
        this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(viewModelProviderMap));
    }

    /**
     * Hands the application its injector and the shared PreferenceStore.
     */
    @Override
    public void inject(GoldstarDealerApplication application) {
        injectApplication(application);
    }

    /**
     * setInjector gets a newly built dispatcher on every call. setDealerSession gets the same
     * PreferenceStore every screen receives, and creates it if nothing has asked for it yet.
     */
    private GoldstarDealerApplication injectApplication(GoldstarDealerApplication instance) {
        ApplicationFieldSetter.setInjector(instance, androidInjector());
        ApplicationFieldSetter.setDealerSession(instance, appPreferencesProvider.get());
        return instance;
    }

    /**
     * Calling build twice gives two independent components, each with its own AppModule and its
     * own scoped instances.
     */
    private static final class Builder implements Factory {
        private GoldstarDealerApplication application;

        @Override
        public Builder application(GoldstarDealerApplication applicationParam) {
            // A null application fails here with a NullPointerException instead of later in build.
            this.application = Preconditions.checkNotNull(applicationParam);
            return this;
        }

        @Override
        public AppComponent build() {
            // Throws IllegalStateException if application was never called.
            Preconditions.checkBuilderRequirement(application, GoldstarDealerApplication.class);
            // AppModule is always made here with its no-argument constructor; callers cannot
            // supply their own.
            return new DaggerAppComponent(new AppModule(),
                    application);
        }
    }

    /**
     * Private so that components are created only through Builder.build.
     */
    private DaggerAppComponent(AppModule appModuleParam, GoldstarDealerApplication applicationParam) {
        initialize(appModuleParam, applicationParam);
    }

    /**
     * Rejects a null activity. Every call returns a new subcomponent.
     */
    private final class SplashActivitySubcomponentBuilder implements SplashActivitySubcomponent.Builder {
        @Override
        public SplashActivitySubcomponent create(SplashActivity activity) {
            Preconditions.checkNotNull(activity);
            return new SplashActivitySubcomponentImpl(activity);
        }
    }

    /**
     * An inner class, so it can reach the parent's providers. The activity passed to the
     * constructor is not kept; injection uses parent bindings only.
     */
    private final class SplashActivitySubcomponentImpl implements SplashActivitySubcomponent {
        private SplashActivitySubcomponentImpl(SplashActivity splashActivityParam) {

        }

        @Override
        public void inject(SplashActivity activity) {
            injectSplashActivity(activity);
        }

        /**
         * The navigator and the services both end up backed by the single scoped PreferenceStore.
         */
        private SplashActivity injectSplashActivity(SplashActivity instance) {
            AppFieldInjector.setNavigator(instance, appRatingPrompt());
            AppFieldInjector.setServices(instance, appPreferencesProvider.get());
            return instance;
        }

        /**
         * Not scoped, so every call creates a new AppRatingPrompt.
         */
        private AppRatingPrompt appRatingPrompt() {
            return new AppRatingPrompt(appPreferencesProvider.get());
        }
    }

    private final class SigninActivitySubcomponentBuilder implements SigninActivitySubcomponent.Builder {
        @Override
        public SigninActivitySubcomponent create(SigninActivity activity) {
            Preconditions.checkNotNull(activity);
            return new SigninActivitySubcomponentImpl(activity);
        }
    }

    private final class SigninActivitySubcomponentImpl implements SigninActivitySubcomponent {
        private SigninActivitySubcomponentImpl(SigninActivity signinActivityParam) {

        }

        @Override
        public void inject(SigninActivity activity) {
            injectSigninActivity(activity);
        }

        /**
         * Unlike the splash screen, the sign-in screen also receives the shared ViewModelFactory.
         */
        private SigninActivity injectSigninActivity(SigninActivity instance) {
            AppFieldInjector.setNavigator(instance, appRatingPrompt());
            AppFieldInjector.setServices(instance, appPreferencesProvider.get());
            SigninMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }

        private AppRatingPrompt appRatingPrompt() {
            return new AppRatingPrompt(appPreferencesProvider.get());
        }
    }

    private final class SetupEulaActivitySubcomponentBuilder implements SetupEulaActivitySubcomponent.Builder {
        @Override
        public SetupEulaActivitySubcomponent create(SetupEulaActivity activity) {
            Preconditions.checkNotNull(activity);
            return new SetupEulaActivitySubcomponentImpl(activity);
        }
    }

    private final class SetupEulaActivitySubcomponentImpl implements SetupEulaActivitySubcomponent {
        private SetupEulaActivitySubcomponentImpl(SetupEulaActivity setupEulaActivityParam) {

        }

        @Override
        public void inject(SetupEulaActivity activity) {
            injectSetupEulaActivity(activity);
        }

        private SetupEulaActivity injectSetupEulaActivity(SetupEulaActivity instance) {
            AppFieldInjector.setNavigator(instance, appRatingPrompt());
            AppFieldInjector.setServices(instance, appPreferencesProvider.get());
            // Through this factory the EULA screen gets its EulaViewModel along with the
            // EulaAcceptanceUseCase and ErrorMapper behind it.
            SetupEulaMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }

        private AppRatingPrompt appRatingPrompt() {
            return new AppRatingPrompt(appPreferencesProvider.get());
        }
    }

    private final class SupportActivitySubcomponentBuilder implements SupportActivitySubcomponent.Builder {
        @Override
        public SupportActivitySubcomponent create(SupportActivity activity) {
            Preconditions.checkNotNull(activity);
            return new SupportActivitySubcomponentImpl(activity);
        }
    }

    private final class SupportActivitySubcomponentImpl implements SupportActivitySubcomponent {
        private SupportActivitySubcomponentImpl(SupportActivity supportActivityParam) {

        }

        @Override
        public void inject(SupportActivity activity) {
            injectSupportActivity(activity);
        }

        private SupportActivity injectSupportActivity(SupportActivity instance) {
            AppFieldInjector.setNavigator(instance, appRatingPrompt());
            AppFieldInjector.setServices(instance, appPreferencesProvider.get());
            // The presenter receives the same PreferenceStore instance that was passed to
            // setServices on the line above.
            SupportMembersInjector.injectPresenter(instance, appPreferencesProvider.get());
            return instance;
        }

        private AppRatingPrompt appRatingPrompt() {
            return new AppRatingPrompt(appPreferencesProvider.get());
        }
    }

    private final class HomeActivitySubcomponentBuilder implements HomeActivitySubcomponent.Builder {
        @Override
        public HomeActivitySubcomponent create(HomeActivity activity) {
            Preconditions.checkNotNull(activity);
            return new HomeActivitySubcomponentImpl(activity);
        }
    }

    private final class HomeActivitySubcomponentImpl implements HomeActivitySubcomponent {
        private HomeActivitySubcomponentImpl(HomeActivity homeActivityParam) {

        }

        @Override
        public void inject(HomeActivity activity) {
            injectHomeActivity(activity);
        }

        private HomeActivity injectHomeActivity(HomeActivity instance) {
            AppFieldInjector.setNavigator(instance, appRatingPrompt());
            AppFieldInjector.setServices(instance, appPreferencesProvider.get());
            // The home screen's factory includes GroupsViewModel, whose use cases are built fresh
            // for each view model.
            HomeMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }

        private AppRatingPrompt appRatingPrompt() {
            return new AppRatingPrompt(appPreferencesProvider.get());
        }
    }

    private final class VehicleListActivitySubcomponentBuilder implements VehicleListActivitySubcomponent.Builder {
        @Override
        public VehicleListActivitySubcomponent create(VehicleListActivity activity) {
            Preconditions.checkNotNull(activity);
            return new VehicleListActivitySubcomponentImpl(activity);
        }
    }

    private final class VehicleListActivitySubcomponentImpl implements VehicleListActivitySubcomponent {
        private VehicleListActivitySubcomponentImpl(VehicleListActivity vehicleListActivityParam) {

        }

        @Override
        public void inject(VehicleListActivity activity) {
            injectVehicleListActivity(activity);
        }

        private VehicleListActivity injectVehicleListActivity(VehicleListActivity instance) {
            AppFieldInjector.setNavigator(instance, appRatingPrompt());
            AppFieldInjector.setServices(instance, appPreferencesProvider.get());
            VehicleListMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }

        private AppRatingPrompt appRatingPrompt() {
            return new AppRatingPrompt(appPreferencesProvider.get());
        }
    }

    private final class VehicleTabActivitySubcomponentBuilder implements VehicleTabActivitySubcomponent.Builder {
        @Override
        public VehicleTabActivitySubcomponent create(VehicleTabActivity activity) {
            Preconditions.checkNotNull(activity);
            return new VehicleTabActivitySubcomponentImpl(activity);
        }
    }

    private final class VehicleTabActivitySubcomponentImpl implements VehicleTabActivitySubcomponent {
        private VehicleTabActivitySubcomponentImpl(VehicleTabActivity vehicleTabActivityParam) {

        }

        @Override
        public void inject(VehicleTabActivity activity) {
            injectVehicleTabActivity(activity);
        }

        private VehicleTabActivity injectVehicleTabActivity(VehicleTabActivity instance) {
            AppFieldInjector.setNavigator(instance, appRatingPrompt());
            AppFieldInjector.setServices(instance, appPreferencesProvider.get());
            VehicleTabMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }

        private AppRatingPrompt appRatingPrompt() {
            return new AppRatingPrompt(appPreferencesProvider.get());
        }
    }

    private final class VehicleEditActivitySubcomponentBuilder implements VehicleEditActivitySubcomponent.Builder {
        @Override
        public VehicleEditActivitySubcomponent create(VehicleEditActivity activity) {
            Preconditions.checkNotNull(activity);
            return new VehicleEditActivitySubcomponentImpl(activity);
        }
    }

    private final class VehicleEditActivitySubcomponentImpl implements VehicleEditActivitySubcomponent {
        private VehicleEditActivitySubcomponentImpl(VehicleEditActivity vehicleEditActivityParam) {

        }

        @Override
        public void inject(VehicleEditActivity activity) {
            injectVehicleEditActivity(activity);
        }

        private VehicleEditActivity injectVehicleEditActivity(VehicleEditActivity instance) {
            AppFieldInjector.setNavigator(instance, appRatingPrompt());
            AppFieldInjector.setServices(instance, appPreferencesProvider.get());
            VehicleEditMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }

        private AppRatingPrompt appRatingPrompt() {
            return new AppRatingPrompt(appPreferencesProvider.get());
        }
    }

    private final class AccountActivitySubcomponentBuilder implements AccountActivitySubcomponent.Builder {
        @Override
        public AccountActivitySubcomponent create(AccountActivity activity) {
            Preconditions.checkNotNull(activity);
            return new AccountActivitySubcomponentImpl(activity);
        }
    }

    private final class AccountActivitySubcomponentImpl implements AccountActivitySubcomponent {
        private AccountActivitySubcomponentImpl(AccountActivity accountActivityParam) {

        }

        @Override
        public void inject(AccountActivity activity) {
            injectAccountActivity(activity);
        }

        private AccountActivity injectAccountActivity(AccountActivity instance) {
            AppFieldInjector.setNavigator(instance, appRatingPrompt());
            AppFieldInjector.setServices(instance, appPreferencesProvider.get());
            // The account screen receives the shared ViewModelFactory through injectAccountState.
            AccountActivityInjector.injectAccountState(instance, viewModelFactoryProvider.get());
            return instance;
        }

        private AppRatingPrompt appRatingPrompt() {
            return new AppRatingPrompt(appPreferencesProvider.get());
        }
    }

    private final class DeviceOrderActivitySubcomponentBuilder implements DeviceOrderActivitySubcomponent.Builder {
        @Override
        public DeviceOrderActivitySubcomponent create(DeviceOrderActivity activity) {
            Preconditions.checkNotNull(activity);
            return new DeviceOrderActivitySubcomponentImpl(activity);
        }
    }

    private final class DeviceOrderActivitySubcomponentImpl implements DeviceOrderActivitySubcomponent {
        private DeviceOrderActivitySubcomponentImpl(DeviceOrderActivity deviceOrderActivityParam) {

        }

        @Override
        public void inject(DeviceOrderActivity activity) {
            injectDeviceOrderActivity(activity);
        }

        /**
         * This screen receives only the navigator and the services, with no ViewModelFactory.
         */
        private DeviceOrderActivity injectDeviceOrderActivity(DeviceOrderActivity instance) {
            AppFieldInjector.setNavigator(instance, appRatingPrompt());
            AppFieldInjector.setServices(instance, appPreferencesProvider.get());
            return instance;
        }

        private AppRatingPrompt appRatingPrompt() {
            return new AppRatingPrompt(appPreferencesProvider.get());
        }
    }

    private final class ServiceSubcomponentBuilder implements ProfileViewSubcomponent.Builder {
        @Override
        public ProfileViewSubcomponent create(VehicleLocationFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ServiceSubcomponentImpl(fragment);
        }
    }

    private final class ServiceSubcomponentImpl implements ProfileViewSubcomponent {
        private ServiceSubcomponentImpl(VehicleLocationFragment vehicleLocationFragmentParam) {

        }

        @Override
        public void inject(VehicleLocationFragment fragment) {
            injectVehicleLocationFragment(fragment);
        }

        /**
         * Fragment injection sets no navigator and no AppRatingPrompt. This fragment gets the
         * shared factory and the PreferenceStore.
         */
        private VehicleLocationFragment injectVehicleLocationFragment(VehicleLocationFragment instance) {
            VehicleLocationFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
            VehicleLocationFragmentMembersInjector.injectPreferences(instance, appPreferencesProvider.get());
            return instance;
        }
    }

    private final class DialogSubcomponentBuilder implements SettingsViewSubcomponent.Builder {
        @Override
        public SettingsViewSubcomponent create(VehicleDetailFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new DialogSubcomponentImpl(fragment);
        }
    }

    private final class DialogSubcomponentImpl implements SettingsViewSubcomponent {
        private DialogSubcomponentImpl(VehicleDetailFragment vehicleDetailFragmentParam) {

        }

        @Override
        public void inject(VehicleDetailFragment fragment) {
            injectVehicleDetailFragment(fragment);
        }

        /**
         * Receives only the shared ViewModelFactory.
         */
        private VehicleDetailFragment injectVehicleDetailFragment(VehicleDetailFragment instance) {
            VehicleDetailFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }
    }

    private final class DeviceOrderFragmentSubcomponentBuilder implements SecurityViewSubcomponent.Builder {
        @Override
        public SecurityViewSubcomponent create(VehicleHistoryFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new DeviceOrderFragmentSubcomponentImpl(fragment);
        }
    }

    private final class DeviceOrderFragmentSubcomponentImpl implements SecurityViewSubcomponent {
        private DeviceOrderFragmentSubcomponentImpl(VehicleHistoryFragment vehicleHistoryFragmentParam) {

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

    private final class MapFragmentSubcomponentBuilder implements MapFragmentSubcomponent.Builder {
        @Override
        public MapFragmentSubcomponent create(MapFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new MapFragmentSubcomponentImpl(fragment);
        }
    }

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

    private final class MapViewSubcomponentBuilder implements MapViewSubcomponent.Builder {
        @Override
        public MapViewSubcomponent create(MapView view) {
            Preconditions.checkNotNull(view);
            return new MapViewSubcomponentImpl(view);
        }
    }

    private final class MapViewSubcomponentImpl implements MapViewSubcomponent {
        private MapViewSubcomponentImpl(MapView mapViewParam) {

        }

        @Override
        public void inject(MapView view) {
            injectMapView(view);
        }

        /**
         * MapView is injected through the same dispatching map as the activities and fragments,
         * and it receives only the PreferenceStore.
         */
        private MapView injectMapView(MapView instance) {
            MapViewMembersInjector.injectPreferences(instance, appPreferencesProvider.get());
            return instance;
        }
    }

    private final class DeviceOrderViewSubcomponentBuilder implements DeviceOrderViewSubcomponent.Builder {
        @Override
        public DeviceOrderViewSubcomponent create(ShippingDetailsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new DeviceOrderViewSubcomponentImpl(fragment);
        }
    }

    private final class DeviceOrderViewSubcomponentImpl implements DeviceOrderViewSubcomponent {
        private DeviceOrderViewSubcomponentImpl(ShippingDetailsFragment shippingDetailsFragmentParam) {

        }

        @Override
        public void inject(ShippingDetailsFragment fragment) {
            injectShippingDetailsFragment(fragment);
        }

        /**
         * Receives both the shared factory, which holds the DeviceOrderViewModel, and the
         * PreferenceStore.
         */
        private ShippingDetailsFragment injectShippingDetailsFragment(ShippingDetailsFragment instance) {
            ShippingDetailsFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
            ShippingDetailsFragmentMembersInjector.injectPreferences(instance, appPreferencesProvider.get());
            return instance;
        }
    }
}
