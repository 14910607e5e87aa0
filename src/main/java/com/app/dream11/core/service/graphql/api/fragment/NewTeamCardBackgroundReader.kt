/*
 * A function object that builds a GUserTeam.NewTeamCardBackground from an object-level reader;
 * NewTeamCardBackgroundInstrumentReader calls it for each list element.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object NewTeamCardBackgroundReader : (ResponseReader) -> GUserTeam.NewTeamCardBackground {
  override fun invoke(reader: ResponseReader): GUserTeam.NewTeamCardBackground = GUserTeam.NewTeamCardBackground.invoke(reader)
  
  
}
