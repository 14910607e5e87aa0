// Stand-in for the Paytm payment SDK's transaction manager (the SDK is not served), under the name its caller
// (o.PaytmPaymentHandler) uses. Starting a transaction hands the order to the wallet's app (WALLET_APP_PACKAGE) for a
// result: the user pays or cancels there, and the app answers as the activity result under the request code, its
// "response" extra a JSON object with the order's ORDERID and its STATUS ("SUCCESS" when paid). Where that app is not
// installed, the callback hears a failure.
package o;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

public final class PaytmTransactionManager {
    public static final String WALLET_APP_PACKAGE = "net.one97.paytm";
    private final PaytmOrder order;
    private final PaytmTransactionCallback callback;

    public PaytmTransactionManager(PaytmOrder order, PaytmTransactionCallback callback) {
        this.order = order;
        this.callback = callback;
    }

    public void startTransaction(Activity activity, int requestCode) {
        try {
            activity.getPackageManager().getPackageInfo(WALLET_APP_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            callback.onError("The wallet app is not installed");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW).setPackage(WALLET_APP_PACKAGE)
                .putExtra("orderId", order.orderId).putExtra("mid", order.merchantId).putExtra("txnToken", order.txnToken)
                .putExtra("amount", order.txnAmount).putExtra("callbackUrl", order.callbackUrl);
        activity.startActivityForResult(intent, requestCode);
    }
}
