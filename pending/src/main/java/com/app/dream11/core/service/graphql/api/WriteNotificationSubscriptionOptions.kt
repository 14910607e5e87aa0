package com.app.dream11.core.service.graphql.api

import o.onStateChanged

internal object WriteNotificationSubscriptionOptions :
  Function2<List<PromotionalMatchesQuery.NotificationSubscriptionOption>?, onStateChanged.InstrumentAction, Unit> {
  // Writes each list element through its own marshaller.
  override fun invoke(
    value: List<PromotionalMatchesQuery.NotificationSubscriptionOption>?,
    listItemWriter: onStateChanged.InstrumentAction,
  ) {
    // A null list writes no items, the same as an empty list; list order is kept.
    value?.forEach { listItemWriter.values(it.marshaller()) }
  }
}
