package com.app.dream11.core.service.graphql.api.fragment

import o.`ComponentActivity$2$1`

/**
 * Delegates all MyNetworkInfo parsing to MatchData.MyNetworkInfo.invoke.
 */
internal object MatchDataMyNetworkInfoReader : Function1<`ComponentActivity$2$1`, MatchData.MyNetworkInfo> {
    override fun invoke(reader: `ComponentActivity$2$1`) = MatchData.MyNetworkInfo.invoke(reader)
}
