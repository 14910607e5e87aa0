/*
 * Fills in an omitted pay-later provider, then calls unLink on the given PayLaterOps with the two
 * strings, listener and provider.
 */
package o;

import com.alralin.commons.ResponseListener;
import com.alralin.commons.paylater.PayLaterEnum;
import com.alralin.nonui.PayLaterOps;

public final class PayLaterDefaults {
    // Bit 8 of the mask marks the provider as omitted, which then defaults to LAZY_PAY.
    public static void unLinkPayLater$default(PayLaterOps payLaterService, String str, String str2, ResponseListener responseListener, PayLaterEnum payLaterEnum, int i, Object obj) {
        // A non-null trailing object throws instead of unlinking.
        if (obj == null) {
            if ((i & 8) != 0) {
                payLaterEnum = PayLaterEnum.LAZY_PAY;
            }
            payLaterService.unLink(str, str2, responseListener, payLaterEnum);
            return;
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: unLinkPayLater");
    }
}
