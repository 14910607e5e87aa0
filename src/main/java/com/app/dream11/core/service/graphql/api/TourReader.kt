package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`

/**
 * Stateless function object that builds a Tour3 through Tour3.invoke on the given reader.
 */
internal object TourReader : Function1<`ComponentActivity$2$1`, ShmeUpcomingMatchesQuery.Tour3> {
    override operator fun invoke(responseReader: `ComponentActivity$2$1`): ShmeUpcomingMatchesQuery.Tour3 =
            ShmeUpcomingMatchesQuery.Tour3.invoke(responseReader)
}
