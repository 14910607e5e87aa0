package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscriptionOption
import o.ResponseMapper
import o.ResponseReader

/**
 * Holds no state; all field reading is delegated to NotificationSubscriptionOption.invoke.
 */
class ShmeUpcomingMatchesNotificationSubscriptionOptionMapper : ResponseMapper<NotificationSubscriptionOption> {
    override fun map(responseReader: ResponseReader): NotificationSubscriptionOption =
        NotificationSubscriptionOption.invoke(responseReader)
}
