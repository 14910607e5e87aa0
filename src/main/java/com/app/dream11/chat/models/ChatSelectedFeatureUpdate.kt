package com.app.dream11.chat.models

import com.app.dream11.core.event.EventType
import com.app.dream11.model.FeatureUpdate

/** The chat a window closes on (its url, cover, type and retention: 2 when minimised, 1 on back), posted as CHAT_SELECTED. */
data class ChatSelectedFeatureUpdate(
    val channelUrl: String,
    val coverUrl: String?,
    val customType: String,
    val retentionType: Int
) : FeatureUpdate(EventType.CHAT_SELECTED)
