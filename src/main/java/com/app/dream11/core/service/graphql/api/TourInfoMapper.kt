package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Maps a TourInfo field by handing the reader to TourInfo.invoke, adding nothing.
 */
class TourInfoMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.TourInfo?> {
    override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.TourInfo? {
        return ShmeUpcomingMatchesQuery.TourInfo.invoke(responseReader)
    }
}
