/*
 * Builds the map of HTTP header names to values sent with API requests. It draws device identity,
 * display and OS details, app version, stored site id, bearer token, user agent, advertiser id,
 * locale and an optional experiment token from the injected device object and its storage.
 * getHeaders assembles a fresh map on each call, getAuthorizationHeader supplies the bearer pair,
 * and removeNonAsciiChars filters user agent and advertiser id when the app configuration asks for
 * it. One value comes from a static string decoder whose keys are set in the static initializer.
 */
package shared;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Color;
import android.os.SystemClock;

import com.app.dream11.dream11.DreamApplication;
import common.DeviceInfo;
import common.DeviceInfo.Storage;
import kotlin.text.StringsKt;

import java.util.HashMap;
import java.util.Map;

public final class RequestHeaders {
    /**
     * These static keys are mixed into every decoded char. They are assigned once by
     * initDecodeKeys when the class loads.
     */
    private static int decodeIntKey;
    private static char decodeCharKey;
    private static long decodeLongKey;
    /**
     * The source of every identifier, version and storage value placed in the headers.
     */
    private final DeviceInfo device;
    private final String deviceHeaderName;
    private final String deviceIdHeader;
    private final String deviceIdKey;
    private final String secondaryKey;
    private final String manufacturerHeader;
    private final String resolutionHeader;
    private final String osVersionHeader;
    private final String emptyHeader;
    private final String appVersionKey;
    private final String appVersionHeader;

    private final String emptyValue;

    private final String acceptHeader;
    private final String jsonType;
    private final String versionKey;
    private final String authorizationHeader;
    private final String siteIdKey;
    private final String localeKey;
    private final String userAgentHeader;

    static {
        initDecodeKeys();
    }

    public RequestHeaders(DeviceInfo device) {
        Intrinsics.checkNotNullParameter(device, "device");
        this.device = device;
        this.deviceHeaderName = "device";
        this.deviceIdKey = "deviceId";
        this.deviceIdHeader = "";
        this.secondaryKey = "";
        this.manufacturerHeader = "X-Manufacturer";
        this.resolutionHeader = "X-Resolution";
        this.osVersionHeader = "X-OS-Version";
        this.emptyHeader = "";
        this.appVersionKey = "app_version";
        this.appVersionHeader = "X-App-Version-Name";
        this.emptyValue = "";
        this.acceptHeader = "Accept";
        this.jsonType = "application/json";
        this.versionKey = "version";
        this.authorizationHeader = "Authorization";
        this.siteIdKey = "siteId";
        this.localeKey = "locale";
        this.userAgentHeader = "user-agent";
    }

