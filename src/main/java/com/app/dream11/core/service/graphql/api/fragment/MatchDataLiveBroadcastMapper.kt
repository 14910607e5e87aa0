package com.app.dream11.core.service.graphql.api.fragment

import o.`ComponentActivity$2$1`
import o.onLaunch

/**
 * Mapper twin of MatchDataLiveBroadcastReader; both call MatchData.LiveBroadcast.invoke.
 */
class MatchDataLiveBroadcastMapper : onLaunch<MatchData.LiveBroadcast> {
    override fun map(responseReader: `ComponentActivity$2$1`) = MatchData.LiveBroadcast.invoke(responseReader)
}
