package fonts;

import java.util.Map;

import o.AnalyticsTracker;

/**
 * fonts.PaymentEvents' name for the payments SDK's analytics tracker (o.AnalyticsTracker's companion): the request's
 * shared parameters and the send.
 */
public final class EventBridge {
    public static final Sender Sender = new Sender();

    public static final class Sender {
        public Map<String, Object> buildParams(String merchantKey, String accountKey, String merchantCustomerId, String merchantOrderId, double amount) {
            return AnalyticsTracker.Companion.buildEventParams(merchantKey, accountKey, merchantCustomerId, merchantOrderId, amount);
        }

        public void send(String name, Map<String, ? extends Object> params) {
            AnalyticsTracker.Companion.trackEvent(name, params);
        }
    }
}
