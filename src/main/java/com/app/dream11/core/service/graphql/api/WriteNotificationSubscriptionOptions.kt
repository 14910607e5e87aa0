/*
 * Writes a NotificationSubscriptionOption list into a ListItemWriter, keeping list order with one
 * object per element; a null list is skipped through the safe call, and an empty one writes
 * nothing.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter as onStateChanged

internal object WriteNotificationSubscriptionOptions :
  Function2<List<PromotionalMatchesQuery.NotificationSubscriptionOption>?, onStateChanged.ListItemWriter, Unit> {
  // Writes each list element through its own marshaller.
  override fun invoke(
    value: List<PromotionalMatchesQuery.NotificationSubscriptionOption>?,
    listItemWriter: onStateChanged.ListItemWriter,
  ) {
    value?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
