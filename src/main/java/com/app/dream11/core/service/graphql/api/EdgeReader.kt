/*
 * Wraps Edge.invoke as a function object so EdgeFieldReader can pass it to readObject for each
 * list element.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.Edge> {
    override operator fun invoke(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Edge =
            ShmeUpcomingMatchesQuery.Edge.invoke(responseReader)
}
