/*
 * Writes a nullable list of OffersQuery.Data1 into an Apollo list item writer, one object per
 * item, using each item's own marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter as onStateChanged

/**
 * A null list leaves the writer untouched, and an empty list writes no items.
 */
object BannerMarshallerWriter : Function2<List<OffersQuery.Data1>?, onStateChanged.ListItemWriter, Unit> by ({ value:
    List<OffersQuery.Data1>?, listItemWriter: onStateChanged.ListItemWriter ->
    // Writes each item's marshaller to the list
    value?.forEach { listItemWriter.writeObject(it.marshaller()) }
})
