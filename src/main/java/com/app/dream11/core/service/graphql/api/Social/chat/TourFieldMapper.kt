package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery.Tour
import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Maps a Tour response object by delegating to Tour's own reader.
 */
class TourFieldMapper : ResponseFieldMapper<Tour> {
    override fun map(responseReader: ResponseReader): Tour = Tour.invoke(responseReader)
}
