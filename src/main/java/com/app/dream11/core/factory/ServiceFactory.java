/*
 * Holds the app-wide service locator. init creates the single instance and has a Dagger component
 * inject lazy providers into its public fields; ServiceProviderImpl then exposes those services
 * through the ServiceProvider interface. Each dagger.Lazy builds its service on first get and
 * returns that same object afterwards. Several feature objects are made once per instance. The
 * deep-link, social and user-session managers are made on first call under the instance lock, and
 * clearState can drop the social one. init must run first: before it, getInstance returns null,
 * and any getter that reads a Lazy field would dereference null.
 */
package com.app.dream11.core.factory;

import android.app.Application;

import com.app.dream11.di.module.NetworkModule;
import com.app.dream11.di.services.ServiceModule;
import com.app.dream11.model.IAppDataProvider;
import com.google.gson.Gson;

import dagger.Lazy;

import common.AppService;
import common.ConfigService;
import common.ChatService;
import common.CoreServices;
import common.CoreComponentProvider;
import common.DaggerComponents;
import common.DeviceInfo;
import common.EventService;
import common.EventServicesManager;
import common.ExperimentService;
import common.ExternalService;
import common.GameConfigService;
import common.HomeState;
import common.HttpClient;
import javax.inject.Inject;
import common.MenuVisibilityListener;
import common.PlatformService;
import common.ReactNativeService;
import common.ServiceProvider;
import common.SessionServices;
import common.UrlPreviewService;
import common.UserService;

public class ServiceFactory {

    /**
     * Written only by init and read by getInstance; a second init replaces it with a fresh, newly
     * injected instance.
     */
    private static ServiceFactory instance;

    /**
     * These fields stay null until inject in init fills them, so calling get on one before that
     * throws NullPointerException.
     */
    @Inject public Lazy<PlatformService> platformService;
    @Inject public Lazy<ChatService> chatService;
    @Inject public Lazy<HttpClient> httpClient;
    @Inject public Lazy<AppService> appService;
    @Inject public Lazy<EventServicesManager> eventServicesManager;
    @Inject public Lazy<ExperimentService> experimentServices;
    @Inject public Lazy<UrlPreviewService> urlPreviewService;
    @Inject public Lazy<DeviceInfo> device;
    @Inject public Lazy<GameConfigService> gameConfigService;
    @Inject public Lazy<EventService> eventServices;
    @Inject public Lazy<ExternalService> externalServices;
    @Inject public Lazy<CoreServices> coreServices;
    @Inject public Lazy<SessionServices> sessionServices;
    @Inject public Lazy<core.GraphQlRepository> graphQlService;

    public ServiceProvider serviceProvider;

    private ServiceFactory(IAppDataProvider dataProvider) {
        Gson gson = new Gson();
        dataProvider.getEventData();
        // The provider is made here, before injection, but its methods read the outer Lazy fields
        // at call time, so they work once init has finished.
        serviceProvider = new ServiceProviderImpl();
    }

    /**
     * The application must implement CoreComponentProvider, or the cast below throws
     * ClassCastException.
     */
    public static void init(Application application, IAppDataProvider dataProvider,
        MenuVisibilityListener menuVisibilityListener) {
        instance = new ServiceFactory(dataProvider);

        // Builds the component and fills the lazy service fields of the new instance
        DaggerComponents.builder()
            .coreComponent(((CoreComponentProvider) application).provideCoreComponent())
            .networkModule(new NetworkModule(application, dataProvider.getEventData()))
            .serviceModule(new ServiceModule(application, dataProvider, menuVisibilityListener))
            .build()
            .inject(instance);
    }

    /**
     * Locks on the class object and returns null until init has run.
     */
    public static ServiceFactory getInstance() {
        synchronized (ServiceFactory.class) {
            return instance;
        }
    }

    public DeviceInfo getDeviceInfo() {
        return device.get();
    }

    /**
     * An inner class, so every method goes through the enclosing factory's injected fields.
     */
    class ServiceProviderImpl implements ServiceProvider {

        @Override public PlatformService getPlatformService() {
            return platformService.get();
        }

        @Override public core.GraphQlRepository graphQl() {
            return graphQlService.get();
        }

        @Override public ChatService getChatService() {
            return chatService.get();
        }

        @Override public EventServicesManager getEventServicesManager() {
            return eventServicesManager.get();
        }

        @Override public HttpClient getHttpClient() {
            return httpClient.get();
        }

        @Override public AppService getAppService() {
            return appService.get();
        }

        @Override public ExperimentService getExperimentService() {
            return experimentServices.get();
        }

        @Override public UrlPreviewService getUrlPreviewService() {
            return urlPreviewService.get();
        }

        @Override public GameConfigService getGameConfigService() {
            return gameConfigService.get();
        }

        @Override public EventService getEventServices() {
            return eventServices.get();
        }

