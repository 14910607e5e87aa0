// Stand-in for the Paytm payment SDK's transaction callback (the SDK is not served), under the name its caller
// (o.PaytmPaymentHandler) uses: how the SDK tells the app that a transaction ended without an activity result.
package o;

import android.os.Bundle;

public interface sync {
    /** The transaction's answer, to be verified with the backend. */
    void InstrumentAction(Bundle bundle);

    /** No network connection. */
    void $values();

    /** A failure, with its message. */
    void values(String inErrorMessage);

    /** A failure of the SDK's client, with its message. */
    void Instrument(String inErrorMessage);

    /** The payment page failed to load. */
    void values(int inErrorCode, String inErrorMessage, String inFailingUrl);

    /** The user left the payment. */
    void Instrument();

    /** The transaction failed. */
    void InstrumentAction(String s, Bundle bundle);
}
