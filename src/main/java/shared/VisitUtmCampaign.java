/*
 * Wraps a non-null campaign string so that the object compares, hashes and prints by that string's
 * value.
 */
package shared;
import kotlin.jvm.internal.Intrinsics;

public final class VisitUtmCampaign {
    private final String value;

    public VisitUtmCampaign(String str) {
        // Rejecting null here means hashCode cannot fail later.
        Intrinsics.checkNotNull(str, "value");
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VisitUtmCampaign)) {
            return false;
        }
        // Two instances are equal only when they wrap equal strings.
        if (!Intrinsics.areEqual(this.value, ((VisitUtmCampaign) obj).value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Visit_utm_campaign_String(value=" + this.value + ')';
    }
}
