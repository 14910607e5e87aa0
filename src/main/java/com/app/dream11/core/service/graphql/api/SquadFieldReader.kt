/*
 * Reads one list element as a Squad2 by handing SquadReader to readObject; the non-null cast
 * throws if an element reads back as null.
 */
package com.app.dream11.core.service.graphql.api

internal object SquadFieldReader : Function1<com.apollographql.apollo.api.internal.ResponseReader.ListItemReader, ShmeUpcomingMatchesQuery.Squad2> {
    override operator fun invoke(listItemReader: com.apollographql.apollo.api.internal.ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.Squad2 =
            listItemReader.readObject(SquadReader) as ShmeUpcomingMatchesQuery.Squad2
}
