/*
 * Immutable analytics event for an install referrer, made of a timestamp, a referrer value and a
 * flag. toMap writes all three under snake-case keys next to the event name, and equals, hashCode
 * and toString each cover the same three fields.
 */
package app;

import o.AnalyticsEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class MetaInstallReferrerEvent implements AnalyticsEvent {
    private final InstallReferrer installReferrer;
    private final ActualTimestamp actualTimestamp;
    private final IsCt isCt;
    /**
     * The arguments come in the order timestamp, referrer, flag, which is not the order the fields
     * are declared in.
     */
    public MetaInstallReferrerEvent(ActualTimestamp _actual_timestamp, InstallReferrer _install_referrer, IsCt _is_ct) {
        this.actualTimestamp = _actual_timestamp;
        this.installReferrer = _install_referrer;
        this.isCt = _is_ct;
    }
    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> res = new HashMap<>();
        res.put("eventName", "MetaInstallReferrer");
        // No field is optional here, so every key is always present, and a null field throws
        // NullPointerException when getValue is called.
        res.put("actual_timestamp", this.actualTimestamp.getValue());
        res.put("install_referrer", this.installReferrer.getValue());
        res.put("is_ct", this.isCt.getValue());
        return res;
    }
    /**
     * Null-tolerant field-by-field comparison, in the order timestamp, referrer, flag.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MetaInstallReferrerEvent)) {
            return false;
        } else {
            MetaInstallReferrerEvent event = (MetaInstallReferrerEvent)other;
            if (!Objects.equals(this.actualTimestamp, event.actualTimestamp)) {
                return false;
            } else if (!Objects.equals(this.installReferrer, event.installReferrer)) {
                return false;
            } else if (!Objects.equals(this.isCt, event.isCt)) {
                return false;
            }
            return true;
        }
    }
    public int hashCode() {
        // Dereferences every field directly, so unlike equals this needs all three fields to be
        // non-null.
        return (this.actualTimestamp.hashCode() * 31 + this.installReferrer.hashCode()) * 31 + this.isCt.hashCode();
    }
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("MetaInstallReferrer(_actual_timestamp=")
            .append(actualTimestamp)
            .append(", _install_referrer=")
            .append(installReferrer)
            .append(", _is_ct=")
            .append(isCt)
            .append(')');
        return builder.toString();
    }
}
