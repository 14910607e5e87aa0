package com.app.dream11.core.service.graphql.api.fragment

import o.`ComponentActivity$2$1`

/**
 * Item reader that MatchDataSquadsReader calls for each Instrument it receives.
 */
internal object MatchDataSquadItemReader : Function1<`ComponentActivity$2$1`, MatchData.Squad> {
    override fun invoke(reader: `ComponentActivity$2$1`) = MatchData.Squad.invoke(reader)
}
