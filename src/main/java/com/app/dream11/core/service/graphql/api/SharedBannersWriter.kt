package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter as onStateChanged

/** Writes each shared banner of a tour; a null list writes nothing. */
object SharedBannersWriter : Function2<List<ContestShareQuery.SharedBanner>?, onStateChanged.ListItemWriter, Unit> {
  override fun invoke(list: List<ContestShareQuery.SharedBanner>?, listItemWriter: onStateChanged.ListItemWriter) {
    list?.forEach {
      // Each banner writes its own fields through its marshaller, in list order.
      listItemWriter.writeObject(it.marshaller())
    }
  }
}
