package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Filter
import com.apollographql.apollo.api.internal.ResponseWriter

/** Writes each filter of the list through its own marshaller; a null list writes nothing. */
internal object SiteFiltersWriter : Function2<List<Filter>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<Filter>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // Filters are written in list order; an empty list, like null, writes no items.
        list?.forEach { listItemWriter.writeObject(it.marshaller()) }
    }
}
