/*
 * Two-way mapping between short destination codes and EventDestinations values, plus two fixed
 * code-to-flag maps. destinationForCode switches on String.hashCode to find a candidate and
 * confirms with equals, since different strings can share a hash. Unknown codes map to IN_HOUSE,
 * and any enum value without its own case maps to "DH", so "DH" and IN_HOUSE are the default in
 * both directions. CODE_FLAGS lists every code with 1 only for "DH"; DEFAULT_FLAGS holds "DH"
 * alone.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import com.dream.sports.events.filters.EventDestinations;

import java.util.HashMap;

public final class DestinationCodes {
    /**
     * Values are 1 or 0; FeatureOverrides.putDefaults reads 1 as enabled and anything else as
     * disabled.
     */
    private static final HashMap<String, Integer> CODE_FLAGS;
    private static final HashMap<String, Integer> DEFAULT_FLAGS;

    static {
        HashMap<String, Integer> hashMap = new HashMap<>();
        hashMap.put("DH", 1);
        hashMap.put("CT", 0);
        hashMap.put("AP", 0);
        hashMap.put("AF", 0);
        hashMap.put("FB", 0);
        hashMap.put("FCL", 0);
        hashMap.put("AX", 0);
        hashMap.put("DD", 0);
        hashMap.put("SM", 0);
        CODE_FLAGS = hashMap;
        HashMap<String, Integer> hashMap2 = new HashMap<>();
        hashMap2.put("DH", 1);
        DEFAULT_FLAGS = hashMap2;
    }

    public static final EventDestinations destinationForCode(String str) {
        Intrinsics.checkNotNullParameter(str, "name");
        switch (str.hashCode()) {
            // Case labels are the hash codes of the codes they check, for example "AF" = 65 * 31 +
            // 70 = 2085.
            case 2085:
                if (str.equals("AF")) {
                    return EventDestinations.APPSFLYER;
                }
                break;
            case 2095:
                if (str.equals("AP")) {
                    return EventDestinations.APPTIMIZE;
                }
                break;
            case 2103:
                if (str.equals("AX")) {
                    return EventDestinations.IXTELIN;
                }
                break;
            case 2161:
                if (str.equals("CT")) {
                    return EventDestinations.CLEVERTAP;
                }
                break;
            case 2176:
                if (str.equals("DD")) {
                    return EventDestinations.DATADOG;
                }
                break;
            case 2180:
                if (str.equals("DH")) {
                    return EventDestinations.IN_HOUSE;
                }
                break;
            case 2236:
                if (str.equals("FB")) {
                    return EventDestinations.FIREBASE;
                }
                break;
            case 2650:
                if (str.equals("SM")) {
                    return EventDestinations.SEGMENT;
                }
                break;
            case 69423:
                if (str.equals("FCL")) {
                    return EventDestinations.FIREBASE_CRASHLYTICS;
                }
                break;
        }
        // A non-matching hash or a failed equals after a hash collision both fall through to
        // IN_HOUSE.
        return EventDestinations.IN_HOUSE;
    }

    public static final String codeForDestination(EventDestinations eventDestination) {
        Intrinsics.checkNotNullParameter(eventDestination, "eventDestination");
        switch (eventDestination) {
            case CLEVERTAP:
                return "CT";
            case APPTIMIZE:
                return "AP";
            case APPSFLYER:
                return "AF";
            case FIREBASE_CRASHLYTICS:
                return "FCL";
            case FIREBASE:
                return "FB";
            case IXTELIN:
                return "AX";
            case DATADOG:
                return "DD";
            case SEGMENT:
                return "SM";
            default:
                // Covers IN_HOUSE and any constant without its own case.
                return "DH";
        }
    }

    /**
     * Returns the shared map itself, not a copy.
     */
    public static final HashMap<String, Integer> getCodeFlags() {
        return CODE_FLAGS;
    }

    public static final HashMap<String, Integer> getDefaultFlags() {
        return DEFAULT_FLAGS;
    }
}
