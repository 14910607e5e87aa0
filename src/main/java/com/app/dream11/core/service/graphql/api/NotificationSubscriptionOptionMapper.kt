/*
 * Adapts a response reader into a NotificationSubscriptionOption for Apollo field mapping by
 * delegating to that type's invoke, so any change to parsing belongs there, not here.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class NotificationSubscriptionOptionMapper :
    ResponseFieldMapper<PromotionalMatchesQuery.NotificationSubscriptionOption> {
  override fun map(responseReader: ResponseReader):
      PromotionalMatchesQuery.NotificationSubscriptionOption =
      PromotionalMatchesQuery.NotificationSubscriptionOption.invoke(responseReader)
}
