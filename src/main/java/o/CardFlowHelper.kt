/*
 * Runs saved-card operations from CardGateway as RxJava chains and turns their outcomes into
 * Response events on a ResponseListener. Each listener-based method does its work on the io
 * scheduler and delivers results on the Android main thread. Every listener sees Response.Loading
 * first, then one Complete or Error. checkBinEligibility returns its Observable instead of
 * subscribing, so the caller owns subscription and threading. The remaining methods build
 * CardWebViewActivity intents or map saved-card models through CardMapper, imported here as
 * CardAdapter.
 */
package o

import core.CardAnalytics

import android.app.Activity
import com.alralin.cards.CardWebViewActivity
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.cards.BinDetailsPaymentFlow
import com.alralin.commons.cards.BinInfo
import com.alralin.commons.cards.CardDetails
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.cards.SavedCardDetails
import com.alralin.commons.cards.SavedCardModel
import com.alralin.graphql.api.CardBinEligibilityQuery
import io.reactivex.Observable
import o.CardMapper as CardAdapter
import o.PaymentApiProvider as GraphQlClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal object CardFlowHelper {
    // GraphQL instance created lazily
    private val graphQl by lazy {
        // Only checkBinEligibility uses this client, so it is created on the first BIN lookup;
        // Kotlin's default lazy makes that first creation synchronized.
        GraphQlClient.get()
    }

    // Method 1: Save card
    @JvmStatic
    fun saveCard(
        base64Request: String,
        checksum: String,
        cardDetails: CardDetails,
        consentType: ConsentType,
        listener: ResponseListener<String>
    ) {
        // The trailing positional null fills the gateway's fifth parameter.
        CardGateway.saveCard(
            base64Request = base64Request,
            checksum = checksum,
            cardDetails = cardDetails,
            consentType = consentType,
            null
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // doOnSubscribe runs on the thread that calls subscribe, not on the main
                // scheduler, so this analytics call and the Loading event happen synchronously
                // before any io work starts.
                CardAnalytics.INSTANCE.trackCardSaveInitiated(base64Request.asAuthModel())
                listener.onEvent(Response.Loading)
            }
            .subscribe({ data ->
                CardAnalytics.INSTANCE.trackCardSaved(base64Request.asAuthModel())
                // trackCardSaved fires before the token is read; if saveCard.token is null, the !!
                // throws inside onNext, and RxJava routes that exception to the error consumer, so
                // the listener gets Response.Error instead of Complete.
                listener.onEvent(Response.Complete(data.saveCard.token!!))
            }, { error ->
                emitError(listener, error)
            })
    }

    // Method 2: Get saved cards list
    @JvmStatic
    fun fetchSavedCardsList(
        base64Request: String,
        checksum: String,
        listener: ResponseListener<List<SavedCardModel>>
    ) {
        // The list is forwarded untouched, so an account with no saved cards produces Complete
        // with an empty list rather than an error.
        CardGateway.getSavedCards(base64Request, checksum)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { listener.onEvent(Response.Loading) }
            .subscribe({ cards ->
                emitListSuccess(listener, cards) // List of saved cards
            }, { error ->
                emitListError(listener, error)
            })
    }

    // Method 3: Get saved card details
    @JvmStatic
    fun fetchCardDetails(
        base64Request: String,
        checksum: String,
        cardToken: String,
        listener: ResponseListener<SavedCardDetails>
    ) {
        CardGateway.getSavedCard(base64Request, checksum, cardToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { listener.onEvent(Response.Loading) }
            .subscribe({ details ->
                emitDetailsSuccess(listener, details)
            }, { error ->
                emitError(listener, error)
            })
    }

    // Method 4: Delete card
    @JvmStatic
    fun deleteCard(
        base64Request: String,
        checksum: String,
        cardToken: String,
        listener: ResponseListener<Boolean>
    ) {
        // Whatever the gateway emits is ignored; success is always reported as Complete(true), and
        // failure as Error.
        CardGateway.deleteCard(base64Request, checksum, cardToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { listener.onEvent(Response.Loading) }
            .subscribe({ emitSuccess(listener) }, { error ->
                emitError(listener, error)
            })
    }

    // Bin eligibility lookup, mapped to BinInfo
    @JvmStatic
    fun checkBinEligibility(
        base64Request: String,
        checksum: String,
        cardBin: String,
        paymentFlow: BinDetailsPaymentFlow
    ): Observable<BinInfo?> {
        // The request is decoded once here so merchantKey and accountKey can be passed to the
        // query; mapBinInfo decodes it again for analytics.
        val authModel = base64Request.asAuthModel()
        // There is no observeOn, so the mapping and the subscriber run on an io thread. In RxJava
        // 2 a null returned by map becomes a NullPointerException error, so an unmapped BIN
        // reaches subscribers as onError, not as a null value.
        return graphQl.cardBinEligibility(
            authModel.merchantKey,
            authModel.accountKey,
            bin = cardBin,
            checksum = checksum,
            base64Request = base64Request,
            paymentFlow = paymentFlow
        ).subscribeOn(Schedulers.io())
            .map { it.mapBinInfo(base64Request) }
    }

    // UI flow helpers - launch WebView or adapt models for UI
    @JvmStatic
    fun startWebCardActivity(
        activity: Activity,
        requestCode: Int,
        base64Request: String,
        checksum: String,
        cardNumber: String?,
        expiry: String?,
        cardDetails: CardDetails,
        consentType: ConsentType
    ) {
        // The fixed string "others" sits positionally between expiry and cardDetails in
        // createIntent's argument list.
        activity.startActivityForResult(
            CardWebViewActivity.createIntent(
                activity,
                base64Request,
                checksum,
                cardNumber,
                expiry,
                "others",
                cardDetails,
                consentType
            ),
            requestCode
        )
    }

    @JvmStatic
    fun startWebCardActivityWithCvv(
        activity: Activity,
        requestCode: Int,
        base64Request: String,
        checksum: String,
        cardNumber: String?,
        expiry: String?,
        binNumber: String?,
        cvv: String,
        cardToken: String,
        consentType: ConsentType
    ) {
        // cardToken is passed before cvv, the reverse of this method's own parameter order; both
        // are Strings, so a wrong order here would still compile.
        activity.startActivityForResult(
            CardWebViewActivity.createSavedCardIntent(
                activity,
                base64Request,
                checksum,
                cardNumber,
                expiry,
                binNumber,
                cardToken,
                cvv,
                consentType
            ),
            requestCode
        )
    }

    @JvmStatic
    fun toCardDetails(savedCardDetails: SavedCardDetails, cvv: String): CardDetails {
        return CardAdapter.toCardDetails(savedCardDetails, cvv)
    }

    /**
     * Analytics records the BIN info only when the mapper produced a non-null result.
     */
    private fun CardBinEligibilityQuery.Data.mapBinInfo(base64Request: String): BinInfo? {
        return CardAdapter.toBinInfo(cardBinDetails).also {
            if (it != null) {
                CardAnalytics.INSTANCE.trackBinInfo(
                    base64Request.asAuthModel(),
                    it
                )
            }
        }
    }

    // Event emission helpers
    private fun emitSuccess(listener: ResponseListener<Boolean>) {
        listener.onEvent(Response.Complete(true))
    }

    private fun emitDetailsSuccess(
        listener: ResponseListener<SavedCardDetails>,
        details: SavedCardDetails
    ) {
        listener.onEvent(Response.Complete(details))
    }

    /**
     * The star-projected listener type lets one helper serve Boolean, String and SavedCardDetails
     * listeners; list listeners use emitListError, which sends the same event.
     */
    private fun emitError(listener: ResponseListener<*>, error: Throwable) {
        listener.onEvent(Response.Error(error))
    }

    private fun emitListSuccess(
        listener: ResponseListener<List<SavedCardModel>>,
        items: List<SavedCardModel>
    ) {
        listener.onEvent(Response.Complete(items))
    }

    private fun emitListError(
        listener: ResponseListener<List<SavedCardModel>>,
        error: Throwable
    ) {
        listener.onEvent(Response.Error(error))
    }

}
