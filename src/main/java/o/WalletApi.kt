/*
 * Decodes a base64 auth request into merchant, account, customer and order fields, and turns each
 * wallet action into a call on one lazily created payment GraphQL service. Every call also
 * forwards the raw base64 request and its checksum unchanged, along with the wallet converted by
 * toGraphqlWallet. Only fetchBalance reshapes its response, mapping the balance query data into a
 * WalletDetails through toWalletDetails. The other methods return the service's Observable of
 * GraphQL result types as they are.
 */
package o

import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.commons.wallets.WalletOrderType
import com.alralin.graphql.api.FetchWalletBalanceQuery
import com.alralin.graphql.api.UnlinkWalletMutation
import com.alralin.graphql.api.WalletAutoDebitMutation
import com.alralin.graphql.api.WalletCreateOrderMutation
import com.alralin.graphql.api.WalletOtpValidateMutation
import com.alralin.graphql.api.WalletSendOtpMutation
import com.alralin.graphql.api.WalletValidateOtpWithKycMutation
import com.alralin.graphql.type.Customer
import com.apollographql.apollo.api.Input as OptionalInput
import io.reactivex.Observable as WalletCall
import o.PaymentApiProvider as GraphQlFactory
import o.PaymentService as GraphQlInterface

internal object WalletApi {

    /**
     * Created on first access by any method, so the provider is not touched until a wallet call is
     * made; later calls reuse the same instance.
     */
    private val graphQlInterface: GraphQlInterface by lazy { GraphQlFactory.get() }

    /**
     * The optional amount, device id and version code default to null and are passed through
     * unchanged.
     */
    fun fetchBalance(
            base64Request: String,
            checksum: String,
            wallet: Wallet,
            transactionAmount: Double? = null,
            deviceId: String? = null,
            walletVersionCode: Int? = null
    ): WalletCall<WalletDetails> {

        // Merchant key, account key and customer id all come from this decoded model, while the
        // base64 string itself is still sent alongside.
        val model = base64Request.asAuthModel()

        return graphQlInterface.fetchWalletBalance(
                model.merchantKey,
                model.accountKey,
                model.customer.id,
                checksum,
                base64Request,
                wallet.toGraphqlWallet(),
                transactionAmount,
                deviceId,
                walletVersionCode
        ).map {
            // Each emitted response is converted with the same wallet that was queried, which
            // decides where the message is read from and which wallet the WalletDetails carries.
            it.toWalletDetails(wallet)
        }
    }

    /**
     * Missing flags fall back to false, while the account state and both limits stay null when
     * AlraLin meta is absent, which keeps "unknown" distinct from false.
     */
    private fun FetchWalletBalanceQuery.Data.toWalletDetails(wallet: Wallet): WalletDetails {
        with(walletFetchBalance) {
            // Each of these is null when the partner meta is missing or is not that variant, so
            // every read below goes through a safe call.
            val phonePeMeta = paymentPartnerMeta?.asPhonePeMeta
            val alraLinMeta = paymentPartnerMeta?.asAlraLinWalletMeta
            // PHONEPE reads its message from PhonePe meta. Every other wallet reads it from
            // AlraLin meta, so a missing meta gives a null message.
            val message: String? = if (wallet == Wallet.PHONEPE) {
                phonePeMeta?.displayMessage
            } else {
                alraLinMeta?.displayMessage
            }

            val linked = isLinked ?: false
            val balance = balance
            // Debit and top-up flags come only from PhonePe meta, so a response carrying AlraLin
            // meta passes false for both into isTransactionPossible.
            val debitPossible = phonePeMeta?.debitPossible ?: false
            val topupPossible = phonePeMeta?.topupPossible ?: false
            val isTransactionPossible = wallet.isTransactionPossible(debitPossible, topupPossible)
            // This stays null, meaning unknown, when AlraLin meta is absent. Otherwise an account
            // exists unless a signup flow must start.
            val accountExists = alraLinMeta?.let { !it.startSignupFlow }
            // Both limits are null when AlraLin meta is absent; the constructor below takes the
            // credit limit before the debit limit, the reverse of the order declared here.
            val debitLimitAvailable = alraLinMeta?.debitLimitAvailable
            val creditLimitAvailable = alraLinMeta?.creditLimitAvailable

            return WalletDetails(
                    wallet,
                    linked,
                    balance,
                    message,
                    isTransactionPossible,
                    accountExists,
                    creditLimitAvailable,
                    debitLimitAvailable
            )
        }
    }

    /**
     * The customer phone sent is the caller's mobileNumber rather than the phone in the decoded
     * request, unlike the other customer-bearing calls in this object.
     */
    fun sendOtp(
            base64Request: String,
            checksum: String,
            mobileNumber: String,
            deviceId: String,
            wallet: Wallet
    ): WalletCall<WalletSendOtpMutation.WalletOtpSend?> {

        val model = base64Request.asAuthModel()

        return graphQlInterface.walletSendOtp(
                model.merchantKey,
                model.accountKey,
                Customer(
                        model.customer.id,
                        OptionalInput.optional(mobileNumber),
                        OptionalInput.optional(model.customer.email),
                        OptionalInput.optional(model.customer.meta)
                ),
                base64Request,
                checksum,
                deviceId,
                wallet.toGraphqlWallet()
        )
    }

