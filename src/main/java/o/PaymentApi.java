/*
 * Declares one method per GraphQL operation, covering BNPL, UPI, cards, wallets, net banking and
 * several third-party app checkouts. Each result arrives through an RxJava Observable; some
 * methods emit the operation's whole Data object, while others emit just the nested payload type.
 * Most parameters are plain Strings in long runs, so the compiler cannot catch two of them passed
 * in the wrong order.
 */
package o;

import com.alralin.commons.cards.BinDetailsPaymentFlow;
import com.alralin.commons.cards.ConsentType;
import com.alralin.graphql.api.AmazonpayOrderMutation;
import com.alralin.graphql.api.BnplAutoDebitPayMutation;
import com.alralin.graphql.api.BnplEligibilityQuery;
import com.alralin.graphql.api.BnplInitiatePaymentMutation;
import com.alralin.graphql.api.BnplInitiatePaymentResendOtpMutation;
import com.alralin.graphql.api.BnplPayWithOtpMutation;
import com.alralin.graphql.api.BnplUnlinkUserMutation;
import com.alralin.graphql.api.CardBinEligibilityQuery;
import com.alralin.graphql.api.CheckPhonePeAvailabilityQuery;
import com.alralin.graphql.api.CreateNetbankingOrderMutation;
import com.alralin.graphql.api.CreateUPICollectOrderMutation;
import com.alralin.graphql.api.CreateUPIIntentOrderMutation;
import com.alralin.graphql.api.DeleteCardMutation;
import com.alralin.graphql.api.FetchWalletBalanceQuery;
import com.alralin.graphql.api.GetNetBankingConfigQuery;
import com.alralin.graphql.api.GetOTPReadConfigQuery;
import com.alralin.graphql.api.GetSavedCardDetailQuery;
import com.alralin.graphql.api.GetSavedCardsListQuery;
import com.alralin.graphql.api.GetUpiIntentAppListQuery;
import com.alralin.graphql.api.LinkAmazonpayWalletMutation;
import com.alralin.graphql.api.PayAndSaveCardMutation;
import com.alralin.graphql.api.PayWithCardMutation;
import com.alralin.graphql.api.PaytmOrderMutation;
import com.alralin.graphql.api.PhonePeOrderMutation;
import com.alralin.graphql.api.SaveCardMutation;
import com.alralin.graphql.api.UPIMutation;
import com.alralin.graphql.api.UnLinkAmazonpayWalletMutation;
import com.alralin.graphql.api.UnlinkWalletMutation;
import com.alralin.graphql.api.UpiCollectAvailabilityQuery;
import com.alralin.graphql.api.VerifyAndUpdateTxnMutation;
import com.alralin.graphql.api.WalletAddMoneyMutation;
import com.alralin.graphql.api.WalletAutoDebitMutation;
import com.alralin.graphql.api.WalletCreateOrderMutation;
import com.alralin.graphql.api.WalletOtpValidateMutation;
import com.alralin.graphql.api.WalletSendOtpMutation;
import com.alralin.graphql.api.WalletValidateOtpWithKycMutation;
import com.alralin.graphql.type.BNPL;
import com.alralin.graphql.type.CardExpiryInput;
import com.alralin.graphql.type.Customer;
import com.alralin.graphql.type.CustomerInfo;
import com.alralin.graphql.type.KYCInfo;
import com.alralin.graphql.type.OrderTypeEnum;
import com.alralin.graphql.type.PaymentCallbackInput;
import com.alralin.graphql.type.PaymentInstrument;
import com.alralin.graphql.type.Wallet;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

/**
 * Contract for every payment backend call. Each method returns an Observable for one GraphQL
 * operation. merchantId, requestId, orderId and txnId recur across nearly all of them, and
 * verifyAndUpdateTxn takes nothing else.
 */
public interface PaymentApi {

