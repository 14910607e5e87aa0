/*
 * Wraps PageInfo.invoke as a function object so a reader can build a PageInfo from a nested
 * response object.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PageInfoReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.PageInfo> {
    override operator fun invoke(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.PageInfo =
            ShmeUpcomingMatchesQuery.PageInfo.invoke(responseReader)
}
