package com.app.dream11.social.flowstates

import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates

/** A chat image shown full screen: the image, who sent it, when, and its caption (the full-screen image screen reads the extras). */
class FullImageFlowState(
    imagePath: String,
    senderName: String?,
    imageTime: String,
    message: String?
) : FlowState(FlowStates.FULL_SCREEN_IMAGE) {
    init {
        putExtra("imagePath", imagePath)
        putExtra("senderName", senderName ?: "")
        putExtra("imageTime", imageTime)
        putExtra("message", message ?: "")
    }
}