    /**
     * Emits the nested payload rather than Data; the OTP comes between bnpl and currency, not at
     * the end.
     */
    Observable<BnplPayWithOtpMutation.BnplPayWithOtp> bnplPayWithOtp(
            String merchantId, String requestId, BNPL bnpl, String otp, String currency,
            Customer customer, String orderId, String txnId
    );

    /**
     * Takes the common identifiers and the customer, with no amount.
     */
    Observable<UpiCollectAvailabilityQuery.Data> upiCollectAvailability(
            String merchantId, String requestId, Customer customer, String orderId, String txnId
    );

    /**
     * Amount is a primitive double, so it cannot be left out; returnUrl comes last.
     */
    Observable<CreateUPIIntentOrderMutation.Data> createUpiIntentOrder(
            String merchantId, String requestId, Customer customer, String orderId, String txnId,
            String currency, double amount, String paymentMethodType, String bankCode, String returnUrl
    );

    /**
     * Shares its exact parameter list with the other two app-checkout orders further down, so
     * their calls can be built the same way.
     */
    Observable<PhonePeOrderMutation.Data> phonePeOrder(
            String merchantId, String requestId, Customer customer, String orderId, String txnId,
            String currency, double amount, String returnUrl, String callbackUrl, List<String> paymentModes
    );

    /**
     * Takes a CustomerInfo rather than a Customer; vpa comes just before returnUrl.
     */
    Observable<CreateUPICollectOrderMutation.Data> createUpiCollectOrder(
            String merchantId, String requestId, CustomerInfo customerInfo, String orderId, String txnId,
            String currency, double amount, String vpa, String returnUrl
    );

    /**
     * Here orderId and txnId precede the card number, and the customer follows it, unlike the
     * methods that lead with customer.
     */
    Observable<SaveCardMutation.Data> saveCard(
            String merchantId, String requestId, String orderId, String txnId, String cardNumber,
            Customer customer, CardExpiryInput cardExpiry, String cardHolderName, String currency,
            ConsentType consentType, String consentId
    );

    /**
     * Looks up a saved card by customerId and cardToken, which are passed as separate Strings in
     * that order.
     */
    Observable<GetSavedCardDetailQuery.Data> getSavedCardDetail(
            String merchantId, String requestId, String orderId, String txnId, String customerId,
            String cardToken
    );

    /**
     * Customer is the first argument, and amount comes before currency, the reverse of most
     * methods here.
     */
    Observable<PayAndSaveCardMutation.PayAndSaveCard> payAndSaveCard(
            Customer customer, String merchantId, String requestId, double amount, String currency,
            String orderId, String txnId, String cardNumber, String cardHolderName, String cvv,
            String bankCode, CardExpiryInput cardExpiry, ConsentType consentType, String consentId,
            String returnUrl
    );

    /**
     * Same identifier-only parameter list as the UPI collect availability query.
     */
    Observable<GetUpiIntentAppListQuery.Data> getUpiIntentAppList(
            String merchantId, String requestId, Customer customer, String orderId, String txnId
    );

    /**
     * retryCount and orderType are reference types and so can be null; redirectUrl follows
     * returnUrl.
     */
    Observable<WalletCreateOrderMutation.Data> walletCreateOrder(
            String merchantId, String requestId, Customer customer, String orderId, String txnId,
            Wallet wallet, String currency, double amount, String paymentType, String returnUrl,
            String redirectUrl, Integer retryCount, OrderTypeEnum orderType
    );

    /**
     * Passes a PaymentInstrument object alongside the separate paymentMethodType and bankCode
     * strings.
     */
    Observable<UPIMutation.Data> upi(
            String merchantId, String requestId, Customer customer, String orderId, String txnId,
            String currency, double amount, String paymentMethodType, String bankCode,
            PaymentInstrument paymentInstrument
    );

    /**
     * amount and autoDebit are boxed, so callers may pass null for them.
     */
    Observable<WalletOtpValidateMutation.WalletOtpValidate> walletOtpValidate(
            String merchantId, String requestId, Customer customer, String orderId, String txnId,
            String otp, String otpRefNo, String returnUrl, Wallet wallet, Double amount, Integer autoDebit
    );

