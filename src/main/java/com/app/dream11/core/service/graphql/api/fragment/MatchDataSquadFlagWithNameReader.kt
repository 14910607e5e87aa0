/*
 * Reads one element of a FlagWithName list: readObject opens that element as a nested object
 * reader, and MatchDataSquadFlagWithNameItemReader converts it. Inside the lambda, reader refers
 * to that nested reader, not the outer ListItemReader.
 */
package com.app.dream11.core.service.graphql.api.fragment

internal object MatchDataSquadFlagWithNameReader : Function1<com.apollographql.apollo.api.internal.ResponseReader.ListItemReader,
        MatchData.FlagWithName> {
    override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader.ListItemReader): MatchData.FlagWithName =
            reader.readObject { reader ->
                MatchDataSquadFlagWithNameItemReader.invoke(reader)
            }
}
