package com.app.dream11.core.service.graphql.api.fragment

import o.`ComponentActivity$2$1`

/**
 * Returns the top-level GUserSubscribedNotification type, not a MatchData nested class.
 */
internal object MatchDataFragmentsGUserSubscribedNotificationReader :
        Function1<`ComponentActivity$2$1`, GUserSubscribedNotification> {
    override fun invoke(reader: `ComponentActivity$2$1`) = GUserSubscribedNotification.invoke(reader)
}
