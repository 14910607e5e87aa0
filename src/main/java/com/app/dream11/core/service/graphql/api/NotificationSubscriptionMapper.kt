/*
 * Adapts PromotionalMatchesQuery.NotificationSubscription to Apollo's ResponseFieldMapper
 * interface, so the library can build a subscription by passing the response reader to its invoke
 * factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class NotificationSubscriptionMapper :
    ResponseFieldMapper<PromotionalMatchesQuery.NotificationSubscription> {
  public override fun map(responseReader: ResponseReader):
      PromotionalMatchesQuery.NotificationSubscription =
      PromotionalMatchesQuery.NotificationSubscription.invoke(responseReader)
}
