// Stand-in for the Google Pay in-app client's PaymentsClient (not served): loadPaymentData starts the Google Pay
// app for a result with the payment request, as the client does; the user's answer (paid or cancelled) comes back
// as that activity result.
package com.google.android.apps.nbu.paisa.inapp.client.api;

import android.app.Activity;
import android.content.Intent;

public final class PaymentsClient {
    public static final String GOOGLE_PAY_PACKAGE = "com.google.android.apps.nbu.paisa.user";

    public void loadPaymentData(Activity activity, String paymentRequestJson, int requestCode) {
        Intent intent = new Intent("com.google.android.apps.nbu.paisa.inapp.client.api.LOAD_PAYMENT_DATA")
                .setPackage(GOOGLE_PAY_PACKAGE)
                .putExtra("paymentRequest", paymentRequestJson);
        activity.startActivityForResult(intent, requestCode);
    }
}
