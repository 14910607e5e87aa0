/*
 * Wraps Matches' invoke factory as a function object, the shape readObject takes for parsing a
 * nested object.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Matches

internal object SiteMatchesReader : Function1<ResponseReader, Matches> {
    override fun invoke(reader: ResponseReader): Matches = Matches.invoke(reader)
}
