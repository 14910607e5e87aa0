/*
 * Reads one element of a FilterOption list by requesting a nested object from the list item reader
 * and delegating its construction to FilterOptionReader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object FilterOptionsReader : (ResponseReader.ListItemReader) -> ShmeUpcomingMatchesQuery.FilterOption {
    override fun invoke(reader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.FilterOption {
        return reader.readObject(FilterOptionReader)
    }
}
