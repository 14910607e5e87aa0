/*
 * Immutable analytics event pairing a flag diff payload with a flag state; toMap flattens both
 * into a new map keyed by eventName and two snake_case names, while equals, hashCode and toString
 * depend only on these two fields.
 */
package o;

import fonts.FlagDiffPayload;
import fonts.FlagState;
import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;
import java.util.Map;

public final class DiffInPrefetchAndReactHome implements AnalyticsEvent {
    private final FlagDiffPayload diffExperimentOrFeatureFlag;
    private final FlagState isFeatureFlag;

    public DiffInPrefetchAndReactHome(FlagDiffPayload _diff_experiment_or_feature_flag, FlagState _is_feature_flag) {
        // Both arguments are checked for null when the event is built, which lets toMap and
        // hashCode call methods on them with no further checks.
        Intrinsics.checkNotNullParameter(_diff_experiment_or_feature_flag, "_diff_experiment_or_feature_flag");
        Intrinsics.checkNotNullParameter(_is_feature_flag, "_is_feature_flag");
        this.diffExperimentOrFeatureFlag = _diff_experiment_or_feature_flag;
        this.isFeatureFlag = _is_feature_flag;
    }

    @Override
    public final Map<String, Object> toMap() {
        // A new HashMap is built on every call, so callers may modify the returned map without
        // changing this event or later results.
        Map<String, Object> map = (Map) new HashMap();
        map.put("eventName", "DiffInPrefetchAndReactHome");
        map.put("diff_experiment_or_feature_flag", diffExperimentOrFeatureFlag.getValue());
        map.put("is_feature_flag", isFeatureFlag.getValue());
        return map;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DiffInPrefetchAndReactHome)) {
            return false;
        }

        DiffInPrefetchAndReactHome otherEvent = (DiffInPrefetchAndReactHome) other;
        if (!Intrinsics.areEqual(diffExperimentOrFeatureFlag, otherEvent.diffExperimentOrFeatureFlag)) {
            return false;
        }
        if (!Intrinsics.areEqual(isFeatureFlag, otherEvent.isFeatureFlag)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Example: if the payload hashes to 2 and the state to 5, the result is 2 * 31 + 5 = 67.
        return (diffExperimentOrFeatureFlag.hashCode() * 31) + isFeatureFlag.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DiffInPrefetchAndReactHome(_diff_experiment_or_feature_flag=");
        sb.append(diffExperimentOrFeatureFlag);
        sb.append(", _is_feature_flag=");
        sb.append(isFeatureFlag);
        sb.append(')');
        return sb.toString();
    }
}
