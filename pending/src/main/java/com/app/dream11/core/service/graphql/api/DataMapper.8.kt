package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Maps the query's top-level Data by handing the reader to Data.invoke.
 */
class DataMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Data> {
    override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Data? {
        return ShmeUpcomingMatchesQuery.Data.invoke(responseReader)
    }
}
