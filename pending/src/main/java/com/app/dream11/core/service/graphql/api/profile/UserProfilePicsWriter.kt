package com.app.dream11.core.service.graphql.api.profile

import o.onStateChanged

// Writes each profile picture's marshaller as a list item; null entries are written as null.
object UserProfilePicsWriter : (List<ProfileQuery.ProfilePic?>?, onStateChanged.InstrumentAction) -> Unit {
  override fun invoke(list: List<ProfileQuery.ProfilePic?>?, listItemWriter: onStateChanged.InstrumentAction) {
    // A null list writes no items at all, while each null entry still takes one slot.
    if (list != null) {
      for (value in list) {
        listItemWriter.values(value?.marshaller())
      }
    }
  }
}
