/*
 * Builds the SquadFirst part of a MatchListForGroupQuery response by handing the response reader
 * to that type's own invoke factory.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SquadFirstFieldMapper : ResponseFieldMapper<MatchListForGroupQuery.SquadFirst> {
    override fun map(responseReader: ResponseReader): MatchListForGroupQuery.SquadFirst =
        MatchListForGroupQuery.SquadFirst.invoke(responseReader)
}
