package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable
import com.app.dream11Pro.R
import common.PagerAnimation
import common.PagerAnimationController
import common.PagerAnimationVM

/**
 * The chat list's empty state: its buttons create a group or start a chat, over the paged animation (no file names an
 * animation of its own for it: it plays the login screen's English one).
 */
class ChatEmptyStateVM(val handler: IChatEmptyStateHandler, pagerAnimationHandler: PagerAnimation.PagerAnimationHandler) :
    BaseObservable() {
    val pagerAnimationVM = PagerAnimationVM(R.drawable.players, pagerAnimationHandler, "splash_to_mobile_en.json",
        PagerAnimationController.PagerAnimationConfig(17f, 28f, 4))

    interface IChatEmptyStateHandler {
        fun onCreateGroupClicked()
        fun onStartDMClicked()
    }
}
