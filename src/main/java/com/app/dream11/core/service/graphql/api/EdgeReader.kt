package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`

/**
 * Stateless function object that builds an Edge through Edge.invoke on the given reader.
 */
internal object EdgeReader : Function1<`ComponentActivity$2$1`, ShmeUpcomingMatchesQuery.Edge> {
    override operator fun invoke(responseReader: `ComponentActivity$2$1`): ShmeUpcomingMatchesQuery.Edge =
            ShmeUpcomingMatchesQuery.Edge.invoke(responseReader)
}
