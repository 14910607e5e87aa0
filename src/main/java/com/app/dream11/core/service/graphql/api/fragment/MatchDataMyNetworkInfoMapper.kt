package com.app.dream11.core.service.graphql.api.fragment

import o.`ComponentActivity$2$1`
import o.onLaunch

/**
 * Mapper twin of MatchDataMyNetworkInfoReader; both call MatchData.MyNetworkInfo.invoke.
 */
class MatchDataMyNetworkInfoMapper : onLaunch<MatchData.MyNetworkInfo> {
    override fun map(responseReader: `ComponentActivity$2$1`) = MatchData.MyNetworkInfo.invoke(responseReader)
}
