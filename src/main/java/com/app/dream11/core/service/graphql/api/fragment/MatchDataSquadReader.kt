/*
 * Declares MatchDataSquadItemReader, which reads one MatchData.Squad through
 * MatchData.Squad.invoke and serves the list elements read by MatchDataSquadsReader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchDataSquadItemReader : Function1<ResponseReader, MatchData.Squad> {
    override fun invoke(reader: ResponseReader) = MatchData.Squad.invoke(reader)
}
