/*
 * Reads one element of a notification subscription list: the list item reader reads an object, and
 * MatchNotificationSubscriptionReader turns that object reader into a NotificationSubscription.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

internal object MatchNotificationSubscriptionsListReader : Function1<ListItemReader,
    PromotionalMatchesQuery.NotificationSubscription> {
  public override fun invoke(reader: ListItemReader):
      PromotionalMatchesQuery.NotificationSubscription =
      reader.readObject<PromotionalMatchesQuery.NotificationSubscription>(
          MatchNotificationSubscriptionReader)
}
