/*
 * Reads one element of an artwork list: readObject opens that element as a nested object reader,
 * and MatchDataLiveBroadcastArtworkItemReader turns it into a MatchData.Artwork.
 */
package com.app.dream11.core.service.graphql.api.fragment

internal object MatchDataLiveBroadcastArtworksReader : Function1<com.apollographql.apollo.api.internal.ResponseReader.ListItemReader, MatchData.Artwork> {
    override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader.ListItemReader): MatchData.Artwork = reader.readObject { reader ->
        MatchDataLiveBroadcastArtworkItemReader.invoke(reader)
    }
}
