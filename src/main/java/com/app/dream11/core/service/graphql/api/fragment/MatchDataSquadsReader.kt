/*
 * Reads one element of a squad list: readObject gives a reader scoped to that element, and
 * MatchDataSquadItemReader turns it into a MatchData.Squad.
 */
package com.app.dream11.core.service.graphql.api.fragment

internal object MatchDataSquadsReader : Function1<com.apollographql.apollo.api.internal.ResponseReader.ListItemReader, MatchData.Squad> {
    override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader.ListItemReader): MatchData.Squad = reader.readObject { reader ->
        MatchDataSquadItemReader.invoke(reader)
    }
}
