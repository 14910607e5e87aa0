/*
 * Builds an OffersQuery.Artwork from a response reader, and Data1ArtworkReader uses it for each
 * artwork list item.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object Data1ArtworkObjectReader : Function1<ResponseReader, OffersQuery.Artwork> by ({ OffersQuery.Artwork.invoke(it)
    })
