/*
 * Implements PaymentService by turning each call into one Apollo GraphQL query or mutation and
 * returning it as an RxJava 2 Observable. Every method follows the same path. It wraps nullable or
 * optional arguments in Input values and builds the generated operation object. It hands that
 * object to the lazily built apolloClient through Rx2Apollo.from and passes the Response stream
 * through catchGraphQLErrors. Finally it maps the Response to either the whole data object or one
 * field inside it. The only state shared between methods is apolloClient, which is created on
 * first use from the OkHttpClient given to the constructor. The network request starts only when a
 * returned Observable is subscribed.
 */
package o

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import com.alralin.commons.cards.BinDetailsPaymentFlow
import com.alralin.commons.cards.ConsentType
import com.alralin.graphql.api.AmazonpayOrderMutation
import com.alralin.graphql.api.BnplAutoDebitPayMutation
import com.alralin.graphql.api.BnplEligibilityQuery
import com.alralin.graphql.api.BnplInitiatePaymentMutation
import com.alralin.graphql.api.BnplInitiatePaymentResendOtpMutation
import com.alralin.graphql.api.BnplPayWithOtpMutation
import com.alralin.graphql.api.BnplUnlinkUserMutation
import com.alralin.graphql.api.CardBinEligibilityQuery
import com.alralin.graphql.api.CheckPhonePeAvailabilityQuery
import com.alralin.graphql.api.CreateNetbankingOrderMutation
import com.alralin.graphql.api.CreateUPICollectOrderMutation
import com.alralin.graphql.api.CreateUPIIntentOrderMutation
import com.alralin.graphql.api.DeleteCardMutation
import com.alralin.graphql.api.FetchWalletBalanceQuery
import com.alralin.graphql.api.GetNetBankingConfigQuery
import com.alralin.graphql.api.GetOTPReadConfigQuery
import com.alralin.graphql.api.GetSavedCardDetailQuery
import com.alralin.graphql.api.GetSavedCardsListQuery
import com.alralin.graphql.api.GetUpiIntentAppListQuery
import com.alralin.graphql.api.LinkAmazonpayWalletMutation
import com.alralin.graphql.api.PayAndSaveCardMutation
import com.alralin.graphql.api.PayWithCardMutation
import com.alralin.graphql.api.PaytmOrderMutation
import com.alralin.graphql.api.PhonePeOrderMutation
import com.alralin.graphql.api.SaveCardMutation
import com.alralin.graphql.api.UPIMutation
import com.alralin.graphql.api.UnLinkAmazonpayWalletMutation
import com.alralin.graphql.api.UnlinkWalletMutation
import com.alralin.graphql.api.UpiCollectAvailabilityQuery
import com.alralin.graphql.api.VerifyAndUpdateTxnMutation
import com.alralin.graphql.api.WalletAddMoneyMutation
import com.alralin.graphql.api.WalletAutoDebitMutation
import com.alralin.graphql.api.WalletCreateOrderMutation
import com.alralin.graphql.api.WalletOtpValidateMutation
import com.alralin.graphql.api.WalletSendOtpMutation
import com.alralin.graphql.api.WalletValidateOtpWithKycMutation
import com.alralin.graphql.type.BNPL
import com.alralin.graphql.type.CardExpiryInput
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.CustomerInfo
import com.alralin.graphql.type.KYCInfo
import com.alralin.graphql.type.OrderTypeEnum
import com.alralin.graphql.type.PaymentCallbackInput
import com.alralin.graphql.type.PaymentInstrument
import com.alralin.graphql.type.Wallet
import io.reactivex.Observable
import okhttp3.OkHttpClient

/**
 * This class is an implementation of [PaymentService] using Apollo GraphQL.
 */
class PaymentGraphqlApi(private val okHttpClient: OkHttpClient) : PaymentService {

