/*
 * Builds parameter maps for wallet, payment and wallet-creation analytics events and passes each
 * map, with an event name, to AnalyticsTracker.Companion.trackEvent. Instance methods start from
 * createBaseParams, which wraps the inherited baseParams, and then add walletName and event keys.
 * The static tracking methods start instead from buildCommonParams, a new map of merchant,
 * account, user and order keys. Wallet-creation events use createWalletParams rather than
 * logWalletEvent. The $default methods null out the optional arguments picked by mask bits and
 * then delegate; the class keeps no state beyond INSTANCE, so calls need no order.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import com.alralin.commons.AuthModel;
import com.alralin.commons.wallets.Wallet;
import com.alralin.graphql.api.WalletOtpValidateMutation;
import com.alralin.graphql.api.WalletValidateOtpWithKycMutation;

import java.util.HashMap;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class WalletAnalytics implements BaseAnalytics {

    /**
     * This is the only instance, since the constructor is private; instance methods are reached
     * through it, while the static methods need none.
     */
    public static final WalletAnalytics INSTANCE = new WalletAnalytics();

    private WalletAnalytics() {
    }

    /**
     * Returns the map that baseParams builds from the AuthModel; logWalletEvent and
     * createWalletParams put more keys into it, so it must be writable, and later callers store
     * null values in it.
     */
    public HashMap<String, Object> createBaseParams(AuthModel params) {
        return baseParams(params);
    }

    // Bit 8 of the mask means the extra params were left out.
    public static void logWalletEvent$default(WalletAnalytics walletAnalytics, AuthModel authModel, String eventName, String walletName, Map extraParams, int mask) {
        // Only this bit is tested: mask 8 or 12 drops extraParams, while mask 0 or 4 passes it
        // through. Every caller in this class passes null with mask 8, so the merge in
        // logWalletEvent is skipped for them.
        if ((mask & 8) != 0) {
            extraParams = null;
        }
        walletAnalytics.logWalletEvent(authModel, eventName, walletName, extraParams);
    }

    /**
     * Throws before building anything if authModel, eventName or walletName is null; only
     * extraParams may be null.
     */
    public final void logWalletEvent(AuthModel authModel, String eventName, String walletName, Map<String, Object> extraParams) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(walletName, "walletName");
        HashMap<String, Object> params = createBaseParams(authModel);
        // This is put before the merge, so an extra key named walletName, or any base key repeated
        // in extraParams, ends up with the extra value; null extraParams leaves just the base keys
        // plus walletName.
        params.put("walletName", walletName);
        if (extraParams != null) {
            params.putAll(extraParams);
        }
        AnalyticsTracker.Companion.trackEvent(eventName, params);
    }

    public final void logWalletLinkStart(AuthModel authModel, String walletName) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(walletName, "walletName");
        // Sends only the base keys and walletName; the three OTP methods below send the same shape
        // and differ only in event name.
        logWalletEvent$default(this, authModel, "WalletLinkStart", walletName, null, 8);
    }

    public final void onWalletOtpLanded(AuthModel authModel, String walletName) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(walletName, "walletName");
        // This event name starts with a lowercase letter, unlike its siblings, so anything that
        // matches events by exact string must use it as written.
        logWalletEvent$default(this, authModel, "walletOtpLanded", walletName, null, 8);
    }

    public final void onWalletOtpTimedOut(AuthModel authModel, String walletName) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(walletName, "walletName");
        logWalletEvent$default(this, authModel, "WalletOtpTimedOut", walletName, null, 8);
    }

    public final void onWalletOtpAutoRead(AuthModel authModel, String walletName) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(walletName, "walletName");
        logWalletEvent$default(this, authModel, "WalletOtpAutoRead", walletName, null, 8);
    }

    public final void logWalletNumberSubmitted(AuthModel authModel, String walletName, boolean isResend) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(walletName, "walletName");
        // isResend goes out as the string "true" or "false", not as a Boolean.
        logWalletEvent(authModel, "WalletNumberSubmitted", walletName, MapsKt.mapOf(TuplesKt.to("isResend", String.valueOf(isResend))));
    }

    public final void logWalletLinkStatus(AuthModel authModel, String walletName, WalletOtpValidateMutation.WalletOtpValidate otpValidate) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(walletName, "walletName");
        // Stays null when otpValidate is null, which selects the default map below.
        Map<String, Object> map = null;
        if (otpValidate != null) {
            WalletOtpValidateMutation.PaymentPartnerMeta paymentPartnerMeta = otpValidate.getPaymentPartnerMeta();
            // Any step of the meta chain may be absent; then isDebitPossible, isRechargePossible
            // and responseMessage are sent as null while isLinkSuccess and walletBalance still
            // come from otpValidate.
            WalletOtpValidateMutation.AsPhonePeMeta asPhonePeMeta = paymentPartnerMeta != null ? paymentPartnerMeta.getAsPhonePeMeta() : null;
            map = MapsKt.mapOf(TuplesKt.to("isLinkSuccess", otpValidate.isLinked()), TuplesKt.to("walletBalance", otpValidate.getBalance()), TuplesKt.to("isDebitPossible", asPhonePeMeta != null ? asPhonePeMeta.getDebitPossible() : null), TuplesKt.to("isRechargePossible", asPhonePeMeta != null ? asPhonePeMeta.getTopupPossible() : null), TuplesKt.to("responseMessage", asPhonePeMeta != null ? asPhonePeMeta.getDisplayMessage() : null));
        }
        // Reached only when otpValidate was null: the event reports no link, no debit or recharge,
        // a 0.0 balance and a null message, using the same five keys as the other path.
        if (map == null) {
            map = MapsKt.mapOf(TuplesKt.to("isLinkSuccess", false), TuplesKt.to("isDebitPossible", false), TuplesKt.to("isRechargePossible", false), TuplesKt.to("walletBalance", Double.valueOf(0.0d)), TuplesKt.to("responseMessage", null));
        }
        logWalletEvent(authModel, "WalletLinkStatus", walletName, map);
    }

    public final void logWalletLinkStatusWithKyc(AuthModel authModel, String walletName, WalletValidateOtpWithKycMutation.WalletValidateOtpWithKyc dataOtpValidateData) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(walletName, "walletName");
        Intrinsics.checkNotNullParameter(dataOtpValidateData, "dataOtpValidateData");
        // Uses the same event name as logWalletLinkStatus but sends only isLinkSuccess and
        // walletBalance, so WalletLinkStatus payloads can carry either two or five extra keys.
        logWalletEvent(authModel, "WalletLinkStatus", walletName, MapsKt.mapOf(TuplesKt.to("isLinkSuccess", dataOtpValidateData.isLinked()), TuplesKt.to("walletBalance", dataOtpValidateData.getBalance())));
    }

    public final void logWalletNumberSubmitStatus(AuthModel authModel, String walletName, boolean isSuccess, String responseMessage) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(walletName, "walletName");
        // The key is Success with a capital S and holds a Boolean, unlike the string isResend
        // above.
        logWalletEvent(authModel, "WalletNumberSubmitStatus", walletName, MapsKt.mapOf(TuplesKt.to("Success", Boolean.valueOf(isSuccess)), TuplesKt.to("responseMessage", responseMessage)));
    }

    /**
     * Builds a new map on each call without baseParams, so events from the static methods carry
     * only these keys plus whatever each caller adds.
     */
    public static HashMap<String, String> buildCommonParams(AuthModel authModel, String txnRefNo) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        HashMap params = new HashMap();
        params.put("merchantKey", authModel.getMerchantKey());
        params.put("accountKey", authModel.getAccountKey());
        params.put("userID", authModel.getCustomer().getId());
        params.put("merchantOrderNo", authModel.getOrderNumber());
        // A null txnRefNo leaves the key out rather than storing null; logAmazonPayLinkAuth, for
        // example, passes null and sends four keys.
        if (txnRefNo != null) {
            params.put("txnRefNo", txnRefNo);
        }
        return params;
    }

    public final void logAmazonPayLinkStatus(AuthModel authModel, boolean isLinkSuccess) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        // walletName is the enum constant name of AMAZONPAY; the four null keys are sent so this
        // payload has the same keys as logWalletLinkStatus.
        logWalletEvent(authModel, "WalletLinkStatus", Wallet.AMAZONPAY.name(), MapsKt.mapOf(TuplesKt.to("isLinkSuccess", Boolean.valueOf(isLinkSuccess)), TuplesKt.to("walletBalance", null), TuplesKt.to("isDebitPossible", null), TuplesKt.to("isRechargePossible", null), TuplesKt.to("responseMessage", null)));
    }

    public final void logAmazonPayChargeOthersVerifyStatus(AuthModel authModel, boolean isVerified) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        // status comes before eventName in the argument list, and both are Strings, so swapping
        // them still compiles but sends "success" as the event name. Mask 8 clears txnRefNo, which
        // is already null here.
        logAmazonPayEvent$default(this, authModel, isVerified ? "success" : "failed", "AmazonPayChargeOthersVerifyStatus", (String) null, 8);
    }

    public static void logAmazonPayChargeBalanceStatus(AuthModel authModel, boolean hasSufficientBalance) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Map params = buildCommonParams(authModel, null);
        params.put("result", "success");
        // The value is inverted: hasSufficientBalance true sends "false", and false sends "true";
        // result is "success" in both cases.
        params.put("insufficientBalance", String.valueOf(!hasSufficientBalance));
        AnalyticsTracker.Companion.trackEvent("AmazonPayChargeBalanceStatus", params);
    }

    // Bit 8 of the mask means the transaction reference was left out.
    public static void logAmazonPayEvent$default(WalletAnalytics walletAnalytics, AuthModel authModel, String status, String eventName, String txnRefNo, int mask) {
        // Mask 8 turns any passed txnRefNo into null, and buildCommonParams then leaves it out of
        // the map.
        if ((mask & 8) != 0) {
            txnRefNo = null;
        }
        logAmazonPayEvent(authModel, status, eventName, txnRefNo);
    }

    public static void logAmazonPayEvent(AuthModel authModel, String status, String eventName, String txnRefNo) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Map params = buildCommonParams(authModel, txnRefNo);
        // result carries the caller's status string as given, for example "failed" from
        // logAmazonPayChargeOthersVerifyStatus.
        params.put("result", status);
        AnalyticsTracker.Companion.trackEvent(eventName, params);
    }

    public final void logAmazonPayDelinkStart(AuthModel authModel) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        // Unlike the other AmazonPay events, this one goes through logWalletEvent, so it carries
        // the base params and walletName instead of the buildCommonParams keys.
        logWalletEvent$default(this, authModel, "WalletDelinkStart", Wallet.AMAZONPAY.name(), (Map) null, 8);
    }

    public static void logAmazonPayChargeOthersStatus(AuthModel authModel, String status, String statusMessage, String paymentResponse) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(status, "status");
        Map params = buildCommonParams(authModel, null);
        params.put("status", status);
        // statusMessage and paymentResponse are added only when non-null, so the payload has five
        // to seven keys.
        if (statusMessage != null) {
            params.put("statusMessage", statusMessage);
        }
        if (paymentResponse != null) {
            params.put("paymentResponse", paymentResponse);
        }
        AnalyticsTracker.Companion.trackEvent("AmazonPayChargeOthersStatus", params);
    }

    public static void logAmazonPayChargeBalanceInit(AuthModel authModel, String chargeTransactionId) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(chargeTransactionId, "chargeTransactionId");
        // The id must be non-null and becomes txnRefNo, so this event always includes that key;
        // the same holds for the ChargeOthersInit and PaytmPaymentStart events.
        AnalyticsTracker.Companion.trackEvent("AmazonPayChargeBalanceInit", buildCommonParams(authModel, chargeTransactionId));
    }

    public static void logAmazonPayLinkAuth(AuthModel authModel) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        AnalyticsTracker.Companion.trackEvent("AmazonPayLinkAuth", buildCommonParams(authModel, null));
    }

    public static void logAmazonPayChargeOthersInit(AuthModel authModel, String transactionId) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(transactionId, "transactionId");
        AnalyticsTracker.Companion.trackEvent("AmazonPayChargeOthersInit", buildCommonParams(authModel, transactionId));
    }

    public static void logPaytmPaymentInit(AuthModel authModel) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        AnalyticsTracker.Companion.trackEvent("PaytmPaymentInit", buildCommonParams(authModel, null));
    }

    public static void logPaytmPaymentStart(AuthModel authModel, String transactionRefNumber) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(transactionRefNumber, "transactionRefNumber");
        AnalyticsTracker.Companion.trackEvent("PaytmPaymentStart", buildCommonParams(authModel, transactionRefNumber));
    }

    // Bits 4, 8 and 16 of the mask mark the optional arguments that were left out.
    public static void logPaytmPaymentStatus$default(WalletAnalytics walletAnalytics, AuthModel authModel, String status, String paymentResponse, String statusMessage, String txnRefNo, int mask) {
        // Each bit is checked on its own: mask 24 clears statusMessage and txnRefNo but keeps
        // paymentResponse, and mask 28 clears all three.
        if ((mask & 4) != 0) {
            paymentResponse = null;
        }
        if ((mask & 8) != 0) {
            statusMessage = null;
        }
        if ((mask & 16) != 0) {
            txnRefNo = null;
        }
        logPaytmPaymentStatus(authModel, status, paymentResponse, statusMessage, txnRefNo);
    }

    public static void logPaytmPaymentStatus(AuthModel authModel, String status, String paymentResponse, String statusMessage, String txnRefNo) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(status, "status");
        // Unlike in the Start event, txnRefNo may be null here and is then left out.
        Map params = buildCommonParams(authModel, txnRefNo);
        params.put("paymentProcessingStatus", status);
        if (paymentResponse != null) {
            params.put("paymentResponse", paymentResponse);
        }
        if (statusMessage != null) {
            params.put("paymentProcessingStatusMessage", statusMessage);
        }
        // The event is tracked as PaytmPaymentEnd, not PaytmPaymentStatus; the status sits under
        // paymentProcessingStatus and its message under paymentProcessingStatusMessage.
        AnalyticsTracker.Companion.trackEvent("PaytmPaymentEnd", params);
    }

    public final void logWalletChargeStart(AuthModel authModel, String walletName, Double walletBalance) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(walletName, "walletName");
        // A null walletBalance is still sent as a walletBalance key with a null value, because
        // logWalletEvent merges the map without filtering.
        logWalletEvent(authModel, "WalletChargeStart", walletName, MapsKt.mapOf(TuplesKt.to("walletBalance", walletBalance)));
    }

    public final void logWalletChargeStatus(AuthModel authModel, String walletName, boolean isSuccess, String responseMessage) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(walletName, "walletName");
        logWalletEvent(authModel, "WalletChargeStatus", walletName, MapsKt.mapOf(TuplesKt.to("isChargeSuccess", Boolean.valueOf(isSuccess)), TuplesKt.to("responseMessage", responseMessage)));
    }

    public final void logWalletRechargeStart(AuthModel authModel, String walletName, Double rechargeAmount) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(walletName, "walletName");
        logWalletEvent(authModel, "WalletRechargeStart", walletName, MapsKt.mapOf(TuplesKt.to("rechargeAmount", rechargeAmount)));
    }

    public final void logWalletRechargeStatus(AuthModel authModel, String walletName, boolean isSuccess, String responseMessage, Double rechargeAmount) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(walletName, "walletName");
        // Sends the same keys as the charge status plus rechargeAmount, each one included even
        // when its value is null.
        logWalletEvent(authModel, "WalletRechargeStatus", walletName, MapsKt.mapOf(TuplesKt.to("isRechargeSuccess", Boolean.valueOf(isSuccess)), TuplesKt.to("responseMessage", responseMessage), TuplesKt.to("rechargeAmount", rechargeAmount)));
    }

    /**
     * Params for the wallet-creation flow. walletName is always ALRALIN here, whatever wallet the
     * AuthModel refers to.
     */
    private HashMap<String, Object> createWalletParams(AuthModel authModel, boolean isJitEligible) {
        // This walletName replaces any walletName that baseParams returned; is_jit_eligible is
        // written in snake case, unlike the other keys.
        HashMap<String, Object> createBaseParams = createBaseParams(authModel);
        createBaseParams.put("walletName", Wallet.ALRALIN.name());
        createBaseParams.put("is_jit_eligible", Boolean.valueOf(isJitEligible));
        return createBaseParams;
    }

    public final void logCreateWalletOtpLanded(AuthModel authModel, boolean isJitEligible, Double winningsBalance) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        HashMap<String, Object> params = createWalletParams(authModel, isJitEligible);
        // withdrawalAmount always comes from the AuthModel amount, not from an argument; a null
        // winningsBalance is stored as a null entry.
        params.put("withdrawalAmount", authModel.getAmount());
        params.put("dream11winningsBalance", winningsBalance);
        AnalyticsTracker.Companion.trackEvent("CreateWalletOTPLanded", params);
    }

    public final void logCreateWalletOtpInteracted(AuthModel authModel, String interaction, Boolean isOtpAutoRead, boolean isJitEligible, Double winningsBalance) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(interaction, "interaction");
        HashMap<String, Object> params = createWalletParams(authModel, isJitEligible);
        params.put("withdrawalAmount", authModel.getAmount());
        params.put("selection", interaction);
        // isOtpAutoRead is a nullable Boolean stored as given, so the key can hold true, false or
        // null.
        params.put("isOtpAutoRead", isOtpAutoRead);
        params.put("dream11winningsBalance", winningsBalance);
        AnalyticsTracker.Companion.trackEvent("CreateWalletOTPInteracted", params);
    }

    public final void logOtpError(AuthModel authModel, boolean isJitEligible, String source) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(source, "source");
        HashMap<String, Object> params = createWalletParams(authModel, isJitEligible);
        // source must be non-null and is the only key added to the wallet-creation base.
        params.put("source", source);
        AnalyticsTracker.Companion.trackEvent("OTPError", params);
    }

    public final void logCreatingWalletScreenLanded(AuthModel authModel, boolean isJitEligible) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        // Sends only the createWalletParams keys: the base params, walletName and is_jit_eligible.
        AnalyticsTracker.Companion.trackEvent("CreatingWalletScreenLanded", createWalletParams(authModel, isJitEligible));
    }

    // Bits 64, 128 and 256 of the mask mark the optional balances that were left out.
    public static void logCreateWalletOnboardingStatusLanded$default(WalletAnalytics walletAnalytics, AuthModel authModel, boolean isJitEligible, String wrapperOrderId, boolean isSuccess, String errorType, Double totalWalletBalance, Double dreamXWalletBalance, Double winningsBalance, Double bonus, int mask) {
        // For example, mask 192 clears dreamXWalletBalance and winningsBalance but keeps bonus;
        // totalWalletBalance, errorType and wrapperOrderId are never cleared here.
        if ((mask & 64) != 0) {
            dreamXWalletBalance = null;
        }
        if ((mask & 128) != 0) {
            winningsBalance = null;
        }
        if ((mask & 256) != 0) {
            bonus = null;
        }
        walletAnalytics.logCreateWalletOnboardingStatusLanded(authModel, isJitEligible, wrapperOrderId, isSuccess, errorType, totalWalletBalance, dreamXWalletBalance, winningsBalance, bonus);
    }

    public final void logCreateWalletOnboardingStatusLanded(AuthModel authModel, boolean isJitEligible, String wrapperOrderId, boolean isSuccess, String errorType, Double totalWalletBalance, Double dreamXWalletBalance, Double winningsBalance, Double bonus) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        HashMap<String, Object> params = createWalletParams(authModel, isJitEligible);
        // These puts run even for null arguments, so every key appears in the payload, some with
        // null values.
        params.put("totalWalletBalance", totalWalletBalance);
        // The key is spelled dreamXwalletBalance with a lowercase w, although the parameter uses
        // an uppercase W.
        params.put("dreamXwalletBalance", dreamXWalletBalance);
        params.put("bonus", bonus);
        params.put("dream11winningsBalance", winningsBalance);
        // Here status is the string success or failure, whereas the Interacted event below sends a
        // Boolean under the same key.
        params.put("status", isSuccess ? "success" : "failure");
        params.put("withdrawalAmount", authModel.getAmount());
        params.put("errorType", errorType);
        params.put("wrapperOrderId", wrapperOrderId);
        AnalyticsTracker.Companion.trackEvent("CreateWalletOnboardingStatusLanded", params);
    }

    // Bits 64, 128 and 256 of the mask mark the optional balances that were left out.
    public static void logCreateWalletOnboardingStatusInteracted$default(WalletAnalytics walletAnalytics, AuthModel authModel, boolean isJitEligible, String selection, String wrapperOrderId, boolean isSuccess, Double totalWalletBalance, Double dreamXWalletBalance, Double winningsBalance, Double bonus, int mask) {
        // Uses the same bit layout as the Landed variant: mask 256 alone clears only bonus, and
        // mask 448 clears all three balances.
        if ((mask & 64) != 0) {
            dreamXWalletBalance = null;
        }
        if ((mask & 128) != 0) {
            winningsBalance = null;
        }
        if ((mask & 256) != 0) {
            bonus = null;
        }
        walletAnalytics.logCreateWalletOnboardingStatusInteracted(authModel, isJitEligible, selection, wrapperOrderId, isSuccess, totalWalletBalance, dreamXWalletBalance, winningsBalance, bonus);
    }

    public final void logCreateWalletOnboardingStatusInteracted(AuthModel authModel, boolean isJitEligible, String selection, String wrapperOrderId, boolean isSuccess, Double totalWalletBalance, Double dreamXWalletBalance, Double winningsBalance, Double bonus) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        HashMap<String, Object> params = createWalletParams(authModel, isJitEligible);
        params.put("selection", selection);
        params.put("wrapperOrderId", wrapperOrderId);
        // This is a Boolean, not the success or failure string of the Landed event, so the status
        // key has different types across these two events.
        params.put("status", Boolean.valueOf(isSuccess));
        params.put("withdrawalAmount", authModel.getAmount());
        params.put("totalWalletBalance", totalWalletBalance);
        params.put("dreamXwalletBalance", dreamXWalletBalance);
        params.put("dream11winningsBalance", winningsBalance);
        params.put("bonus", bonus);
        AnalyticsTracker.Companion.trackEvent("CreateWalletOnboardingStatusInteracted", params);
    }
}
