/*
 * Adapts NotificationSubscriptionOption's factory to Apollo's ResponseFieldMapper, so code that
 * takes a mapper can parse that field.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscriptionOption

/**
 * Holds no state; all field reading is delegated to NotificationSubscriptionOption.invoke.
 */
class ShmeUpcomingMatchesNotificationSubscriptionOptionMapper : ResponseFieldMapper<NotificationSubscriptionOption> {
    /**
     * The declared result is non-null, so callers need no null check on it.
     */
    override fun map(responseReader: ResponseReader): NotificationSubscriptionOption =
        NotificationSubscriptionOption.invoke(responseReader)
}
