package core

import android.util.Log
import com.alralin.analytics.PaymentStatus
import com.alralin.cards.CardTransactionType
import com.alralin.commons.AuthModel

/** The card screen's payment events, written to the log. */
object PaymentAnalytics {
    fun trackPayment(authModel: AuthModel, type: CardTransactionType, status: PaymentStatus) =
        Log.i("PaymentAnalytics", "card ${type.name.lowercase()} ${authModel.orderNumber}: ${status.name.lowercase()}")
}
