package com.app.dream11.core.service.graphql.api

import o.ResponseMapper
import o.ResponseReader

/**
 * ResponseMapper form of the same parse MatchNotificationSubscriptionReader performs.
 */
public class NotificationSubscriptionMapper :
    ResponseMapper<PromotionalMatchesQuery.NotificationSubscription> {
  public override fun map(responseReader: ResponseReader):
      PromotionalMatchesQuery.NotificationSubscription =
      PromotionalMatchesQuery.NotificationSubscription.invoke(responseReader)
}