    /**
     * Customer phone, email and meta come from the decoded request; the caller supplies only the
     * OTP, token and device, plus the optional amount and version code.
     */
    fun validateOtp(
            base64Request: String,
            checksum: String,
            otp: String,
            validateToken: String,
            deviceId: String,
            wallet: Wallet,
            transactionAmount: Double? = null,
            walletVersionCode: Int? = null
    ): WalletCall<WalletOtpValidateMutation.WalletOtpValidate?> {

        val model = base64Request.asAuthModel()

        return graphQlInterface.walletOtpValidate(
                model.merchantKey,
                model.accountKey,
                Customer(
                        model.customer.id,
                        OptionalInput.optional(model.customer.phone),
                        OptionalInput.optional(model.customer.email),
                        OptionalInput.optional(model.customer.meta)
                ),
                otp,
                validateToken,
                base64Request,
                checksum,
                deviceId,
                wallet.toGraphqlWallet(),
                transactionAmount,
                walletVersionCode
        )
    }

    /**
     * Order number, amount and post-payment URLs come from the decoded request, not from the
     * caller; supportedPaymentType, page and pageSize are passed through, including when null.
     */
    fun autoDebit(
            base64Request: String,
            checksum: String,
            wallet: Wallet,
            supportedPaymentType: List<String>?,
            page: String? = null,
            pageSize: Int? = null
    ): WalletCall<WalletAutoDebitMutation.WalletAutoDebit?> {

        val model = base64Request.asAuthModel()

        // A missing order number, or a missing success or failure URL, is sent as an empty string,
        // while the amount is forwarded as decoded; for example, a request with no postPaymentUrl
        // sends an empty string for both URLs.
        return graphQlInterface.walletAutoDebit(
                model.merchantKey,
                model.accountKey,
                Customer(
                        model.customer.id,
                        OptionalInput.optional(model.customer.phone),
                        OptionalInput.optional(model.customer.email),
                        OptionalInput.optional(model.customer.meta)
                ),
                base64Request,
                checksum,
                wallet.toGraphqlWallet(),
                model.orderNumber ?: "",
                model.amount,
                model.postPaymentUrl?.success ?: "",
                model.postPaymentUrl?.failure ?: "",
                supportedPaymentType,
                page,
                pageSize
        )
    }

    /**
     * Only the wallet is chosen by the caller; everything that identifies the merchant and
     * customer is taken from the decoded request.
     */
    fun unlinkWallet(
            base64Request: String,
            checksum: String,
            wallet: Wallet
    ): WalletCall<UnlinkWalletMutation.UnlinkWallet?> {

        val model = base64Request.asAuthModel()

        return graphQlInterface.unlinkWallet(
                model.merchantKey,
                model.accountKey,
                Customer(
                        model.customer.id,
                        OptionalInput.optional(model.customer.phone),
                        OptionalInput.optional(model.customer.email),
                        OptionalInput.optional(model.customer.meta)
                ),
                base64Request,
                checksum,
                wallet.toGraphqlWallet()
        )
    }

    /**
     * Sends KYC details converted from dreamXWalletInfo.kycInfo together with an optional meta map
     * built from its jit settings.
     */
    fun validateOtpWithKyc(
            base64Request: String,
            checksum: String,
            otp: String,
            validateToken: String,
            deviceId: String,
            wallet: Wallet,
            dreamXWalletInfo: DreamXWalletInfo,
            transactionAmount: Double? = null,
            walletVersionCode: Int? = null
    ): WalletCall<WalletValidateOtpWithKycMutation.Data> {

        val model = base64Request.asAuthModel()

        // The "jit" entry is only sent when the wallet info has it enabled
        val metaMap: HashMap<String, Any>? =
            if (dreamXWalletInfo.withJit) {
                val jitMap: HashMap<String, Any> = hashMapOf()
                // This branch runs only when withJit is true, so active is always true here; for
                // example, winnings of 50 give {jit: {active: true, winningAmount: 50}}.
                jitMap["jit"] = hashMapOf(
                    "active" to dreamXWalletInfo.withJit,
                    "winningAmount" to dreamXWalletInfo.d11Winnings
                )
                jitMap
            } else null

        // When jit is off, metaMap is null and is passed straight through as the last argument.
        return graphQlInterface.walletValidateOtpWithKyc(
                model.accountKey,
                model.merchantKey,
                Customer(
                        model.customer.id,
                        OptionalInput.optional(model.customer.phone),
                        OptionalInput.optional(model.customer.email),
                        OptionalInput.optional(model.customer.meta)
                ),
                otp,
                validateToken,
                base64Request,
                checksum,
                deviceId,
                wallet.toGraphqlWallet(),
                dreamXWalletInfo.kycInfo.toKycInfo(),
                transactionAmount,
                walletVersionCode,
                metaMap
        )
    }

    /**
     * Builds the same order fields as autoDebit from the decoded request, with empty strings for a
     * missing order number or URLs. It adds the device id, the version code, and the order type
     * converted to its GraphQL enum.
     */
    fun createOrder(
            base64Request: String,
            checksum: String,
            wallet: Wallet,
            deviceId: String,
            walletVersionCode: Int? = null,
            orderType: WalletOrderType
    ): WalletCall<WalletCreateOrderMutation.Data> {

        val model = base64Request.asAuthModel()

        return graphQlInterface.walletCreateOrder(
                model.accountKey,
                model.merchantKey,
                Customer(
                        model.customer.id,
                        OptionalInput.optional(model.customer.phone),
                        OptionalInput.optional(model.customer.email),
                        OptionalInput.optional(model.customer.meta)
                ),
                base64Request,
                checksum,
                wallet.toGraphqlWallet(),
                model.orderNumber ?: "",
                model.amount,
                model.postPaymentUrl?.success ?: "",
                model.postPaymentUrl?.failure ?: "",
                deviceId,
                walletVersionCode,
                orderType.toOrderTypeEnum()
        )
    }
}
