package com.app.dream11.chat.chatflowstates

import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates

/**
 * The chat's image edit screen (EditChatImageFragment: crop, caption, send) for the picked image, with the typed
 * message and an optional title in its extras; GroupActivity hosts it.
 */
class CropShareImageFlowState : FlowState(FlowStates.CROP_SHARE_IMAGE) {
    val imagePath: String? get() = getString("image_path")
    val message: String? get() = getString("message")
    val screenTitle: String? get() = getString("screen_title")
}
