/*
 * Builds a NotificationSubscription from a ResponseReader through NotificationSubscription.invoke.
 * EdgeNotificationSubscriptionsReader passes this object to readObject for every list item it
 * reads.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscription

@Suppress("UNUSED_PARAMETER", "RemoveExplicitTypeArguments")
internal object EdgeNotificationSubscriptionReader : Function1<ResponseReader,
    NotificationSubscription> {
  override fun invoke(reader: ResponseReader): NotificationSubscription = NotificationSubscription.invoke(reader)
}
