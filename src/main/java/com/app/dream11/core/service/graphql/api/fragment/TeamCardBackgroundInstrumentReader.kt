/*
 * Turns one list entry into a GUserTeam.TeamCardBackground: the list-item reader opens the nested
 * object, and TeamCardBackgroundReader builds the result from it.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object TeamCardBackgroundInstrumentReader : (ResponseReader.ListItemReader) -> GUserTeam.TeamCardBackground
    {
  override fun invoke(reader: ResponseReader.ListItemReader): GUserTeam.TeamCardBackground =
      reader.readObject(TeamCardBackgroundReader)
  
  
}
