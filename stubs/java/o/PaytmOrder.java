// Stand-in for the Paytm payment SDK's order (the SDK is not served), under the name its caller
// (o.PaytmPaymentHandler) uses: the backend's order that the SDK's transaction pays.
package o;

public final class PaytmOrder {
    final String orderId;
    final String merchantId;
    final String txnToken;
    final String txnAmount;
    final String callbackUrl;

    public PaytmOrder(String orderId, String merchantId, String txnToken, String txnAmount, String callbackUrl) {
        this.orderId = orderId;
        this.merchantId = merchantId;
        this.txnToken = txnToken;
        this.txnAmount = txnAmount;
        this.callbackUrl = callbackUrl;
    }
}
