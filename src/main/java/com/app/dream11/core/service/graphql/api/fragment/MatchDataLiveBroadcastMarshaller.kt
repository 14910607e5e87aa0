/*
 * Writes MatchData.Artwork items into a list writer (onStateChanged is the imported
 * ResponseWriter), each one through its own marshaller, in list order; a null list writes nothing.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter as onStateChanged

internal object MatchDataLiveBroadcastMarshaller : Function2<List<MatchData.Artwork>?, onStateChanged.ListItemWriter,
        Unit> {
    override fun invoke(
        list: List<MatchData.Artwork>?,
        listItemWriter: onStateChanged.ListItemWriter
    ) {
        list?.forEach { item ->
            listItemWriter.writeObject(item.marshaller())
        }
    }
}
