/*
 * Analytics event reporting an experiment count, the experiments JSON path, whether codepush is
 * enabled and an optional flag for whether the API path was served from codepush. toMap turns
 * these into a map keyed by the fixed event name and field names. The optional flag is left out of
 * the map when null. equals, hashCode and toString cover all four fields, and handle the null flag
 * without throwing.
 */
package o;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;
import java.util.Map;

public final class DrsExperimentCountEvent implements AnalyticsEvent {
    private final ExperimentsCount experimentsCount;
    private final ExperimentsJsonPath experimentsJsonPath;
    private final CodePushPathFlag isApiPathServedFromCodePush;
    private final CodepushEnabled isCodepushEnabled;

    /**
     * Three arguments are checked for null, but _isApiPathServedFromCodePush is not, so it is the
     * only field that can be null.
     */
    public DrsExperimentCountEvent(ExperimentsCount _experimentsCount, ExperimentsJsonPath _experimentsJsonPath, CodePushPathFlag _isApiPathServedFromCodePush, CodepushEnabled _isCodepushEnabled) {
        Intrinsics.checkNotNullParameter(_experimentsCount, "_experimentsCount");
        Intrinsics.checkNotNullParameter(_experimentsJsonPath, "_experimentsJsonPath");
        Intrinsics.checkNotNullParameter(_isCodepushEnabled, "_isCodepushEnabled");
        this.experimentsCount = _experimentsCount;
        this.experimentsJsonPath = _experimentsJsonPath;
        this.isApiPathServedFromCodePush = _isApiPathServedFromCodePush;
        this.isCodepushEnabled = _isCodepushEnabled;
    }

    public DrsExperimentCountEvent(ExperimentsCount experimentsCount, ExperimentsJsonPath experimentsJsonPath, CodePushPathFlag codePushPathFlag, CodepushEnabled codepushEnabled, int i) {
        // Only bit 4 of the mask is tested. For example, i=4 forces the flag to null whatever was
        // passed, while i=0 keeps the passed flag. Other bits have no effect.
        this(experimentsCount, experimentsJsonPath, (i & 4) != 0 ? null : codePushPathFlag, codepushEnabled);
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap();
        map.put("eventName", "DrsExperimentCount");
        map.put("experimentsCount", this.experimentsCount.getCount());
        map.put("experimentsJsonPath", this.experimentsJsonPath.getJsonPath());
        // When the flag is null its key is omitted rather than stored as null. The map then has
        // four entries instead of five.
        CodePushPathFlag codePushPathFlag = this.isApiPathServedFromCodePush;
        if (codePushPathFlag != null) {
            map.put("isApiPathServedFromCodePush", codePushPathFlag.isApiPathServedFromCodePush());
        }
        map.put("isCodepushEnabled", this.isCodepushEnabled.isEnabled());
        return map;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DrsExperimentCountEvent)) {
            return false;
        }
        DrsExperimentCountEvent that = (DrsExperimentCountEvent) other;
        if (!Intrinsics.areEqual(this.experimentsCount, that.experimentsCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.experimentsJsonPath, that.experimentsJsonPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isApiPathServedFromCodePush, that.isApiPathServedFromCodePush)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isCodepushEnabled, that.isCodepushEnabled)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the four field hashes with multiplier 31 in constructor order. The nullable flag
     * contributes 0 when absent.
     */
    @Override
    public int hashCode() {
        int result = this.experimentsCount.hashCode();
        // result2 already holds the first two fields folded and multiplied by 31, ready for the
        // flag's hash to be added.
        int result2 = ((result * 31) + this.experimentsJsonPath.hashCode()) * 31;
        // result is reused here to hold only the flag's hash, not the running total.
        result = this.isApiPathServedFromCodePush != null ? this.isApiPathServedFromCodePush.hashCode() : 0;
        return ((result2 + result) * 31) + this.isCodepushEnabled.hashCode();
    }

    @Override
    public String toString() {
        // Builds "DrsExperimentCount(_experimentsCount=…, _experimentsJsonPath=…,
        // _isApiPathServedFromCodePush=…, _isCodepushEnabled=…)" using the constructor parameter
        // names as labels. A missing flag prints as "null".
        StringBuilder append = new StringBuilder().append("DrsExperimentCount(").append("_experimentsCount");
        append = append.append("=").append(this.experimentsCount).append(", ").append("_experimentsJsonPath");
        append = append.append("=").append(this.experimentsJsonPath).append(", ").append("_isApiPathServedFromCodePush");
        append = append.append("=").append(this.isApiPathServedFromCodePush).append(", ").append("_isCodepushEnabled");
        return new StringBuilder().append(append.append("=").append(this.isCodepushEnabled).toString()).append(')').toString();
    }
}
