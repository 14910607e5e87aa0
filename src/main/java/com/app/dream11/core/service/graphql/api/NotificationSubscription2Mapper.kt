package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscription2
import o.ResponseMapper
import o.ResponseReader

/**
 * Holds no state; NotificationSubscription2.invoke does all the reading from the response.
 */
class NotificationSubscription2Mapper : ResponseMapper<NotificationSubscription2> {
    override fun map(responseReader: ResponseReader): NotificationSubscription2 =
        NotificationSubscription2.invoke(responseReader)
}
