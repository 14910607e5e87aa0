/*
 * Parses a single notification subscription object by passing the reader to
 * PromotionalMatchesQuery.NotificationSubscription.invoke and returning its result unchanged.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchNotificationSubscriptionReader : Function1<ResponseReader,
    PromotionalMatchesQuery.NotificationSubscription> {
  public override fun invoke(reader: ResponseReader):
      PromotionalMatchesQuery.NotificationSubscription =
      PromotionalMatchesQuery.NotificationSubscription.invoke(reader)
}
