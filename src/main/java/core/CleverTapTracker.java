/*
 * Connects the app's analytics layer to the CleverTap SDK. It sends login and profile data, tracks
 * events, registers the push token, sets up notification channels and reads deep links from
 * notification intents. initialize() must run first, because setUpClient stores the config that
 * onAuthResponse, setIdentity and registerPushToken later read. Each SDK call looks up the default
 * CleverTap instance and skips its work when that lookup returns null. Inbox readiness is reported
 * to listeners through the userProperties subject, which subscribeEvents exposes.
 */
package core;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import com.app.dream11.dream11.AppConstants;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.AuthResponse;
import com.app.dream11.model.NewEvents;
import com.clevertap.android.sdk.ActivityLifecycleCallback;
import com.clevertap.android.sdk.CTInboxListener;
import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.pushnotification.PushNotificationHandler;

import java.util.HashMap;
import java.util.Map;

import common.AppUtils;
import common.DeviceInfo;
import common.ErrorLogger;
import common.UiListener;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import o.IDeepLinkProviderService;
import o.TrackerService;
import o.UserIdentity;

public class CleverTapTracker extends TrackerService implements IDeepLinkProviderService {
    /**
     * XOR key mixed into every character by decode; after the cast to char only its low 16 bits
     * affect the result.
     */
    private static long decodeKey = -4011592671134401180L;
    /**
     * When the SDK finishes setting up the inbox, this emits the current inbox message count as a
     * string under "CTNotificationCount". The count goes through userProperties, so subscribers of
     * subscribeEvents receive it.
     */
    private CTInboxListener pushListener = new CTInboxListener() {
        @Override
        public void inboxDidInitialize() {
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("CTNotificationCount", "" + CleverTapAPI.getDefaultInstance(DreamApplication.getInstance()).getInboxMessageCount());
            // userProperties is declared after this field, but it is only read when the callback
            // fires, which is after construction is complete.
            userProperties.onNext(hashMap);
        }

        @Override
        public void inboxMessagesDidUpdate() {
        }
    };
    /**
     * Being a PublishSubject, it delivers only to observers subscribed at emission time, so a
     * subscriber added after inboxDidInitialize misses the count.
     */
    private final PublishSubject<Map<String, String>> userProperties = PublishSubject.create();

    /**
     * Static so it can be called before any tracker instance exists; any failure from the SDK is
     * ignored.
     */
    public static void registerNotificationHandler() {
        try {
            CleverTapAPI.setNotificationHandler(PushNotificationHandler.getPushNotificationHandler());
        } catch (Exception e) {
        }
    }

    /**
     * The application and config passed here become the inherited fields used by initialize and
     * the later SDK calls.
     */
    public CleverTapTracker(Application application, UiListener trackerCallback, DeviceInfo trackerConfig) {
        super(application, trackerCallback, trackerConfig);
    }

