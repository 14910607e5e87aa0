/*
 * Lets Apollo build a NotificationSubscription1 from a ResponseReader through the
 * ResponseFieldMapper interface.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscription1

class NotificationSubscription1Mapper : ResponseFieldMapper<NotificationSubscription1> {
    /**
     * Field reading happens entirely in the type's invoke factory.
     */
    override fun map(responseReader: ResponseReader): NotificationSubscription1 =
        NotificationSubscription1.invoke(responseReader)
}
