/*
 * Reports each step of a linking, OTP, payment and delinking flow as a named analytics event.
 * Every track method starts from the map that createParams returns, adds its own keys, and passes
 * the map to AnalyticsTracker.Companion.trackEvent under a fixed event name. Optional values are
 * added only when non-null, so an absent value leaves its key out instead of storing null. The
 * static $default helpers let callers leave out trailing arguments by setting bits in a mask, and
 * then call the matching full method. One shared instance is exposed as INSTANCE.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import com.alralin.commons.AuthModel;

import java.util.HashMap;
import java.util.Map;

public final class AuthTracker implements BaseAnalytics {
    /**
     * The only instance; the private constructor below keeps any other from being made.
     */
    public static final AuthTracker INSTANCE = new AuthTracker();

    private AuthTracker() {
    }

    /**
     * Delegates to baseParams from BaseAnalytics with the given model; each track method below
     * starts from this map before adding its own keys.
     */
    public HashMap<String, Object> createParams(AuthModel authModel) {
        return baseParams(authModel);
    }

    public final void trackEligibilityCheckTriggered(AuthModel authModel) {
        // Throws if authModel is null, before any map is built or any event is sent; every track
        // method starts with this check.
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Map<String, Object> createParams = createParams(authModel);
        AnalyticsTracker.Companion tracker = AnalyticsTracker.Companion;
        tracker.trackEvent("lp_eligibility_check_triggered", createParams);
    }

    /**
     * Each set bit in mask turns the matching argument into null before delegating: 4 clears
     * codeNumber and 8 clears responseMessage. For example, mask 12 nulls both, while mask 0
     * passes them unchanged; authModel and eligible have no bit and are never replaced.
     */
    public static void trackEligibilityCheckResponse$default(AuthTracker authTracker, AuthModel authModel, boolean eligible, String codeNumber, String responseMessage, int mask) {
        if ((mask & 4) != 0) {
            codeNumber = null;
        }
        if ((mask & 8) != 0) {
            responseMessage = null;
        }
        authTracker.trackEligibilityCheckResponse(authModel, eligible, codeNumber, responseMessage);
    }

    public final void trackEligibilityCheckResponse(AuthModel authModel, boolean eligible, String codeNumber, String responseMessage) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Map<String, Object> map = createParams(authModel);
        // The eligibility outcome is always recorded, boxed as a Boolean, whether it is true or
        // false.
        map.put("txn_eligibility", Boolean.valueOf(eligible));
        // Code and message are added only when non-null, so the event omits a key rather than
        // carrying a null value.
        if (responseMessage != null) {
            map.put("responseMessage", responseMessage);
        }
        if (codeNumber != null) {
            map.put("code_number", codeNumber);
        }
        AnalyticsTracker.Companion tracker = AnalyticsTracker.Companion;
        tracker.trackEvent("lp_eligibility_check_response", map);
    }

    /**
     * Bit 2 clears codeNumber and bit 4 clears responseMessage; mask 6 sends neither of them.
     */
    public static void trackLinkAccount$default(AuthTracker authTracker, AuthModel authModel, String codeNumber, String responseMessage, int mask) {
        if ((mask & 2) != 0) {
            codeNumber = null;
        }
        if ((mask & 4) != 0) {
            responseMessage = null;
        }
        authTracker.trackLinkAccount(authModel, codeNumber, responseMessage);
    }

    public final void trackLinkAccount(AuthModel authModel, String codeNumber, String responseMessage) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Map<String, Object> map = createParams(authModel);
        // Linking always reports eligibility as true, unlike the eligibility response event, which
        // takes the value from its caller.
        map.put("txn_eligibility", Boolean.TRUE);
        if (responseMessage != null) {
            map.put("responseMessage", responseMessage);
        }
        if (codeNumber != null) {
            map.put("code_number", codeNumber);
        }
        AnalyticsTracker.Companion tracker = AnalyticsTracker.Companion;
        tracker.trackEvent("lp_link_account", map);
    }

    public final void trackTriggerOtp(AuthModel authModel) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Map<String, Object> createParams = createParams(authModel);
        AnalyticsTracker.Companion tracker = AnalyticsTracker.Companion;
        tracker.trackEvent("lp_trigger_otp", createParams);
    }

    public final void trackCancelLinking(AuthModel authModel) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Map<String, Object> createParams = createParams(authModel);
        AnalyticsTracker.Companion tracker = AnalyticsTracker.Companion;
        tracker.trackEvent("lp_cancel_linking_account", createParams);
    }

    /**
     * Bits 8 and 16 clear codeNumber and responseMessage; transactionRefNo and dueDate have no bit
     * and are passed as given, and the target method accepts null for both.
     */
    public static void trackInitiatePayResponse$default(AuthTracker authTracker, AuthModel authModel, String transactionRefNo, String dueDate, String codeNumber, String responseMessage, int mask) {
        if ((mask & 8) != 0) {
            codeNumber = null;
        }
        if ((mask & 16) != 0) {
            responseMessage = null;
        }
        authTracker.trackInitiatePayResponse(authModel, transactionRefNo, dueDate, codeNumber, responseMessage);
    }

    public final void trackInitiatePayResponse(AuthModel authModel, String transactionRefNo, String dueDate, String codeNumber, String responseMessage) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Map<String, Object> createParams = createParams(authModel);
        // Both transaction fields are optional here, unlike in trackResendOtp and trackSubmitOtp,
        // which throw on null for them.
        if (transactionRefNo != null) {
            createParams.put("txnRefNo", transactionRefNo);
        }
        if (dueDate != null) {
            createParams.put("due_date", dueDate);
        }
        if (responseMessage != null) {
            createParams.put("responseMessage", responseMessage);
        }
        if (codeNumber != null) {
            createParams.put("code_number", codeNumber);
        }
        AnalyticsTracker.Companion tracker = AnalyticsTracker.Companion;
        tracker.trackEvent("lp_initiate_pay_response", createParams);
    }

    public final void trackResendOtp(AuthModel authModel, String transactionRefNo, String dueDate) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        // The reference number and due date are required for this event; a null throws before
        // anything is tracked.
        Intrinsics.checkNotNullParameter(transactionRefNo, "transactionRefNo");
        Intrinsics.checkNotNullParameter(dueDate, "dueDate");
        Map<String, Object> map = createParams(authModel);
        map.put("txnRefNo", transactionRefNo);
        map.put("due_date", dueDate);
        AnalyticsTracker.Companion tracker = AnalyticsTracker.Companion;
        tracker.trackEvent("lp_resend_otp", map);
    }

    /**
     * Bit 8 clears remainingOtpAttempts, 16 clears codeNumber and 32 clears responseMessage; mask
     * 40, for example, nulls the attempt count and the message but keeps the code.
     */
    public static void trackResendOtpResponse$default(AuthTracker authTracker, AuthModel authModel, String transactionRefNo, String dueDate, Integer remainingOtpAttempts, String codeNumber, String responseMessage, int mask) {
        if ((mask & 8) != 0) {
            remainingOtpAttempts = null;
        }
        if ((mask & 16) != 0) {
            codeNumber = null;
        }
        if ((mask & 32) != 0) {
            responseMessage = null;
        }
        authTracker.trackResendOtpResponse(authModel, transactionRefNo, dueDate, remainingOtpAttempts, codeNumber, responseMessage);
    }

    public final void trackResendOtpResponse(AuthModel authModel, String transactionRefNo, String dueDate, Integer remainingOtpAttempts, String codeNumber, String responseMessage) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(transactionRefNo, "transactionRefNo");
        Intrinsics.checkNotNullParameter(dueDate, "dueDate");
        Map<String, Object> map = createParams(authModel);
        map.put("txnRefNo", transactionRefNo);
        map.put("due_date", dueDate);
        // A resend response is always tagged as a non-repeat transaction, whatever the caller
        // passes.
        map.put("repeat_transaction", "no");
        if (remainingOtpAttempts != null) {
            // Unboxes and reboxes the count, so the map holds an Integer such as 3 only when a
            // count was given.
            map.put("remainingOtpAttempts", Integer.valueOf(remainingOtpAttempts.intValue()));
        }
        if (responseMessage != null) {
            map.put("responseMessage", responseMessage);
        }
        if (codeNumber != null) {
            map.put("code_number", codeNumber);
        }
        AnalyticsTracker.Companion tracker = AnalyticsTracker.Companion;
        tracker.trackEvent("lp_resend_otp_response", map);
    }

    public final void trackSubmitOtp(AuthModel authModel, String transactionRefNo, String dueDate) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(transactionRefNo, "transactionRefNo");
        Intrinsics.checkNotNullParameter(dueDate, "dueDate");
        Map<String, Object> map = createParams(authModel);
        map.put("txnRefNo", transactionRefNo);
        map.put("due_date", dueDate);
        // Submitting an OTP is likewise always tagged as non-repeat.
        map.put("repeat_transaction", "no");
        AnalyticsTracker.Companion tracker = AnalyticsTracker.Companion;
        tracker.trackEvent("lp_submit_otp", map);
    }

    public final void trackPaymentTriggered(AuthModel authModel, String transactionRefNo, String dueDate, boolean newTransaction) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Map<String, Object> createParams = createParams(authModel);
        if (transactionRefNo != null) {
            createParams.put("txnRefNo", transactionRefNo);
        }
        if (dueDate != null) {
            createParams.put("due_date", dueDate);
        }
        // The flag is inverted because the key marks repeats: newTransaction true records "no" and
        // false records "yes".
        createParams.put("repeat_transaction", !newTransaction ? "yes" : "no");
        AnalyticsTracker.Companion tracker = AnalyticsTracker.Companion;
        tracker.trackEvent("lp_payment_triggered", createParams);
    }

    /**
     * Bits 16 and 32 clear codeNumber and responseMessage; the boolean newTransaction has no bit
     * and is always passed through.
     */
    public static void trackPaymentResponse$default(AuthTracker authTracker, AuthModel authModel, String transactionRefNo, String dueDate, boolean newTransaction, String codeNumber, String responseMessage, int mask) {
        if ((mask & 16) != 0) {
            codeNumber = null;
        }
        if ((mask & 32) != 0) {
            responseMessage = null;
        }
        authTracker.trackPaymentResponse(authModel, transactionRefNo, dueDate, newTransaction, codeNumber, responseMessage);
    }

    public final void trackPaymentResponse(AuthModel authModel, String transactionRefNo, String dueDate, boolean newTransaction, String codeNumber, String responseMessage) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Map<String, Object> createParams = createParams(authModel);
        if (transactionRefNo != null) {
            createParams.put("txnRefNo", transactionRefNo);
        }
        if (dueDate != null) {
            createParams.put("due_date", dueDate);
        }
        // Same inversion as in trackPaymentTriggered: a payment with newTransaction false is
        // recorded as a repeat, "yes".
        createParams.put("repeat_transaction", !newTransaction ? "yes" : "no");
        if (responseMessage != null) {
            createParams.put("responseMessage", responseMessage);
        }
        if (codeNumber != null) {
            createParams.put("code_number", codeNumber);
        }
        AnalyticsTracker.Companion tracker = AnalyticsTracker.Companion;
        tracker.trackEvent("lp_payment_response", createParams);
    }

    public final void trackUnlinkAccount(AuthModel authModel) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Map<String, Object> createParams = createParams(authModel);
        AnalyticsTracker.Companion tracker = AnalyticsTracker.Companion;
        tracker.trackEvent("lp_unlink_account", createParams);
    }

    /**
     * Bit 4 clears codeNumber and bit 8 clears responseMessage, the same layout as the eligibility
     * helper.
     */
    public static void trackAccountDelinked$default(AuthTracker authTracker, AuthModel authModel, boolean delinked, String codeNumber, String responseMessage, int mask) {
        if ((mask & 4) != 0) {
            codeNumber = null;
        }
        if ((mask & 8) != 0) {
            responseMessage = null;
        }
        authTracker.trackAccountDelinked(authModel, delinked, codeNumber, responseMessage);
    }

    public final void trackAccountDelinked(AuthModel authModel, boolean delinked, String codeNumber, String responseMessage) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Map<String, Object> map = createParams(authModel);
        // The delinked result is always sent, true or false, next to the optional code and
        // message.
        map.put("delinked", Boolean.valueOf(delinked));
        if (responseMessage != null) {
            map.put("responseMessage", responseMessage);
        }
        if (codeNumber != null) {
            map.put("code_number", codeNumber);
        }
        AnalyticsTracker.Companion tracker = AnalyticsTracker.Companion;
        tracker.trackEvent("lp_account_delinked", map);
    }
}