    @Override
    public void initialize() {
        // Credentials and the inbox listener are set before the lifecycle callbacks are
        // registered.
        setUpClient(config);
        initializeSdk(application);
        // Notification channels exist only from API 26; on older versions this whole block is
        // skipped.
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                CleverTapAPI.createNotificationChannelGroup(application, "dream11.category", "Categories");
                // Importance 4 and 5 are the platform's high and max levels; every channel goes
                // into the one group created just above.
                CleverTapAPI.createNotificationChannel(application, "matchalerts", "Match Alerts", "Includes notifications about deadlines. Play every match and win BIG!", 4, "dream11.category", true);
                // The extra trailing argument on this call and on "recommendations" gives the
                // channel a custom sound file.
                CleverTapAPI.createNotificationChannel(application, "ipllineupalerts", "Lineup Alerts", "Includes lineup updates. Use this to make sure you have picked the right players for every match!", 4, "dream11.category", true, "dream11_ipl_tune.wav");
                CleverTapAPI.createNotificationChannel(application, "promotions", "Promotions", "Includes notifications about Cash Bonuses, Free Entries & more!", 5, "dream11.category", true);
                CleverTapAPI.createNotificationChannel(application, "recommendations", "Personalised Recommendations", "Includes notifications customised just for YOU!", 4, "dream11.category", true, "congrats.wav");
                CleverTapAPI.createNotificationChannel(application, "payments", "Payments", "Includes notifications about payments, withdrawals and other Fantasia transactions", 5, "dream11.category", true);
                CleverTapAPI.createNotificationChannel(application, "others", "Others", "Includes notifications about everything else you need to know", 4, "dream11.category", true);
            } catch (Exception e) {
                ErrorLogger.logException(e);
            }
        }
    }

    private void setUpClient(DeviceInfo trackerConfig) {
        try {
            this.config = trackerConfig;
            // Both credential values are read from the config under keys produced by decode.
            // Credentials are changed before getDefaultInstance, so the instance fetched next uses
            // them.
            CleverTapAPI.changeCredentials(trackerConfig.getString(decode(View.MeasureSpec.getSize(0) + 60209, new char[]{}).intern()),
                    trackerConfig.getString(decode(Color.argb(0, 0, 0, 0) + 65033, new char[]{}).intern()));
            CleverTapAPI cleverTapAPI = CleverTapAPI.getDefaultInstance(DreamApplication.getInstance());
            // A null instance leaves personalization and the inbox unconfigured, and any exception
            // in this method is dropped without logging.
            if (cleverTapAPI != null) {
                cleverTapAPI.enablePersonalization();
                cleverTapAPI.setCTNotificationInboxListener(this.pushListener);
                cleverTapAPI.initializeInbox();
            }
        } catch (Exception e) {
        }
    }

    private static void initializeSdk(Application application) {
        try {
            ActivityLifecycleCallback.register(application);
        } catch (Exception e) {
        }
    }

    @Override
    public void setValue(AppConstants.EventKeys eventKeys, Object obj) {
        // Only CT_PUSH_PROFILE is handled; other keys are ignored. The value must be a String,
        // otherwise the cast throws and the catch swallows it.
        if (AppConstants.EventKeys.CT_PUSH_PROFILE == eventKeys) {
            try {
                Map<String, Object> hashMap = new HashMap<>();
                hashMap.put("guest-id", (String) obj);
                pushUserProfile(hashMap);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public Observable<Map<String, String>> subscribeEvents() {
        return this.userProperties;
    }

    @Override
    public void onAuthResponse(AuthResponse authResponse) {
        try {
            Map<String, Object> hashMap = new HashMap<>();
            UserProfileStore profileStore = new UserProfileStore();
            hashMap.put("teamName", authResponse.getTeamName());
            hashMap.put("fullName", authResponse.getUserDetails().getUserInfo().getUserFullName());
            hashMap.put("verificationStatus", authResponse.getUserDetails().getVerifiedStatus());
            hashMap.put("userSegment", authResponse.getUserDetails().getUserInfo().getUserSegment());
            hashMap.put("deviceID", this.config.getDeviceId());
            hashMap.put("Identity", authResponse.getUserId());
            hashMap.put("Name", profileStore.getUserName());
            hashMap.put("firstName", authResponse.getFirstName());
            // The prefix is added only when the mobile number is non-empty, so "12345" becomes
            // "+9112345".
            hashMap.put("Phone", countryCodePrefix(authResponse.getUserDetails().getUserInfo().getMobileNum()) + authResponse.getUserDetails().getUserInfo().getMobileNum());
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            // Thread time is never negative, so the ternary yields 1 and the seed passed to decode
            // is 44880 - 1 = 44879.
            hashMap.put("appType", decode(44880 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), new char[]{}).intern());
            hashMap.put("app_inbox_flag", profileStore.getAppInboxFlag());
            // Email is included only when it has non-whitespace content.
            if (!authResponse.getEmail().isBlank()) {
                hashMap.put("Email", authResponse.getEmail());
            }
            CleverTapAPI cleverTapAPI = CleverTapAPI.getDefaultInstance(DreamApplication.getInstance());
            if (cleverTapAPI == null) {
                return;
            }
            cleverTapAPI.onUserLogin(hashMap);
        } catch (Exception unused) {
        }
    }

    private static String countryCodePrefix(String str) {
        // Null and "" both give no prefix; any other text gets "+91".
        return !TextUtils.isEmpty((CharSequence) str) ? "+91" : "";
    }

    @Override
    public void setIdentity(UserIdentity profileUpdate) {
        try {
            // Entries are written into the map returned by getProperties, and the same accessor is
            // read again for the lowercase keys.
            Map<String, Object> properties = profileUpdate.getProperties();
            UserProfileStore profileStore = new UserProfileStore();
            properties.put("Identity", profileUpdate.getIdentity());
            properties.put("Name", new UserProfileStore().getUserName());
            properties.put("guest-id", config.getGuestId());
            properties.put("appLanguage", LanguageManager.getInstance().getCurrentLanguage().getLangKey());
            if (profileUpdate.getProperties().containsKey("phone")) {
                // The lowercase "phone" entry is renamed to "Phone" with the country prefix.
                // Because "" + value turns a null phone into "null", a null value still gets
                // "+91".
                properties.put("Phone", countryCodePrefix("" + profileUpdate.getProperties().get("phone")) + profileUpdate.getProperties().get("phone"));
                properties.remove("phone");
            }
            if (profileUpdate.getProperties().containsKey("email")) {
                Object obj = profileUpdate.getProperties().get("email");
                // A null or blank email is dropped, but the lowercase key is removed in either
                // case.
                if (obj != null && !obj.toString().isBlank()) {
                    properties.put("Email", obj);
                }
                properties.remove("email");
            }
            properties.put("app_inbox_flag", profileStore.getAppInboxFlag());
            if (profileUpdate.getProperties().containsKey("firstName")) {
                properties.put("firstName", profileUpdate.getProperties().get("firstName"));
            }
            pushUserProfile(properties);
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        }
    }

    // Only profiles with a non-zero identity are sent.
    private static void pushUserProfile(Map<String, Object> map) {
        try {
            Long identity;
            CleverTapAPI cleverTapAPI = CleverTapAPI.getDefaultInstance(DreamApplication.getInstance());
            // Identity must be stored as a Long; any other boxed type makes the cast throw, and
            // the catch swallows it.
            if (cleverTapAPI == null || (identity = (Long) map.get("Identity")) == null || identity.longValue() == 0) {
                return;
            }
            cleverTapAPI.pushProfile(map);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public boolean trackEvents(NewEvents newEvents) {
        // Returns true only when an instance existed and pushEvent did not throw; any failure
        // reports false.
        try {
            CleverTapAPI cleverTapAPI = CleverTapAPI.getDefaultInstance(DreamApplication.getInstance());
            if (cleverTapAPI != null) {
                cleverTapAPI.pushEvent(newEvents.getEventName(), newEvents.getPropertiesMap());
                return true;
            }
        } catch (Exception unused) {
        }
        return false;
    }

    public void registerPushToken() {
        try {
            // The token comes from shared preferences under "fcm_token". When it is missing or
            // empty, the SDK is never contacted.
            String token = this.config.getStorage().getPreferences().getString("fcm_token", "");
            if (!TextUtils.isEmpty(token)) {
                CleverTapAPI cleverTapAPI = CleverTapAPI.getDefaultInstance(DreamApplication.getInstance());
                try {
                    if (cleverTapAPI != null) {
                        // The second argument marks the token as registered with the SDK.
                        cleverTapAPI.pushFcmRegistrationId(token, true);
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        } catch (Exception e2) {
            e2.getMessage();
        }
    }

    @Override
    public boolean hasDeepLink(Intent intent) {
        if (intent != null) {
            try {
                return CleverTapAPI.getNotificationInfo(intent.getExtras()).fromCleverTap;
            } catch (Exception e) {
                e.getMessage();
                return false;
            }
        }
        return false;
    }

    @Override
    public String getDeepLinking(Intent intent) {
        if (intent != null) {
            try {
                if (intent.getExtras() != null) {
                    if (!AppUtils.hasDeepLink(intent)) {
                        // If no extra exists under this key, toString throws, and the catch falls
                        // through to the empty result.
                        return intent.getExtras().get("").toString();
                    }
                    return AppUtils.getDeepLink(intent);
                } else if (intent.getData() != null) {
                    if (!AppUtils.hasDeepLink(intent)) {
                        return intent.getDataString();
                    }
                    return AppUtils.getDeepLink(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // "" is returned for a null intent, an intent with neither extras nor data, and any
        // exception.
        return "";
    }

    // Decodes an encoded string: each char is XOR-ed with its index times the seed and with the decode key.
    private static String decode(int seed, char[] chars) {
        String result;
        // seed and index live in shared static state, so the lock keeps concurrent calls from
        // overwriting each other's position mid-loop.
        synchronized (StringDecoderState.LOCK) {
            StringDecoderState.seed = seed;
            char[] decoded = new char[chars.length];
            StringDecoderState.index = 0;
            while (StringDecoderState.index < chars.length) {
                // With seed 10, index 0 is XOR-ed with the key alone (0 * 10 = 0), while index 2
                // is also XOR-ed with 20.
                decoded[StringDecoderState.index] = (char) (int) (chars[StringDecoderState.index]
                        ^ StringDecoderState.index * StringDecoderState.seed ^ decodeKey);
                StringDecoderState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }

    @Override
    public Object getValue(AppConstants.EventKeys eventKeys) {
        return null;
    }
}
