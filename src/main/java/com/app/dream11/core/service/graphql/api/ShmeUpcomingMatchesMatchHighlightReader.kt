/*
 * Wraps MatchHighlight2's companion invoke as a singleton one-argument function, so it can be
 * passed wherever a ResponseReader-to-MatchHighlight2 function is expected.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ShmeUpcomingMatchesMatchHighlightReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.MatchHighlight2> {
    override operator fun invoke(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.MatchHighlight2 =
            ShmeUpcomingMatchesQuery.MatchHighlight2.invoke(responseReader)
}
