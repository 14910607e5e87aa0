/*
 * A single stateless function object that reads a GUserSubscribedNotification by forwarding the
 * given reader to GUserSubscribedNotification.invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchDataFragmentsGUserSubscribedNotificationReader :
        Function1<ResponseReader, GUserSubscribedNotification> {
    override fun invoke(reader: ResponseReader) = GUserSubscribedNotification.invoke(reader)
}
