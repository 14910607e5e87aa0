package o

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.lib.dreampay.R

/** View binding of upi_list_item: a UPI app's icon and name, its health line and the overlay over a row that is down. */
class UpiListItemBinding private constructor(
    private val rootView: View,
    @JvmField val appIcon: ImageView,
    @JvmField val appName: TextView,
    @JvmField val disabledOverlay: View,
    @JvmField val health: HealthViews
) : ViewBinding {

    override fun getRoot(): View = rootView

    /** The health line (layout_upi_health): the included view, its message and icon. */
    class HealthViews(@JvmField val healthContainer: View, @JvmField val healthMessage: TextView, @JvmField val healthIcon: ImageView)

    companion object {
        @JvmStatic
        fun bind(rootView: View): UpiListItemBinding {
            val health = rootView.findViewById<View>(R.id.appHealth)
            return UpiListItemBinding(rootView, rootView.findViewById(R.id.appIcon), rootView.findViewById(R.id.appName),
                rootView.findViewById(R.id.disabledOverlay),
                HealthViews(health, health.findViewById(R.id.upi_health_message), health.findViewById(R.id.upi_health_icon)))
        }
    }
}
