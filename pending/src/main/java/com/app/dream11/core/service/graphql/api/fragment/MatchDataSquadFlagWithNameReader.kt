package com.app.dream11.core.service.graphql.api.fragment

import o.`ComponentActivity$2$1`

internal object MatchDataSquadFlagWithNameReader : Function1<`ComponentActivity$2$1`.Instrument,
        MatchData.FlagWithName> {
    /**
     * Takes an Instrument rather than a plain reader; MatchDataSquadFlagWithNameItemReader parses
     * what it holds.
     */
    override fun invoke(reader: `ComponentActivity$2$1`.Instrument): MatchData.FlagWithName =
            reader.Instrument { reader ->
                MatchDataSquadFlagWithNameItemReader.invoke(reader)
            }
}
