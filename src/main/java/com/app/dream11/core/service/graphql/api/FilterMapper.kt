package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Mapper form of the Filter constructor; each map call builds a new instance.
 */
class FilterMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Filter> {
    override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Filter =
        ShmeUpcomingMatchesQuery.Filter(responseReader)
}
