/*
 * Exposes MatchData.LiveBroadcast parsing as an Apollo ResponseFieldMapper; map passes the reader
 * unchanged to MatchData.LiveBroadcast.invoke and returns its result.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MatchDataLiveBroadcastMapper : ResponseFieldMapper<MatchData.LiveBroadcast> {
    override fun map(responseReader: ResponseReader) = MatchData.LiveBroadcast.invoke(responseReader)
}
