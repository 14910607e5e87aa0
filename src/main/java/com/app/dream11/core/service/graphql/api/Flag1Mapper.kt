package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Mapper form of the Flag1 constructor; each map call builds a new instance.
 */
class Flag1Mapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Flag1> {
    override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Flag1 =
        ShmeUpcomingMatchesQuery.Flag1(responseReader)
}
