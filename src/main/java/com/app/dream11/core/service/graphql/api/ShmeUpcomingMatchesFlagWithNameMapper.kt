package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Mapper form of the FlagWithName constructor; each map call builds a new instance.
 */
class ShmeUpcomingMatchesFlagWithNameMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.FlagWithName> {
    override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.FlagWithName =
        ShmeUpcomingMatchesQuery.FlagWithName(responseReader)
}
