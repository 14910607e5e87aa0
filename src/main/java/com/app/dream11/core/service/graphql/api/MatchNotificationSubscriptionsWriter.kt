/*
 * Writes notification subscriptions into an Apollo list writer as one object per element, using
 * each subscription's marshaller, so the list order is kept.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object MatchNotificationSubscriptionsWriter : Function2<List<PromotionalMatchesQuery.NotificationSubscription>?,
    ListItemWriter, Unit> {
  public override fun invoke(value:
      List<PromotionalMatchesQuery.NotificationSubscription>?,
      listItemWriter: ListItemWriter) {
    // A null list produces no items, since the safe call skips forEach.
    value?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
