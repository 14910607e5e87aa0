package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`

/**
 * Stateless function object that builds a Squad2 through Squad2.invoke on the given reader.
 */
internal object SquadReader : Function1<`ComponentActivity$2$1`, ShmeUpcomingMatchesQuery.Squad2> {
    override operator fun invoke(responseReader: `ComponentActivity$2$1`): ShmeUpcomingMatchesQuery.Squad2 =
            ShmeUpcomingMatchesQuery.Squad2.invoke(responseReader)
}
