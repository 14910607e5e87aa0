package com.app.dream11.core.service.graphql.api.profile

import o.`ComponentActivity$2$1`

// Reads one list item as an official tick object.
object UserOfficialTickReader : (`ComponentActivity$2$1`.Instrument) -> ProfileQuery.OfficialTick {
  /**
   * The cast throws if the block returns null or anything other than an OfficialTick.
   */
  override fun invoke(reader: `ComponentActivity$2$1`.Instrument): ProfileQuery.OfficialTick =
      reader.Instrument {
        ProfileQuery.OfficialTick(it)
      } as ProfileQuery.OfficialTick
}
