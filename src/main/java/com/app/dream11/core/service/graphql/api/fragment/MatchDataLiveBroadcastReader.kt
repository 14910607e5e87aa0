package com.app.dream11.core.service.graphql.api.fragment

import o.`ComponentActivity$2$1`

/**
 * Stateless singleton, so one instance serves every LiveBroadcast read.
 */
internal object MatchDataLiveBroadcastReader : Function1<`ComponentActivity$2$1`, MatchData.LiveBroadcast> {
    override fun invoke(reader: `ComponentActivity$2$1`) = MatchData.LiveBroadcast.invoke(reader)
}
