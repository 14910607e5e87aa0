package o;

import android.util.Log;

import com.alralin.commons.AuthModel;

/**
 * The pay-later events (availability, delink, initiate, auto-debit: request and result), written to the log. The
 * {@code $default} forms leave out the arguments whose bit is set in the mask, as the callers pass them.
 */
public final class PayLaterAnalytics {
    public static final PayLaterAnalytics INSTANCE = new PayLaterAnalytics();
    private static final String TAG = "PayLaterAnalytics";

    private PayLaterAnalytics() {
    }

    public void trackAvailabilityRequested(AuthModel authModel) {
        Log.i(TAG, "availability requested");
    }

    public void trackAvailabilityResult(AuthModel authModel, boolean eligible, String errorCode, String errorMessage) {
        Log.i(TAG, "eligible: " + eligible + " " + errorCode + " " + errorMessage);
    }

    public static void trackAvailabilityResult$default(PayLaterAnalytics analytics, AuthModel authModel, boolean eligible, String errorCode, String errorMessage, int mask) {
        analytics.trackAvailabilityResult(authModel, eligible, (mask & 4) != 0 ? null : errorCode, (mask & 8) != 0 ? null : errorMessage);
    }

    public void trackDelinkRequested(AuthModel authModel) {
        Log.i(TAG, "delink requested");
    }

    public void trackDelinkResult(AuthModel authModel, boolean delinked, String errorCode, String errorMessage) {
        Log.i(TAG, "delinked: " + delinked + " " + errorCode + " " + errorMessage);
    }

    public static void trackDelinkResult$default(PayLaterAnalytics analytics, AuthModel authModel, boolean delinked, String errorCode, String errorMessage, int mask) {
        analytics.trackDelinkResult(authModel, delinked, (mask & 4) != 0 ? null : errorCode, (mask & 8) != 0 ? null : errorMessage);
    }

    public void trackInitiateResult(AuthModel authModel, String txnRefNo, String dueDate, String errorCode, String errorMessage) {
        Log.i(TAG, "initiated: " + txnRefNo + " due " + dueDate + " " + errorCode + " " + errorMessage);
    }

    public static void trackInitiateResult$default(PayLaterAnalytics analytics, AuthModel authModel, String txnRefNo, String dueDate, String errorCode, String errorMessage, int mask) {
        analytics.trackInitiateResult(authModel, txnRefNo, dueDate, (mask & 8) != 0 ? null : errorCode, (mask & 16) != 0 ? null : errorMessage);
    }

    public void trackAutoDebitRequested(AuthModel authModel, String txnRefNo, String otp, boolean resend) {
        Log.i(TAG, "auto-debit requested");
    }

    public void trackAutoDebitResult(AuthModel authModel, String txnRefNo, String otp, boolean resend, String errorCode, String errorMessage) {
        Log.i(TAG, "auto-debit result " + errorCode + " " + errorMessage);
    }

    public static void trackAutoDebitResult$default(PayLaterAnalytics analytics, AuthModel authModel, String txnRefNo, String otp, boolean resend, String errorCode, String errorMessage, int mask) {
        analytics.trackAutoDebitResult(authModel, txnRefNo, otp, resend, (mask & 16) != 0 ? null : errorCode, (mask & 32) != 0 ? null : errorMessage);
    }
}
