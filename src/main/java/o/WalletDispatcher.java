/*
 * Sends wallet operations either to a WalletActivity screen or to a per-wallet session object.
 * Link and charge build an intent for a WalletFlow and start it for a result. Unlink, OTP, KYC,
 * auto-order and auto-debit instead build a WalletSession through createSession, which picks a
 * constructor from the Wallet via WhenMappings, and then ask that session for the matching
 * handler. When there is no session or no handler, the listener gets an FE005 unsupported error.
 * autoDebit uses canAutoDebit to choose between the session path and a charge flow.
 */
package o;

import app.PhonePeWalletProvider;
import app.WalletSessionImpl;
import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alralin.commons.ErrorResult;
import com.alralin.commons.ExtensionsKt;
import com.alralin.commons.PaymentResult;
import com.alralin.commons.Response;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.constants.Constants;
import com.alralin.commons.wallets.DreamXWalletInfo;
import com.alralin.commons.wallets.SendOtpResult;
import com.alralin.commons.wallets.UnlinkResult;
import com.alralin.commons.wallets.Wallet;
import com.alralin.commons.wallets.WalletDetails;
import com.alralin.commons.wallets.WalletOrderType;
import com.alralin.wallets.WalletActivity;
import com.alralin.wallets.models.WalletFlow;

import java.util.ArrayList;
import java.util.List;

public final class WalletDispatcher {

    /**
     * Single shared instance; the private constructor prevents any other, and the instance methods
     * such as autoDebit are reached through it.
     */
    public static final WalletDispatcher INSTANCE = new WalletDispatcher();

    private WalletDispatcher() {
    }

    public final void linkAccount(@NonNull Activity activity, int requestCode, @NonNull Wallet wallet, @NonNull String base64Request, @NonNull String checksum) {
        // Mask 384 sets bits 128 and 256, so startFlow$default clears returnUrl and amount;
        // percentages is passed as null directly.
        startFlow$default(activity, requestCode, base64Request, checksum, WalletFlow.LINK_ACCOUNT, wallet, null, null, null, 384);
    }

    /**
     * Bit 4 nulls returnUrl and bit 128 nulls amount; other arguments pass through. The
     * WalletDispatcher argument is not used.
     */
    public static /* synthetic */ void charge$default(WalletDispatcher walletDispatcher, Activity activity, int requestCode, @Nullable String returnUrl, @NonNull Wallet wallet, @NonNull String base64Request, @NonNull String checksum, @Nullable List percentages, Double amount, int i) {
        if ((i & 4) != 0) {
            returnUrl = null;
        }
        if ((i & 128) != 0) {
            amount = null;
        }
        charge(activity, requestCode, returnUrl, wallet, base64Request, checksum, percentages, amount);
    }

    /**
     * No session is involved: the WalletActivity started by startFlow performs the charge and
     * returns its result to the activity under requestCode.
     */
    public static void charge(@NonNull Activity activity, int requestCode, @Nullable String returnUrl, @NonNull Wallet wallet, @NonNull String base64Request, @NonNull String checksum, @Nullable List<String> percentages, Double amount) {
        startFlow(activity, requestCode, base64Request, checksum, WalletFlow.CHARGE, wallet, percentages, returnUrl, amount);
    }

    /**
     * The primitive amount is boxed for createSession, and percentages must be null or an
     * ArrayList because the session constructors cast it.
     */
    private final void startAutoDebit(Activity activity, int requestCode, Wallet wallet, double amount, String base64Request, String checksum, List<String> percentages,
                                      ResponseListener<PaymentResult> autoDebitListener) {
        WalletSession session = createSession(activity, requestCode, wallet, amount, base64Request, checksum, percentages);
        // Records whether a handler took the request; if the session or its handler is missing,
        // the listener receives one FE005 error instead.
        boolean handled = false;
        if (session != null) {
            AutoDebitHandler autoDebitHandler = session.getAutoDebitHandler();
            if (autoDebitHandler != null) {
                autoDebitHandler.start(autoDebitListener);
                handled = true;
            }
        }
        if (!handled) {
            autoDebitListener.onEvent(new Response.Error<>(new ErrorResult("FE005",
                    Constants.ErrorMessages.INSTANCE.unsupported("AutoDebit", wallet.name()))));
        }
    }

