package com.alralin.nonui;

import android.app.Activity;

import com.alralin.commons.Response;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.cards.BinDetailsPaymentFlow;
import com.alralin.commons.cards.BinInfo;
import com.alralin.commons.cards.BinMetaData;
import com.alralin.commons.cards.CardDetails;
import com.alralin.commons.cards.ConsentType;
import com.alralin.commons.cards.SavedCardDetails;
import com.alralin.commons.cards.SavedCardModel;

import java.util.List;

import o.CardFlowHelper;
import kotlin.jvm.internal.Intrinsics;
import fonts.ResponseMapping;
import io.reactivex.schedulers.Schedulers;

/**
 * Singleton facade for card operations. Each method rejects null required arguments before handing
 * the work to CardFlowHelper, so a null fails here rather than deeper in the flow.
 */
public final class CardOps {
    public static final CardOps INSTANCE = new CardOps();

    private CardOps() {
    }

    public final void save(
            String base64Request,
            String checksum,
            CardDetails cardDetails,
            ConsentType consentType,
            ResponseListener<String> listener) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(cardDetails, "cardDetails");
        Intrinsics.checkNotNullParameter(consentType, "consentType");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // The outcome is reported through the listener, not a return value.
        CardFlowHelper.INSTANCE.saveCard(
                base64Request, checksum, cardDetails, consentType, listener);
    }

    public final void delete(
            String base64Request,
            String checksum,
            String cardToken,
            ResponseListener<Boolean> listener) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(cardToken, "cardToken");
        Intrinsics.checkNotNullParameter(listener, "listener");
        CardFlowHelper.INSTANCE.deleteCard(
                base64Request, checksum, cardToken, listener);
    }

    /**
     * The saved cards are delivered to the listener as a list of SavedCardModel.
     */
    public final void getSavedCards(
            String base64Request,
            String checksum,
            ResponseListener<List<SavedCardModel>> listener) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(listener, "listener");
        CardFlowHelper.INSTANCE.fetchSavedCardsList(
                base64Request, checksum, listener);
    }

    /**
     * Saves the card and pays with it.
     * [activity] - Your activity instance
     * [requestCode] - Request code for the result
     * [base64Request] - Base64 representation of payload string
     * [checksum] - Checksum for payload
     * [binMetaData] - Bin metadata of the card, may be null
     * [cardDetails] - Details of the card
     * [consentType] - User specific consent
     */
    public final void saveAndPay(
            Activity activity,
            int requestCode,
            String base64Request,
            String checksum,
            BinMetaData binMetaData,
            CardDetails cardDetails,
            ConsentType consentType) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(cardDetails, "cardDetails");
        Intrinsics.checkNotNullParameter(consentType, "consentType");
        // binMetaData is optional. When it is null, both issuer and brand are passed on as null
        // instead of failing.
        CardFlowHelper.INSTANCE.startWebCardActivity(
                activity,
                requestCode,
                base64Request,
                checksum,
                binMetaData == null ? null : binMetaData.getIssuer(),
                binMetaData == null ? null : binMetaData.getBrand(),
                cardDetails,
                consentType);
    }

    /**
     * Pays with a saved card.
     * [activity] - Your activity instance
     * [requestCode] - Request code for the result
     * [base64Request] - Base64 representation of payload string
     * [checksum] - Checksum for payload
     * [cvv] - CVV for card
     * [savedCardDetails] - Instance of SavedCardDetails received earlier
     * [consentType] - User specific consent
     */
    public final void payWithSavedCard(
            Activity activity,
            int requestCode,
            String base64Request,
            String checksum,
            String cvv,
            SavedCardDetails savedCardDetails,
            ConsentType consentType) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(cvv, "cvv");
        Intrinsics.checkNotNullParameter(savedCardDetails, "savedCardDetails");
        Intrinsics.checkNotNullParameter(consentType, "consentType");
        // The helper takes issuer, brand, type, cvv and token in that order, which is not the
        // order of this method's parameters. Most of them are strings, so a swap would still
        // compile.
        CardFlowHelper.INSTANCE.startWebCardActivityWithCvv(
                activity,
                requestCode,
                base64Request,
                checksum,
                savedCardDetails.getCardIssuer(),
                savedCardDetails.getCardBrand(),
                savedCardDetails.getCardType(),
                cvv,
                savedCardDetails.getCardToken(),
                consentType);
    }

    /**
     * Pays with a saved card identified by its token.
     * [activity] - Your activity instance
     * [requestCode] - Request code for the result
     * [base64Request] - Base64 representation of payload string
     * [checksum] - Checksum for payload
     * [cvv] - CVV for card
     * [cardToken] - Token for card received earlier
     * [consentType] - User specific consent
     * [cardIssuer] - Issuer of the card
     * [cardBrand] - Brand of the card
     * [cardType] - Type of the card
     */
    public final void payWithSavedCard(
            Activity activity,
            int requestCode,
            String base64Request,
            String checksum,
            String cvv,
            String cardToken,
            ConsentType consentType,
            String cardIssuer,
            String cardBrand,
            String cardType) {
        // cardIssuer, cardBrand and cardType are not checked and may reach the helper as null.
        // Only the values checked above are required.
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(cvv, "cvv");
        Intrinsics.checkNotNullParameter(cardToken, "cardToken");
        Intrinsics.checkNotNullParameter(consentType, "consentType");
        // This uses the same argument order as the other overload: cvv goes between cardType and
        // cardToken.
        CardFlowHelper.INSTANCE.startWebCardActivityWithCvv(
                activity,
                requestCode,
                base64Request,
                checksum,
                cardIssuer,
                cardBrand,
                cardType,
                cvv,
                cardToken,
                consentType);
    }

    /**
     * Fetches the details of the saved card with the given token.
     */
    public final void getSavedCardDetails(
            String base64Request,
            String checksum,
            String cardToken,
            ResponseListener<SavedCardDetails> listener) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(cardToken, "cardToken");
        Intrinsics.checkNotNullParameter(listener, "listener");
        CardFlowHelper.INSTANCE.fetchCardDetails(
                base64Request, checksum, cardToken, listener);
    }

    /**
     * Returns CardDetails built from SavedCardDetails and the given cvv.
     */
    public final CardDetails getCardDetails(SavedCardDetails savedCardDetails, String cvv) {
        // Unlike the other methods, this one is synchronous and returns its result directly.
        Intrinsics.checkNotNullParameter(savedCardDetails, "savedCardDetails");
        Intrinsics.checkNotNullParameter(cvv, "cvv");
        return CardFlowHelper.INSTANCE.toCardDetails(savedCardDetails, cvv);
    }

    /**
     * Fetches BinInfo for the given card number and reports it to the listener.
     */
    public final void getBinInfo(
            String base64Request,
            String checksum,
            String cardNumber,
            BinDetailsPaymentFlow paymentFlow,
            ResponseListener<BinInfo> listener) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(cardNumber, "cardNumber");
        Intrinsics.checkNotNullParameter(paymentFlow, "paymentFlow");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // The work is subscribed on the io scheduler, and nothing here moves delivery to the main
        // thread. The listener may therefore be called on a background thread, so callers must
        // switch threads before touching views.
        CardFlowHelper.INSTANCE.checkBinEligibility(
                base64Request, checksum, cardNumber, paymentFlow)
                .map(ResponseMapping.defaultMapper())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        it -> CardOps.onBinInfo(listener, it),
                        it -> CardOps.onBinInfoError(listener, it));
    }

    /**
     * Wraps a successful lookup in Response.Complete for the listener.
     */
    private static void onBinInfo(
            ResponseListener<BinInfo> listener, BinInfo it) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        listener.onEvent(new Response.Complete<>(it));
    }

    /**
     * Failures from the fetch or the mapping are reported as Response.Error rather than thrown, so
     * the listener always hears an outcome.
     */
    private static void onBinInfoError(
            ResponseListener<BinInfo> listener, Throwable it) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        listener.onEvent(new Response.Error(it));
    }
}
