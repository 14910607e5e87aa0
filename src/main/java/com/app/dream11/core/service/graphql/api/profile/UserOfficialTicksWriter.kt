package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseWriter as onStateChanged

// Writes each official tick's marshaller as a list item; null entries are written as null.
object UserOfficialTicksWriter : (List<ProfileQuery.OfficialTick?>?, onStateChanged.ListItemWriter) -> Unit {
  override fun invoke(list: List<ProfileQuery.OfficialTick?>?, listItemWriter: onStateChanged.ListItemWriter) {
    // A null list writes no items at all, while each null entry still takes one slot.
    if (list != null) {
      for (value in list) {
        listItemWriter.writeObject(value?.marshaller())
      }
    }
  }
}
