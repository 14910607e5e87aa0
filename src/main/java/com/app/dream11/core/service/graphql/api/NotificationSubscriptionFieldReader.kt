/*
 * Reads one list element as a NotificationSubscription2 by passing NotificationSubscriptionReader
 * to readObject. The non-null cast throws if an element reads back as null, so the list must not
 * contain null entries.
 */
package com.app.dream11.core.service.graphql.api

internal object NotificationSubscriptionFieldReader : Function1<com.apollographql.apollo.api.internal.ResponseReader.ListItemReader, ShmeUpcomingMatchesQuery.NotificationSubscription2> {
    override operator fun invoke(listItemReader: com.apollographql.apollo.api.internal.ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.NotificationSubscription2 =
            listItemReader.readObject(NotificationSubscriptionReader) as
            ShmeUpcomingMatchesQuery.NotificationSubscription2
}
