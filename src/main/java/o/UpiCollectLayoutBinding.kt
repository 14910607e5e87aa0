package o

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.lib.dreampay.R

/** View binding of layout_upi_collect: the UPI ID field and its health line. */
class UpiCollectLayoutBinding private constructor(
    private val rootView: View,
    val tilUpiId: TextInputLayout,
    val etUpiId: TextInputEditText,
    val healthViews: HealthViews
) : ViewBinding {

    override fun getRoot(): View = rootView

    /** The health line (layout_upi_health): the included view, its message and icon. */
    class HealthViews(val healthContainer: View, val healthMessage: TextView, val healthIcon: ImageView)

    companion object {
        @JvmStatic
        fun bind(rootView: View): UpiCollectLayoutBinding {
            val health = rootView.findViewById<View>(R.id.collectHealth)
            return UpiCollectLayoutBinding(rootView, rootView.findViewById(R.id.tilUpiId), rootView.findViewById(R.id.etUpiId),
                HealthViews(health, health.findViewById(R.id.upi_health_message), health.findViewById(R.id.upi_health_icon)))
        }
    }
}
