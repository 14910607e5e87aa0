package o;

import android.app.Application;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.dream11.AppConstants;
import com.app.dream11.model.AuthResponse;
import com.app.dream11.model.EventCategory;
import com.app.dream11.model.NewEvents;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public final class AnalyticsEventTracker extends EventTrackerBase {
    private final boolean eventMigrationEnabled;
    private final AppService appService;
    private final HashMap<String, Object> superProperties;

    public AnalyticsEventTracker(Application application, UiListener uiListener, AppService appService, DeviceInfo device) {
        super(application, uiListener, device);
        getVisibleVirtualViews.InstrumentAction(application, "application");
        getVisibleVirtualViews.InstrumentAction(uiListener, "uiListener");
        getVisibleVirtualViews.InstrumentAction(appService, "appService");
        getVisibleVirtualViews.InstrumentAction(device, "device");
        this.appService = appService;
        this.superProperties = new HashMap<>();
        // Computed once at construction and only true when both the config flag and the experiment
        // are on. When true, sendEvent drops every event.
        this.eventMigrationEnabled = appService.getBoolean("plugger_event_enabled") && ServiceFactory.getInstance().experimentServices.getExperimentProvider().getExperiments().isEnabled("isEventMigrationEnabled");
    }

    @Override
    public void updateUserState(UserState userState) {
        // A null state is ignored. Entries are only added or overwritten, never removed.
        if (userState != null) {
            try {
                Map<String, Object> propertiesMap = userState.getPropertiesMap();
                getVisibleVirtualViews.valueOf(propertiesMap, "userState.propertiesMap");
                for (Map.Entry<String, Object> entry : propertiesMap.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    // Balances and verification flags are stored as numbers
                    boolean numeric = false;
                    if (key != null) {
                        // A hash match alone never sets numeric; equals confirms the exact key.
                        switch (key.hashCode()) {
                            case -1838420288:
                                numeric = key.equals("currentWinningsBalance");
                                break;
                            case -964960215:
                                numeric = key.equals("currentCashBonusBalance");
                                break;
                            case -370649509:
                                numeric = key.equals("allowSmsNotification");
                                break;
                            case 753672648:
                                numeric = key.equals("currentAccountBalance");
                                break;
                            case 1168630839:
                                numeric = key.equals("currentDepositBalance");
                                break;
                            case 1200534222:
                                numeric = key.equals("isCommEmailVerified");
                                break;
                            case 1538185556:
                                numeric = key.equals("isMobileVerified");
                                break;
                        }
                    }
                    if (numeric) {
                        Map<String, Object> map = this.superProperties;
                        getVisibleVirtualViews.valueOf(key, "key");
                        String text = value != null ? value.toString() : null;
                        // A null value, or text for which Bindable.valueOf returns null, is stored
                        // as 0.
                        Number number = text != null ? Bindable.valueOf(text) : null;
                        if (number == null) {
                            number = 0;
                        }
                        map.put(key, number);
                        continue;
                    }
                    // All other keys keep their original objects.
                    Map<String, Object> map2 = this.superProperties;
                    getVisibleVirtualViews.valueOf(key, "key");
                    getVisibleVirtualViews.valueOf(value, "value");
                    map2.put(key, value);
                }
            } catch (Exception e) {
                Instrument.values((Throwable) e);
            }
        }
    }

    @Override
    public void initialize() {
        // Startup failures are caught so that initialize never throws.
        try {
            startAnalytics();
        } catch (Throwable e) {
            getIntrinsicHeight.valueOf(e);
        }
    }

    private final void startAnalytics() throws Throwable {
        AppConfig config = this.appService.getConfig();
        String string = this.application.getResources().getString(2131887370);
        getVisibleVirtualViews.valueOf(string, "application.resources.ge….string.perfEventBaseUrl)");
        long batchSize = config.getLong("analytics_events_batching_size");
        long batchDuration = config.getLong("analytics_events_batching_duration");
        initAnalytics(string);
        // The long is truncated to int: 4294967306 becomes 10.
        configureBatchSize((int) batchSize, string);
        getVelocity.valueOf client = getVelocity.InstrumentAction;
        // A non-positive duration falls back to 3.
        getVelocity.valueOf.values(batchDuration > 0 ? batchDuration : 3L);
        getVelocity.InstrumentAction.values(false);
    }

    private final void initAnalytics(String baseUrl) throws Throwable {
        Motion$1 errorHandler = new Motion$1() {
            @Override
            public void Instrument(Throwable e) {
                getVisibleVirtualViews.InstrumentAction(e, "e");
                getSynchronousResult.Instrument(new getSynchronousResult(AnalyticsEventTracker.this), e, null, 2);
            }
        };
        // The base URL is passed on only when Bindable.Instrument is false for it and it is not
        // "default".
        if (!Bindable.Instrument((CharSequence) baseUrl) && !getVisibleVirtualViews.$values((Object) baseUrl, (Object) "default")) {
            getVelocity.valueOf client = getVelocity.InstrumentAction;
            Application application = this.application;
            getVisibleVirtualViews.valueOf(application, "application");
            getVelocity.valueOf.InstrumentAction(application, (Motion$1) errorHandler, baseUrl);
            return;
        }
        getVelocity.valueOf client2 = getVelocity.InstrumentAction;
        Application application2 = this.application;
        getVisibleVirtualViews.valueOf(application2, "application");
        getVelocity.valueOf.InstrumentAction(application2, (Motion$1) errorHandler);
    }

    private static void configureBatchSize(int batchSize, String baseUrl) {
        Boolean bool = BuildFlags.isAutomatorBuild;
        getVisibleVirtualViews.valueOf(bool, "isAutomatorBuild");
        // An automator build pointing at localhost:3005 uses batch size 1 and ignores the
        // configured size.
        if (bool.booleanValue() && getVisibleVirtualViews.$values((Object) baseUrl, (Object) "http://localhost:3005")) {
            getVelocity.valueOf client = getVelocity.InstrumentAction;
            getVelocity.valueOf.InstrumentAction(1);
            return;
        }
        getVelocity.valueOf client2 = getVelocity.InstrumentAction;
        if (batchSize <= 0) {
            // A non-positive configured size falls back to 10.
            batchSize = 10;
        }
        getVelocity.valueOf.InstrumentAction(batchSize);
    }

    @Override
    public boolean trackEvent(NewEvents event) {
        getVisibleVirtualViews.InstrumentAction(event, "event");
        try {
            // Every path returns true: disabled, sent, dropped or failed.
            if (onTabSelected.InstrumentAction(isEnabled.invoke())) {
                String eventName = event.getEventName();
                // Only a non-null name is passed through Bindable.valueOf.
                if (event.getEventName() != null) {
                    String eventName2 = event.getEventName();
                    getVisibleVirtualViews.valueOf(eventName2, "event.eventName");
                    eventName = Bindable.valueOf(eventName2, " ", "", false, 4);
                }
                if (event.getCategory() != EventCategory.$UNKNOWN) {
                    // Writes the category onto the caller's event object itself.
                    event.addProperty("category", (Serializable) event.getCategory().getName());
                }
                Map<String, Object> propertiesMap = event.getPropertiesMap();
                propertiesMap.remove("isCodeGenEvent");
                for (Map.Entry<String, Object> entry : this.superProperties.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    // Super properties only overwrite keys the event already has. They never add
                    // new keys.
                    if (propertiesMap.containsKey(key)) {
                        getVisibleVirtualViews.valueOf(propertiesMap, "map");
                        propertiesMap.put(key, value);
                    }
                }
                getVisibleVirtualViews.valueOf(eventName, "eventName");
                getVisibleVirtualViews.valueOf(propertiesMap, "map");
                sendEvent(eventName, propertiesMap);
                return true;
            }
            return true;
        } catch (Exception e) {
            Instrument.values((Throwable) e);
            return true;
        }
    }

    private final void sendEvent(String eventName, Map<String, ? extends Object> map) {
        // With migration enabled, events are dropped after all processing, yet trackEvent still
        // reports true.
        if (this.eventMigrationEnabled) {
            return;
        }
        getVelocity.valueOf client = getVelocity.InstrumentAction;
        getVelocity.valueOf.$values(eventName, map, true);
    }

    @Override
    public <T> WindowInsetsControllerCompat$Impl20<T> observe() {
        return null;
    }

    @Override
    public void setProperty(AppConstants.EventKeys eventKeys, Object value) {
        getVisibleVirtualViews.InstrumentAction(eventKeys, "key");
        getVisibleVirtualViews.InstrumentAction(value, "value");
    }

    @Override
    public Object getProperty(AppConstants.EventKeys eventKeys) {
        getVisibleVirtualViews.InstrumentAction(eventKeys, "keys");
        return null;
    }

    @Override
    public void onAuthenticated(AuthResponse authResponse) {
        getVisibleVirtualViews.InstrumentAction(authResponse, "authResponse");
    }
}
