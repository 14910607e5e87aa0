package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscription
import o.onStateChanged

@Suppress("UNUSED_PARAMETER", "RemoveExplicitTypeArguments")
internal object EdgeNotificationSubscriptionsWriter : Function2<List<NotificationSubscription>?,
    onStateChanged.InstrumentAction, Unit> {
  override fun invoke(list: List<NotificationSubscription>?, listItemWriter: onStateChanged.InstrumentAction): Unit {
    // A null subscription list writes nothing; otherwise each subscription's own marshaller is
    // written, keeping list order.
    list?.forEach { listItemWriter.values(it.marshaller()) }
  }
}
