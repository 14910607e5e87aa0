/*
 * Reads one list element as a NotificationSubscriptionOption by passing
 * NotificationSubscriptionOptionReader to readObject. The non-null cast throws when an element
 * reads back as null, so every entry in that list must be present.
 */
package com.app.dream11.core.service.graphql.api

internal object NotificationSubscriptionOptionFieldReader : Function1<com.apollographql.apollo.api.internal.ResponseReader.ListItemReader, ShmeUpcomingMatchesQuery.NotificationSubscriptionOption> {
    override operator fun invoke(listItemReader: com.apollographql.apollo.api.internal.ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.NotificationSubscriptionOption =
            listItemReader.readObject(NotificationSubscriptionOptionReader) as
            ShmeUpcomingMatchesQuery.NotificationSubscriptionOption
}
