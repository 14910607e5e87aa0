package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscriptionOption2
import o.ResponseMapper
import o.ResponseReader

/**
 * Holds no state; all field reading is delegated to NotificationSubscriptionOption2.invoke.
 */
class NotificationSubscriptionOption2Mapper : ResponseMapper<NotificationSubscriptionOption2> {
    override fun map(responseReader: ResponseReader): NotificationSubscriptionOption2 =
        NotificationSubscriptionOption2.invoke(responseReader)
}
