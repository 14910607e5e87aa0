/*
 * Declares one accessor per service it offers, so a caller reaches platform, chat, networking,
 * experiment, config, user and React Native services, the GraphQL repository and home state
 * through one object.
 */
package common;

/**
 * Hands out the app's services.
 */
public interface ServiceProvider {
    PlatformService getPlatformService();

    ChatService getChatService();

    EventServicesManager getEventServicesManager();

    HttpClient getHttpClient();

    AppService getAppService();

    ExperimentService getExperimentService();

    UrlPreviewService getUrlPreviewService();

    GameConfigService getGameConfigService();

    EventService getEventServices();

    UserService getUserService();

    ConfigService getConfigService();

    ReactNativeService getReactNativeService();

    core.GraphQlRepository graphQl();

    HomeState getHomeState();
}
