package o;

import com.alralin.commons.AuthModel;

import java.util.HashMap;

/**
 * The payments SDK's analytics classes (o.WalletAnalytics, core.CardAnalytics, fonts.PaymentEvents, core.ParamBuilder,
 * o.AuthTracker): each event's parameters start from the request's merchant, account, customer, order and amount,
 * as o.AnalyticsTracker builds them.
 */
public interface BaseAnalytics {
    default HashMap<String, Object> baseParams(AuthModel authModel) {
        return new HashMap<>(AnalyticsTracker.Companion.buildEventParams(authModel.getMerchantKey(), authModel.getAccountKey(),
                authModel.getCustomer().getId(), authModel.getOrderNumber(), authModel.getAmount()));
    }
}
