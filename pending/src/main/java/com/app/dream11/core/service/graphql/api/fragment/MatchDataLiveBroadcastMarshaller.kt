package com.app.dream11.core.service.graphql.api.fragment

import o.onStateChanged

internal object MatchDataLiveBroadcastMarshaller : Function2<List<MatchData.Artwork>?, onStateChanged.InstrumentAction,
        Unit> {
    override fun invoke(
        list: List<MatchData.Artwork>?,
        listItemWriter: onStateChanged.InstrumentAction
    ) {
        // A null list makes no writer calls, just like an empty list; items go in list order.
        list?.forEach { item ->
            listItemWriter.values(item.marshaller())
        }
    }
}
