/*
 * Extends OtpHandler with a wallet-details request taking two strings and an OTP send taking a
 * string and a flag, each answering through a ResponseListener.
 */
package o;

import com.alralin.commons.ResponseListener;
import com.alralin.commons.wallets.SendOtpResult;
import com.alralin.commons.wallets.WalletDetails;

public interface WalletService extends OtpHandler {
	void getWalletDetails(final String p0, final String p1, final ResponseListener<WalletDetails> p2);

	void sendOtp(final String p0, final boolean p1, final ResponseListener<SendOtpResult> p2);
}
