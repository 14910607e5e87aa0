package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Maps the whole SuggestedTours field by handing the reader to SuggestedTours.invoke.
 */
class SuggestedToursMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.SuggestedTours?> {
    override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.SuggestedTours? {
        return ShmeUpcomingMatchesQuery.SuggestedTours.invoke(responseReader)
    }
}
