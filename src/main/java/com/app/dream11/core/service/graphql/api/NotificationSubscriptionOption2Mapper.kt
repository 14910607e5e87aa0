/*
 * Lets Apollo build a NotificationSubscriptionOption2 from a ResponseReader through the
 * ResponseFieldMapper interface, the same construction NotificationSubscription2OptionReader
 * performs as a function.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscriptionOption2

class NotificationSubscriptionOption2Mapper : ResponseFieldMapper<NotificationSubscriptionOption2> {
    override fun map(responseReader: ResponseReader): NotificationSubscriptionOption2 =
        NotificationSubscriptionOption2.invoke(responseReader)
}
