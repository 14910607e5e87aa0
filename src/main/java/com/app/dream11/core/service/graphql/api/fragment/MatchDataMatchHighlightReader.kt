package com.app.dream11.core.service.graphql.api.fragment

import o.`ComponentActivity$2$1`

/**
 * Function-typed reader that delegates MatchHighlight parsing to MatchData.MatchHighlight.invoke.
 */
internal object MatchDataMatchHighlightReader : Function1<`ComponentActivity$2$1`, MatchData.MatchHighlight> {
    override fun invoke(reader: `ComponentActivity$2$1`) = MatchData.MatchHighlight.invoke(reader)
}
