/*
 * Sets the top gap above each chat message in a RecyclerView, so that back-to-back messages from
 * one sender sit closer together than messages from different senders. It only acts when the
 * adapter is a MultiListAdapter and the section at this position is a
 * HeaderFooterWithChildrenAdapter. The position is decoded into that section and shifted past the
 * header, and then the message's view model is compared with the one before it. Admin,
 * admin-template and unsupported messages get the larger gap whoever sent them.
 */
package com.app.dream11.chat

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.dream11.chat.interfaces.IAdminTemplateMessage
import com.app.dream11.chat.models.ChatAdminMessage
import com.app.dream11.chat.models.UnsupportedMessage
import com.app.dream11.chat.viewmodels.ChatMessageVM
import o.ChildrenAdapter
import o.HeaderFooterWithChildrenAdapter
import o.MultiListAdapter

class ChatSpacingItemDecoration(private val spaceBetweenSameSenders: Int, private val spaceBetweenDifferentSenders: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter
        // Global position 0 and any other kind of adapter get no offset, and outRect is left
        // untouched.
        if (adapter == null || position - 1 < 0 || adapter !is MultiListAdapter) return
        val decodedPosition = adapter.getSubAdapterAndDecodedPosition(position)
        if (decodedPosition.adapter !is HeaderFooterWithChildrenAdapter) return
        // Decoded position 0 is the header itself, which gets no spacing.
        if (decodedPosition.decodedPosition != 0) {
            // The header occupies the first position, so child items are shifted by one
            val adapterPosition = decodedPosition.decodedPosition - 1
            val childrenAdapter = (decodedPosition.adapter as HeaderFooterWithChildrenAdapter).childAdapter()
            if (childrenAdapter is ChildrenAdapter<*, *>) {
                // The first message in the section has nothing before it to compare with, so it
                // gets no offset. For example, decoded position 1 maps to child 0 and returns
                // here.
                if (adapterPosition - 1 < 0) return
                // Every child item must be a ChatMessageVM, or this cast throws
                // ClassCastException.
                val messageVM = childrenAdapter.getItemAt(adapterPosition) as ChatMessageVM
                val iMessage = messageVM.iMessage
                if (iMessage is ChatAdminMessage || iMessage is IAdminTemplateMessage || iMessage is UnsupportedMessage) {
                    outRect.top = spaceBetweenDifferentSenders
                    return
                }

                val prevMessageVM = childrenAdapter.getItemAt(adapterPosition - 1) as ChatMessageVM
                val prevIMessage = prevMessageVM.iMessage;
                // The comparison uses senderId only. Two messages in a row with the same id get
                // the smaller spaceBetweenSameSenders gap.
                if (iMessage.senderId.equals(prevIMessage.senderId)) {
                    outRect.top = spaceBetweenSameSenders
                } else {
                    outRect.top = spaceBetweenDifferentSenders
                }
            }
        }
    }
}
