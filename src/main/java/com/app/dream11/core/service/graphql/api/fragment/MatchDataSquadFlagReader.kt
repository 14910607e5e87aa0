/*
 * Reads one element of a flag list: readObject scopes a nested reader to that element, and
 * MatchDataSquadFlagItemReader builds the MatchData.Flag from it.
 */
package com.app.dream11.core.service.graphql.api.fragment

internal object MatchDataSquadFlagReader : Function1<com.apollographql.apollo.api.internal.ResponseReader.ListItemReader, MatchData.Flag> {
    override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader.ListItemReader): MatchData.Flag = reader.readObject { reader ->
        MatchDataSquadFlagItemReader.invoke(reader)
    }
}
