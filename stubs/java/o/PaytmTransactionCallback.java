// Stand-in for the Paytm payment SDK's transaction callback (the SDK is not served), under the name its caller
// (o.PaytmPaymentHandler) uses: how the SDK tells the app that a transaction ended without an activity result.
package o;

import android.os.Bundle;

public interface PaytmTransactionCallback {
    /** The transaction's answer, to be verified with the backend. */
    void onTransactionResponse(Bundle bundle);

    /** No network connection. */
    void onNetworkNotAvailable();

    /** A failure, with its message. */
    void onError(String inErrorMessage);

    /** A failure of the SDK's client, with its message. */
    void onClientError(String inErrorMessage);

    /** The payment page failed to load. */
    void onErrorLoadingWebPage(int inErrorCode, String inErrorMessage, String inFailingUrl);

    /** The user left the payment. */
    void onUserCancelled();

    /** The transaction failed. */
    void onTransactionFailed(String s, Bundle bundle);
}
