/*
 * Function object reading a MatchData.LiveBroadcast by forwarding the reader unchanged to
 * MatchData.LiveBroadcast.invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchDataLiveBroadcastReader : Function1<ResponseReader, MatchData.LiveBroadcast> {
    override fun invoke(reader: ResponseReader) = MatchData.LiveBroadcast.invoke(reader)
}
