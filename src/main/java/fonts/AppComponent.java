package fonts;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.model.DataHolderFactory;

import common.SessionManager;

/**
 * The app-wide objects the Application builds on its services: the app config, the session store
 * and the event dispatcher. getInstance() returns null until init() has run.
 */
public final class AppComponent {
    private static AppComponent instance;

    private final AppConfig appConfig;
    private final SessionManager sessionStore;
    private final EventPublisher dispatcher;

    private AppComponent(ServiceFactory serviceFactory, DataHolderFactory dataHolderFactory) {
        appConfig = new AppConfig(serviceFactory.httpClient.get(), dataHolderFactory.getProvider().getDevice().getStorage().getPreferences());
        sessionStore = serviceFactory.getSessionServices().getSessionManager();
        dispatcher = serviceFactory.getCoreServices().getEventPublisher();
    }

    public static void init(ServiceFactory serviceFactory, DataHolderFactory dataHolderFactory) {
        instance = new AppComponent(serviceFactory, dataHolderFactory);
    }

    public static AppComponent getInstance() {
        return instance;
    }

    public AppConfig getAppConfig() {
        return appConfig;
    }

    public SessionManager getSessionStore() {
        return sessionStore;
    }

    public EventPublisher getDispatcher() {
        return dispatcher;
    }
}