        /**
         * Each call makes a new UserService around the cached device info, so callers do not share
         * one. ConfigService and ReactNativeService below are likewise new on every call.
         */
        @Override public UserService getUserService() {
            return new UserService(device.get());
        }

        @Override public ConfigService getConfigService() {
            return new ConfigService();
        }

        @Override public ReactNativeService getReactNativeService() {
            return new ReactNativeService(new ConfigService());
        }

        /**
         * One HomeState per provider, so every caller gets the same object.
         */
        private final HomeState homeState = new HomeState();

        @Override public HomeState getHomeState() {
            return homeState;
        }
    }

    public CoreServices getCoreServices() {
        return coreServices.get();
    }

    public SessionServices getSessionServices() {
        return sessionServices.get();
    }

    public ServiceProvider getServiceProvider() {
        return serviceProvider;
    }

    /** The features React's native module reads, one of each for this factory. */
    private final shared.AppFeatureDelegate appFeature = new shared.AppFeatureDelegate();
    private final shared.HomeFeature homeFeature = new shared.HomeFeature();
    private final shared.DepositFeature depositFeature = new shared.DepositFeature();
    private final shared.LeagueListingFeature leagueListingFeature = new shared.LeagueListingFeature();
    private final shared.LoginFeature loginFeature = new shared.LoginFeature();

    /**
     * One PaymentFeature per factory, returned by automatorFeature.
     */
    private final fonts.PaymentFeature automatorFeature = new fonts.PaymentFeature();

    /** The automator's switches for payments, as the React payment manager reads them. */
    public fonts.PaymentFeature automatorFeature() {
        return automatorFeature;
    }

    public shared.AppFeatureDelegate getAppFeature() {
        return appFeature;
    }

    public shared.HomeFeature getHomeFeature() {
        return homeFeature;
    }

    public shared.DepositFeature getDepositFeature() {
        return depositFeature;
    }

    private o.DeepLinkHandler deepLinkHandler;

    /** The deep-link handler (the features' deep-linking feature), made on first use. */
    public synchronized o.DeepLinkHandler getDeepLinkHandler() {
        // The data provider is read only when the handler is first made; later calls return that
        // same handler.
        if (deepLinkHandler == null) {
            deepLinkHandler = new o.DeepLinkHandler(com.app.dream11.model.DataHolderFactory.getInstance().getProvider(), serviceProvider);
        }
        return deepLinkHandler;
    }

    /**
     * One shared pool, passed to both the social and the user-session managers so that they use
     * the same messages.
     */
    private final o.MessagePool<o.PoolMessage> messagePool = o.AppMessagePool.INSTANCE;

    private o.SocialManager socialManager;

    /**
     * The social feature (follow, block, message requests, suggested people), made on first use; made again after
     * clearState drops it (the message pool does so on LOG_OUT and UPDATE_FOLLOW_STATUS).
     */
    public synchronized o.SocialManager getSocialManager() {
        // After clearState this builds a new SocialManager with the current data provider and the
        // same pool.
        if (socialManager == null) {
            socialManager = new o.SocialManager(serviceProvider, com.app.dream11.model.DataHolderFactory.getInstance().getProvider(), messagePool);
        }
        return socialManager;
    }

    /** Drops the held feature of that class (only the social feature is one), so its getter makes it again. */
    public synchronized void clearState(Class<?> featureClass) {
        // The match is on the exact Class object, so any other class, including a subclass, leaves
        // every held feature in place.
        if (featureClass == o.SocialManager.class) {
            socialManager = null;
        }
    }

    private o.UserSessionManager userSessionManager;

    /** The signed-in user's session (profile, balances, logout), made on first use. */
    public synchronized o.UserSessionManager getUserSessionManager() {
        // clearState never drops this one, so the same session manager lives as long as the
        // factory.
        if (userSessionManager == null) {
            userSessionManager = new o.UserSessionManager(com.app.dream11.model.DataHolderFactory.getInstance().getProvider(), serviceProvider, messagePool);
        }
        return userSessionManager;
    }

    public shared.LeagueListingFeature getLeagueListingFeature() {
        return leagueListingFeature;
    }

    public shared.LoginFeature getLoginFeature() {
        return loginFeature;
    }

    /** The API cache's settings (o.CacheManager): its switches are the app's feature flags. */
    public o.CacheConfig getCacheConfig() {
        // A new CacheConfig and FeatureFlagSource are made on every call.
        return new o.CacheConfig(new common.FeatureFlagSource());
    }

    /** The app's REST API, as o.CacheManager fetches the cache configuration on it. */
    public o.ApiServiceProvider getApiServiceProvider() {
        // A new wrapper on every call around the injected HttpClient, so it needs init to have
        // run.
        return new o.ApiServiceProvider(serviceProvider.getHttpClient());
    }
}
