/*
 * Writes a nullable list of OffersQuery.Artwork3 into an Apollo list item writer, one object per
 * artwork, using each item's marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter as onStateChanged

/**
 * A null list leaves the writer untouched, and an empty list writes no items.
 */
object PromotionFeedBannerMarshallerWriter : Function2<List<OffersQuery.Artwork3>?, onStateChanged.ListItemWriter, Unit> by
        ({ value: List<OffersQuery.Artwork3>?, listItemWriter: onStateChanged.ListItemWriter ->
    // Writes each item's marshaller to the list
    value?.forEach { listItemWriter.writeObject(it.marshaller()) }
})