    /**
     * Mapping functions from a Response to the item the caller receives, each passed to map by
     * exactly one method. Those ending in ?.run pick one field out of data, and the rest return
     * data unchanged. If data, or the picked field, is null, the function returns null. RxJava 2's
     * map does not accept null items, so the Observable then ends with a NullPointerException
     * instead of emitting.
     */
    companion object {
        private const val GRAPHQL_API_URL = "https://graphql.payments.example/graphql"
        /**
         * Used by getSavedCardsList; emits the whole query data so callers can reach every field
         * of the list result.
         */
        private val forwardSavedCardsList = { response: Response<GetSavedCardsListQuery.Data> -> response.data }
        private val forwardCardBinEligibility = { response: Response<CardBinEligibilityQuery.Data> -> response.data }
        /**
         * Used by walletSendOtp; emits only walletOtpSend, so the declared result type is
         * WalletSendOtpMutation.WalletOtpSend rather than the mutation's Data.
         */
        private val forwardWalletSendOtp = { response: Response<WalletSendOtpMutation.Data> -> response.data?.run { walletOtpSend } }
        /**
         * Used by walletOtpValidate; emits only the walletOtpValidate field.
         */
        private val forwardWalletOtpValidate = { response: Response<WalletOtpValidateMutation.Data> -> response.data?.run { walletOtpValidate } }
        /**
         * Used by walletAutoDebit; emits only the walletAutoDebit field.
         */
        private val forwardWalletAutoDebit = { response: Response<WalletAutoDebitMutation.Data> -> response.data?.run { walletAutoDebit } }
        private val forwardUpiCollectAvailability = { response: Response<UpiCollectAvailabilityQuery.Data> -> response.data }
        /**
         * Used by walletCreateOrder and, unlike the wallet mappers above, keeps the whole data
         * object.
         */
        private val forwardWalletCreateOrder = { response: Response<WalletCreateOrderMutation.Data> -> response.data }
        private val forwardWalletValidateOtpWithKyc = { response: Response<WalletValidateOtpWithKycMutation.Data> -> response.data }
        /**
         * Used by bnplAutoDebitPay; emits only bnplAutoDebitPay. bnplInitiatePayment and
         * bnplPayWithOtp do the same field pick with inline lambdas instead of a stored one.
         */
        private val forwardBnplAutoDebitPay = { response: Response<BnplAutoDebitPayMutation.Data> -> response.data?.run { bnplAutoDebitPay } }
        private val forwardBnplUnlinkUser = { response: Response<BnplUnlinkUserMutation.Data> -> response.data?.run { bnplUnlinkUser } }
        /**
         * Used by bnplInitiatePaymentResendOtp; emits only the bnplInitiatePaymentResend field.
         */
        private val forwardBnplResendOtp = { response: Response<BnplInitiatePaymentResendOtpMutation.Data> -> response.data?.run { bnplInitiatePaymentResendOtp } }
        private val forwardPaytmOrder = { response: Response<PaytmOrderMutation.Data> -> response.data }
        private val forwardUpiIntentOrder = { response: Response<CreateUPIIntentOrderMutation.Data> -> response.data }
        /**
         * Used by deleteCard; emits only the deleteCard field.
         */
        private val forwardDeleteCard = { response: Response<DeleteCardMutation.Data> -> response.data?.run { deleteCard } }
    }

    /**
     * Built on the first method call, not at construction, under Kotlin's default synchronized
     * lazy, so concurrent first calls share one instance. The server URL is chosen once at that
     * moment: a non-null payments.graphql.url system property wins, otherwise
     * ApiUrls.getGraphqlBaseUrl is used. Setting the property afterwards does not change this
     * client. All requests go through the injected OkHttpClient, so its interceptors and timeouts
     * apply to every operation here.
     */
    private val apolloClient: ApolloClient by lazy {
        ApolloClient.builder()
            .serverUrl(System.getProperty("payments.graphql.url") ?: fonts.ApiUrls.getGraphqlBaseUrl())
            .okHttpClient(okHttpClient)
            .build()
    }

    /**
     * Emits the whole VerifyAndUpdateTxnMutation data object, using the same pipeline as every
     * other method.
     */
    override fun verifyAndUpdateTxn(accountKey: String,
                                    merchantKey: String,
                                    transactionRefNumber: String,
                                    pspResponse: String?): Observable<VerifyAndUpdateTxnMutation.Data> {
        // pspResponse is wrapped with Input.fromNullable, so a null value is still sent as an
        // explicit null variable rather than being left out. It is passed by name, so its position
        // in the generated constructor does not matter.
        val mutation = VerifyAndUpdateTxnMutation(
            accountKey,
            merchantKey,
            transactionRefNumber,
            pspResponse = Input.fromNullable(pspResponse)
        )
        // Building the mutation happens now, but the request itself runs when the Observable is
        // subscribed. catchGraphQLErrors sits between the raw Response stream and map, so map only
        // sees the responses it lets through. Every method below uses this same order.
        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .catchGraphQLErrors()
            .map { response -> response.data }
    }

    /**
     * Creates a UPI intent order and emits the mutation data through forwardUpiIntentOrder.
     * pspName is nullable in the signature but is sent with fromNullable, so a null name goes out
     * as an explicit null.
     */
    override fun createUpiIntentOrder(accountKey: String,
                                      merchantKey: String,
                                      customer: Customer,
                                      successUrl: String,
                                      failureUrl: String,
                                      orderNumber: String,
                                      amount: Double,
                                      checksum: String,
                                      base64Request: String,
                                      pspName: String?): Observable<CreateUPIIntentOrderMutation.Data> {
        // successUrl and failureUrl are non-null Strings, so these Inputs are always defined and
        // both URLs are always sent.
        val postPaymentUrl = Input.fromNullable(successUrl)
        val postPaymentFailureUrl = Input.fromNullable(failureUrl)
        // PaymentCallbackInput takes the failure URL first and the success URL second. Both are
        // Input<String>, so swapping them still compiles and would route each outcome to the other
        // URL. The same order is used in every method that builds this input.
        val postPaymentUrlInput = PaymentCallbackInput(postPaymentFailureUrl, postPaymentUrl)
        val pspNameInput = Input.fromNullable(pspName)
        // Arguments are positional and must follow the generated constructor order. Here
        // orderNumber, amount, checksum and base64Request come before customer, which differs from
        // the method's own parameter order.
        val mutation = CreateUPIIntentOrderMutation(accountKey,
                merchantKey,
                orderNumber,
                amount,
                checksum,
                base64Request,
                customer,
                postPaymentUrlInput,
                pspNameInput)

        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .catchGraphQLErrors()
            .map(forwardUpiIntentOrder)
    }

