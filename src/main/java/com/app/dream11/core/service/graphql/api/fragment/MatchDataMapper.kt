package com.app.dream11.core.service.graphql.api.fragment

import o.`ComponentActivity$2$1`
import o.onLaunch

/**
 * Top-level mapper; all MatchData field parsing lives in MatchData.invoke.
 */
class MatchDataMapper : onLaunch<MatchData> {
    override fun map(responseReader: `ComponentActivity$2$1`) = MatchData.invoke(responseReader)
}
