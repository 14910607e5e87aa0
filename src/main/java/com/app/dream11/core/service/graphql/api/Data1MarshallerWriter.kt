/*
 * Writes a nullable list of OffersQuery.Artwork into an Apollo list item writer, one object per
 * artwork, using each item's marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter as onStateChanged

/**
 * A null list leaves the writer untouched, and an empty list writes no items.
 */
object Data1MarshallerWriter : Function2<List<OffersQuery.Artwork>?, onStateChanged.ListItemWriter, Unit> by ({ value:
    List<OffersQuery.Artwork>?, listItemWriter: onStateChanged.ListItemWriter ->
    // Writes each item's marshaller to the list
    value?.forEach { listItemWriter.writeObject(it.marshaller()) }
})