    /**
     * Same steps as createUpiIntentOrder, but it takes a CustomerInfo instead of a Customer and
     * has no PSP name. It emits the whole data object through an inline mapper.
     */
    override fun createUpiCollectOrder(accountKey: String,
                                       merchantKey: String,
                                       customer: CustomerInfo,
                                       successUrl: String,
                                       failureUrl: String,
                                       orderNumber: String,
                                       amount: Double,
                                       checksum: String,
                                       base64Request: String): Observable<CreateUPICollectOrderMutation.Data> {
        val postPaymentUrl = Input.fromNullable(successUrl)
        val postPaymentFailureUrl = Input.fromNullable(failureUrl)
        val postPaymentUrlInput = PaymentCallbackInput(postPaymentFailureUrl, postPaymentUrl)

        // The argument order matches createUpiIntentOrder minus the trailing PSP name input.
        val mutation = CreateUPICollectOrderMutation(accountKey,
                merchantKey,
                orderNumber,
                amount,
                checksum,
                base64Request,
                customer,
                postPaymentUrlInput)

        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .catchGraphQLErrors()
            .map { response -> response.data }
    }

    /**
     * Fetches the OTP-read configuration for a customer and emits the query data unchanged.
     */
    override fun getOtpReadConfig(merchantKey: String, accountKey: String, checksum: String, base64Request: String, customerId: String): Observable<GetOTPReadConfigQuery.Data> {
        // The query takes customerId first, then checksum, accountKey, merchantKey and
        // base64Request, which is not the method's parameter order. All five are Strings, so any
        // reordering here compiles and silently sends the wrong values.
        val query = GetOTPReadConfigQuery(
            customerId,
            checksum,
            accountKey,
            merchantKey,
            base64Request
        )
        return Rx2Apollo.from(apolloClient.query(query))
            .catchGraphQLErrors()
            .map { response -> response.data }
    }

    override fun getNetBankingConfig(merchantKey: String, accountKey: String, checksum: String, base64Request: String, customerId: String): Observable<GetNetBankingConfigQuery.Data> {
        // Mirrors getOtpReadConfig argument for argument; only the generated query type differs.
        val query = GetNetBankingConfigQuery(
            customerId,
            checksum,
            accountKey,
            merchantKey,
            base64Request
        )
        return Rx2Apollo.from(apolloClient.query(query))
            .catchGraphQLErrors()
            .map { response -> response.data }
    }

    override fun linkAmazonpayWallet(merchantKey: String, accountKey: String, customer: Customer, checksum: String, base64Request: String, authcode: String, codeVerifier: String, redirectUri: String): Observable<LinkAmazonpayWalletMutation.Data> {
        // base64Request is passed before checksum, the reverse of the parameter list. authcode,
        // codeVerifier and redirectUri are all required and go through unchanged.
        val mutation = LinkAmazonpayWalletMutation(
            merchantKey,
            accountKey,
            customer,
            base64Request,
            checksum,
            authcode,
            codeVerifier,
            redirectUri
        )

        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .catchGraphQLErrors()
            .map { response -> response.data }
    }

    override fun unlinkAmazonpayWallet(merchantKey: String, accountKey: String, customer: Customer, checksum: String, base64Request: String): Observable<UnLinkAmazonpayWalletMutation.Data> {
        // As in linkAmazonpayWallet, base64Request precedes checksum in the mutation even though
        // the method lists checksum first.
        val mutation = UnLinkAmazonpayWalletMutation(
            merchantKey,
            accountKey,
            customer,
            base64Request,
            checksum
        )

        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .catchGraphQLErrors()
            .map { response -> response.data }
    }

    /**
     * Creates an Amazon Pay order with the shared callback-URL and offer-tag handling. It emits
     * the whole data object.
     */
    override fun createAmazonpayOrder(accountKey: String,
                                      merchantKey: String,
                                      customer: Customer,
                                      successUrl: String,
                                      failureUrl: String,
                                      orderNumber: String,
                                      amount: Double,
                                      checksum: String,
                                      base64Request: String,
                                      offerTags: List<String>?): Observable<AmazonpayOrderMutation.Data> {
        val postPaymentUrl = Input.fromNullable(successUrl)
        val postPaymentFailureUrl = Input.fromNullable(failureUrl)
        val postPaymentUrlInput = PaymentCallbackInput(postPaymentFailureUrl, postPaymentUrl)
        // Declared as Input<List<String>?>. With fromNullable, a null offerTags is sent as an
        // explicit null. walletAutoDebit and the BNPL methods instead use Input.optional, which
        // leaves the variable out.
        val offerTagsInput: Input<List<String>?> = Input.fromNullable(offerTags)
        val mutation = AmazonpayOrderMutation(accountKey,
            merchantKey,
            orderNumber,
            amount,
            checksum,
            base64Request,
            customer,
            postPaymentUrlInput,
            offerTagsInput)

        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .catchGraphQLErrors()
            .map { response -> response.data }
    }

    /**
     * Unlike the wallet order methods, it takes a PaymentInstrument, which is passed last to
     * UPIMutation. It emits the whole data object; the declared item type is nullable, but a null
     * item still cannot pass through RxJava 2's map.
     */
    override fun createUpiPayment(accountKey: String,
                                  merchantKey: String,
                                  customer: Customer,
                                  successUrl: String,
                                  failureUrl: String,
                                  orderNumber: String,
                                  amount: Double,
                                  checksum: String,
                                  base64Request: String,
                                  paymentInstrument: PaymentInstrument): Observable<UPIMutation.Data?> {
        val postPaymentUrl = Input.fromNullable(successUrl)
        val postPaymentFailureUrl = Input.fromNullable(failureUrl)
        val postPaymentUrlInput = PaymentCallbackInput(postPaymentFailureUrl, postPaymentUrl)
        val mutation = UPIMutation(accountKey,
                merchantKey,
                orderNumber,
                amount,
                checksum,
                base64Request,
                customer,
                postPaymentUrlInput,
                paymentInstrument)

        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .catchGraphQLErrors()
            .map { response -> response.data }
    }

