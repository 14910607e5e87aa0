package com.app.dream11.core.service.graphql.api

import o.onStateChanged

/** Writes each shared banner of a tour; a null list writes nothing. */
object SharedBannersWriter : Function2<List<ContestShareQuery.SharedBanner>?, onStateChanged.InstrumentAction, Unit> {
  override fun invoke(list: List<ContestShareQuery.SharedBanner>?, listItemWriter: onStateChanged.InstrumentAction) {
    list?.forEach {
      // Each banner writes its own fields through its marshaller, in list order.
      listItemWriter.values(it.marshaller())
    }
  }
}
