/*
 * Turns one list entry into a GUserTeam.NewTeamCardBackground: the list-item reader opens the
 * nested object, and NewTeamCardBackgroundReader builds the result from it.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object NewTeamCardBackgroundInstrumentReader : (ResponseReader.ListItemReader) -> GUserTeam.NewTeamCardBackground {
  override fun invoke(reader: ResponseReader.ListItemReader): GUserTeam.NewTeamCardBackground = reader.readObject(NewTeamCardBackgroundReader)
  
  
}
