package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Filter
import com.apollographql.apollo.api.internal.ResponseReader

/** Reads one element of the filter list as an object. */
internal object SiteFilterItemReader : Function1<ResponseReader.ListItemReader, Filter> {
    /**
     * Each element is a nested object, and SiteFilterReader does the field parsing for it.
     */
    override fun invoke(reader: ResponseReader.ListItemReader): Filter =
        reader.readObject<Filter>(SiteFilterReader)
}
