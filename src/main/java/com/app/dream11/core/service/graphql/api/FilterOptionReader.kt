/*
 * Creates a FilterOption from a ResponseReader, and serves as the object reader that
 * FilterOptionsReader passes to readObject for each list item.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object FilterOptionReader : (ResponseReader) -> ShmeUpcomingMatchesQuery.FilterOption {
    override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.FilterOption {
        return ShmeUpcomingMatchesQuery.FilterOption(reader)
    }
}
