package com.app.dream11.core.service.graphql.api.Social.chat

import runtime.ResponseFieldMapper
import o.ResponseReader

/**
 * Hands all parsing to SquadFirst.invoke, so the field rules stay there.
 */
class SquadFirstFieldMapper : ResponseFieldMapper<MatchListForGroupQuery.SquadFirst> {
    override fun map(responseReader: ResponseReader): MatchListForGroupQuery.SquadFirst =
        MatchListForGroupQuery.SquadFirst.invoke(responseReader)
}
