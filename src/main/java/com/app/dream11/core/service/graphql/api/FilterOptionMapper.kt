/*
 * Maps a response reader to a FilterOption; all field reading happens inside the FilterOption
 * constructor, which receives the reader unchanged.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FilterOptionMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.FilterOption> {
    override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.FilterOption =
        ShmeUpcomingMatchesQuery.FilterOption(responseReader)
}
