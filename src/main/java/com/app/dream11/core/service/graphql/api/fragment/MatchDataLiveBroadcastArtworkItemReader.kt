/*
 * Reads one MatchData.Artwork by forwarding the reader to MatchData.Artwork.invoke;
 * MatchDataLiveBroadcastArtworksReader calls it for each list element.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchDataLiveBroadcastArtworkItemReader : Function1<ResponseReader, MatchData.Artwork> {
    override fun invoke(reader: ResponseReader) = MatchData.Artwork.invoke(reader)
}