    override fun phonePeOrder(
        accountKey: String,
        merchantKey: String,
        customer: Customer,
        successUrl: String,
        failureUrl: String,
        orderNumber: String,
        amount: Double,
        checksum: String,
        base64Request: String,
        offerTags: List<String>?
    ): Observable<PhonePeOrderMutation.Data> {
        // Local declaration order has no effect here; only the order of the constructor arguments
        // below matters.
        val postPaymentUrl = Input.fromNullable(successUrl)
        val postPaymentFailureUrl = Input.fromNullable(failureUrl)
        val offerTagsInput = Input.fromNullable(offerTags)
        val postPaymentUrlInput = PaymentCallbackInput(postPaymentFailureUrl, postPaymentUrl)
        // Same argument layout as AmazonpayOrderMutation and PaytmOrderMutation, with the offer
        // tags last.
        val mutation = PhonePeOrderMutation(accountKey,
            merchantKey,
            orderNumber,
            amount,
            checksum,
            base64Request,
            customer,
            postPaymentUrlInput,
            offerTagsInput)

        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .catchGraphQLErrors()
            .map { response -> response.data }
    }

    /**
     * Same inputs and order as phonePeOrder. It maps through the stored forwardPaytmOrder instead
     * of an inline lambda, with the same result.
     */
    override fun paytmOrder(accountKey: String,
                            merchantKey: String,
                            customer: Customer,
                            successUrl: String,
                            failureUrl: String,
                            orderNumber: String,
                            amount: Double,
                            checksum: String,
                            base64Request: String,
                            offerTags: List<String>?): Observable<PaytmOrderMutation.Data> {
        val postPaymentUrl = Input.fromNullable(successUrl)
        val postPaymentFailureUrl = Input.fromNullable(failureUrl)
        val offerTagsInput = Input.fromNullable(offerTags)
        val postPaymentUrlInput = PaymentCallbackInput(postPaymentFailureUrl, postPaymentUrl)
        val mutation = PaytmOrderMutation(accountKey,
            merchantKey,
            orderNumber,
            amount,
            checksum,
            base64Request,
            customer,
            postPaymentUrlInput,
            offerTagsInput)

        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .catchGraphQLErrors()
            .map(forwardPaytmOrder)
    }

    /**
     * Saves a card without paying and emits the whole SaveCardMutation data.
     */
    override fun saveCard(merchantKey: String,
                          accountKey: String,
                          cardNumber: String,
                          nameOnCard: String,
                          nickname: String,
                          customer: Customer,
                          expiry: CardExpiryInput,
                          checksum: String,
                          base64String: String,
                          consentType: ConsentType,
                          landingSource: String?): Observable<SaveCardMutation.Data> {
        // nameOnCard and nickname are non-null Strings wrapped with fromNullable, so both are
        // always sent. landingSource uses Input.optional, so it is left out of the request when it
        // is null.
        val nameOnCardInput = Input.fromNullable(nameOnCard)
        val nicknameInput = Input.fromNullable(nickname)
        val landingSourceInput = Input.optional(landingSource)
        // Maps the commons ConsentType to the GraphQL enum by constant name. A constant whose name
        // has no match makes valueOf throw IllegalArgumentException, which becomes null here. That
        // null is then sent as an explicit null consent type, so the call goes ahead instead of
        // failing locally.
        val consentTypeInput: com.alralin.graphql.type.ConsentType? = try {
            com.alralin.graphql.type.ConsentType.valueOf(consentType.name)
        } catch (e: IllegalArgumentException) {
            null
        }
        // This local shadows the consentType parameter, so from here on the name refers to the
        // Input, which is what the mutation receives.
        val consentType = Input.fromNullable(consentTypeInput)
        // base64String comes before the two trailing inputs, landingSourceInput and then
        // consentType. The positional order must match the generated constructor.
        val mutation = SaveCardMutation(merchantKey,
                accountKey,
                cardNumber,
                nameOnCardInput,
                nicknameInput,
                customer,
                expiry,
                checksum,
                base64String,
                landingSourceInput,
                consentType)
        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .catchGraphQLErrors()
            .map { response -> response.data }
    }

