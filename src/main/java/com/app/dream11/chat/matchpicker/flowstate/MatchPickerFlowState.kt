package com.app.dream11.chat.matchpicker.flowstate

import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates

/**
 * The match picker a chat window opens to create a private contest for its group or direct chat: the screen it
 * came from, the channel, the picker's title, the participant limit (none for a group) and subtitle, and where the
 * contest is created (the picker reads the extras).
 */
class MatchPickerFlowState(
    screenName: String,
    channelUrl: String,
    title: String,
    limitParticipants: Int?,
    subtitle: String?,
    source: ContestCreationType
) : FlowState(FlowStates.HEAD_TO_HEAD_MATCH_PICKER_FLOW_STATE) {
    init {
        putExtra("screenName", screenName)
        putExtra("channelUrl", channelUrl)
        putExtra("title", title)
        limitParticipants?.let { putExtra("limitParticipants", it) }
        subtitle?.let { putExtra("subtitle", it) }
        putExtra("contestCreationType", source)
    }
}
