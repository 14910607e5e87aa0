package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`

/**
 * Stateless function object that builds a MatchHighlight2 through MatchHighlight2.invoke on the
 * given reader.
 */
internal object ShmeUpcomingMatchesMatchHighlightReader : Function1<`ComponentActivity$2$1`, ShmeUpcomingMatchesQuery.MatchHighlight2> {
    override operator fun invoke(responseReader: `ComponentActivity$2$1`): ShmeUpcomingMatchesQuery.MatchHighlight2 =
            ShmeUpcomingMatchesQuery.MatchHighlight2.invoke(responseReader)
}
