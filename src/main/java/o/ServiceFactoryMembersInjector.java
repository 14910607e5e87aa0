/*
 * Static setters that each store one Lazy service provider into the matching field of a
 * ServiceFactory. Each one writes the Lazy wrapper itself, so the service behind it is produced
 * only when the factory calls get(), and Dagger's Lazy returns the same value on later get()
 * calls. The class keeps no state of its own, the setters can run in any order, and each one
 * writes only its own field.
 */
package o;

import com.app.dream11.core.factory.ServiceFactory;

import dagger.Lazy;

import common.AppService;
import common.ChatService;
import common.DeviceInfo;
import common.EventService;
import common.EventServicesManager;
import common.ExperimentService;
import common.ExternalService;
import common.GameConfigService;
import common.HttpClient;
import common.PlatformService;
import common.UrlPreviewService;

/**
 * Has only static methods, so it needs no instance.
 */
public final class ServiceFactoryMembersInjector {

    public static void setDevice(ServiceFactory factory, Lazy<DeviceInfo> device) {
        // Overwrites any earlier value in the field, as every setter here does, and a null Lazy is
        // stored as it is.
        factory.device = device;
    }

    public static void setHttpClient(ServiceFactory factory, Lazy<HttpClient> httpClient) {
        factory.httpClient = httpClient;
    }

    public static void setAppService(ServiceFactory factory, Lazy<AppService> appService) {
        factory.appService = appService;
    }

    public static void setExternalServices(ServiceFactory factory, Lazy<ExternalService> externalServices) {
        factory.externalServices = externalServices;
    }

    public static void setPlatformService(ServiceFactory factory, Lazy<PlatformService> platformService) {
        factory.platformService = platformService;
    }

    public static void setEventServices(ServiceFactory factory, Lazy<EventService> eventServices) {
        factory.eventServices = eventServices;
    }

    public static void setChatService(ServiceFactory factory, Lazy<ChatService> chatService) {
        factory.chatService = chatService;
    }

    public static void setExperimentServices(ServiceFactory factory, Lazy<ExperimentService> experimentServices) {
        factory.experimentServices = experimentServices;
    }

    public static void setUrlPreviewService(ServiceFactory factory, Lazy<UrlPreviewService> urlPreviewService) {
        factory.urlPreviewService = urlPreviewService;
    }

    public static void setGameConfigService(ServiceFactory factory, Lazy<GameConfigService> gameConfigService) {
        factory.gameConfigService = gameConfigService;
    }

    public static void setEventServicesManager(ServiceFactory factory, Lazy<EventServicesManager> eventServicesManager) {
        factory.eventServicesManager = eventServicesManager;
    }
}
