/*
 * Writes a nullable NotificationSubscription list into a ListItemWriter, one writeObject call per
 * subscription, using the marshaller of that subscription.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscription
import com.apollographql.apollo.api.internal.ResponseWriter as onStateChanged

@Suppress("UNUSED_PARAMETER", "RemoveExplicitTypeArguments")
internal object EdgeNotificationSubscriptionsWriter : Function2<List<NotificationSubscription>?,
    onStateChanged.ListItemWriter, Unit> {
  override fun invoke(list: List<NotificationSubscription>?, listItemWriter: onStateChanged.ListItemWriter): Unit {
    // The safe call means a null list and an empty list both write no items. Otherwise items are
    // written in the order of the list.
    list?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
