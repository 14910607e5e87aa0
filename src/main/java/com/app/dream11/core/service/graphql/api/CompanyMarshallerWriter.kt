/*
 * Writes a nullable list of OffersQuery.Logo into an Apollo list item writer, one object per logo,
 * using each logo's marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter as onStateChanged

/**
 * A null list leaves the writer untouched, and an empty list writes no items.
 */
object CompanyMarshallerWriter : Function2<List<OffersQuery.Logo>?, onStateChanged.ListItemWriter, Unit> by ({ value:
    List<OffersQuery.Logo>?, listItemWriter: onStateChanged.ListItemWriter ->
    // Writes each item's marshaller to the list
    value?.forEach { listItemWriter.writeObject(it.marshaller()) }
})
