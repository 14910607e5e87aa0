package common

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alralin.commons.upi.UpiApp
import com.lib.dreampay.R

/** A row of the UPI app list: its header, or an app. */
sealed class AppListItem {
    object Header : AppListItem()
    data class App(val app: UpiApp) : AppListItem()
}

/** Hears the tap on an app of the list. */
fun interface AppListClickHandler {
    fun onAppClicked(app: UpiApp)
}

/** Lists the UPI apps under a header, each row the app's name; a tap on an app goes to the click handler. */
class AppListAdapter(private val clickHandler: AppListClickHandler, private val apps: List<AppListItem>) :
    RecyclerView.Adapter<AppListAdapter.Holder>() {

    class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context).apply { setPadding(32, 32, 32, 32) })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        when (val item = apps[position]) {
            AppListItem.Header -> {
                holder.textView.setText(R.string.dpay_pay_with_upi_app)
                holder.textView.setOnClickListener(null)
            }
            is AppListItem.App -> {
                holder.textView.text = item.app.displayName
                holder.textView.setOnClickListener { clickHandler.onAppClicked(item.app) }
            }
        }
    }

    override fun getItemCount() = apps.size
}
