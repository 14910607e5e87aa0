package com.app.dream11.core.service.graphql.api.fragment

import o.`ComponentActivity$2$1`
import o.onLaunch

/**
 * Parses the Fragments nested in MyNetworkInfo, a different type from MatchData.Fragments.
 */
class MatchDataMyNetworkInfoFragmentsMapper : onLaunch<MatchData.MyNetworkInfo.Fragments> {
    override fun map(responseReader: `ComponentActivity$2$1`) = MatchData.MyNetworkInfo.Fragments.invoke(responseReader)
}
