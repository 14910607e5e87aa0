package com.app.dream11.core.service.graphql.api.fragment

import o.onStateChanged

internal object MyTeamListWriter : (List<ContestItem.MyTeam>?, onStateChanged.InstrumentAction) -> Unit {
  override fun invoke(list: List<ContestItem.MyTeam>?, listItemWriter: onStateChanged.InstrumentAction) {
    // A null list writes nothing; each item goes through its own marshaller.
    list?.forEach { item ->
      listItemWriter.values(item.marshaller())
    }
  }
}