    public final void unlinkWallet(@NonNull Wallet wallet, @NonNull String base64Request, @NonNull String checksum, @NonNull ResponseListener<UnlinkResult> unlinkWalletListener) {
        // Mask 75 (64+8+2+1) clears activity, requestCode, amount and list, so the session is
        // built from the request and checksum alone.
        WalletSession session = createSession$default(this, null, null, wallet, null, base64Request, checksum, null, 75);
        boolean handled = false;
        if (session != null) {
            UnlinkHandler unlinkHandler = session.getUnlinkHandler();
            if (unlinkHandler != null) {
                unlinkHandler.unlink(unlinkWalletListener);
                handled = true;
            }
        }
        if (!handled) {
            unlinkWalletListener.onEvent(new Response.Error<>(new ErrorResult("FE005",
                    Constants.ErrorMessages.INSTANCE.unsupported("Unlink", wallet.name()))));
        }
    }

    public final void sendOtp(@NonNull Wallet wallet, @NonNull String mobileNumber, @NonNull String base64Request, @NonNull String checksum, boolean regenerate, @NonNull ResponseListener<SendOtpResult> sendOtpListener) {
        // Built the same way as for unlink; sending and verifying both use the session's
        // OtpHandler, so a wallet without one fails both with FE005.
        WalletSession session = createSession$default(this, null, null, wallet, null, base64Request, checksum, null, 75);
        boolean handled = false;
        if (session != null) {
            OtpHandler otpHandler = session.getOtpHandler();
            if (otpHandler != null) {
                otpHandler.sendOtp(mobileNumber, regenerate, sendOtpListener);
                handled = true;
            }
        }
        if (!handled) {
            sendOtpListener.onEvent(new Response.Error<>(new ErrorResult("FE005",
                    Constants.ErrorMessages.INSTANCE.unsupported("Sending OTP", wallet.name()))));
        }

    }

    public final void verifyOtp(@NonNull Wallet wallet, @NonNull String otp, @NonNull String validateToken, @NonNull String base64Request, @NonNull String checksum, @NonNull ResponseListener<WalletDetails> verifyOtpListener) {
        WalletSession session = createSession$default(this, null, null, wallet, null, base64Request, checksum, null, 75);
        boolean handled = false;
        if (session != null) {
            OtpHandler otpHandler = session.getOtpHandler();
            if (otpHandler != null) {
                // Each call builds a new session, so nothing from the earlier sendOtp call carries
                // over and the caller must pass validateToken itself.
                otpHandler.verifyOtp(otp, validateToken, verifyOtpListener);
                handled = true;
            }
        }
        if (!handled) {
            verifyOtpListener.onEvent(new Response.Error<>(new ErrorResult("FE005",
                    Constants.ErrorMessages.INSTANCE.unsupported("Verifying OTP", wallet.name()))));
        }
    }

    public final void verifyOtpWithKyc(@NonNull Wallet wallet, @NonNull String otp, @NonNull String validateToken, @NonNull String base64Request, @NonNull String checksum, @NonNull DreamXWalletInfo dreamXWalletInfo, @NonNull ResponseListener<WalletDetails> verifyOtpListener) {
        WalletSession session = createSession$default(this, null, null, wallet, null, base64Request, checksum, null, 75);
        boolean handled = false;
        if (session != null) {
            // Uses KycHandler rather than OtpHandler, so a wallet can support plain OTP
            // verification without supporting this variant.
            KycHandler kycHandler = session.getKycHandler();
            if (kycHandler != null) {
                kycHandler.verifyOtpWithKyc(otp, validateToken, dreamXWalletInfo, verifyOtpListener);
                handled = true;
            }
        }
        if (!handled) {
            verifyOtpListener.onEvent(new Response.Error<>(new ErrorResult("FE005",
                    Constants.ErrorMessages.INSTANCE.unsupported("Verifying OTP With KYC", wallet.name()))));
        }
    }

