package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscription1
import o.`ComponentActivity$2$1`

@Suppress("UNUSED_PARAMETER", "RemoveExplicitTypeArguments")
internal object Edge1NotificationSubscriptionReader : Function1<`ComponentActivity$2$1`,
    NotificationSubscription1> {
  /**
   * Builds one NotificationSubscription1 from the reader; all field handling stays inside
   * NotificationSubscription1.invoke.
   */
  override fun invoke(reader: `ComponentActivity$2$1`): NotificationSubscription1 =
      NotificationSubscription1.invoke(reader)
}
