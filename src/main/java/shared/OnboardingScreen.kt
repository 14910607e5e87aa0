package shared

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alralin.commons.PaymentResult
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.Section
import com.alralin.commons.wallets.SubSection
import com.alralin.commons.wallets.WalletDetails
import java.text.NumberFormat
import java.util.Locale

// The names the wallet onboarding's success screen (CreateWalletSuccessFragment) calls.

/** Where the success screen's Done leads: the wallet's details, or the payment the onboarding made. */
sealed class Destination {
    data class Details(val details: WalletDetails) : Destination()

    data class Payment(val result: PaymentResult) : Destination()
}

object OnboardingScreen {
    data class ScreenArguments(val paymentResult: PaymentResult?, val base64Request: String, val walletDetails: WalletDetails?,
                               val dreamXWalletInfo: DreamXWalletInfo?)
}

/** The wallet's benefits, one heading a row. */
class SubSectionAdapter(private val items: List<SubSection>) : RecyclerView.Adapter<SubSectionAdapter.Holder>() {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = items[position].heading
    }

    override fun getItemCount() = items.size
}

fun List<Section>.firstSection(): Section? = firstOrNull()

fun Float.dpToPx(context: Context): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, context.resources.displayMetrics)

/** The amount grouped, with exactly decimals decimals and at least minIntegerDigits before them ("1,234.50"), after ₹ if asked. */
fun Double.formatAmountText(withSymbol: Boolean, decimals: Int, minIntegerDigits: Int): String =
    NumberFormat.getNumberInstance(Locale("en", "IN")).apply {
        minimumFractionDigits = decimals
        maximumFractionDigits = decimals
        minimumIntegerDigits = minIntegerDigits
    }.format(this).let { if (withSymbol) "₹$it" else it }

fun Double.formatAmount(withSymbol: Boolean, decimals: Int): String = formatAmountText(withSymbol, decimals, 1)
