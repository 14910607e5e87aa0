package o;

import com.app.dream11.core.factory.ServiceFactory;

import dagger.Lazy;

/**
 * Static setters that inject one Lazy provider per service into a ServiceFactory field. The
 * wrapped service is not obtained here, because Lazy defers that to its first get call.
 */
public final class InterpolatorRes {

    public static void setDevice(ServiceFactory factory, Lazy<AttrRes> device) {
        // Each setter overwrites the field, so a later call for the same factory replaces the
        // earlier provider.
        factory.device = device;
    }

    public static void setHttpClient(ServiceFactory factory, Lazy<setDisplayHomeAsUpEnabled> httpClient) {
        factory.httpClient = httpClient;
    }

    public static void setAppService(ServiceFactory factory, Lazy<XmlRes> appService) {
        factory.appService = appService;
    }

    public static void setExternalServices(ServiceFactory factory, Lazy<isTitleTruncated> externalServices) {
        factory.externalServices = externalServices;
    }

    public static void setPlatformService(ServiceFactory factory, Lazy<setCustomView> platformService) {
        factory.platformService = platformService;
    }

    public static void setEventServices(ServiceFactory factory, Lazy<removeTab> eventServices) {
        factory.eventServices = eventServices;
    }

    public static void setChatService(ServiceFactory factory, Lazy<startActionMode> chatService) {
        factory.chatService = chatService;
    }

    public static void setExperimentServices(ServiceFactory factory, Lazy<getThemedContext> experimentServices) {
        factory.experimentServices = experimentServices;
    }

    public static void setUrlPreviewService(ServiceFactory factory, Lazy<isNavigationVisible> urlPreviewService) {
        factory.urlPreviewService = urlPreviewService;
    }

    public static void setGameConfigService(ServiceFactory factory, Lazy<setDisplayShowCustomEnabled> gameConfigService) {
        factory.gameConfigService = gameConfigService;
    }

    public static void setEventServicesManager(ServiceFactory factory, Lazy<selectTab> eventServicesManager) {
        factory.eventServicesManager = eventServicesManager;
    }
}