    /**
     * Charges and saves a card in one mutation and emits only the payAndSaveCard field of data.
     */
    override fun payAndSaveCard(customer: Customer,
                                nameOnCard: String,
                                orderId: String,
                                amount: Double,
                                cvv: String,
                                checkSum: String,
                                base64String: String,
                                accountKey: String,
                                merchantKey: String,
                                cardNumber: String,
                                nickname: String,
                                expiry: CardExpiryInput,
                                consentType: ConsentType,
                                successUrl: String,
                                failureUrl: String): Observable<PayAndSaveCardMutation.PayAndSaveCard?> {
        val postPaymentUrl = Input.fromNullable(successUrl)
        val postPaymentFailureUrl = Input.fromNullable(failureUrl)
        val postPaymentUrlInput = PaymentCallbackInput(postPaymentFailureUrl, postPaymentUrl)
        // Same name-based enum conversion as in saveCard: an unmatched name becomes an explicit
        // null consent type.
        val consentTypeInput: com.alralin.graphql.type.ConsentType? = try {
            com.alralin.graphql.type.ConsentType.valueOf(consentType.name)
        } catch (e: IllegalArgumentException) {
            null
        }
        val input = Input.fromNullable(consentTypeInput)
        // The first eight arguments are positional and the rest are named. Named ones survive a
        // reordering of the generated constructor; positional ones do not, and several of them are
        // Strings that would still compile if swapped.
        val mutation = PayAndSaveCardMutation(customer,
                nameOnCard,
                orderId,
                amount,
                cvv,
                checkSum,
                base64String,
                postPaymentUrlInput,
                accountKey = accountKey,
                merchantKey = merchantKey,
                cardNumber = cardNumber,
                nickname = nickname,
                expiry = expiry,
                consentType = input)

        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .catchGraphQLErrors()
            .map { response -> response.data?.run { payAndSaveCard } }
    }

    /**
     * Lists saved cards for a customer and emits the whole data through forwardSavedCardsList.
     * amount is a required Double, and the arguments keep the method's own order.
     */
    override fun getSavedCardsList(merchantKey: String,
                                   accountKey: String,
                                   customerId: String,
                                   amount: Double,
                                   base64String: String,
                                   checksum: String): Observable<GetSavedCardsListQuery.Data> {
        val query = GetSavedCardsListQuery(merchantKey, accountKey, customerId, amount, base64String, checksum)
        return Rx2Apollo
            .from(apolloClient.query(query))
            .catchGraphQLErrors()
            .map(forwardSavedCardsList)
    }

    override fun getSavedCardDetail(merchantKey: String,
                                    accountKey: String,
                                    customerId: String,
                                    cardToken: String,
                                    checksum: String,
                                    base64String: String): Observable<GetSavedCardDetailQuery.Data> {
        // cardToken selects the card. base64String is passed before checksum, the reverse of the
        // parameter list.
        val query = GetSavedCardDetailQuery(merchantKey, accountKey, customerId, cardToken, base64String, checksum)
        return Rx2Apollo
            .from(apolloClient.query(query))
            .catchGraphQLErrors()
            .map { response -> response.data }
    }

    /**
     * Pays with a stored card token plus CVV. The consent enum is converted and null-mapped as in
     * saveCard, and only the payWithCardToken field of data is emitted.
     */
    override fun payWithCard(merchantKey: String,
                             accountKey: String,
                             customer: Customer,
                             orderNumber: String,
                             cardToken: String,
                             amount: Double,
                             cvv: String,
                             checksum: String,
                             base64Request: String,
                             consentType: ConsentType,
                             successUrl: String,
                             failureUrl: String): Observable<PayWithCardMutation.PayWithCardToken?> {
        val consentTypeInput: com.alralin.graphql.type.ConsentType? = try {
            com.alralin.graphql.type.ConsentType.valueOf(consentType.name)
        } catch (e: IllegalArgumentException) {
            null
        }
        val input = Input.fromNullable(consentTypeInput)
        val postPaymentUrl = Input.fromNullable(successUrl)
        val postPaymentFailureUrl = Input.fromNullable(failureUrl)
        val postPaymentUrlInput = PaymentCallbackInput(postPaymentFailureUrl, postPaymentUrl)
        // The converted consent Input is the last argument, after the callback input, which is
        // built with failure first as elsewhere.
        val mutation = PayWithCardMutation(merchantKey,
                accountKey,
                customer,
                orderNumber,
                cardToken,
                amount,
                cvv,
                checksum,
                base64Request,
                postPaymentUrlInput,
                input)
        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .catchGraphQLErrors()
            .map { response -> response.data?.run { payWithCardToken } }
    }

    override fun cardBinEligibility(merchantKey: String,
                                    accountKey: String,
                                    bin: String,
                                    checksum: String,
                                    base64Request: String,
                                    paymentFlow: BinDetailsPaymentFlow): Observable<CardBinEligibilityQuery.Data> {
        // Converts the commons BinDetailsPaymentFlow to the GraphQL enum with the same constant
        // name. An unknown name yields null, which fromNullable sends as an explicit null
        // paymentFlow instead of throwing.
        val flowInput = try {
            com.alralin.graphql.type.BinDetailsPaymentFlow.valueOf(paymentFlow.name)
        } catch (e: IllegalArgumentException) {
            null
        }
        val paymentFlowInput = Input.fromNullable(flowInput)
        // bin is forwarded as given; any length or format check is left to the server.
        val query = CardBinEligibilityQuery(merchantKey, accountKey, bin, checksum, base64Request, paymentFlowInput)
        return Rx2Apollo
            .from(apolloClient.query(query))
            .catchGraphQLErrors()
            .map(forwardCardBinEligibility)
    }

    /**
     * Takes a ready PaymentCallbackInput from the caller rather than building one from URLs. The
     * failure-first order inside it is therefore the caller's responsibility. Only the
     * createNetbankingOrder field of data is emitted.
     */
    override fun createNetbankingOrder(customer: Customer,
                                       orderNumber: String,
                                       bankCode: String,
                                       amount: Double,
                                       checksum: String,
                                       base64Request: String,
                                       postPaymentUrl: PaymentCallbackInput,
                                       accountKey: String,
                                       merchantKey: String): Observable<CreateNetbankingOrderMutation.CreateNetbankingOrder?> {
        // customer comes first and the account and merchant keys come last, unlike most other
        // operations here.
        val mutation = CreateNetbankingOrderMutation(customer,
                orderNumber,
                bankCode,
                amount,
                checksum,
                base64Request,
                postPaymentUrl,
                accountKey,
                merchantKey)
        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .catchGraphQLErrors()
            .map { response -> response.data?.run { createNetbankingOrder } }
    }

