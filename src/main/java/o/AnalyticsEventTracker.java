/*
 * Sends app analytics events through EventsClient, after enriching them with properties taken from
 * the user's state. initialize configures the client from remote config, setIdentity fills the
 * shared superProperties map, and trackEvents cleans each event, overlays those properties and
 * hands it to sendEvent. Failures are logged through ErrorLogger and are not rethrown. trackEvents
 * returns true on every path, and the remaining overrides keep no state.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.dream11.AppConstants;
import com.app.dream11.model.AuthResponse;
import com.app.dream11.model.EventCategory;
import com.app.dream11.model.NewEvents;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import common.AppService;
import common.DeviceInfo;
import common.ErrorHandler;
import common.ErrorLogger;
import common.UiListener;
import fonts.BuildFlags;
import io.reactivex.Observable;
import kotlin.text.StringsKt;

public final class AnalyticsEventTracker extends TrackerService {
    /**
     * Fixed at construction. It is true only when both the remote config flag and the experiment
     * flag are on, and while it is true sendEvent drops every event.
     */
    private final boolean eventMigrationEnabled;
    private final AppService appService;
    /**
     * Holds the user properties collected by setIdentity and reused by every trackEvents call.
     * Nothing in this class removes entries, so keys from an earlier identity stay until they are
     * overwritten.
     */
    private final HashMap<String, Object> superProperties;

    public AnalyticsEventTracker(Application application, UiListener uiListener, AppService appService, DeviceInfo device) {
        super(application, uiListener, device);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(uiListener, "uiListener");
        Intrinsics.checkNotNullParameter(appService, "appService");
        Intrinsics.checkNotNullParameter(device, "device");
        this.appService = appService;
        this.superProperties = new HashMap<>();
        this.eventMigrationEnabled = appService.getBoolean("plugger_event_enabled") && ServiceFactory.getInstance().experimentServices.get().getExperimentService().getBoolean("isEventMigrationEnabled");
    }

    @Override
    public void setIdentity(UserIdentity userState) {
        // A null user state is ignored and leaves the existing properties untouched.
        if (userState != null) {
            try {
                Map<String, Object> propertiesMap = userState.getProperties();
                Intrinsics.checkNotNullExpressionValue(propertiesMap, "userState.propertiesMap");
                for (Map.Entry<String, Object> entry : propertiesMap.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    // Balances and verification flags are stored as numbers
                    boolean numeric = false;
                    if (key != null) {
                        // The switch picks a branch by hash code and then confirms the match with
                        // equals, so only these seven exact keys count as numeric. Any other key,
                        // including one whose hash happens to match, stays non-numeric.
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
                        Intrinsics.checkNotNullExpressionValue(key, "key");
                        String text = value != null ? value.toString() : null;
                        // A null value, or text that is no number (toDoubleOrNull), is stored
                        // as 0.
                        Number number = text != null ? StringsKt.toDoubleOrNull(text) : null;
                        // Example: "250.5" is stored as the Double 250.5, while "abc" is stored as
                        // the Integer 0, so the stored number's type depends on whether parsing
                        // succeeded.
                        if (number == null) {
                            number = 0;
                        }
                        map.put(key, number);
                        continue;
                    }
                    // All other keys keep their original objects; a null value is skipped.
                    if (value == null) {
                        continue;
                    }
                    Map<String, Object> map2 = this.superProperties;
                    Intrinsics.checkNotNullExpressionValue(key, "key");
                    Intrinsics.checkNotNullExpressionValue(value, "value");
                    map2.put(key, value);
                }
            } catch (Exception e) {
                ErrorLogger.logException(e);
            }
        }
    }

    @Override
    public void initialize() {
        try {
            // Any Throwable from setup, errors included, is logged here and not rethrown.
            startAnalytics();
        } catch (Throwable e) {
            ErrorLogger.logException(e);
        }
    }

    private final void startAnalytics() throws Throwable {
        // The batch settings are read from the config returned by appService.getConfig, while the
        // base URL comes from a string resource.
        AppService config = this.appService.getConfig();
        String string = this.application.getResources().getString(2131887370);
        Intrinsics.checkNotNullExpressionValue(string, "application.resources.ge….string.perfEventBaseUrl)");
        long batchSize = config.getLong("analytics_events_batching_size");
        long batchDuration = config.getLong("analytics_events_batching_duration");
        // The client is initialized first, and only then given its priority and timeout.
        initAnalytics(string);
        configureBatchSize((int) batchSize, string);
        EventsClient.Companion client = EventsClient.Companion;
        // A non-positive duration falls back to 3: a configured 0 gives setTimeout(3), while 5 is
        // passed on unchanged.
        EventsClient.Companion.setTimeout(batchDuration > 0 ? batchDuration : 3L);
        EventsClient.Companion.setUseLoadEndpoint(false);
    }

    private final void initAnalytics(String baseUrl) throws Throwable {
        // Errors reported by the events client are routed to the app's ErrorLogger.
        ErrorHandler errorHandler = new ErrorHandler() {
            @Override
            public void logError(Throwable e) {
                Intrinsics.checkNotNullParameter(e, "e");
                ErrorLogger.logException(e);
            }
        };
        // The base URL is passed on only when it is not blank and it is not
        // "default".
        if (!StringsKt.isBlank((CharSequence) baseUrl) && !Intrinsics.areEqual((Object) baseUrl, (Object) "default")) {
            EventsClient.Companion client = EventsClient.Companion;
            Application application = this.application;
            Intrinsics.checkNotNullExpressionValue(application, "application");
            EventsClient.Companion.initialize(application, (ErrorHandler) errorHandler, baseUrl);
            return;
        }
        EventsClient.Companion client2 = EventsClient.Companion;
        Application application2 = this.application;
        Intrinsics.checkNotNullExpressionValue(application2, "application");
        // A blank or "default" base URL takes this path, e.g. "  " or "default", and the client is
        // initialized without a URL.
        EventsClient.Companion.initialize(application2, (ErrorHandler) errorHandler);
    }

    /**
     * Passes a value to setPriority. On an automator build pointed at the one fixed local URL it
     * is 1; otherwise it is the configured batch size, with non-positive sizes replaced by 10 (0
     * becomes 10, 25 stays 25).
     */
    private static void configureBatchSize(int batchSize, String baseUrl) {
        Boolean bool = BuildFlags.isAutomatorBuild;
        Intrinsics.checkNotNullExpressionValue(bool, "isAutomatorBuild");
        if (bool.booleanValue() && Intrinsics.areEqual((Object) baseUrl, (Object) "http://localhost:3005")) {
            EventsClient.Companion client = EventsClient.Companion;
            EventsClient.Companion.setPriority(1);
            return;
        }
        EventsClient.Companion client2 = EventsClient.Companion;
        if (batchSize <= 0) {
            batchSize = 10;
        }
        EventsClient.Companion.setPriority(batchSize);
    }

    @Override
    public boolean trackEvents(NewEvents event) {
        Intrinsics.checkNotNullParameter(event, "event");
        try {
            // If the client is not yet initialised, the event is dropped without being sent, but
            // true is still returned.
            if (EventsClient.Companion.isInitialised()) {
                String eventName = event.getEventName();
                // Only a non-null name has its spaces removed.
                if (event.getEventName() != null) {
                    String eventName2 = event.getEventName();
                    Intrinsics.checkNotNullExpressionValue(eventName2, "event.eventName");
                    // Example: "Match Joined" becomes "MatchJoined". A null name reaches the
                    // not-null check before sending, which throws; the catch below logs it and the
                    // event is not sent.
                    eventName = StringsKt.replace(eventName2, " ", "", false);
                }
                // An event with a known category gets that category's name added as a "category"
                // property before its map is read.
                if (event.getCategory() != EventCategory.$UNKNOWN) {
                    event.addProperty("category", (Serializable) event.getCategory().getName());
                }
                Map<String, Object> propertiesMap = event.getPropertiesMap();
                // The isCodeGenEvent marker is taken out of the map before sending.
                propertiesMap.remove("isCodeGenEvent");
                // Super properties only overwrite keys the event already carries and never add new
                // keys. Example: with superProperties {currentAccountBalance=100.0}, an event
                // holding currentAccountBalance=5 is sent with 100.0, while an event without that
                // key is sent without it.
                for (Map.Entry<String, Object> entry : this.superProperties.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    if (propertiesMap.containsKey(key)) {
                        Intrinsics.checkNotNullExpressionValue(propertiesMap, "map");
                        propertiesMap.put(key, value);
                    }
                }
                Intrinsics.checkNotNullExpressionValue(eventName, "eventName");
                Intrinsics.checkNotNullExpressionValue(propertiesMap, "map");
                sendEvent(eventName, propertiesMap);
                return true;
            }
            return true;
        } catch (Exception e) {
            // Failures are logged and still reported as true, so callers cannot tell a sent event
            // from a dropped one.
            ErrorLogger.logException(e);
            return true;
        }
    }

    private final void sendEvent(String eventName, Map<String, ? extends Object> map) {
        // With migration enabled, nothing reaches EventsClient: the event is prepared up to this
        // point and then discarded.
        if (this.eventMigrationEnabled) {
            return;
        }
        EventsClient.Companion client = EventsClient.Companion;
        // The third argument is fixed to true for every event.
        EventsClient.Companion.trackEvent(eventName, map, true);
    }

    @Override
    public <T> Observable<T> subscribeEvents() {
        return null;
    }

    @Override
    public void setValue(AppConstants.EventKeys eventKeys, Object value) {
        // Only validates its arguments; no value is stored, and getValue below returns null for
        // every key.
        Intrinsics.checkNotNullParameter(eventKeys, "key");
        Intrinsics.checkNotNullParameter(value, "value");
    }

    @Override
    public Object getValue(AppConstants.EventKeys eventKeys) {
        Intrinsics.checkNotNullParameter(eventKeys, "keys");
        return null;
    }

    @Override
    public void onAuthResponse(AuthResponse authResponse) {
        // Only checks for null; the auth response is otherwise ignored.
        Intrinsics.checkNotNullParameter(authResponse, "authResponse");
    }
}
