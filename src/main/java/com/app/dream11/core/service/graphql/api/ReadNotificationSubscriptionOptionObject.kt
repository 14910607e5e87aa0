/*
 * Reads one list item by passing ParseNotificationSubscriptionOption to readObject; the override
 * narrows the Function1's declared nullable result to a non-null option.
 */
package com.app.dream11.core.service.graphql.api

internal object ReadNotificationSubscriptionOptionObject :
  Function1<com.apollographql.apollo.api.internal.ResponseReader.ListItemReader, PromotionalMatchesQuery.NotificationSubscriptionOption?> {
  // Reads one list item as a nested object.
  override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader.ListItemReader):
      PromotionalMatchesQuery.NotificationSubscriptionOption = reader.readObject(
    ParseNotificationSubscriptionOption)
}
