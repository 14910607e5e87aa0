/*
 * Function object that builds a NotificationSubscriptionOption from a reader for
 * ReadNotificationSubscriptionOptionObject; it runs the same parse as
 * NotificationSubscriptionOptionMapper, but shaped as Function1.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ParseNotificationSubscriptionOption :
  Function1<ResponseReader, PromotionalMatchesQuery.NotificationSubscriptionOption> {
  override fun invoke(reader: ResponseReader): PromotionalMatchesQuery.NotificationSubscriptionOption =
      PromotionalMatchesQuery.NotificationSubscriptionOption.invoke(reader)
}
