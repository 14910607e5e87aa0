package com.alralin.nonui;

import android.app.Activity;

import com.alralin.commons.PaymentResult;
import com.alralin.commons.Response;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.wallets.DreamXWalletInfo;
import com.alralin.commons.wallets.SendOtpResult;
import com.alralin.commons.wallets.UnlinkResult;
import com.alralin.commons.wallets.Wallet;
import com.alralin.commons.wallets.WalletDetails;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import com.alralin.ui.wallets.WalletLinkActivity;
import io.reactivex.android.schedulers.AndroidSchedulers;
import o.DependencyGraph;
import o.WalletApi;

/**
 * Facade for the wallet operations that {@link AlraLin} hands out: the wallet's details and unlinking go to the
 * payment backend through {@link WalletApi}; linking, paying and onboarding run on the SDK's wallet screens
 * (com.alralin.ui.wallets, com.alralin.wallets, com.alralin.ui.onboarding); paying goes through {@link DependencyGraph}.
 * The screens that still wait in pending/ (Amazon Pay's session link, onboarding) are refused.
 */
public final class WalletOps {
    public static final WalletOps INSTANCE = new WalletOps();

    private WalletOps() {
    }

    public final void fetchWalletDetails(String base64Request, String checksum, Wallet wallet, ResponseListener<WalletDetails> listener) {
        report(WalletApi.INSTANCE.fetchBalance(base64Request, checksum, wallet, null, null, null), listener);
    }

    public final void unlink(String base64Request, String checksum, Wallet wallet, ResponseListener<UnlinkResult> listener) {
        report(WalletApi.INSTANCE.unlinkWallet(base64Request, checksum, wallet).map(it -> new UnlinkResult(it.getMessage())), listener);
    }

    /** Links by OTP on the SDK's wallet link screen; its result comes back under requestCode. The other wallets' own flows wait. */
    public final void link(Activity activity, int requestCode, String base64Request, String checksum, Wallet wallet, boolean flag) {
        if (wallet == Wallet.AMAZONPAY) {
            throw new UnsupportedOperationException("The wallet session screen waits in pending/");
        }
        activity.startActivityForResult(WalletLinkActivity.Companion.createIntent(activity, wallet, base64Request, checksum, flag), requestCode);
    }

    /** Sends the link OTP to mobileNumber; the answer carries the token its validation needs. */
    public final void sendOtp(String mobileNumber, String base64Request, String checksum, Wallet wallet, ResponseListener<SendOtpResult> listener, boolean resend) {
        report(WalletApi.INSTANCE.sendOtp(base64Request, checksum, mobileNumber, "", wallet).map(it -> new SendOtpResult(mobileNumber, it.getValidateToken())), listener);
    }

    /** Validates the OTP, which links the wallet: its details after linking. */
    public final void verifyOtp(String base64Request, String checksum, Wallet wallet, String otp, String validateToken, ResponseListener<WalletDetails> listener) {
        report(WalletApi.INSTANCE.validateOtp(base64Request, checksum, otp, validateToken, "", wallet, null, null)
                .map(it -> new WalletDetails(wallet, Boolean.TRUE.equals(it.isLinked()), it.getBalance(), null, true, null, null, null, null)), listener);
    }

    /** Charges the wallet on the wallet screen (WalletActivity); its result comes back under requestCode. */
    public final void pay(Activity activity, int requestCode, String base64Request, String checksum, Wallet wallet, List<String> offerTags) {
        DependencyGraph.charge(activity, requestCode, null, wallet, base64Request, checksum, offerTags, null);
    }

    /** Debits the wallet's balance (amount) at once where the wallet allows it, else charges it on the wallet screen. */
    public final void payOrAutoDebit(Activity activity, int requestCode, String base64Request, String checksum, Wallet wallet,
            double amount, List<String> offerTags, ResponseListener<PaymentResult> listener) {
        DependencyGraph.INSTANCE.autoDebit(wallet, activity, requestCode, base64Request, checksum, offerTags, amount, listener);
    }

    public final void startOnboarding(Activity activity, int requestCode, String base64Request, String checksum, DreamXWalletInfo info) {
        throw new UnsupportedOperationException("The wallet onboarding screen waits in pending/");
    }

    /** Loading, then the answer or the failure (the server's ErrorResult), as the SDK's other ops report. */
    private static <T> void report(Observable<T> call, ResponseListener<T> listener) {
        listener.onEvent(Response.Loading.INSTANCE);
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                data -> listener.onEvent(new Response.Complete<>(data)),
                error -> listener.onEvent(new Response.Error<>(error)));
    }
}
