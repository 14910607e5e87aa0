/*
 * Reads one MatchData.FlagWithName through MatchData.FlagWithName.invoke;
 * MatchDataSquadFlagWithNameReader calls it for each list element.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchDataSquadFlagWithNameItemReader : Function1<ResponseReader, MatchData.FlagWithName> {
    override fun invoke(reader: ResponseReader) = MatchData.FlagWithName.invoke(reader)
}
