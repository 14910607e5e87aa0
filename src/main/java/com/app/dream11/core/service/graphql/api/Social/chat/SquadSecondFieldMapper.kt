/*
 * Builds the SquadSecond part of a MatchListForGroupQuery response by handing each response reader
 * to that type's own invoke factory method.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SquadSecondFieldMapper : ResponseFieldMapper<MatchListForGroupQuery.SquadSecond> {
    override fun map(responseReader: ResponseReader): MatchListForGroupQuery.SquadSecond =
        MatchListForGroupQuery.SquadSecond.invoke(responseReader)
}
