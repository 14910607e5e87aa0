/*
 * Builds analytics parameter maps for card payments and logs each one as a named event through
 * AnalyticsLogger.Companion.logEvent. Every map starts from baseParams for the auth model. Three
 * private helpers then add fields on top of it: binParams adds BIN and health fields,
 * consentParams adds card identity and consent fields, and cardParams adds brand, type and issuer.
 * Each track method adds its own event fields to one of these maps and logs it straight away. The
 * static overloads that end in an int mask check its bits and, for each set bit, swap one argument
 * for a default (true or null) before calling the instance method.
 */
package core;

import com.alralin.analytics.PaymentStatus;
import com.alralin.cards.CardTransactionType;
import com.alralin.commons.AuthModel;
import com.alralin.commons.HealthStatus;
import com.alralin.commons.cards.BinInfo;
import com.alralin.commons.cards.CardConsentFlowEnum;
import com.alralin.commons.cards.ConsentType;
import com.alralin.commons.cards.InstrumentHealth;
import com.alralin.commons.cards.SavedCardDetails;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import o.BaseAnalytics;

/**
 * Responsible for tracking card transaction events.
 */
public final class CardAnalytics implements BaseAnalytics {
    /**
     * The single shared instance. The static trackOtpConfigCheck and
     * trackPayConfirmMessageInteraction build their maps through it.
     */
    public static final CardAnalytics INSTANCE = new CardAnalytics();

    /**
     * Private, so INSTANCE is the only instance that can exist.
     */
    private CardAnalytics() {}

    /**
     * Delegates to the BaseAnalytics default method. Every event map in this class starts from
     * this result, and callers put their own keys straight into the returned map.
     */
    public HashMap<String,Object> baseParams(AuthModel prereleaseSha256) {
        return BaseAnalytics.super.baseParams(prereleaseSha256);
    }

    /**
     * With a null BinInfo this returns only the base params, with no bin, instrument or health
     * keys.
     */
    private Map<String, Object> binParams(AuthModel authModel, BinInfo signingKey) {
        HashMap read32 = baseParams(authModel);
        if (signingKey != null) {
            InstrumentHealth write8 = signingKey.getHealth();
            Map params = (Map) read32;
            params.put("bin", signingKey.getBin());
            params.put("Instrumentinfo", "cardbin");
            params.put("Instrumenttype", "card");
            // When the BIN has no health data, the status is reported as HealthStatus.UP rather
            // than left out, so Healthstatus is present whenever a BinInfo is given.
            if (write8 != null) {
                // Lowercases the enum constant name with String.toLowerCase(), which uses the
                // default locale. For example, a constant named UP becomes "up".
                String lowerCase = write8.getHealthStatus().name().toLowerCase();
                // Kotlin's Intrinsics.checkNotNullExpressionValue throws NullPointerException if
                // the value is null, so a null lowercase result stops the event.
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
                params.put("Healthstatus", lowerCase);
            } else {
                String lowerCase = HealthStatus.UP.name().toLowerCase();
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
                params.put("Healthstatus", lowerCase);
            }
            // The getter values are stored as returned, with no conversion or null check.
            params.put("isBlocked", signingKey.getShouldBlockPayment());
            params.put("Subscriptionsupport", signingKey.getSupportsSubscription());
        }
        return (Map) read32;
    }

    /**
     * Only bit 2 of the mask is read. When it is set, isAddCard is forced to true whatever was
     * passed. For example, valStr = 2 yields paymentType "add_card", and valStr = 0 keeps the
     * caller's flag.
     */
    public static void trackPaymentOption(CardAnalytics protobuf, AuthModel authModel, boolean isAddCard, int valStr) {
        if ((valStr & 2) != 0) {
            isAddCard = true;
        }
        protobuf.trackPaymentOption(authModel, isAddCard);
    }

