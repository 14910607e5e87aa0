package com.app.dream11.chat.viewmodels

import common.PagerAnimation
import common.PagerAnimationVM

/** The chat list's empty state: its buttons create a group or start a chat, over the paged animation. */
class ChatEmptyStateVM(val handler: IChatEmptyStateHandler, pagerAnimationHandler: PagerAnimation.PagerAnimationHandler) {
    val pagerAnimationVM = PagerAnimationVM(pagerAnimationHandler)

    interface IChatEmptyStateHandler {
        fun onCreateGroupClicked()
        fun onStartDMClicked()
    }
}
