package o

import com.alralin.commons.PaymentResult
import com.alralin.graphql.api.BnplAutoDebitPayMutation
import com.alralin.graphql.api.BnplPayWithOtpMutation

/** The pay-later payments' server results as the SDK's PaymentResult. */
object PaymentResultMapper {
    @JvmStatic
    fun fromPayWithOtp(result: BnplPayWithOtpMutation.PaymentResult): PaymentResult = with(result) {
        PaymentResult(status, statusName, orderId, amount, transactionId, subStatus, subStatusName, paymentMode, currency)
    }

    @JvmStatic
    fun fromAutoDebit(result: BnplAutoDebitPayMutation.PaymentResult): PaymentResult = with(result) {
        PaymentResult(status, statusName, orderId, amount, transactionId, subStatus, subStatusName, paymentMode, currency)
    }
}

/** The wallet auto-debit's server result as the SDK's PaymentResult. */
fun com.alralin.graphql.api.WalletAutoDebitMutation.PaymentResult.convert(): PaymentResult =
    PaymentResult(status, statusName, orderId, amount, transactionId, subStatus, subStatusName, paymentMode, currency)

/** The wallet order's server result as the SDK's PaymentResult. */
fun com.alralin.graphql.api.WalletCreateOrderMutation.PaymentResult.convert(): PaymentResult =
    PaymentResult(status, statusName, orderId, amount, transactionId, subStatus, subStatusName, paymentMode, currency)
