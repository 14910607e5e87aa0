package com.app.dream11.chat.chatflowstates

import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates

/** A user's profile (the React profile screen reads the extras): the user id, the feature and the source. */
class ProfileHolderFlowState @JvmOverloads constructor(
    val userId: Int?,
    feature: String = "",
    source: String = ""
) : FlowState(FlowStates.MY_PROFILE_DETAILS) {
    init {
        putExtra("userId", userId ?: -1)
        putExtra("feature", feature)
        putExtra("source", source)
    }
}
