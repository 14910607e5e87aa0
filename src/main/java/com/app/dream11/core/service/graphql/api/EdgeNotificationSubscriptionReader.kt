package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscription
import o.`ComponentActivity$2$1`

@Suppress("UNUSED_PARAMETER", "RemoveExplicitTypeArguments")
internal object EdgeNotificationSubscriptionReader : Function1<`ComponentActivity$2$1`,
    NotificationSubscription> {
  /**
   * Builds a single NotificationSubscription; EdgeNotificationSubscriptionsReader reuses this
   * object rather than repeating the construction.
   */
  override fun invoke(reader: `ComponentActivity$2$1`): NotificationSubscription = NotificationSubscription.invoke(reader)
}
