/*
 * Lets Apollo build a NotificationSubscriptionOption1 from a ResponseReader through the
 * ResponseFieldMapper interface, the same construction NotificationSubscription1OptionReader
 * performs as a function.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscriptionOption1

class NotificationSubscriptionOption1Mapper : ResponseFieldMapper<NotificationSubscriptionOption1> {
    override fun map(responseReader: ResponseReader): NotificationSubscriptionOption1 =
        NotificationSubscriptionOption1.invoke(responseReader)
}
