package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`

/**
 * Stateless function object that builds a PageInfo through PageInfo.invoke on the given reader.
 */
internal object PageInfoReader : Function1<`ComponentActivity$2$1`, ShmeUpcomingMatchesQuery.PageInfo> {
    override operator fun invoke(responseReader: `ComponentActivity$2$1`): ShmeUpcomingMatchesQuery.PageInfo =
            ShmeUpcomingMatchesQuery.PageInfo.invoke(responseReader)
}