    override fun fetchWalletBalance(merchantKey: String,
                                    accountKey: String,
                                    customerId: String,
                                    checksum: String,
                                    base64Request: String,
                                    walletName: Wallet,
                                    amount: Double?,
                                    deviceId: String?,
                                    walletVersionCode: Int?): Observable<FetchWalletBalanceQuery.Data> {

        // All three use Input.optional: a null amount, deviceId or walletVersionCode is left out
        // of the query variables entirely instead of being sent as null.
        val amountInput = Input.optional(amount)
        val deviceInput = Input.optional(deviceId)
        val versionCodeInput = Input.optional(walletVersionCode)

        // deviceInput sits before walletName and amountInput in the generated constructor order,
        // not in the order the parameters are declared.
        val query = FetchWalletBalanceQuery(merchantKey,
                accountKey,
                customerId,
                checksum,
                base64Request,
                deviceInput,
                walletName,
                amountInput,
                versionCodeInput)
        return Rx2Apollo.from(apolloClient.query(query))
            .catchGraphQLErrors()
            .map { response -> response.data }
    }

    override fun walletAddMoney(merchantKey: String,
                                accountKey: String,
                                checksum: String,
                                base64Request: String,
                                walletName: Wallet,
                                customer: Customer,
                                amount: Double,
                                redirectUrl: String,
                                walletVersionCode: Int?,
                                orderNumber: String?): Observable<WalletAddMoneyMutation.WalletAddMoney?> {

        // walletVersionCode is omitted when null, but orderNumber uses fromNullable, so a null
        // order number is sent as an explicit null. The two null cases therefore reach the server
        // differently.
        val walletVersionCodeInput = Input.optional(walletVersionCode)
        val orderNumberInput = Input.fromNullable(orderNumber)
        // customer is placed right after the keys, and redirectUrl is a required plain String
        // rather than a PaymentCallbackInput.
        val mutation = WalletAddMoneyMutation(merchantKey,
                accountKey,
                customer,
                checksum,
                base64Request,
                walletName,
                amount,
                redirectUrl,
                walletVersionCodeInput,
                orderNumberInput)
        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .catchGraphQLErrors()
            .map { response -> response.data?.run { walletAddMoney } }
    }

    override fun deleteCard(merchantKey: String,
                            accountKey: String,
                            customerId: String,
                            cardToken: String,
                            checksum: String,
                            base64String: String): Observable<DeleteCardMutation.DeleteCard?> {
        // base64String is passed before checksum. The result is narrowed to the deleteCard field
        // by forwardDeleteCard.
        val mutation = DeleteCardMutation(merchantKey,
                accountKey,
                customerId,
                cardToken,
                base64String,
                checksum)
        return Rx2Apollo
            .from(apolloClient.mutate(mutation))
            .catchGraphQLErrors()
            .map(forwardDeleteCard)
    }

    override fun checkPhonePeAvailability(merchantKey: String,
                                          accountKey: String,
                                          customer: Customer,
                                          checksum: String,
                                          base64String: String): Observable<CheckPhonePeAvailabilityQuery.Data> {
        // Takes the full Customer object, unlike the card queries that take a customerId string.
        // Emits the whole data.
        val query = CheckPhonePeAvailabilityQuery(merchantKey, accountKey, customer, checksum, base64String)
        return Rx2Apollo
            .from(apolloClient.query(query))
            .catchGraphQLErrors()
            .map { response -> response.data }
    }

    override fun walletSendOtp(merchantKey: String,
                               accountKey: String,
                               customer: Customer,
                               base64Request: String,
                               checksum: String,
                               deviceId: String,
                               walletName: Wallet): Observable<WalletSendOtpMutation.WalletOtpSend?> {
        // deviceId is required here, while fetchWalletBalance and walletAutoDebit accept it as
        // nullable and omit it when absent.
        val mutation = WalletSendOtpMutation(merchantKey,
                accountKey,
                customer,
                base64Request,
                checksum,
                deviceId,
                walletName)

        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .catchGraphQLErrors()
            .map(forwardWalletSendOtp)
    }

    override fun walletOtpValidate(merchantKey: String,
                                   accountKey: String,
                                   customer: Customer,
                                   otp: String,
                                   validateToken: String,
                                   base64Request: String,
                                   checksum: String,
                                   deviceId: String,
                                   walletName: Wallet,
                                   amount: Double?,
                                   walletVersionCode: Int?): Observable<WalletOtpValidateMutation.WalletOtpValidate?> {
        // A null amount or walletVersionCode is omitted from the variables. otp, validateToken and
        // deviceId are always sent.
        val amountInput = Input.optional(amount)
        val versionCodeInput = Input.optional(walletVersionCode)
        val mutation = WalletOtpValidateMutation(merchantKey,
                accountKey,
                customer,
                otp,
                validateToken,
                base64Request,
                checksum,
                deviceId,
                walletName,
                amountInput,
                versionCodeInput)
        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .catchGraphQLErrors()
            .map(forwardWalletOtpValidate)
    }

