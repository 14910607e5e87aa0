package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`
import o.onLaunch

/**
 * Maps a response reader to a MatchHighlight through MatchHighlight.invoke; the declared result
 * may be null.
 */
class ShmeUpcomingMatchesMatchHighlightMapper : onLaunch<ShmeUpcomingMatchesQuery.MatchHighlight?> {
    override fun map(responseReader: `ComponentActivity$2$1`): ShmeUpcomingMatchesQuery.MatchHighlight? =
            ShmeUpcomingMatchesQuery.MatchHighlight.invoke(responseReader)
}
