/*
 * Adapts NotificationSubscription's companion invoke to Apollo's ResponseFieldMapper, passing the
 * reader through unchanged and returning whatever that invoke builds, declared as nullable.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ShmeUpcomingMatchesNotificationSubscriptionMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.NotificationSubscription?> {
    override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.NotificationSubscription? =
            ShmeUpcomingMatchesQuery.NotificationSubscription.invoke(responseReader)
}
