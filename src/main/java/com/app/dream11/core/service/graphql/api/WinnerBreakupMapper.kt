package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Maps a WinnerBreakup field by handing the reader to WinnerBreakup.invoke unchanged.
 */
class WinnerBreakupMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.WinnerBreakup?> {
    override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.WinnerBreakup? {
        return ShmeUpcomingMatchesQuery.WinnerBreakup.invoke(responseReader)
    }
}
