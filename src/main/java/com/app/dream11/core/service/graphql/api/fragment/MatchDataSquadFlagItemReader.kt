package com.app.dream11.core.service.graphql.api.fragment

import o.`ComponentActivity$2$1`

/**
 * Item reader that MatchDataSquadFlagReader applies to the object inside each Instrument.
 */
internal object MatchDataSquadFlagItemReader : Function1<`ComponentActivity$2$1`, MatchData.Flag> {
    override fun invoke(reader: `ComponentActivity$2$1`) = MatchData.Flag.invoke(reader)
}
