package o

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** One line of a sheet's text: a message, or a bullet point. */
data class MessageItem(val text: String, val isBullet: Boolean = false)

/** Lists a sheet's messages, each a line of text, bullets marked. */
class MessageAdapter(private val items: List<MessageItem>) : RecyclerView.Adapter<MessageAdapter.Holder>() {

    class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.textView.text = if (item.isBullet) "\u2022 ${item.text}" else item.text
    }

    override fun getItemCount() = items.size
}
