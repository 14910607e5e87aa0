/*
 * A function object that builds a GUserTeam.TeamCardBackground from an object reader;
 * TeamCardBackgroundInstrumentReader calls it for each list element.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object TeamCardBackgroundReader : (ResponseReader) -> GUserTeam.TeamCardBackground {
  override fun invoke(reader: ResponseReader): GUserTeam.TeamCardBackground =
      GUserTeam.TeamCardBackground.invoke(reader)
  
  
}
