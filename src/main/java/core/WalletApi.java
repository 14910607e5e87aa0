/*
 * Contract for wallet operations for a user identified by userId and authToken: linking,
 * confirming, paying, reading details and unlinking. Every method that takes an Activity also
 * takes a requestCode. getDetails, pay and the listener overload of unlink report through a
 * ResponseListener typed as WalletDetails, PaymentResult or UnlinkResult.
 */
package core;

import android.app.Activity;

import com.alralin.commons.PaymentResult;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.wallets.DreamXWalletInfo;
import com.alralin.commons.wallets.UnlinkResult;
import com.alralin.commons.wallets.Wallet;
import com.alralin.commons.wallets.WalletDetails;

public interface WalletApi {
    void confirm(Activity activity, int requestCode, String userId, String authToken, Wallet wallet, String reference);

    void getDetails(String userId, String authToken, Wallet wallet, ResponseListener<WalletDetails> responseListener);

    void link(Activity activity, int requestCode, String userId, String authToken, DreamXWalletInfo walletInfo);

    void pay(Activity activity, int requestCode, String userId, String authToken, Wallet wallet, double amount, String reference, ResponseListener<PaymentResult> responseListener);

    /**
     * There are two unlink overloads: this one runs from an Activity with a request code, and the
     * other needs no Activity and reports an UnlinkResult.
     */
    void unlink(Activity activity, int requestCode, String userId, String authToken, Wallet wallet);

    void unlink(String userId, String authToken, Wallet wallet, ResponseListener<UnlinkResult> responseListener);
}
