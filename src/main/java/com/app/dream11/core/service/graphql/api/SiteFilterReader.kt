/*
 * Wraps Filter's invoke factory as a function object; SiteFilterItemReader passes it to readObject
 * for each filter list element.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Filter

internal object SiteFilterReader : Function1<ResponseReader, Filter> {
    override fun invoke(reader: ResponseReader): Filter = Filter.invoke(reader)
}
