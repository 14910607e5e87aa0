package com.app.dream11.core.service.graphql.api.fragment

import o.`ComponentActivity$2$1`

/**
 * Item reader that MatchDataLiveBroadcastArtworksReader applies to each artwork.
 */
internal object MatchDataLiveBroadcastArtworkItemReader : Function1<`ComponentActivity$2$1`, MatchData.Artwork> {
    override fun invoke(reader: `ComponentActivity$2$1`) = MatchData.Artwork.invoke(reader)
}
