package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscriptionOption1
import com.apollographql.apollo.api.internal.ResponseWriter

/** Writes each option of the list through its own marshaller; a null list writes nothing. */
internal object NotificationSubscription1ListWriter :
    Function2<List<NotificationSubscriptionOption1>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(
        list: List<NotificationSubscriptionOption1>?,
        listItemWriter: ResponseWriter.ListItemWriter
    ) {
        // Items are written in list order, one object each; an empty list, like null, writes no
        // items.
        list?.forEach { listItemWriter.writeObject(it.marshaller()) }
    }
}
