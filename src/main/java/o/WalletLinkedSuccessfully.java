/*
 * Immutable analytics event sent under the name WalletLinkedSuccessfully, holding four required
 * typed values. toMap turns them into a new map of the event name plus each value's getValue
 * result. equals, hashCode and toString use the same four fields in the same order, so equal
 * events also hash alike in hash-based collections.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class WalletLinkedSuccessfully implements AnalyticsEvent {
    private final CashAddInitiateSessionId cashAddInitiateSessionId;
    private final Placement placement;
    private final WalletBalance walletBalance;
    private final WalletNameString walletName;

    public WalletLinkedSuccessfully(CashAddInitiateSessionId _cashAddInitiateSessionId, Placement _placement,
            WalletBalance _walletbalance, WalletNameString _walletname) {
        // Every parameter is required; a null one fails here, with an error naming it, before any
        // field is set.
        Intrinsics.checkNotNullParameter(_cashAddInitiateSessionId, "_cashAddInitiateSessionId");
        Intrinsics.checkNotNullParameter(_placement, "_placement");
        Intrinsics.checkNotNullParameter(_walletbalance, "_walletbalance");
        Intrinsics.checkNotNullParameter(_walletname, "_walletname");
        cashAddInitiateSessionId = _cashAddInitiateSessionId;
        placement = _placement;
        walletBalance = _walletbalance;
        walletName = _walletname;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> s = new HashMap<>();
        // The wallet keys are lower-cased: walletBalance is sent as walletbalance and walletName
        // as walletname, matching the constructor parameter names rather than the fields.
        s.put("eventName", "WalletLinkedSuccessfully");
        s.put("cashAddInitiateSessionId", cashAddInitiateSessionId.getValue());
        s.put("placement", placement.getValue());
        s.put("walletbalance", walletBalance.getValue());
        s.put("walletname", walletName.getValue());
        return s;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WalletLinkedSuccessfully)) {
            return false;
        }
        // After the instanceof test the cast cannot fail; the fields are then compared one at a
        // time, stopping at the first difference.
        WalletLinkedSuccessfully that = ((WalletLinkedSuccessfully) other);
        if (!Intrinsics.areEqual(cashAddInitiateSessionId, that.cashAddInitiateSessionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(placement, that.placement)) {
            return false;
        }
        if (!Intrinsics.areEqual(walletBalance, that.walletBalance)) {
            return false;
        }
        if (!Intrinsics.areEqual(walletName, that.walletName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // No null handling is needed here, since the constructor rejected null for all four
        // fields.
        int result = cashAddInitiateSessionId.hashCode();
        result = 31 * result + placement.hashCode();
        result = 31 * result + walletBalance.hashCode();
        result = 31 * result + walletName.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The labels follow the constructor parameter names, e.g. _walletbalance rather than the
        // field name.
        StringBuilder builder = new StringBuilder().append("WalletLinkedSuccessfully(_cashAddInitiateSessionId=").append(cashAddInitiateSessionId).append(", _placement=");
        builder.append(placement).append(", _walletbalance=").append(walletBalance).append(", _walletname=").append(walletName).append(')');
        return builder.toString();
    }
}
