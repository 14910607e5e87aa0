/*
 * The activity-based calls deliver results to the caller's onActivityResult under the given
 * requestCode. unlink and fetchWalletDetails need no Activity and report only through a
 * ResponseListener, while payOrAutoDebit takes both a requestCode and a listener. The list
 * arguments are never null-checked and are passed on as given. Every method is static, so no state
 * is shared between calls.
 */
package internal;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;

import com.alralin.commons.PaymentResult;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.wallets.DreamXWalletInfo;
import com.alralin.commons.wallets.UnlinkResult;
import com.alralin.commons.wallets.Wallet;
import com.alralin.commons.wallets.WalletDetails;
import com.alralin.nonui.AlraLin;
import com.alralin.ui.onboarding.WalletOnboardingActivity;
import com.alralin.ui.wallets.WalletLinkActivity;

import java.util.List;

/**
 * Stateless entry points. Each one runs ParameterChecks on its required arguments, then either
 * forwards to AlraLin.getWallet() or starts an activity.
 */
public final class WalletActions {
    /**
     * Single instance, kept because the constructor is private; the static methods do not need it.
     */
    public static final WalletActions INSTANCE = new WalletActions();

    private WalletActions() {
    }

    /**
     * list is optional here and is passed on as is, possibly null.
     */
    public static void pay(Activity activity, int requestCode, String base64Request, String checksum, Wallet wallet, List<String> list) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(wallet, "wallet");
        // AlraLin is reached only after all four checks pass; a null in any of them stops the call
        // first.
        AlraLin.getWallet().pay(activity, requestCode, base64Request, checksum, wallet, list);
    }

    public static void link(Activity activity, int requestCode, String base64Request, String checksum, Wallet wallet, boolean flag) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(wallet, "wallet");
        // These four wallets link through WalletLinkActivity, and the result comes back to the
        // caller's onActivityResult under requestCode. Every other wallet is handed to
        // AlraLin.getWallet().link, which does not receive flag (false: it doesn't use it).
        switch (wallet) {
            case PAYTM:
            case MOBIKWIK:
            case PHONEPE:
            case ALRALIN:
                WalletLinkActivity.Companion companion = WalletLinkActivity.Companion;
                activity.startActivityForResult(WalletLinkActivity.Companion.createIntent(activity, wallet, base64Request, checksum, flag), requestCode);
                return;
            default:
                AlraLin.getWallet().link(activity, requestCode, base64Request, checksum, wallet, false);
                return;
        }
    }

    /**
     * Onboarding always opens WalletOnboardingActivity; there is no wallet argument and AlraLin is
     * not called.
     */
    public static void startOnboarding(Activity activity, int requestCode, String base64Request, String checksum, DreamXWalletInfo dreamXWalletInfo) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(dreamXWalletInfo, "dreamXWalletInfo");
        WalletOnboardingActivity.Companion companion = WalletOnboardingActivity.Companion;
        // The onboarding result comes back to this activity's onActivityResult with the same
        // requestCode.
        activity.startActivityForResult(WalletOnboardingActivity.Companion.createIntent(activity, base64Request, checksum, dreamXWalletInfo), requestCode);
    }

    /**
     * There is no Activity or requestCode, so the outcome reaches the caller only through
     * unlinkWalletListener.
     */
    public static void unlink(String base64Request, String checksum, Wallet wallet, ResponseListener<UnlinkResult> unlinkWalletListener) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(wallet, "wallet");
        Intrinsics.checkNotNullParameter(unlinkWalletListener, "unlinkWalletListener");
        AlraLin.getWallet().unlink(base64Request, checksum, wallet, unlinkWalletListener);
    }

    /**
     * amount is a primitive and list may be null, so neither is checked; only the listener is
     * required beyond the usual four.
     */
    public static void payOrAutoDebit(Activity activity, int requestCode, String base64Request, String checksum, Wallet wallet, double amount, List<String> list, ResponseListener<PaymentResult> autoDebitListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(wallet, "wallet");
        Intrinsics.checkNotNullParameter(autoDebitListener, "autoDebitListener");
        AlraLin.getWallet().payOrAutoDebit(activity, requestCode, base64Request, checksum, wallet, amount, list, autoDebitListener);
    }

    /**
     * Like unlink, this is listener-based, and the WalletDetails arrive through listener.
     */
    public static void fetchWalletDetails(String base64Request, String checksum, Wallet wallet, ResponseListener<WalletDetails> listener) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(wallet, "wallet");
        Intrinsics.checkNotNullParameter(listener, "listener");
        AlraLin.getWallet().fetchWalletDetails(base64Request, checksum, wallet, listener);
    }
}
