package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`
import o.onLaunch

/**
 * Maps a response reader to a MatchHighlight1 through MatchHighlight1.invoke; the declared result
 * may be null.
 */
class MatchHighlight1Mapper : onLaunch<ShmeUpcomingMatchesQuery.MatchHighlight1?> {
    override fun map(responseReader: `ComponentActivity$2$1`): ShmeUpcomingMatchesQuery.MatchHighlight1? =
            ShmeUpcomingMatchesQuery.MatchHighlight1.invoke(responseReader)
}