    /**
     * Same parameter list and order as bnplInitiatePayment; callback URLs go in one
     * PaymentCallbackInput.
     */
    Observable<BnplAutoDebitPayMutation.BnplAutoDebitPay> bnplAutoDebitPay(
            String merchantId, String requestId, String currency,
            double amount, PaymentCallbackInput requestCallBackUrls, Customer customer,
            BNPL bnpl, List<String> paymentMethods,
            String orderId, String txnId
    );

    /**
     * Has no txnId parameter; amount and currency sit between orderId and customerId.
     */
    Observable<GetSavedCardsListQuery.Data> getSavedCardsList(
            String merchantId, String requestId, String orderId, double amount, String currency,
            String customerId
    );

    /**
     * cardBin and paymentFlow are the only inputs beyond the common identifiers.
     */
    Observable<CardBinEligibilityQuery.Data> cardBinEligibility(
            String merchantId, String requestId, String orderId, String txnId, String cardBin,
            BinDetailsPaymentFlow paymentFlow
    );

    /**
     * Same parameter list as getSavedCardDetail but emits the nested DeleteCard payload.
     */
    Observable<DeleteCardMutation.DeleteCard> deleteCard(
            String merchantId, String requestId, String orderId, String txnId, String customerId,
            String cardToken
    );

    /**
     * Amount comes after bnpl, before orderId, unlike most methods where identifiers come first.
     */
    Observable<BnplEligibilityQuery.Data> bnplEligibility(
            String merchantId, String requestId, Customer customer, BNPL bnpl, double amount,
            String orderId, String txnId
    );

    /**
     * The mobile number is passed separately from the customer object.
     */
    Observable<BnplInitiatePaymentResendOtpMutation.BnplInitiatePaymentResendOtp> bnplInitiatePaymentResendOtp(
            String merchantId, String requestId, Customer customer, BNPL bnpl, String mobileNumber,
            String orderId, String txnId
    );

    /**
     * Identifier-only, like the other availability queries.
     */
    Observable<CheckPhonePeAvailabilityQuery.Data> checkPhonePeAvailability(
            String merchantId, String requestId, Customer customer, String orderId, String txnId
    );

    /**
     * Parameter list matches phonePeOrder and amazonpayOrder exactly.
     */
    Observable<PaytmOrderMutation.Data> paytmOrder(
            String merchantId, String requestId, Customer customer, String orderId, String txnId,
            String currency, double amount, String returnUrl, String callbackUrl, List<String> paymentModes
    );

    /**
     * Takes the mobile number and email as plain Strings before returnUrl.
     */
    Observable<LinkAmazonpayWalletMutation.Data> linkAmazonpayWallet(
            String merchantId, String requestId, Customer customer, String orderId, String txnId,
            String mobileNumber, String email, String returnUrl
    );

    /**
     * Emits the nested payload; arguments line up one-to-one with bnplAutoDebitPay.
     */
    Observable<BnplInitiatePaymentMutation.BnplInitiatePayment> bnplInitiatePayment(
            String merchantId, String requestId, String currency,
            double amount, PaymentCallbackInput requestCallBackUrls, Customer customer,
            BNPL bnpl, List<String> paymentMethods,
            String orderId, String txnId
    );

    /**
     * Takes currency but no customer or amount.
     */
    Observable<GetNetBankingConfigQuery.Data> getNetBankingConfig(
            String merchantId, String requestId, String currency,
            String orderId, String txnId
    );

    /**
     * Customer comes first, as in payAndSaveCard; callbacks travel in a PaymentCallbackInput.
     */
    Observable<CreateNetbankingOrderMutation.CreateNetbankingOrder> createNetbankingOrder(
            Customer customer, String merchantId, String requestId, double amount, String currency,
            String bankCode, PaymentCallbackInput requestCallBackUrls, String orderId, String txnId
    );