    /**
     * Bits 1 and 2 clear activity and requestCode; unlike the other $default helpers, this one
     * calls through the passed instance, so walletDispatcher must not be null.
     */
    public static /* synthetic */ void autoOrder$default(WalletDispatcher walletDispatcher, Activity activity, Integer num, String base64Request, String checksum, Wallet wallet, WalletOrderType orderType, ResponseListener autoOrderListener, int i) {
        if ((i & 1) != 0)
            activity = null;
        if ((i & 2) != 0)
            num = null;
        walletDispatcher.autoOrder(activity, num, base64Request, checksum, wallet, orderType, autoOrderListener);
    }

    public final void autoOrder(@Nullable Activity activity, @Nullable Integer requestCode, @NonNull String base64Request, @NonNull String checksum, @NonNull Wallet wallet, @NonNull WalletOrderType orderType,
                                @NonNull ResponseListener<PaymentResult> autoOrderListener) {
        // Mask 72 (64+8) clears only amount and list, so activity and requestCode, which may
        // themselves be null, still reach sessions such as Mobikwik and AlraLin.
        WalletSession session = createSession$default(this, activity, requestCode, wallet, null, base64Request, checksum, null, 72);
        boolean handled = false;
        if (session != null) {
            AutoOrderHandler autoOrderHandler = session.getAutoOrderHandler();
            if (autoOrderHandler != null) {
                autoOrderHandler.autoOrder(orderType, autoOrderListener);
                handled = true;
            }
        }
        if (!handled) {
            autoOrderListener.onEvent(new Response.Error<>(new ErrorResult("FE005",
                    Constants.ErrorMessages.INSTANCE.unsupported("Auto Order", wallet.name()))));
        }
    }

    public final void fetchDetails(@NonNull String base64Request, @NonNull String checksum, @NonNull Wallet wallet, @NonNull ResponseListener<WalletDetails> listener) {
        WalletSession session = createSession$default(this, null, null, wallet, null, base64Request, checksum, null, 75);
        // When createSession returns null, this returns without calling the listener; the listener
        // is reached only through the session.
        if (session != null)
            session.fetchWalletDetails(base64Request, checksum, listener);
    }

    /**
     * Bits follow parameter positions counted from activity as bit 1: 1 activity, 2 requestCode, 8
     * amount, 64 list. Wallet, base64Request and checksum are never cleared, and walletDispatcher
     * is unused.
     */
    static WalletSession createSession$default(WalletDispatcher walletDispatcher, Activity activity, Integer requestCode, Wallet wallet, Double amount, String base64Request, String checksum, List list, int i) {
        if ((i & 1) != 0)
            activity = null;
        if ((i & 2) != 0)
            requestCode = null;
        if ((i & 8) != 0)
            amount = null;
        if ((i & 64) != 0)
            list = null;
        return createSession(activity, requestCode, wallet, amount, base64Request, checksum, list);
    }

    private static WalletSession createSession(Activity activity, Integer requestCode, Wallet wallet, Double amount, String base64Request, String checksum, List<String> list) {
        WalletSession walletSession;
        // ordinal() requires a non-null wallet; a Wallet constant not set in WhenMappings reads 0
        // and falls to default, which returns null.
        switch (WhenMappings.$EnumSwitchMapping$0[wallet.ordinal()]) {
            case 1:
                walletSession = (WalletSession) amazonPaySession(base64Request, checksum, list, amount);
                break;
            case 2:
                walletSession = (WalletSession) paytmSession(base64Request, checksum, list, amount);
                break;
            case 3:
                // Mobikwik also receives activity and requestCode, with null as the fifth
                // constructor argument.
                walletSession = (WalletSession) mobikwikSession(activity, requestCode, base64Request, checksum, list, amount);
                break;
            case 4:
                walletSession = (WalletSession) phonePeSession(base64Request, checksum, list, amount);
                break;
            case 5:
                // Unlike the other wallets, AlraLin also receives activity and requestCode.
                walletSession = new AlraLinSession(activity, requestCode, base64Request, checksum, (ArrayList<String>) list, null, amount);
                break;
            default:
                walletSession = null;
                break;
        }
        return walletSession;
    }

    private static WalletDetailsSource amazonPaySession(String base64Request, String checksum, List<String> preferredPaymentMode, Double amount) {
        // The cast requires preferredPaymentMode to be null or an ArrayList, otherwise
        // ClassCastException is thrown; the same holds for every factory below and for the AlraLin
        // case.
        return new WalletDetailsSource(base64Request, checksum, (ArrayList<String>) preferredPaymentMode, amount);
    }

