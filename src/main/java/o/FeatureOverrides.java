/*
 * Process-wide static store of on/off flags keyed by destination code, plus per-event code lists
 * that flip those flags. buildRows combines both to decide which destinations an event is routed
 * to. putDefaults loads flags from 1/0 maps such as those in DestinationCodes, and setBarrierMap
 * replaces the per-event map wholesale.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import com.dream.sports.events.filters.EventDestinations;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FeatureOverrides {
    public static final FeatureOverrides INSTANCE = new FeatureOverrides();
    private static boolean overridesEnabled;
    /**
     * Destination code to enabled flag; entries added by putDefaults overwrite earlier values for
     * the same code.
     */
    private static HashMap<String, Boolean> booleanFlags = new HashMap<>();
    /**
     * Event key to a ReversedActions whose destination codes invert the flags for that event.
     */
    private static HashMap<String, ReversedActions> barrierMap = new HashMap<>();

    private FeatureOverrides() {
    }

    public static boolean isOverridesEnabled() {
        return overridesEnabled;
    }

    public static HashMap<String, Boolean> getBooleanFlags() {
        return booleanFlags;
    }

    public static HashMap<String, ReversedActions> getBarrierMap() {
        return barrierMap;
    }

    public static void setOverridesEnabled(boolean enabled) {
        overridesEnabled = enabled;
    }

    public static void putDefaults(HashMap<String, Integer> hashMap) {
        Intrinsics.checkNotNullParameter(hashMap, "defaultMap");
        for (Map.Entry<String, Integer> entry : hashMap.entrySet()) {
            // Only 1 becomes true; 0, 2 or any other value becomes false.
            getBooleanFlags().put(entry.getKey(), entry.getValue().intValue() == 1);
        }
    }

    public static void setBarrierMap(HashMap<String, ReversedActions> hashMap) {
        Intrinsics.checkNotNullParameter(hashMap, "reversedActionsMap");
        barrierMap = hashMap;
    }

    public static HashMap<EventDestinations, EventRoute> buildRows(List<? extends EventDestinations> list, Event event) {
        Intrinsics.checkNotNullParameter(event, "event");
        HashMap<EventDestinations, EventRoute> hashMap = new HashMap<>();
        // For an event with a non-null code list, listed codes invert their flag and unlisted ones
        // follow it; with flags {DH: true, CT: false} and list ["CT", "DH"], only CT is routed.
        for (Map.Entry<String, Boolean> entry : getBooleanFlags().entrySet()) {
            if (getBarrierMap().containsKey(event.getEventKey())) {
                ReversedActions reversedActions = getBarrierMap().get(event.getEventKey());
                List<String> destinationCodes = reversedActions != null ? reversedActions.getDestinationCodes() : null;
                if (destinationCodes != null) {
                    if (destinationCodes.contains(entry.getKey())) {
                        if (!entry.getValue().booleanValue()) {
                            // destinationForCode maps unknown codes to IN_HOUSE, so several
                            // unknown codes all land on that one key.
                            hashMap.put(DestinationCodes.destinationForCode(entry.getKey()), new EventRoute(true, event));
                        }
                    } else if (entry.getValue().booleanValue()) {
                        hashMap.put(DestinationCodes.destinationForCode(entry.getKey()), new EventRoute(true, event));
                    }
                } else if (entry.getValue().booleanValue()) {
                    hashMap.put(DestinationCodes.destinationForCode(entry.getKey()), new EventRoute(true, event));
                }
            } else if (entry.getValue().booleanValue()) {
                hashMap.put(DestinationCodes.destinationForCode(entry.getKey()), new EventRoute(true, event));
            }
        }
        // Destinations in list that have no flag at all are always routed; flagged ones were
        // decided above.
        if (list != null) {
            for (EventDestinations eventDestinations : list) {
                if (!getBooleanFlags().containsKey(DestinationCodes.codeForDestination(eventDestinations))) {
                    hashMap.put(eventDestinations, new EventRoute(true, event));
                }
            }
        }
        return hashMap;
    }

    public static HashMap<String, String> newStringMap() {
        return new HashMap<>();
    }
}
