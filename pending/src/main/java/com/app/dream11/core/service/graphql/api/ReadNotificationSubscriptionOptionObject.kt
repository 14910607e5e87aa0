package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`

/**
 * The declared result is nullable, but this override narrows it to a non-null option.
 */
internal object ReadNotificationSubscriptionOptionObject :
  Function1<`ComponentActivity$2$1`.Instrument, PromotionalMatchesQuery.NotificationSubscriptionOption?> {
  // Reads one list item as a nested object.
  override fun invoke(reader: `ComponentActivity$2$1`.Instrument):
      PromotionalMatchesQuery.NotificationSubscriptionOption = reader.Instrument(
    ParseNotificationSubscriptionOption)
}