    /**
     * The flag picks "add_card" when true and "saved_card" when false. paymentSubType is always
     * the constant "unknown".
     */
    public final void trackPaymentOption(AuthModel authModel, boolean toString) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        HashMap hashMap = baseParams(authModel);
        if (toString) {
            ((Map)hashMap).put("paymentType", "add_card");
        } else {
            ((Map)hashMap).put("paymentType", "saved_card");
        }
        Map hashMap1 = (Map) hashMap;
        hashMap1.put("paymentSubType", "unknown");
        // A constant key and value pair, added the same way to every PaymentOptionSelected event.
        hashMap1.put("1.2", "1.2");
        AnalyticsLogger.Companion logger = AnalyticsLogger.Companion;
        AnalyticsLogger.Companion.logEvent("PaymentOptionSelected", hashMap1);
    }

    /**
     * Both arguments must be non-null, so binParams always adds the BIN fields for this event.
     */
    public final void trackBinInfo(AuthModel authModel, BinInfo signingKey) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(signingKey, "binInfo");
        AnalyticsLogger.Companion logger = AnalyticsLogger.Companion;
        AnalyticsLogger.Companion.logEvent("InstrumentInfoFetched", binParams(authModel, signingKey));
    }

    /**
     * The bin, cardBrand, cardIssuer and token keys are always written, even when their value is
     * null. The last argument is stored under "token". consentType is added only when non-null,
     * and consentPlace only for the three flow constants handled below.
     */
    public final HashMap<String, Object> consentParams(AuthModel prereleaseSha256, ConsentType cert, CardConsentFlowEnum isActivityFinishing2, String bin, String cardBrand, String cardIssuer, String count) {
        Intrinsics.checkNotNullParameter(prereleaseSha256, "authModel");
        HashMap valueSet = baseParams(prereleaseSha256);
        ((Map)valueSet).put("bin", bin);
        ((Map)valueSet).put("cardBrand", cardBrand);
        ((Map)valueSet).put("cardIssuer", cardIssuer);
        ((Map)valueSet).put("token", count);
        if (cert != null) {
            ((Map)valueSet).put("consentType", cert.name());
        }
        if (isActivityFinishing2 != null) {
            // Maps the flow to a consentPlace: ADD_CARD gives "manage_payments", ADD_CARD_AND_PAY
            // gives "add_card" and SAVED_CARD gives "saved_card". Any other constant leaves
            // consentPlace out of the map.
            switch (isActivityFinishing2) {
                case ADD_CARD:
                    ((Map)valueSet).put("consentPlace", "manage_payments");
                    break;
                case ADD_CARD_AND_PAY:
                    ((Map)valueSet).put("consentPlace", "add_card");
                    break;
                case SAVED_CARD:
                    ((Map)valueSet).put("consentPlace", "saved_card");
                    break;
                default:
                    break;
            }
        }
        return (HashMap)valueSet;
    }

    /**
     * consentType and flow are required, so this event always carries both consentType and, for
     * the three mapped flows, consentPlace. defaultConsent may be null and is still stored.
     */
    public final void trackSaveConsentShown(AuthModel authModel, ConsentType hasCrashed, CardConsentFlowEnum hours, String toString, String minutes, String formatCardNumber, String clearFocus, Boolean defaultConsent) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(hasCrashed, "consentType");
        Intrinsics.checkNotNullParameter(hours, "flow");
        AnalyticsLogger.Companion logger = AnalyticsLogger.Companion;
        // The consent map is built first, and then defaultConsent is added on top of it.
        Map params = consentParams(authModel, hasCrashed, hours, toString, minutes, formatCardNumber, clearFocus);
        params.put("defaultConsent", defaultConsent);
        AnalyticsLogger.Companion consentEvents = AnalyticsLogger.Companion;
        AnalyticsLogger.Companion.logEvent("SaveConsentShown", params);
    }

    /**
     * The consent type is passed as null, so this event has no consentType key.
     */
    public final void trackPrimarySaveConsentDisplayed(AuthModel authModel, CardConsentFlowEnum isActivityFinishing, String signingKey, String minutes, String result, String count) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(isActivityFinishing, "flow");
        AnalyticsLogger.Companion logger = AnalyticsLogger.Companion;
        AnalyticsLogger.Companion.logEvent("PrimarySaveConsentDisplayed", (Map) consentParams(authModel, null, isActivityFinishing, signingKey, minutes, result, count));
    }

    public final void trackPrimarySaveConsentInteracted(AuthModel authModel, CardConsentFlowEnum signingKey, boolean granted, String bin, String cardBrand, String cardIssuer, String token) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(signingKey, "flow");
        // Only granted is passed, so Interactiontype is "consentGranted" or "consentDenied" and no
        // interactionMode key is added.
        trackConsentInteraction("PrimarySaveConsentInteracted", authModel, signingKey, null, Boolean.valueOf(granted), null, bin, cardBrand, cardIssuer, token);
    }

    public final void trackSecondarySaveConsentDisplayed(AuthModel authModel, CardConsentFlowEnum isActivityFinishing, String signingKey, String minutes, String result, String count) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(isActivityFinishing, "flow");
        AnalyticsLogger.Companion logger = AnalyticsLogger.Companion;
        AnalyticsLogger.Companion.logEvent("SecondarySaveConsentDisplayed", (Map) consentParams(authModel, null, isActivityFinishing, signingKey, minutes, result, count));
    }

    /**
     * Same shape as the primary variant and differs only in the event name.
     */
    public final void trackSecondarySaveConsentInteracted(AuthModel authModel, CardConsentFlowEnum signingKey, boolean granted, String bin, String cardBrand, String cardIssuer, String token) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(signingKey, "flow");
        trackConsentInteraction("SecondarySaveConsentInteracted", authModel, signingKey, null, Boolean.valueOf(granted), null, bin, cardBrand, cardIssuer, token);
    }

    /**
     * Passes selected and manual but not granted. The event gets Interactiontype "Select" or
     * "Deselect" plus interactionMode "Manual" or "Auto".
     */
    public final void trackSaveConsentInteracted(AuthModel authModel, CardConsentFlowEnum signingKey, boolean selected, boolean manual, String bin, String cardBrand, String cardIssuer, String token) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(signingKey, "flow");
        trackConsentInteraction("SaveConsentInteracted", authModel, signingKey, Boolean.valueOf(selected), null, Boolean.valueOf(manual), bin, cardBrand, cardIssuer, token);
    }

    /**
     * The consent type is always null here. Each Boolean adds its key only when non-null. selected
     * and granted both write Interactiontype, and granted is written second, so it would win if
     * both were given. The shown callers pass only one of them.
     */
    private void trackConsentInteraction(String eventName, AuthModel authModel, CardConsentFlowEnum signingKey, Boolean selected, Boolean granted, Boolean manual, String hours, String toString2, String formatCardNumber2, String cardIssuer) {
        HashMap map = consentParams(authModel, null, signingKey, hours, toString2, formatCardNumber2, cardIssuer);
        if (selected != null) {
            ((Map)map).put("Interactiontype", selected.booleanValue() ? "Select" : "Deselect");
        }
        if (granted != null) {
            ((Map)map).put("Interactiontype", granted.booleanValue() ? "consentGranted" : "consentDenied");
        }
        if (manual != null) {
            ((Map)map).put("interactionMode", manual.booleanValue() ? "Manual" : "Auto");
        }
        AnalyticsLogger.Companion logger = AnalyticsLogger.Companion;
        AnalyticsLogger.Companion.logEvent(eventName, ((Map) map));
    }

    /**
     * Flow is passed as null, so consentPlace is absent while consentType is always present.
     */
    public final void trackSaveConsentKnowMore(AuthModel authModel, ConsentType hasCrashed, String signingKey, String minutes, String result, String count2) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(hasCrashed, "consentType");
        AnalyticsLogger.Companion logger = AnalyticsLogger.Companion;
        AnalyticsLogger.Companion.logEvent("SaveConsentKnowMore", (Map) consentParams(authModel, hasCrashed, null, signingKey, minutes, result, count2));
    }

    /**
     * Mask bits 0x10, 0x20 and 0x40 null out cardBrand, plainText and location. For example, mask
     * 0x30 clears the first two and keeps location. The other bits are ignored.
     */
    public static void trackOtpSmsReceived(CardAnalytics dialog, AuthModel isMediaNotification, String url, boolean videoActivityCancelled, String count, String cardBrand, String plainText, String location, int mAppRateButtonBgDrawable) {
        if ((mAppRateButtonBgDrawable & 0x10) != 0) {
            cardBrand = null;
        }
        if ((mAppRateButtonBgDrawable & 0x20) != 0) {
            plainText = null;
        }
        if ((mAppRateButtonBgDrawable & 0x40) != 0) {
            location = null;
        }
        dialog.trackOtpSmsReceived(isMediaNotification, url, videoActivityCancelled, count, cardBrand, plainText, location);
    }

    public final void trackOtpSmsReceived(AuthModel authModel, String alteredJson, boolean configMatched, String urls, String cardBrand, String dividerDrawable, String cardIssuer) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        // cardBrand is stored as cardBrand, dividerDrawable as cardType and cardIssuer as
        // cardIssuer.
        HashMap params = cardParams(authModel, cardBrand, dividerDrawable, cardIssuer);
        ((Map)params).put("smsConfigMatchStatus", Boolean.valueOf(configMatched));
        ((Map)params).put("URL", alteredJson);
        // The failure details are added only on a mismatch. A matched config event has no
        // smsConfigMatchFailParams key.
        if (!configMatched) {
            ((Map)params).put("smsConfigMatchFailParams", urls);
        }
        AnalyticsLogger.Companion logger = AnalyticsLogger.Companion;
        AnalyticsLogger.Companion.logEvent("OtpSmsReceived", ((Map) params));
    }

    /**
     * Mask bits 0x20, 0x40 and 0x80 null out alteredJson, cardType and cardIssuer. For example,
     * mask 0xA0 clears alteredJson and cardIssuer.
     */
    public static void trackOtpConfigCheck(AuthModel signingKey, boolean permissionGranted, boolean configMatched, String errorMsg, String otpPageUrl, String alteredJson, String cardType, String cardIssuer, int mAppRateButtonBgDrawable) {
        if ((mAppRateButtonBgDrawable & 0x20) != 0) {
            alteredJson = null;
        }
        if ((mAppRateButtonBgDrawable & 0x40) != 0) {
            cardType = null;
        }
        if ((mAppRateButtonBgDrawable & 0x80) != 0) {
            cardIssuer = null;
        }
        CardAnalytics.trackOtpConfigCheck(signingKey, permissionGranted, configMatched, errorMsg, otpPageUrl, alteredJson, cardType, cardIssuer);
    }

    public static void trackOtpConfigCheck(AuthModel signingKey, boolean permissionGranted, boolean configMatched, String errorMsg, String otpPageUrl, String alteredJson, String cardType, String cardIssuer) {
        // This check runs outside the try, so a null authModel still throws. Only failures while
        // building or logging the map are swallowed.
        Intrinsics.checkNotNullParameter(signingKey, "authModel");
        try {
            // alteredJson is stored as cardBrand in the map.
            HashMap params = INSTANCE.cardParams(signingKey, alteredJson, cardType, cardIssuer);
            ((Map)params).put("msgPermissionGranted", Boolean.valueOf(permissionGranted));
            ((Map)params).put("configMatchStatus", Boolean.valueOf(configMatched));
            ((Map)params).put("otpPageUrl", otpPageUrl);
            ((Map)params).put("configMatchFailParams", errorMsg);
            AnalyticsLogger.Companion logger = AnalyticsLogger.Companion;
            AnalyticsLogger.Companion.logEvent("OtpConfigCheck", ((Map) params));
        } catch (Throwable th) {
            // Failures while tracking are ignored.
        }
    }

    /**
     * The url is required. The outlier argument becomes cardBrand.
     */
    public final void trackOtpUrlTraversed(AuthModel authModel, String posOutlier, String outlier, String cardType, String cardIssuer) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(posOutlier, "url");
        Map map = cardParams(authModel, outlier, cardType, cardIssuer);
        map.put("URL", posOutlier);
        AnalyticsLogger.Companion logger = AnalyticsLogger.Companion;
        AnalyticsLogger.Companion.logEvent("OtpUrlTraversed", (Map)map);
    }

    /**
     * Mask bits 4, 8 and 16 null out cardBrand, cardType and cardIssuer. For example, mask 12
     * clears brand and type but keeps the issuer.
     */
    public static void trackEvent(CardAnalytics analytics, AuthModel authModel, String eventName, String cardBrand, String cardType, String cardIssuer, int mask) {
        if ((mask & 4) != 0) {
            cardBrand = null;
        }
        if ((mask & 8) != 0) {
            cardType = null;
        }
        if ((mask & 16) != 0) {
            cardIssuer = null;
        }
        analytics.trackEvent(authModel, eventName, cardBrand, cardType, cardIssuer);
    }

    /**
     * The event name comes from the caller and must be non-null. The payload is only the base and
     * card fields.
     */
    public final void trackEvent(AuthModel authModel, String urls, String weakref, String plainText, String mLoginTaskMetrics) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(urls, "eventName");
        AnalyticsLogger.Companion logger = AnalyticsLogger.Companion;
        AnalyticsLogger.Companion.logEvent(urls, (Map) cardParams(authModel, weakref, plainText, mLoginTaskMetrics));
    }

    /**
     * The interaction must be non-null, but the URL (signingKey) may be null and is stored as
     * given.
     */
    public final void trackOtpCardInteraction(AuthModel authModel, String mFallbackToWeb, String signingKey, String minutes, String result, String cardIssuer) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(mFallbackToWeb, "interaction");
        Map map5 = cardParams(authModel, minutes, result, cardIssuer);
        map5.put("Interactiontype", mFallbackToWeb);
        map5.put("URL", signingKey);
        AnalyticsLogger.Companion logger = AnalyticsLogger.Companion;
        AnalyticsLogger.Companion.logEvent("OTPCardInteraction", map5);
    }

    /**
     * The second argument is the URL and the third is the required interaction type. This is the
     * reverse of trackOtpCardInteraction's order.
     */
    public final void trackOtpReceivedInteraction(AuthModel authModel, String signingKey, String signingKey2, String minutes, String result, String cardIssuer) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(signingKey2, "interactionType");
        Map map7 = cardParams(authModel, minutes, result, cardIssuer);
        map7.put("Interactiontype", signingKey2);
        map7.put("URL", signingKey);
        AnalyticsLogger.Companion logger = AnalyticsLogger.Companion;
        AnalyticsLogger.Companion.logEvent("OTPReceivedInteraction", map7);
    }

    /**
     * Builds the same payload as trackOtpReceivedDisplay. The two differ only in the event name.
     */
    public final void trackOtpCardDisplayed(AuthModel authModel, String signingKey, String minutes, String result, String count) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Map map4 = cardParams(authModel, minutes, result, count);
        map4.put("URL", signingKey);
        AnalyticsLogger.Companion logger = AnalyticsLogger.Companion;
        AnalyticsLogger.Companion.logEvent("OTPCardDisplayed", map4);
    }

    public final void trackOtpReceivedDisplay(AuthModel authModel, String signingKey, String minutes, String result, String count) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Map map4 = cardParams(authModel, minutes, result, count);
        map4.put("URL", signingKey);
        AnalyticsLogger.Companion logger = AnalyticsLogger.Companion;
        AnalyticsLogger.Companion.logEvent("OTPReceivedDisplay", map4);
    }

    /**
     * All three card keys are always written, with null values kept, so every event built from
     * this map carries them.
     */
    private HashMap<String, Object> cardParams(AuthModel options, String prodAuthToken, String orientation, String loadMyId) {
        HashMap valueSet2 = baseParams(options);
        ((Map)valueSet2).put("cardBrand", prodAuthToken);
        ((Map)valueSet2).put("cardType", orientation);
        ((Map)valueSet2).put("cardIssuer", loadMyId);
        return (HashMap)valueSet2;
    }

    /**
     * With a null BinInfo nothing is logged at all. Otherwise e = true gives Interactiontype
     * "goback" and false gives "continue".
     */
    public static void trackPayConfirmMessageInteraction(AuthModel server, BinInfo cardIssuer, boolean e) {
        Intrinsics.checkNotNullParameter(server, "authModel");
        if (cardIssuer != null) {
            Map binParams = INSTANCE.binParams(server, cardIssuer);
            if (e) {
                binParams.put("Interactiontype", "goback");
            } else {
                binParams.put("Interactiontype", "continue");
            }
            AnalyticsLogger.Companion logger = AnalyticsLogger.Companion;
            AnalyticsLogger.Companion.logEvent("PayConfirmMessageInteraction", binParams);
        }
    }

    /**
     * The payload is just the base params.
     */
    public final void trackAddCardCvvPay(AuthModel mHealthyToastVisibility) {
        Intrinsics.checkNotNullParameter(mHealthyToastVisibility, "authModel");
        AnalyticsLogger.Companion logger = AnalyticsLogger.Companion;
        AnalyticsLogger.Companion.logEvent("AddCardCVVpay", (Map)baseParams(mHealthyToastVisibility));
    }

    /**
     * The payload is just the base params.
     */
    public final void trackCardSaveInitiated(AuthModel mLoginTaskMetrics) {
        Intrinsics.checkNotNullParameter(mLoginTaskMetrics, "authModel");
        AnalyticsLogger.Companion logger = AnalyticsLogger.Companion;
        AnalyticsLogger.Companion.logEvent("CardSaveInitiated", (Map)baseParams(mLoginTaskMetrics));
    }

    /**
     * The payload is just the base params.
     */
    public final void trackCardSaved(AuthModel mCancelToPauseTool) {
        Intrinsics.checkNotNullParameter(mCancelToPauseTool, "authModel");
        AnalyticsLogger.Companion logger = AnalyticsLogger.Companion;
        AnalyticsLogger.Companion.logEvent("CardSaved", (Map)baseParams(mCancelToPauseTool));
    }

    /**
     * The card token is sent under the key cardAlias, and the pay flag is reported as sfaEnrolled.
     */
    public final void trackSavedCardSelected(AuthModel authModel, boolean sfaEligible, boolean pay, SavedCardDetails savedCard) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(savedCard, "savedCard");
        Map params = cardParams(authModel, savedCard.getCardBrand(), savedCard.getCardType(), savedCard.getCardIssuer());
        params.put("cardAlias", savedCard.getCardToken());
        params.put("sfaEligible", Boolean.valueOf(sfaEligible));
        params.put("sfaEnrolled", Boolean.valueOf(pay));
        AnalyticsLogger.Companion logger = AnalyticsLogger.Companion;
        AnalyticsLogger.Companion.logEvent("savedCardSelected", params);
    }

    /**
     * Only bit 64 is read. When it is set, savedCard is dropped, so the event carries no card
     * identity fields.
     */
    public static void trackPaymentAttempted(CardAnalytics analytics, AuthModel authModel, boolean isSfaEnrol, boolean isSavedCard, boolean isSfaPay, ConsentType consentType, boolean isPrimaryAttempt, SavedCardDetails savedCard, int mask) {
        if ((mask & 64) != 0) {
            savedCard = null;
        }
        analytics.trackPaymentAttempted(authModel, isSfaEnrol, isSavedCard, isSfaPay, consentType, isPrimaryAttempt, savedCard);
    }

    /**
     * Arguments map to keys by position: the second to isSfaEnrol, the third to isSavedCard and
     * instrumentSubType, the fourth to isSfaPay and the sixth to isPrimaryAttempt. The card fields
     * are added only when a saved card is given.
     */
    public final void trackPaymentAttempted(AuthModel isTerminated, boolean mLoginUrl, boolean certificate, boolean required, ConsentType createRequest2, boolean connection2, SavedCardDetails requestBody) {
        Intrinsics.checkNotNullParameter(isTerminated, "authModel");
        Map populate = baseParams(isTerminated);
        if (requestBody != null) {
            populate.put("cardBrand", requestBody.getCardBrand());
            populate.put("cardType", requestBody.getCardType());
            populate.put("cardIssuer", requestBody.getCardIssuer());
            populate.put("cardAlias", requestBody.getCardToken());
        }
        populate.put("Instrumenttype", "card");
        if (certificate) {
            populate.put("instrumentSubType", "saved_card");
        } else {
            populate.put("instrumentSubType", "add_card");
        }
        populate.put("isSavedCard", Boolean.valueOf(certificate));
        populate.put("isSfaEnrol", Boolean.valueOf(mLoginUrl));
        populate.put("isSfaPay", Boolean.valueOf(required));
        // The consentType key is always present. It holds null when there is no consent type,
        // instead of being left out.
        populate.put("consentType", createRequest2 == null ? null : createRequest2.name());
        populate.put("isPrimaryAttempt", Boolean.valueOf(connection2));
        AnalyticsLogger.Companion logger = AnalyticsLogger.Companion;
        AnalyticsLogger.Companion.logEvent("PaymentAttempted", populate);
    }

    /**
     * Only bit 8 is read. When it is set, the webhook flag is forced to true.
     */
    public static void trackPaymentStatus(CardAnalytics required, AuthModel baseCard, CardTransactionType ipSocket, PaymentStatus resourceId, boolean zU, int i) {
        if ((i & 8) != 0) {
            zU = true;
        }
        required.trackPaymentStatus(baseCard, ipSocket, resourceId, zU);
    }

    public final void trackPaymentStatus(AuthModel isTerminated, CardTransactionType baseCard, PaymentStatus ipSocket, boolean tailStrong) {
        Intrinsics.checkNotNullParameter(isTerminated, "authModel");
        Intrinsics.checkNotNullParameter(baseCard, "cardTransactionType");
        Intrinsics.checkNotNullParameter(ipSocket, "paymentStatus");
        Map populate = baseParams(isTerminated);
        // Lowercases the status enum name with the default locale, the same way as Healthstatus.
        String status = ipSocket.name().toLowerCase();
        Intrinsics.checkNotNullExpressionValue(status, "this as java.lang.String).toLowerCase()");
        populate.put("paymentStatus", status);
        populate.put("Instrumenttype", "card");
        populate.put("webHooktriggered", Boolean.valueOf(tailStrong));
        // ACS maps to "saved_card" and SAVE_CARD_AND_PAY to "add_card". Any other transaction type
        // leaves instrumentSubType out.
        switch (baseCard) {
            case ACS:
                populate.put("instrumentSubType", "saved_card");
                break;
            case SAVE_CARD_AND_PAY:
                populate.put("instrumentSubType", "add_card");
                break;
            default:
                break;
        }
        AnalyticsLogger.Companion logger = AnalyticsLogger.Companion;
        AnalyticsLogger.Companion.logEvent("PaymentStatus", populate);
    }

    /**
     * The required card token is stored under the key cardAlias.
     */
    public final void trackDeleteCardSelected(AuthModel nodeInfo, String cardAlias) {
        Intrinsics.checkNotNullParameter(nodeInfo, "authModel");
        Intrinsics.checkNotNullParameter(cardAlias, "cardToken");
        HashMap hashMap2 = baseParams(nodeInfo);
        ((Map)hashMap2).put("cardAlias", cardAlias);
        AnalyticsLogger.Companion logger = AnalyticsLogger.Companion;
        AnalyticsLogger.Companion.logEvent("DeleteCardSelected", (Map)hashMap2);
    }
}
