/*
 * Declares the payment backend's calls as one stateless interface, each method returning an RxJava
 * Observable typed to a generated GraphQL query or mutation class. The result is either the whole
 * Data or, for many mutations, one nullable field of it. Every method takes the merchant and
 * account keys, and all but verifyAndUpdateTxn also take a checksum and a base64 request string
 * alongside the typed arguments. The interface fixes no order between calls, so any sequence a
 * payment needs is kept by its callers.
 */
package o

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

/**
 * The payment backend's operations, one a method; each call runs when its Observable is subscribed.
 */
interface PaymentService {
    /**
     * This is the only method without a checksum or base64 request, and pspResponse is nullable,
     * so a verification may carry no provider response.
     */
    fun verifyAndUpdateTxn(accountKey: String, merchantKey: String, transactionRefNumber: String, pspResponse: String?): Observable<VerifyAndUpdateTxnMutation.Data>
    /**
     * This method, like verifyAndUpdateTxn, createUpiCollectOrder, createAmazonpayOrder,
     * createUpiPayment, phonePeOrder, paytmOrder, walletValidateOtpWithKyc and walletCreateOrder,
     * takes accountKey before merchantKey, while most others take merchantKey first. Both are
     * Strings, so named arguments keep them apart; pspName is the one nullable input.
     */
    fun createUpiIntentOrder(accountKey: String, merchantKey: String, customer: Customer, successUrl: String, failureUrl: String, orderNumber: String, amount: Double, checksum: String, base64Request: String, pspName: String?): Observable<CreateUPIIntentOrderMutation.Data>
    /**
     * It takes a CustomerInfo rather than the Customer the other order methods take, and has no
     * pspName.
     */
    fun createUpiCollectOrder(accountKey: String, merchantKey: String, customer: CustomerInfo, successUrl: String, failureUrl: String, orderNumber: String, amount: Double, checksum: String, base64Request: String): Observable<CreateUPICollectOrderMutation.Data>
    /**
     * The customer is given as a customerId string, as in getNetBankingConfig, getSavedCardsList,
     * getSavedCardDetail, fetchWalletBalance and deleteCard, not as a Customer.
     */
    fun getOtpReadConfig(merchantKey: String, accountKey: String, checksum: String, base64Request: String, customerId: String): Observable<GetOTPReadConfigQuery.Data>
    /**
     * Its parameters and their order match getOtpReadConfig exactly; only the result type differs.
     */
    fun getNetBankingConfig(merchantKey: String, accountKey: String, checksum: String, base64Request: String, customerId: String): Observable<GetNetBankingConfigQuery.Data>
    /**
     * It takes authcode, codeVerifier and redirectUri alongside the usual keys, and no Wallet
     * value, unlike unlinkWallet and the other generic wallet methods.
     */
    fun linkAmazonpayWallet(merchantKey: String, accountKey: String, customer: Customer, checksum: String, base64Request: String, authcode: String, codeVerifier: String, redirectUri: String): Observable<LinkAmazonpayWalletMutation.Data>
    fun unlinkAmazonpayWallet(merchantKey: String, accountKey: String, customer: Customer, checksum: String, base64Request: String): Observable<UnLinkAmazonpayWalletMutation.Data>
    /**
     * offerTags is nullable, so an order may carry no offer tags; phonePeOrder, paytmOrder,
     * walletAutoDebit and both BNPL payment methods take the same parameter.
     */
    fun createAmazonpayOrder(accountKey: String, merchantKey: String, customer: Customer, successUrl: String, failureUrl: String, orderNumber: String, amount: Double, checksum: String, base64Request: String, offerTags: List<String>?): Observable<AmazonpayOrderMutation.Data>
    /**
     * Its Observable carries a nullable Data, unlike the other whole-Data results, and it is the
     * only order method taking a PaymentInstrument.
     */
    fun createUpiPayment(accountKey: String, merchantKey: String, customer: Customer, successUrl: String, failureUrl: String, orderNumber: String, amount: Double, checksum: String, base64Request: String, paymentInstrument: PaymentInstrument): Observable<UPIMutation.Data?>
    /**
     * Its parameter list and order match createAmazonpayOrder and paytmOrder exactly; only the
     * mutation and result type differ.
     */
    fun phonePeOrder(accountKey: String, merchantKey: String, customer: Customer, successUrl: String, failureUrl: String, orderNumber: String, amount: Double, checksum: String, base64Request: String, offerTags: List<String>?): Observable<PhonePeOrderMutation.Data>
    fun paytmOrder(accountKey: String, merchantKey: String, customer: Customer, successUrl: String, failureUrl: String, orderNumber: String, amount: Double, checksum: String, base64Request: String, offerTags: List<String>?): Observable<PaytmOrderMutation.Data>
    /**
     * The raw card number and expiry go in with a nickname and ConsentType; landingSource is the
     * only nullable argument, and the request string is named base64String here.
     */
    fun saveCard(merchantKey: String, accountKey: String, cardNumber: String, nameOnCard: String, nickname: String, customer: Customer, expiry: CardExpiryInput, checksum: String, base64String: String, consentType: ConsentType, landingSource: String?): Observable<SaveCardMutation.Data>
    /**
     * Its order differs from saveCard, with customer first and the keys in the middle, and it
     * spells checkSum with a capital S, so named-argument callers must use that spelling.
     */
    fun payAndSaveCard(customer: Customer, nameOnCard: String, orderId: String, amount: Double, cvv: String, checkSum: String, base64String: String, accountKey: String, merchantKey: String, cardNumber: String, nickname: String, expiry: CardExpiryInput, consentType: ConsentType, successUrl: String, failureUrl: String): Observable<PayAndSaveCardMutation.PayAndSaveCard?>
    /**
     * It takes an amount besides the customerId, and puts base64String before checksum, the
     * reverse of most methods here.
     */
    fun getSavedCardsList(merchantKey: String, accountKey: String, customerId: String, amount: Double, base64String: String, checksum: String): Observable<GetSavedCardsListQuery.Data>
    /**
     * cardToken picks one saved card; payWithCard and deleteCard take the same kind of token.
     */
    fun getSavedCardDetail(merchantKey: String, accountKey: String, customerId: String, cardToken: String, checksum: String, base64String: String): Observable<GetSavedCardDetailQuery.Data>
    /**
     * A saved card's token and cvv stand in for a card number, and the result is the nullable
     * PayWithCardToken field rather than the whole Data.
     */
    fun payWithCard(merchantKey: String, accountKey: String, customer: Customer, orderNumber: String, cardToken: String, amount: Double, cvv: String, checksum: String, base64Request: String, consentType: ConsentType, successUrl: String, failureUrl: String): Observable<PayWithCardMutation.PayWithCardToken?>
    /**
     * The bin is checked under the given BinDetailsPaymentFlow, and the whole Data comes back.
     */
    fun cardBinEligibility(merchantKey: String, accountKey: String, bin: String, checksum: String, base64Request: String, paymentFlow: BinDetailsPaymentFlow): Observable<CardBinEligibilityQuery.Data>
    /**
     * Success and failure targets come in one PaymentCallbackInput instead of two URL strings, and
     * accountKey and merchantKey come last.
     */
    fun createNetbankingOrder(customer: Customer, orderNumber: String, bankCode: String, amount: Double, checksum: String, base64Request: String, postPaymentUrl: PaymentCallbackInput, accountKey: String, merchantKey: String): Observable<CreateNetbankingOrderMutation.CreateNetbankingOrder?>
    /**
     * amount, deviceId and walletVersionCode are nullable, so a balance can be fetched without any
     * of them.
     */
    fun fetchWalletBalance(merchantKey: String, accountKey: String, customerId: String, checksum: String, base64Request: String, walletName: Wallet, amount: Double?, deviceId: String?, walletVersionCode: Int?): Observable<FetchWalletBalanceQuery.Data>
    /**
     * orderNumber is nullable here, unlike in walletAutoDebit and walletCreateOrder, and one
     * redirectUrl replaces separate success and failure URLs.
     */
    fun walletAddMoney(merchantKey: String, accountKey: String, checksum: String, base64Request: String, walletName: Wallet, customer: Customer, amount: Double, redirectUrl: String, walletVersionCode: Int?, orderNumber: String?): Observable<WalletAddMoneyMutation.WalletAddMoney?>
    fun deleteCard(merchantKey: String, accountKey: String, customerId: String, cardToken: String, checksum: String, base64String: String): Observable<DeleteCardMutation.DeleteCard?>
    fun checkPhonePeAvailability(merchantKey: String, accountKey: String, customer: Customer, checksum: String, base64String: String): Observable<CheckPhonePeAvailabilityQuery.Data>
    /**
     * deviceId is required here but nullable in fetchWalletBalance and walletAutoDebit;
     * base64Request comes before checksum.
     */
    fun walletSendOtp(merchantKey: String, accountKey: String, customer: Customer, base64Request: String, checksum: String, deviceId: String, walletName: Wallet): Observable<WalletSendOtpMutation.WalletOtpSend?>
    /**
     * The otp goes with the validateToken it is checked against; amount and walletVersionCode are
     * nullable.
     */
    fun walletOtpValidate(merchantKey: String, accountKey: String, customer: Customer, otp: String, validateToken: String, base64Request: String, checksum: String, deviceId: String, walletName: Wallet, amount: Double?, walletVersionCode: Int?): Observable<WalletOtpValidateMutation.WalletOtpValidate?>
    /**
     * offerTags, deviceId and walletVersionCode are nullable, while orderNumber, amount and both
     * URLs are required.
     */
    fun walletAutoDebit(merchantKey: String, accountKey: String, customer: Customer, base64Request: String, checksum: String, walletName: Wallet, orderNumber: String, amount: Double, successUrl: String, failureUrl: String, offerTags: List<String>?, deviceId: String?, walletVersionCode: Int?): Observable<WalletAutoDebitMutation.WalletAutoDebit?>
    fun unlinkWallet(merchantKey: String, accountKey: String, customer: Customer, base64Request: String, checksum: String, walletName: Wallet): Observable<UnlinkWalletMutation.UnlinkWallet?>
    fun getUpiIntentAppList(merchantKey: String, accountKey: String, customer: Customer, checksum: String, base64Request: String): Observable<GetUpiIntentAppListQuery.Data>
    fun upiCollectAvailability(merchantKey: String, accountKey: String, customer: Customer, checksum: String, base64Request: String): Observable<UpiCollectAvailabilityQuery.Data>
    /**
     * This method adds a KYCInfo and an optional meta map to walletOtpValidate's inputs; meta maps
     * String to Any, so its values are untyped.
     */
    fun walletValidateOtpWithKyc(accountKey: String, merchantKey: String, customer: Customer, otp: String, validateToken: String, base64Request: String, checksum: String, deviceId: String, walletName: Wallet, kycInfo: KYCInfo, amount: Double?, walletVersionCode: Int?, meta: HashMap<String, Any>?): Observable<WalletValidateOtpWithKycMutation.Data>
    /**
     * Unlike walletAutoDebit, deviceId is required, an OrderTypeEnum picks the order type, and no
     * offer tags are taken.
     */
    fun walletCreateOrder(accountKey: String, merchantKey: String, customer: Customer, base64Request: String, checksum: String, walletName: Wallet, orderNumber: String, amount: Double, successUrl: String, failureUrl: String, deviceId: String, walletVersionCode: Int?, orderType: OrderTypeEnum): Observable<WalletCreateOrderMutation.Data>
    /**
     * The BNPL provider is a BNPL enum value, checked against the given amount.
     */
    fun bnplEligibility(merchantKey: String, accountKey: String, customer: Customer, bnplName: BNPL, amount: Double, checksum: String, base64Request: String): Observable<BnplEligibilityQuery.Data>
    /**
     * Its parameters and their order match bnplInitiatePayment exactly; only the mutation and
     * result field differ.
     */
    fun bnplAutoDebitPay(merchantKey: String, accountKey: String, orderNumber: String, amount: Double, postPaymentUrl: PaymentCallbackInput, customer: Customer, bnplName: BNPL, offerTags: List<String>?, base64Request: String, checksum: String): Observable<BnplAutoDebitPayMutation.BnplAutoDebitPay?>
    fun bnplInitiatePayment(merchantKey: String, accountKey: String, orderNumber: String, amount: Double, postPaymentUrl: PaymentCallbackInput, customer: Customer, bnplName: BNPL, offerTags: List<String>?, base64Request: String, checksum: String): Observable<BnplInitiatePaymentMutation.BnplInitiatePayment?>
    /**
     * The call is keyed by transactionRefNumber and spells base64String and checkSum as they stand
     * here, so named-argument callers must match those spellings.
     */
    fun bnplInitiatePaymentResendOtp(merchantKey: String, accountKey: String, customer: Customer, bnplName: BNPL, transactionRefNumber: String, base64String: String, checkSum: String): Observable<BnplInitiatePaymentResendOtpMutation.BnplInitiatePaymentResendOtp?>
    /**
     * The otp and transactionRefNumber come first and the keys after them, an order unlike the
     * other BNPL methods.
     */
    fun bnplPayWithOtp(otp: String, transactionRefNumber: String, bnplName: BNPL, merchantKey: String, accountKey: String, customer: Customer, base64String: String, checkSum: String): Observable<BnplPayWithOtpMutation.BnplPayWithOtp?>
    fun bnplUnlinkUser(merchantKey: String, accountKey: String, customer: Customer, bnplName: BNPL, base64Request: String, checksum: String): Observable<BnplUnlinkUserMutation.BnplUnlinkUser?>
}
