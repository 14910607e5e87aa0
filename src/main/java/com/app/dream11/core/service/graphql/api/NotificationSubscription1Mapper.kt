package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscription1
import o.ResponseMapper
import o.ResponseReader

/**
 * Holds no state; NotificationSubscription1.invoke does all the reading from the response.
 */
class NotificationSubscription1Mapper : ResponseMapper<NotificationSubscription1> {
    override fun map(responseReader: ResponseReader): NotificationSubscription1 =
        NotificationSubscription1.invoke(responseReader)
}