    override fun walletAutoDebit(merchantKey: String,
                                 accountKey: String,
                                 customer: Customer,
                                 base64Request: String,
                                 checksum: String,
                                 walletName: Wallet,
                                 orderNumber: String,
                                 amount: Double,
                                 successUrl: String,
                                 failureUrl: String,
                                 offerTags: List<String>?,
                                 deviceId: String?,
                                 walletVersionCode: Int?): Observable<WalletAutoDebitMutation.WalletAutoDebit?> {
        // Both URLs are non-null, so the callback input always carries both, again with failure
        // first.
        val successInput = Input.fromNullable(successUrl)
        val failureInput = Input.fromNullable(failureUrl)
        val postPaymentCallbackInput = PaymentCallbackInput(failureInput, successInput)
        // offerTags, deviceId and walletVersionCode all use Input.optional, so each is dropped
        // from the request when null. Compare paytmOrder, where a null offerTags is sent as an
        // explicit null.
        val offerTagsInput = Input.optional(offerTags)
        val deviceIdInput = Input.optional(deviceId)
        val walletVersionCodeInput = Input.optional(walletVersionCode)
        // deviceIdInput goes before offerTagsInput in the constructor, the reverse of their local
        // declaration order.
        val mutation = WalletAutoDebitMutation(merchantKey,
                accountKey,
                customer,
                base64Request,
                checksum,
                walletName,
                orderNumber,
                amount,
                postPaymentCallbackInput,
                deviceIdInput,
                offerTagsInput,
                walletVersionCodeInput)
        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .catchGraphQLErrors()
            .map(forwardWalletAutoDebit)
    }

    override fun unlinkWallet(merchantKey: String, accountKey: String, customer: Customer, base64Request: String, checksum: String, walletName: Wallet): Observable<UnlinkWalletMutation.UnlinkWallet?> {
        // Arguments follow the method's parameter order exactly, and only the unlinkWallet field
        // of data is emitted.
        val mutation = UnlinkWalletMutation(merchantKey, accountKey, customer, base64Request, checksum, walletName)
        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .catchGraphQLErrors()
            .map { response -> response.data?.run { unlinkWallet } }
    }

    override fun getUpiIntentAppList(merchantKey: String,
                                     accountKey: String,
                                     customer: Customer,
                                     checksum: String,
                                     base64Request: String): Observable<GetUpiIntentAppListQuery.Data> {
        // base64Request goes before checksum, the reverse of the parameter list.
        val query = GetUpiIntentAppListQuery(merchantKey, accountKey, customer, base64Request, checksum)
        return Rx2Apollo
            .from(apolloClient.query(query))
            .catchGraphQLErrors()
            .map { response -> response.data }
    }

    override fun upiCollectAvailability(merchantKey: String, accountKey: String, customer: Customer, checksum: String, base64Request: String): Observable<UpiCollectAvailabilityQuery.Data> {
        // Same argument order as GetUpiIntentAppListQuery, with base64Request ahead of checksum.
        // The whole data is emitted through forwardUpiCollectAvailability.
        val query = UpiCollectAvailabilityQuery(merchantKey, accountKey, customer, base64Request, checksum)
        return Rx2Apollo
            .from(apolloClient.query(query))
            .catchGraphQLErrors()
            .map(forwardUpiCollectAvailability)
    }

    override fun walletValidateOtpWithKyc(accountKey: String,
                                          merchantKey: String,
                                          customer: Customer,
                                          otp: String,
                                          validateToken: String,
                                          base64Request: String,
                                          checksum: String,
                                          deviceId: String,
                                          walletName: Wallet,
                                          kycInfo: KYCInfo,
                                          amount: Double?,
                                          walletVersionCode: Int?,
                                          meta: HashMap<String, Any>?): Observable<WalletValidateOtpWithKycMutation.Data> {

        val amountInput = Input.optional(amount)
        val walletVersionCodeInput = Input.optional(walletVersionCode)
        // meta is passed as the HashMap itself, typed Input<Any?>. With Input.optional, a null
        // meta is left out of the request.
        val metaInput: Input<Any?> = Input.optional(meta)

        // accountKey comes first, and deviceId sits before checksum and base64Request. kycInfo is
        // required and is placed between the optional version input and meta.
        val mutation = WalletValidateOtpWithKycMutation(accountKey,
                merchantKey,
                customer,
                otp,
                validateToken,
                deviceId,
                checksum,
                base64Request,
                walletName,
                amountInput,
                walletVersionCodeInput,
                kycInfo,
                metaInput)

        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .catchGraphQLErrors()
            .map(forwardWalletValidateOtpWithKyc)
    }

    override fun walletCreateOrder(accountKey: String,
                                   merchantKey: String,
                                   customer: Customer,
                                   base64Request: String,
                                   checksum: String,
                                   walletName: Wallet,
                                   orderNumber: String,
                                   amount: Double,
                                   successUrl: String,
                                   failureUrl: String,
                                   deviceId: String,
                                   walletVersionCode: Int?,
                                   orderType: OrderTypeEnum): Observable<WalletCreateOrderMutation.Data> {

        // The success and failure Inputs are always defined, and they are combined failure first
        // like every other callback input here.
        val successInput = Input.fromNullable(successUrl)
        val failureInput = Input.fromNullable(failureUrl)
        val postPaymentCallbackInput = PaymentCallbackInput(failureInput, successInput)
        val walletVersionCodeInput = Input.optional(walletVersionCode)

        // orderNumber and amount follow the keys directly, and deviceId is required. orderType is
        // the final, required enum argument.
        val mutation = WalletCreateOrderMutation(accountKey,
                merchantKey,
                orderNumber,
                amount,
                customer,
                deviceId,
                checksum,
                base64Request,
                postPaymentCallbackInput,
                walletName,
                walletVersionCodeInput,
                orderType)
        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .catchGraphQLErrors()
            .map(forwardWalletCreateOrder)
    }