    private static PaytmSession paytmSession(String base64Request, String checksum, List<String> preferredPaymentMode, Double amount) {
        return new PaytmSession(base64Request, checksum, (ArrayList<String>) preferredPaymentMode, amount);
    }


    private static WalletSessionImpl mobikwikSession(Activity activity, Integer requestCode, String base64Request, String checksum, List<String> preferredPaymentMode, Double amount) {
        return new WalletSessionImpl(activity, requestCode, base64Request, checksum, null, (ArrayList<String>) preferredPaymentMode, amount);
    }


    private static PhonePeWalletProvider phonePeSession(String base64Request, String checksum, List<String> preferredPaymentMode, Double amount) {
        return new PhonePeWalletProvider(base64Request, checksum, (ArrayList<String>) preferredPaymentMode, amount);
    }

    /**
     * Counting from activity as bit 1, 128 is returnUrl and 256 is amount; preferredPaymentMode
     * cannot be cleared here.
     */
    static void startFlow$default(Activity activity, int requestCode, String base64Request, String checksum, WalletFlow flow, Wallet wallet, List preferredPaymentMode, String returnUrl, Double amount, int i) {
        if ((i & 128) != 0)
            returnUrl = null;
        if ((i & 256) != 0)
            amount = null;
        startFlow(activity, requestCode, base64Request, checksum, flow, wallet, preferredPaymentMode, returnUrl, amount);
    }

    private static void startFlow(Activity activity, int requestCode, String base64Request, String checksum, WalletFlow flow, Wallet wallet, List<String> preferredPaymentMode, String returnUrl, Double amount) {
        // activity must be non-null; Android later delivers the result to that activity's
        // onActivityResult with this requestCode.
        activity.startActivityForResult(WalletActivity.Companion.newIntent(activity, base64Request, checksum, flow, wallet, preferredPaymentMode, returnUrl, amount), requestCode);
    }

    public final void autoDebit(@NonNull Wallet wallet, @NonNull Activity activity, int requestCode, @NonNull String base64Request, @NonNull String checksum, @Nullable List<String> percentages, double amount,
                                @NonNull ResponseListener<PaymentResult> autoDebitListener) {
        // The caller's amount acts as the validity limit, and the request's own amount, decoded
        // with asAuthModel, is the current amount. Example: PAYTM with amount 500 and request
        // amount 300 auto-debits; with amount 200 it falls back to charge.
        if (canAutoDebit(wallet, amount, ExtensionsKt.asAuthModel(base64Request).getAmount())) {
            startAutoDebit(activity, requestCode, wallet, amount, base64Request, checksum, percentages, autoDebitListener);
        } else {
            // Mask 4 clears only returnUrl, so amount and percentages still reach WalletActivity.
            charge$default(this, activity, requestCode, null, wallet, base64Request, checksum, percentages, amount, 4);
        }

    }

    // Amazon Pay never auto-debits; Mobikwik and AlraLin always may, others only within the validity amount.
    private static boolean canAutoDebit(Wallet wallet, double validityAmount, double currentAmount) {
        // Example: MOBIKWIK with validityAmount 100 and currentAmount 300 fails the comparison but
        // still returns true through the wallet check; AMAZONPAY is false before the comparison is
        // reached.
        return wallet != Wallet.AMAZONPAY && (validityAmount >= currentAmount || wallet == Wallet.MOBIKWIK || wallet == Wallet.ALRALIN);
    }

    public static final class WhenMappings {
        /**
         * Indexed by Wallet ordinal; values 1 to 5 select the createSession case and 0 means
         * unmapped.
         */
        public static final int[] $EnumSwitchMapping$0;

        static {
            // A new int array starts at zero, so only the five constants assigned below get a
            // nonzero case.
            int[] mapping = new int[Wallet.values().length];
            mapping[Wallet.AMAZONPAY.ordinal()] = 1;
            mapping[Wallet.PAYTM.ordinal()] = 2;
            mapping[Wallet.MOBIKWIK.ordinal()] = 3;
            mapping[Wallet.PHONEPE.ordinal()] = 4;
            mapping[Wallet.ALRALIN.ordinal()] = 5;
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
