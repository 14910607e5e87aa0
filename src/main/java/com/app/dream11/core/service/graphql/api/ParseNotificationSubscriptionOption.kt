package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`

/**
 * Passed as a plain function value; all field reading lives in
 * NotificationSubscriptionOption.invoke.
 */
internal object ParseNotificationSubscriptionOption :
  Function1<`ComponentActivity$2$1`, PromotionalMatchesQuery.NotificationSubscriptionOption> {
  override fun invoke(reader: `ComponentActivity$2$1`): PromotionalMatchesQuery.NotificationSubscriptionOption =
      PromotionalMatchesQuery.NotificationSubscriptionOption.invoke(reader)
}
