package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`
import o.onLaunch

/**
 * Maps a response reader to a MatchHighlight2 through MatchHighlight2.invoke; the declared result
 * may be null.
 */
class MatchHighlight2Mapper : onLaunch<ShmeUpcomingMatchesQuery.MatchHighlight2?> {
    override fun map(responseReader: `ComponentActivity$2$1`): ShmeUpcomingMatchesQuery.MatchHighlight2? =
            ShmeUpcomingMatchesQuery.MatchHighlight2.invoke(responseReader)
}
