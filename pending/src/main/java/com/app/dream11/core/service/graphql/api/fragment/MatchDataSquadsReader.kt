package com.app.dream11.core.service.graphql.api.fragment

import o.`ComponentActivity$2$1`

internal object MatchDataSquadsReader : Function1<`ComponentActivity$2$1`.Instrument, MatchData.Squad> {
    /**
     * Takes an Instrument rather than a plain reader; MatchDataSquadItemReader parses the object
     * inside.
     */
    override fun invoke(reader: `ComponentActivity$2$1`.Instrument): MatchData.Squad = reader.Instrument { reader ->
        MatchDataSquadItemReader.invoke(reader)
    }
}
