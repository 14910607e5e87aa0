/*
 * Each card call decodes the base64 request into an auth model, takes the merchant key, account
 * key, customer id and, where needed, the amount from it, and forwards them with the caller's
 * checksum and the unchanged base64 string to a shared GraphQL service. Read calls convert the
 * service response through the mapper. Payment and save calls move delivery to the main thread.
 * Deletion records an analytics event when subscribed and reduces the response to its message.
 */
package o

import core.CardAnalytics

import com.alralin.commons.asAuthModel
import com.alralin.commons.cards.CardDetails
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.cards.SavedCardDetails
import com.alralin.commons.cards.SavedCardModel
import com.alralin.graphql.api.PayAndSaveCardMutation
import com.alralin.graphql.api.PayWithCardMutation
import com.alralin.graphql.api.SaveCardMutation
import com.alralin.graphql.type.CardExpiryInput
import com.apollographql.apollo.api.Input
import o.CardMapper as CardAdapter
import o.PaymentApiProvider as GraphQlFactory
import o.PaymentService as GraphQlInterface
import io.reactivex.Observable

/**
 * Card operations (list, fetch, pay, save, delete) run through the GraphQL interface.
 */
object CardGateway {

    /**
     * Built on the first card call rather than when the object loads, then reused by every later
     * call.
     */
    private val graphQlInterface: GraphQlInterface by lazy {
        GraphQlFactory.get()
    }

    fun getSavedCards(base64: String, checksum: String): Observable<List<SavedCardModel>> {
        val authModel = base64.asAuthModel()
        return graphQlInterface.getSavedCardsList(authModel.merchantKey, authModel.accountKey, authModel.customer.id,
                authModel.amount, base64, checksum).map {
            // Only the savedCards part of the response is kept and turned into the app's model
            // list.
            CardAdapter.toSavedCardModels(it.savedCards)
        }
    }

    /**
     * The customer is sent with only its id, and its other three fields are explicitly optional
     * nulls. A missing order number or post-payment URL is sent as an empty string, never as null.
     * Results arrive on the main thread.
     */
    fun payWithCard(base64: String, checksum: String, cvv: String, cardToken: String, consentType: ConsentType): Observable<PayWithCardMutation.PayWithCardToken?> {
        val authModel = base64.asAuthModel()
        return graphQlInterface.payWithCard(authModel.merchantKey, authModel.accountKey,
                com.alralin.graphql.type.Customer(
                        authModel.customer.id,
                        Input.optional(null),
                        Input.optional(null),
                        Input.optional(null)
                ),
                authModel.orderNumber.orEmpty(),
                cardToken,
                authModel.amount,
                cvv, checksum, base64, consentType,
                authModel.postPaymentUrl?.success.orEmpty(),
                authModel.postPaymentUrl?.failure.orEmpty()
        )
                .observeOn(MainThreadScheduler.mainThread())
    }

    fun getSavedCard(base64: String, checksum: String, cardToken: String): Observable<SavedCardDetails> {
        val authModel = base64.asAuthModel()
        return graphQlInterface.getSavedCardDetail(authModel.merchantKey, authModel.accountKey,
                authModel.customer.id, cardToken, checksum, base64).map {
            // The mapper receives the token alongside the response, so the returned details carry
            // the token the caller asked for.
            CardAdapter.toSavedCardDetails(cardToken, it)
        }
    }

    /**
     * The extra customer fields are absent here rather than optional nulls as in payWithCard.
     * Expiry parts are sent as plain strings without padding, so year 2027 and month 3 become
     * "2027" and "3".
     */
    fun payAndSaveCard(base64: String,
                       checksum: String,
                       cardDetails: CardDetails,
                       consentType: ConsentType
    ): Observable<PayAndSaveCardMutation.PayAndSaveCard?> {
        val authModel = base64.asAuthModel()
        return graphQlInterface
                .payAndSaveCard(
                        com.alralin.graphql.type.Customer(
                                authModel.customer.id,
                                Input.absent(),
                                Input.absent(),
                                Input.absent()
                        ),
                        cardDetails.nameOnCard, authModel.orderNumber.orEmpty(), authModel.amount, cardDetails.cvv,
                        checksum, base64, authModel.accountKey, authModel.merchantKey, cardDetails.cardNumber,
                        cardDetails.nickName, CardExpiryInput(cardDetails.year.toString(), cardDetails.month.toString()),
                        consentType, authModel.postPaymentUrl?.success.orEmpty(), authModel.postPaymentUrl?.failure.orEmpty())
                .observeOn(MainThreadScheduler.mainThread())
    }

    fun saveCard(base64Request: String,
                 checksum: String,
                 cardDetails: CardDetails,
                 consentType: ConsentType,
                 landingSource: String?
    ): Observable<SaveCardMutation.Data> {
        // Saving sends no order number, amount or post-payment URLs. A null landing source is
        // passed through unchanged.
        val authModel = base64Request.asAuthModel()
        return graphQlInterface.saveCard(authModel.merchantKey, authModel.accountKey,
                cardDetails.cardNumber, cardDetails.nameOnCard, cardDetails.nickName,
                com.alralin.graphql.type.Customer(
                        authModel.customer.id,
                        Input.absent(),
                        Input.absent(),
                        Input.absent()
                ), CardExpiryInput(cardDetails.year.toString(), cardDetails.month.toString()),
                checksum, base64Request, consentType, landingSource)
                .observeOn(MainThreadScheduler.mainThread())
    }

    fun deleteCard(base64Request: String, checksum: String, cardToken: String): Observable<String> {
        val authModel = base64Request.asAuthModel()
        // The analytics event fires on every subscription, before the request goes out, using the
        // auth model decoded when this method was called. Subscribers receive only the response
        // message.
        return graphQlInterface.deleteCard(authModel.merchantKey, authModel.accountKey, authModel.customer.id,
                cardToken, checksum, base64Request)
                .doOnSubscribe { CardAnalytics.INSTANCE.trackDeleteCardSelected(authModel, cardToken) }
                .map { it.message }
    }
}
