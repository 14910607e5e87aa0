/*
 * Reads one MatchData.Flag through MatchData.Flag.invoke; MatchDataSquadFlagReader calls it for
 * each list element.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchDataSquadFlagItemReader : Function1<ResponseReader, MatchData.Flag> {
    override fun invoke(reader: ResponseReader) = MatchData.Flag.invoke(reader)
}
