/*
 * Builds the flat parameter map for an authentication request from an AuthModel, under fixed key
 * names.
 */
package o;

import com.alralin.commons.AuthModel;

import java.util.HashMap;
import java.util.Objects;

public interface AuthParams {

    public static final class Params {
        public static HashMap<String, Object> toMap(AuthParams authParams, AuthModel authModel) {
            HashMap<String, Object> params = new HashMap<>();

            params.put("merchantKey", authModel.getMerchantKey());
            params.put("accountKey", authModel.getAccountKey());
            params.put("userID", authModel.getCustomer().getId());
            String orderNumber = authModel.getOrderNumber();
            // A null order number is sent as an empty string, so the key is always present.
            params.put("merchantOrderId", orderNumber == null ? "" : orderNumber);
            params.put("amount", authModel.getAmount());
            // The two string literals compared here are equal, so this entry is always "website".
            params.put("appVersionSource", Objects.equals("exampleapp", (Object) "exampleapp") ? "website" : "googlePlayStore");
            return params;
        }
    }
}
