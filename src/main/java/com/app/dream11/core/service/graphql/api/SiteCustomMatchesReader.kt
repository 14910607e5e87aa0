/*
 * Wraps CustomMatches' invoke factory as a function object, the shape readObject takes for parsing
 * a nested object.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.CustomMatches

internal object SiteCustomMatchesReader : Function1<ResponseReader, CustomMatches> {
    override fun invoke(reader: ResponseReader): CustomMatches = CustomMatches.invoke(reader)
}