    /**
     * Takes the same arguments as the other identifier-only calls that also pass a customer.
     */
    Observable<UnLinkAmazonpayWalletMutation.Data> unlinkAmazonpayWallet(
            String merchantId, String requestId, Customer customer, String orderId, String txnId
    );

    /**
     * Emits PayWithCardToken; amount here precedes currency and cardToken precedes cvv.
     */
    Observable<PayWithCardMutation.PayWithCardToken> payWithCard(
            String merchantId, String requestId, Customer customer, String orderId, String txnId,
            double amount, String currency, String cardToken, String cvv, ConsentType consentType,
            String consentId, String returnUrl
    );

    /**
     * The wallet to unlink is passed last, after the identifiers.
     */
    Observable<UnlinkWalletMutation.UnlinkWallet> unlinkWallet(
            String merchantId, String requestId, Customer customer,
            String orderId, String txnId, Wallet wallet
    );

    /**
     * paymentModes sits between returnUrl and redirectUrl; retryCount is boxed and may be null.
     */
    Observable<WalletAutoDebitMutation.WalletAutoDebit> walletAutoDebit(
            String merchantId, String requestId, Customer customer, String orderId, String txnId,
            Wallet wallet, String currency, double amount, String paymentType, String returnUrl,
            List<String> paymentModes, String redirectUrl, Integer retryCount
    );

    /**
     * Phone number comes before the wallet, not after it.
     */
    Observable<WalletSendOtpMutation.WalletOtpSend> walletSendOtp(
            String merchantId, String requestId, Customer customer, String orderId, String txnId,
            String phone, Wallet wallet
    );

    Observable<VerifyAndUpdateTxnMutation.Data> verifyAndUpdateTxn(
            String merchantId, String requestId, String orderId, String txnId
    );

    /**
     * Wallet comes before customer here, and retryCount precedes returnUrl.
     */
    Observable<WalletAddMoneyMutation.WalletAddMoney> walletAddMoney(
            String merchantId, String requestId, String orderId, String txnId, Wallet wallet,
            Customer customer, double amount, String currency, Integer retryCount, String returnUrl
    );

    /**
     * Same shape as unlinkWallet with a BNPL object in place of a wallet, placed before the
     * identifiers it usually follows.
     */
    Observable<BnplUnlinkUserMutation.BnplUnlinkUser> bnplUnlinkUser(
            String merchantId, String requestId, Customer customer,
            BNPL bnpl, String orderId, String txnId
    );

    /**
     * Parameter list matches the other app-checkout orders above.
     */
    Observable<AmazonpayOrderMutation.Data> amazonpayOrder(
            String merchantId, String requestId, Customer customer, String orderId, String txnId,
            String currency, double amount, String returnUrl, String callbackUrl, List<String> paymentModes
    );

    /**
     * Extends walletOtpValidate's arguments with a KYCInfo before amount and a free-form
     * extraParams map at the end.
     */
    Observable<WalletValidateOtpWithKycMutation.Data> walletValidateOtpWithKyc(
            String merchantId, String requestId, Customer customer, String orderId, String txnId,
            String otp, String otpRefNo, String returnUrl, Wallet wallet, KYCInfo kyc, Double amount,
            Integer autoDebit, HashMap<String, Object> extraParams
    );

    /**
     * The callback URL is the only input beyond the common identifiers.
     */
    Observable<GetOTPReadConfigQuery.Data> getOtpReadConfig(
            String merchantId, String requestId, String orderId, String txnId, String callBackUrl
    );

    /**
     * amount and autoDebit are boxed and may be null; customerId is passed as a String, not a
     * Customer.
     */
    Observable<FetchWalletBalanceQuery.Data> fetchWalletBalance(
            String merchantId, String requestId, String orderId, String txnId, String customerId,
            Wallet wallet, Double amount, String currency, Integer autoDebit
    );
}
