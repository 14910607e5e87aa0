/*
 * Lets Apollo build a NotificationSubscription2 from a ResponseReader through the
 * ResponseFieldMapper interface.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscription2

class NotificationSubscription2Mapper : ResponseFieldMapper<NotificationSubscription2> {
    /**
     * Field reading happens entirely in the type's invoke factory.
     */
    override fun map(responseReader: ResponseReader): NotificationSubscription2 =
        NotificationSubscription2.invoke(responseReader)
}
