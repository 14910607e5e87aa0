package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscriptionOption1
import o.ResponseMapper
import o.ResponseReader

/**
 * Holds no state; all field reading is delegated to NotificationSubscriptionOption1.invoke.
 */
class NotificationSubscriptionOption1Mapper : ResponseMapper<NotificationSubscriptionOption1> {
    override fun map(responseReader: ResponseReader): NotificationSubscriptionOption1 =
        NotificationSubscriptionOption1.invoke(responseReader)
}
