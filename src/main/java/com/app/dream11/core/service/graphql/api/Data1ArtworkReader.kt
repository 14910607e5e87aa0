package com.app.dream11.core.service.graphql.api

/**
 * The cast throws if the nested read yields null or another type.
 */
object Data1ArtworkReader : Function1<com.apollographql.apollo.api.internal.ResponseReader.ListItemReader, OffersQuery.Artwork> by ({
    // Reads the list item as a nested object
    it.readObject(Data1ArtworkObjectReader) as OffersQuery.Artwork
})
