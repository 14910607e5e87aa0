/*
 * Reads one NotificationSubscription list item. readObject opens the nested object of that item
 * and passes its reader to EdgeNotificationSubscriptionReader, which builds the value through
 * NotificationSubscription.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscription

@Suppress("UNUSED_PARAMETER", "RemoveExplicitTypeArguments")
internal object EdgeNotificationSubscriptionsReader : Function1<com.apollographql.apollo.api.internal.ResponseReader.ListItemReader,
    NotificationSubscription> {
  override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader.ListItemReader): NotificationSubscription =
      reader.readObject(EdgeNotificationSubscriptionReader)
}
