/*
 * Holds its own copy of the chat users and an optional ItemBinder. Until a binder is set, every
 * row has view type 0 and binding does nothing. Once a binder is set, both the view type and the
 * bind call first pass the position and item to onItemBind, then read layoutRes or variableId.
 */
package common

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.dream11.chat.interfaces.IChatUser

/** The members previewed in the group-join sheet, each in the layout its [ItemBinder] names. */
class GroupMembersAdapter : RecyclerView.Adapter<BindingViewHolder>() {
    private val items = ArrayList<IChatUser>()
    private var binder: ItemBinder<IChatUser>? = null

    fun setItems(list: List<IChatUser>) {
        // The list is cleared and refilled, so later changes to the caller's list don't show here.
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun setBinder(binder: ItemBinder<IChatUser>) {
        this.binder = binder
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val binder = binder ?: return 0
        binder.onItemBind(position, items[position])
        return binder.layoutRes
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        BindingViewHolder.create(parent, viewType)

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val binder = binder ?: return
        binder.onItemBind(position, items[position])
        holder.bind(binder.variableId, items[position])
    }
}
