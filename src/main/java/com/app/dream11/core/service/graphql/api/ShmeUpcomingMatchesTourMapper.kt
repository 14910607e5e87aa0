package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Maps a Tour field by handing the reader to Tour.invoke, adding nothing.
 */
class ShmeUpcomingMatchesTourMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Tour?> {
    override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Tour? {
        return ShmeUpcomingMatchesQuery.Tour.invoke(responseReader)
    }
}
