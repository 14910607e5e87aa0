package com.app.dream11.core.service.graphql.api.fragment

import o.`ComponentActivity$2$1`

internal object MatchDataLiveBroadcastArtworksReader : Function1<`ComponentActivity$2$1`.Instrument, MatchData.Artwork> {
    /**
     * Takes an Instrument, not a plain reader; the item reader parses the artwork inside.
     */
    override fun invoke(reader: `ComponentActivity$2$1`.Instrument): MatchData.Artwork = reader.Instrument { reader ->
        MatchDataLiveBroadcastArtworkItemReader.invoke(reader)
    }
}
