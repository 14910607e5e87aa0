/*
 * Wraps Squad2.invoke as a function object, which SquadFieldReader passes to readObject to build
 * each Squad2 element.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object SquadReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.Squad2> {
    override operator fun invoke(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Squad2 =
            ShmeUpcomingMatchesQuery.Squad2.invoke(responseReader)
}
