/*
 * Wraps NotificationSubscription1.invoke as a Function1, so a nested NotificationSubscription1
 * object can be built from whatever ResponseReader the caller provides for that object.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscription1

@Suppress("UNUSED_PARAMETER", "RemoveExplicitTypeArguments")
internal object Edge1NotificationSubscriptionReader : Function1<ResponseReader,
    NotificationSubscription1> {
  override fun invoke(reader: ResponseReader): NotificationSubscription1 =
      NotificationSubscription1.invoke(reader)
}