    override fun bnplEligibility(merchantKey: String,
                                 accountKey: String,
                                 customer: Customer,
                                 bnplName: BNPL,
                                 amount: Double,
                                 checksum: String,
                                 base64Request: String): Observable<BnplEligibilityQuery.Data> {
        // bnplName and amount come after customer, and base64Request precedes checksum.
        val query = BnplEligibilityQuery(merchantKey, accountKey, customer, bnplName, amount, base64Request, checksum)
        return Rx2Apollo.from(apolloClient.query(query))
            .catchGraphQLErrors()
            .map { response -> response.data }
    }

    override fun bnplAutoDebitPay(merchantKey: String,
                                  accountKey: String,
                                  orderNumber: String,
                                  amount: Double,
                                  postPaymentUrl: PaymentCallbackInput,
                                  customer: Customer,
                                  bnplName: BNPL,
                                  offerTags: List<String>?,
                                  base64Request: String,
                                  checksum: String): Observable<BnplAutoDebitPayMutation.BnplAutoDebitPay?> {
        // A null offerTags is omitted from the request, not sent as null.
        val offerTagsInput = Input.optional(offerTags)
        // orderNumber is moved after amount, and the caller-built postPaymentUrl follows it. Only
        // bnplAutoDebitPay is emitted, through forwardBnplAutoDebitPay.
        val mutation = BnplAutoDebitPayMutation(merchantKey,
                accountKey,
                customer,
                bnplName,
                amount,
                orderNumber,
                postPaymentUrl,
                offerTagsInput,
                base64Request,
                checksum)
        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .catchGraphQLErrors()
            .map(forwardBnplAutoDebitPay)
    }

    override fun bnplInitiatePayment(merchantKey: String,
                                     accountKey: String,
                                     orderNumber: String,
                                     amount: Double,
                                     postPaymentUrl: PaymentCallbackInput,
                                     customer: Customer,
                                     bnplName: BNPL,
                                     offerTags: List<String>?,
                                     base64Request: String,
                                     checksum: String): Observable<BnplInitiatePaymentMutation.BnplInitiatePayment?> {
        val offerTagsInput = Input.optional(offerTags)
        // Same argument layout as BnplAutoDebitPayMutation. Only the bnplInitiatePayment field of
        // data is emitted, through an inline lambda.
        val mutation = BnplInitiatePaymentMutation(merchantKey,
                accountKey,
                customer,
                bnplName,
                amount,
                orderNumber,
                postPaymentUrl,
                offerTagsInput,
                base64Request,
                checksum)
        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .catchGraphQLErrors()
            .map { response -> response.data?.run { bnplInitiatePayment } }
    }

    override fun bnplInitiatePaymentResendOtp(merchantKey: String,
                                              accountKey: String,
                                              customer: Customer,
                                              bnplName: BNPL,
                                              transactionRefNumber: String,
                                              base64String: String,
                                              checkSum: String): Observable<BnplInitiatePaymentResendOtpMutation.BnplInitiatePaymentResendOtp?> {
        // Arguments keep the method's parameter order; the emitted item is the
        // bnplInitiatePaymentResendOtp field.
        val mutation = BnplInitiatePaymentResendOtpMutation(merchantKey,
                accountKey,
                customer,
                bnplName,
                transactionRefNumber,
                base64String,
                checkSum)
        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .catchGraphQLErrors()
            .map(forwardBnplResendOtp)
    }

    override fun bnplPayWithOtp(otp: String,
                                transactionRefNumber: String,
                                bnplName: BNPL,
                                merchantKey: String,
                                accountKey: String,
                                customer: Customer,
                                base64String: String,
                                checkSum: String): Observable<BnplPayWithOtpMutation.BnplPayWithOtp?> {
        // The parameters start with otp and transactionRefNumber, but the mutation takes the keys,
        // customer and bnplName first, then transactionRefNumber before otp. All of these Strings
        // are positional.
        val mutation = BnplPayWithOtpMutation(merchantKey, accountKey, customer, bnplName, transactionRefNumber, otp, base64String, checkSum)
        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .catchGraphQLErrors()
            .map { response -> response.data?.run { bnplPayWithOtp } }
    }

    override fun bnplUnlinkUser(merchantKey: String, accountKey: String, customer: Customer, bnplName: BNPL, base64Request: String, checksum: String): Observable<BnplUnlinkUserMutation.BnplUnlinkUser?> {
        // Arguments keep the method's parameter order, and only bnplUnlinkUser is emitted, through
        // forwardBnplUnlinkUser.
        val mutation = BnplUnlinkUserMutation(merchantKey, accountKey, customer, bnplName, base64Request, checksum)
        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .catchGraphQLErrors()
            .map(forwardBnplUnlinkUser)
    }
}
