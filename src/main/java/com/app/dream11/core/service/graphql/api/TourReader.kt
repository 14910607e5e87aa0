/*
 * Wraps Tour3.invoke as a function object so a reader can build a Tour3 from a nested response
 * object.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object TourReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.Tour3> {
    override operator fun invoke(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Tour3 =
            ShmeUpcomingMatchesQuery.Tour3.invoke(responseReader)
}
