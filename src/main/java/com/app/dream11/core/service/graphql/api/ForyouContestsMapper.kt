package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Mapper form of the ForyouContests constructor; each map call builds a new instance.
 */
class ForyouContestsMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.ForyouContests> {
    override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.ForyouContests =
        ShmeUpcomingMatchesQuery.ForyouContests(responseReader)
}
