package com.app.dream11.core.service.graphql.api.fragment

import o.`ComponentActivity$2$1`

/**
 * Item reader that MatchDataSquadFlagWithNameReader applies to each Instrument's object.
 */
internal object MatchDataSquadFlagWithNameItemReader : Function1<`ComponentActivity$2$1`, MatchData.FlagWithName> {
    override fun invoke(reader: `ComponentActivity$2$1`) = MatchData.FlagWithName.invoke(reader)
}
