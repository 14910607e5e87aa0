package com.app.dream11.chat.viewmodels

/**
 * The bar the one-to-one chat window shows in place of the input bar (written from its callers: the window presenter,
 * which builds it, and the window binding, which reads it under its own names): a message, and an optional button with
 * its colours and action.
 */
data class OneToOneChatBottomInfo(
    val itemText: String,
    val itemTextColor: Int,
    val infoText1: String?,
    val infoText1Color: Int?,
    val itemClickListener1: (() -> Unit)?,
    val infoText1Bg: Int
) {
    val messageText get() = itemText
    val messageTextColor get() = itemTextColor
    val ctaText get() = infoText1
    val ctaColor get() = infoText1Color
    val backgroundColor get() = infoText1Bg
    val onCTAClicked get() = itemClickListener1
    val shouldShowCTA get() = infoText1 != null
}
