package com.app.dream11.chat.ui

import android.content.Context
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.app.dream11.chat.viewmodels.ChatMessageVM
import o.ChildrenAdapter
import o.HeaderFooterWithChildrenAdapter
import o.MultiListAdapter

/**
 * A message row of the chat window swiped to the right is handed to the handler (to reply to it), then springs back;
 * other rows (day headers, the loader) don't swipe.
 */
class GroupChatSwipeController(private val context: Context, private val handler: IMessageSwipeHandler) :
    ItemTouchHelper.Callback() {

    interface IMessageSwipeHandler {
        fun onMessageSwiped(message: ChatMessageVM)
    }

    /** The message of the row at the list's position, through the window's day sections (a day's header comes first). */
    private fun messageAt(recyclerView: RecyclerView?, position: Int): ChatMessageVM? {
        val adapter = recyclerView?.adapter as? MultiListAdapter ?: return null
        if (position < 0 || position >= adapter.itemCount) return null
        val decoded = adapter.getSubAdapterAndDecodedPosition(position)
        val section = decoded.adapter as? HeaderFooterWithChildrenAdapter ?: return null
        val children = section.childAdapter() as? ChildrenAdapter<*, *> ?: return null
        val index = decoded.decodedPosition - 1
        return if (index >= 0) children.getItemAt(index) as? ChatMessageVM else null
    }

    private var list: RecyclerView? = null

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        list = recyclerView
        val swipes = if (messageAt(recyclerView, viewHolder.bindingAdapterPosition) != null) ItemTouchHelper.RIGHT else 0
        return makeMovementFlags(0, swipes)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean =
        false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.bindingAdapterPosition
        messageAt(list, position)?.let { handler.onMessageSwiped(it) }
        list?.adapter?.notifyItemChanged(position)
    }
}
