package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`
import o.onLaunch

/**
 * Parses exactly as ParseNotificationSubscriptionOption does, but as an instance for onLaunch
 * callers.
 */
class NotificationSubscriptionOptionMapper :
    onLaunch<PromotionalMatchesQuery.NotificationSubscriptionOption> {
  override fun map(responseReader: `ComponentActivity$2$1`):
      PromotionalMatchesQuery.NotificationSubscriptionOption =
      PromotionalMatchesQuery.NotificationSubscriptionOption.invoke(responseReader)
}
