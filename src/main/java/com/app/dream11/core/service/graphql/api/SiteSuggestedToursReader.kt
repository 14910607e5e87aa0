/*
 * Wraps SuggestedTours' invoke factory as a function object, the shape readObject takes for
 * parsing a nested object.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.SuggestedTours

internal object SiteSuggestedToursReader : Function1<ResponseReader, SuggestedTours> {
    override fun invoke(reader: ResponseReader): SuggestedTours = SuggestedTours.invoke(reader)
}
