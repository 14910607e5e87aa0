package com.app.dream11.core.service.graphql.api.fragment

import o.`ComponentActivity$2$1`
import o.onLaunch

/**
 * Mapper form of MatchHighlight parsing; MatchDataMatchHighlightReader shares the same invoke.
 */
class MatchDataMatchHighlightMapper : onLaunch<MatchData.MatchHighlight> {
    override fun map(responseReader: `ComponentActivity$2$1`) = MatchData.MatchHighlight.invoke(responseReader)
}
