package com.app.dream11.core.service.graphql.api.fragment

import o.`ComponentActivity$2$1`

internal object MatchDataSquadFlagReader : Function1<`ComponentActivity$2$1`.Instrument, MatchData.Flag> {
    /**
     * Takes an Instrument, not a plain reader; MatchDataSquadFlagItemReader parses the inner
     * object.
     */
    override fun invoke(reader: `ComponentActivity$2$1`.Instrument): MatchData.Flag = reader.Instrument { reader ->
        MatchDataSquadFlagItemReader.invoke(reader)
    }
}
