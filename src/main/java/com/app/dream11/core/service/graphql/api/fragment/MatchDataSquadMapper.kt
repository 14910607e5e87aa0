package com.app.dream11.core.service.graphql.api.fragment

import o.`ComponentActivity$2$1`
import o.onLaunch

/**
 * Mapper form of Squad parsing; MatchDataSquadItemReader uses the same invoke.
 */
class MatchDataSquadMapper : onLaunch<MatchData.Squad> {
    override fun map(responseReader: `ComponentActivity$2$1`) = MatchData.Squad.invoke(responseReader)
}
