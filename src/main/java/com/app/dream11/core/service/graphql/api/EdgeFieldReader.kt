/*
 * Reads one list element as an Edge by handing EdgeReader to readObject; the non-null cast throws
 * if the element reads back as null.
 */
package com.app.dream11.core.service.graphql.api

internal object EdgeFieldReader : Function1<com.apollographql.apollo.api.internal.ResponseReader.ListItemReader, ShmeUpcomingMatchesQuery.Edge> {
    override operator fun invoke(listItemReader: com.apollographql.apollo.api.internal.ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.Edge =
            listItemReader.readObject(EdgeReader) as ShmeUpcomingMatchesQuery.Edge
}
