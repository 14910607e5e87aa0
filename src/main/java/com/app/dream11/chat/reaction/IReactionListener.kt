package com.app.dream11.chat.reaction

import android.view.View

/** Who hears a tap or long press on a message's reactions (the message's view model). */
interface IReactionListener {
    fun onReactionClicked(view: View, itemVM: ChatReactionItemVM)
    fun onReactionLongClicked(): Boolean
}
