package com.alralin.nonui;

import android.app.Activity;

import com.alralin.commons.PaymentResult;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.wallets.DreamXWalletInfo;
import com.alralin.commons.wallets.SendOtpResult;
import com.alralin.commons.wallets.UnlinkResult;
import com.alralin.commons.wallets.Wallet;
import com.alralin.commons.wallets.WalletDetails;
import com.alralin.commons.wallets.WalletOrderType;

import java.util.List;

import com.alralin.ui.onboarding.WalletOnboardingActivity;
import com.alralin.ui.wallets.WalletLinkActivity;
import o.WalletDispatcher;

/**
 * Facade for the wallet operations that {@link AlraLin} hands out, through {@link WalletDispatcher} and the wallet's
 * session: details, unlinking and the link OTP go to the session's handlers; linking, paying and onboarding run on the
 * SDK's wallet screens (com.alralin.ui.wallets, com.alralin.wallets, com.alralin.ui.onboarding).
 */
public final class WalletOps {
    public static final WalletOps INSTANCE = new WalletOps();

    private WalletOps() {
    }

    public final void fetchWalletDetails(String base64Request, String checksum, Wallet wallet, ResponseListener<WalletDetails> listener) {
        WalletDispatcher.INSTANCE.fetchDetails(base64Request, checksum, wallet, listener);
    }

    public final void unlink(String base64Request, String checksum, Wallet wallet, ResponseListener<UnlinkResult> listener) {
        WalletDispatcher.INSTANCE.unlinkWallet(wallet, base64Request, checksum, listener);
    }

    /** Links by OTP on the SDK's wallet link screen, Amazon Pay by its own link flow on the wallet screen; the result comes back under requestCode. */
    public final void link(Activity activity, int requestCode, String base64Request, String checksum, Wallet wallet, boolean flag) {
        if (wallet == Wallet.AMAZONPAY) {
            WalletDispatcher.INSTANCE.linkAccount(activity, requestCode, wallet, base64Request, checksum);
            return;
        }
        activity.startActivityForResult(WalletLinkActivity.Companion.createIntent(activity, wallet, base64Request, checksum, flag), requestCode);
    }

    /** Sends the link OTP to mobileNumber; the answer carries the token its validation needs. */
    public final void sendOtp(String mobileNumber, String base64Request, String checksum, Wallet wallet, ResponseListener<SendOtpResult> listener, boolean resend) {
        WalletDispatcher.INSTANCE.sendOtp(wallet, mobileNumber, base64Request, checksum, resend, listener);
    }

    /** Validates the OTP, which links the wallet: its details after linking. */
    public final void verifyOtp(String base64Request, String checksum, Wallet wallet, String otp, String validateToken, ResponseListener<WalletDetails> listener) {
        WalletDispatcher.INSTANCE.verifyOtp(wallet, otp, validateToken, base64Request, checksum, listener);
    }

    /** Validates the OTP with the customer's KYC, which opens and links the in-house wallet: its details. */
    public final void verifyOtpWithKyc(String base64Request, String checksum, Wallet wallet, String otp, String validateToken,
            DreamXWalletInfo info, ResponseListener<WalletDetails> listener) {
        WalletDispatcher.INSTANCE.verifyOtpWithKyc(wallet, otp, validateToken, base64Request, checksum, info, listener);
    }

    /** Orders the request's amount as a credit to or a debit of the wallet, with no screen: its payment result. */
    public final void autoOrder(String base64Request, String checksum, Wallet wallet, WalletOrderType orderType, ResponseListener<PaymentResult> listener) {
        WalletDispatcher.autoOrder$default(WalletDispatcher.INSTANCE, null, null, base64Request, checksum, wallet, orderType, listener, 3);
    }

    /** Charges the wallet on the wallet screen (WalletActivity); its result comes back under requestCode. */
    public final void pay(Activity activity, int requestCode, String base64Request, String checksum, Wallet wallet, List<String> offerTags) {
        WalletDispatcher.charge(activity, requestCode, null, wallet, base64Request, checksum, offerTags, null);
    }

    /** Debits the wallet's balance (amount) at once where the wallet allows it, else charges it on the wallet screen. */
    public final void payOrAutoDebit(Activity activity, int requestCode, String base64Request, String checksum, Wallet wallet,
            double amount, List<String> offerTags, ResponseListener<PaymentResult> listener) {
        WalletDispatcher.INSTANCE.autoDebit(wallet, activity, requestCode, base64Request, checksum, offerTags, amount, listener);
    }

    public final void startOnboarding(Activity activity, int requestCode, String base64Request, String checksum, DreamXWalletInfo info) {
        activity.startActivityForResult(WalletOnboardingActivity.Companion.createIntent(activity, base64Request, checksum, info), requestCode);
    }
}