    /**
     * A new HashMap is built on each call, so a caller may change the returned map without
     * affecting later calls.
     */
    public final Map<String, String> getHeaders() {
        HashMap hashMap = new HashMap();
        // Only the sign of this reading is used: it is mapped to -1, 0 or 1 and subtracted to form
        // the offset passed to decode.
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // The decoded value is interned, so repeated calls share one String instance.
        hashMap.put(this.deviceHeaderName, decode(new char[]{}, new char[]{}, (char) (Color.rgb(0, 0, 0) + 16777216), new char[]{}, -1942962899 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)).intern());
        hashMap.put(this.deviceIdKey, this.device.getDeviceId());
        // Identifiers under these two entries pass through the device's encode method before being
        // stored.
        hashMap.put(this.deviceIdHeader, this.device.encode(this.device.getSecondaryId()));
        hashMap.put(this.secondaryKey, this.device.encode(this.device.getDeviceId()));
        hashMap.put(this.resolutionHeader, this.device.getResolution());
        hashMap.put(this.manufacturerHeader, this.device.getManufacturer());
        hashMap.put(this.osVersionHeader, this.device.getOsVersion());
        hashMap.put(this.emptyHeader, this.device.getExtraHeaderValue());
        String appVersionName = this.device.getAppVersionName();
        Intrinsics.checkNotNullExpressionValue(appVersionName, "device.appVersionName");
        // Dots are removed, so "1.2.3" becomes "123". The null check comes first because replace
        // needs a non-null receiver.
        hashMap.put(this.appVersionHeader, StringsKt.replace(appVersionName, ".", "", false));
        hashMap.put(this.appVersionKey, this.device.getAppVersionName());
        // Four identifiers are joined with "###" before a single encode call. Ids a, b, c and d
        // become "a###b###c###d".
        hashMap.put(this.emptyValue, this.device.encode(this.device.getDeviceId() + "###" + this.device.getSecondaryId() + "###" + this.device.getHardwareId() + "###" + this.device.getInstallId()));
        hashMap.put(this.acceptHeader, this.jsonType);
        // Falls back to "1" when storage holds no site id.
        hashMap.put(this.siteIdKey, this.device.getDatabase().getStorage().getString(StorageKeys.SITE_ID, "1"));
        // The version code is sent as a decimal string.
        hashMap.put(this.versionKey, String.valueOf(this.device.getAppVersionCode()));
        kotlin.Pair<String, String> authorization = getAuthorizationHeader();
        // The entry's name and value are whatever pair getAuthorizationHeader returns.
        hashMap.put((String) authorization.getFirst(), (String) authorization.getSecond());
        String userAgent = this.device.getUserAgent();
        String advertiserId = this.device.getAdvertiserId();
        String userAgentKey = this.userAgentHeader;
        Intrinsics.checkNotNullExpressionValue(userAgent, "userAgent");
        hashMap.put(userAgentKey, removeNonAsciiChars(userAgent));
        String guestIdKey = "guest-id";
        Intrinsics.checkNotNullExpressionValue(advertiserId, "advertiserId");
        hashMap.put(guestIdKey, removeNonAsciiChars(advertiserId));
        String localeHeader = this.localeKey;
        Storage storage = this.device.getDatabase().getStorage();
        Intrinsics.checkNotNullExpressionValue(storage, "device.database.storage");
        // The locale value is the language key of the locale manager's current locale.
        hashMap.put(localeHeader, D11LocaleManager.getInstance().currentLocale().getLangKey());
        // The experiment-token entry is added only when the storage's invoke result is non-empty
        // text. Otherwise the header is omitted entirely.
        if (((CharSequence) this.device.getDatabase().getStorage().invoke()).length() != 0) {
            hashMap.put("experiment-token", this.device.getDatabase().getStorage().invoke());
        }
        return hashMap;
    }

    /**
     * Returns the input unchanged unless the application instance, its signup data and its config
     * all exist and the config enables removal. Only then is the string filtered, so "Añb" becomes
     * "Ab".
     */
    private static String removeNonAsciiChars(String str) {
        boolean shouldRemove = false;
        DreamApplication application = DreamApplication.getInstance();
        if (application != null) {
            o.AppFeatureHolder signupData = application.getSignupData();
            if (signupData != null) {
                o.AppStateManager config = signupData.getConfig();
                if (config != null && config.shouldRemoveNonAsciiChar()) {
                    shouldRemove = true;
                }
            }
        }
        if (!shouldRemove) {
            return str;
        }
        int length = str.length();
        String result = "";
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            // Tab and printable ASCII 32 to 126 are kept. Other control chars, DEL (127) and every
            // char above it, including each half of a surrogate pair, are dropped.
            if (charAt == '\t' || (' ' <= charAt && charAt < 127)) {
                StringBuilder sb = new StringBuilder();
                sb.append(result);
                sb.append(charAt);
                result = sb.toString();
            }
        }
        return result;
    }

    public final kotlin.Pair<String, String> getAuthorizationHeader() {
        String headerName = this.authorizationHeader;
        Storage storage = this.device.getDatabase().getStorage();
        Intrinsics.checkNotNullExpressionValue(storage, "device.database.storage");
        String accessToken = storage.getString("access_token");
        // The value is "Bearer " followed by the access_token read from device storage.
        return new kotlin.Pair<>(headerName, "Bearer " + accessToken);
    }

    // Decodes an obfuscated string constant.
    private static String decode(char[] encoded, char[] seed, char mask, char[] state, int offset) {
        // All work runs under the shared DecodeState lock because index and current are static
        // fields. Without the lock, concurrent calls would overwrite each other's progress.
        String result;
        synchronized (DecodeState.lock) {
            // seed and state are cloned so that only the copies change and the caller's arrays
            // stay as given.
            char[] seedCopy = (char[]) seed.clone();
            char[] stateCopy = (char[]) state.clone();
            seedCopy[0] = (char) (mask ^ seedCopy[0]);
            stateCopy[2] += (char) offset;
            int length = encoded.length;
            char[] decoded = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                // Positions cycle through 0 to 3, so both copies need at least four entries
                // whenever encoded is non-empty.
                int nextIndex = (DecodeState.index + 2) % 4;
                int targetIndex = (DecodeState.index + 3) % 4;
                DecodeState.current = (char) ((seedCopy[DecodeState.index % 4] * 32718 + stateCopy[nextIndex]) % 65535);
                stateCopy[targetIndex] = (char) ((seedCopy[targetIndex] * 32718 + stateCopy[nextIndex]) / 65535);
                seedCopy[targetIndex] = DecodeState.current;
                int position = DecodeState.index;
                char encodedChar = encoded[DecodeState.index];
                // Each output char is the encoded char XORed with the seed entry just updated and
                // with the three static keys.
                decoded[position] = (char) (int) (seedCopy[targetIndex] ^ encodedChar ^ decodeLongKey ^ decodeIntKey ^ decodeCharKey);
                DecodeState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }

    /**
     * Called from the static initializer, so the keys are assigned before any decode call can run.
     */
    static void initDecodeKeys() {
        decodeIntKey = 0;
        decodeLongKey = 0L;
        decodeCharKey = '\uc2d9';
    }
}
