package com.lib.dreampay.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.lib.dreampay.R

/** View binding of fragment_upi_intent: the UPI ID entry (its field and health) over the list of UPI apps. */
class FragmentUpiIntentBinding private constructor(
    private val rootView: LinearLayout,
    val vpaContainer: View,
    val vpaSection: VpaSection,
    val appList: RecyclerView
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    /** The UPI ID field and its health line. */
    class VpaSection(val vpaInput: EditText, val health: Health)

    /** A UPI health line (layout_upi_health): the included view, its message and icon. */
    class Health(val container: View, val message: TextView, val icon: ImageView)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentUpiIntentBinding {
            val root = inflater.inflate(R.layout.fragment_upi_intent, parent, false)
            if (attachToParent) parent!!.addView(root)
            val health = root.findViewById<View>(R.id.vpaHealth)
            return FragmentUpiIntentBinding(
                root as LinearLayout,
                root.findViewById(R.id.vpaContainer),
                VpaSection(root.findViewById(R.id.input_vpa),
                    Health(health, health.findViewById(R.id.upi_health_message), health.findViewById(R.id.upi_health_icon))),
                root.findViewById(R.id.appList)
            )
        }
    }
}
