package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.WinnerBreakup
import o.onStateChanged

@Suppress("UNUSED_PARAMETER", "RemoveExplicitTypeArguments")
internal object DisplayContestWinnerBreakupsWriter : Function2<List<WinnerBreakup>?, onStateChanged.InstrumentAction,
    Unit> {
  override fun invoke(list: List<WinnerBreakup>?, listItemWriter: onStateChanged.InstrumentAction): Unit {
    // A null list writes nothing; otherwise each item's own marshaller is written, in list order.
    list?.forEach { listItemWriter.values(it.marshaller()) }
  }
}
