package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`
import o.onLaunch

/**
 * Maps a response reader to Matches through Matches.invoke; the declared result may be null.
 */
class MatchesMapper : onLaunch<ShmeUpcomingMatchesQuery.Matches?> {
    override fun map(responseReader: `ComponentActivity$2$1`): ShmeUpcomingMatchesQuery.Matches? =
            ShmeUpcomingMatchesQuery.Matches.invoke(responseReader)
}
