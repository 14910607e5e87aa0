/*
 * A PaymentFlow that can be started from an Activity, with the PaymentResult delivered to a
 * ResponseListener.
 */
package common;

import android.app.Activity;

import com.alralin.commons.PaymentResult;
import com.alralin.commons.ResponseListener;
import o.PaymentFlow;

public interface PaymentLauncher extends PaymentFlow {
    void launch(Activity activity, ResponseListener<PaymentResult> paymentResultResponseListener);
}
