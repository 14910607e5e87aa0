package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscriptionOption2
import com.apollographql.apollo.api.internal.ResponseWriter

/** Writes each option of the list through its own marshaller; a null list writes nothing. */
internal object NotificationSubscription2ListWriter :
    Function2<List<NotificationSubscriptionOption2>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(
        list: List<NotificationSubscriptionOption2>?,
        listItemWriter: ResponseWriter.ListItemWriter
    ) {
        // Items are written in list order, one object each; an empty list, like null, writes no
        // items.
        list?.forEach { listItemWriter.writeObject(it.marshaller()) }
    }
}
