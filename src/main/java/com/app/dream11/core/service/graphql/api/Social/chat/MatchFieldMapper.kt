/*
 * Gives Apollo a ResponseFieldMapper for Match; map forwards the reader to Match.invoke, which
 * reads the fields, and returns its object.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery.Match

class MatchFieldMapper : ResponseFieldMapper<Match> {
    override fun map(responseReader: ResponseReader): Match = Match.invoke(responseReader)
}
