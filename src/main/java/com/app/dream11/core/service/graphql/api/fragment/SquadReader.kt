/*
 * A function object that builds a GUserTeam.Squad from an object reader; SquadInstrumentReader
 * calls it for each list element.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object SquadReader : (ResponseReader) -> GUserTeam.Squad {
  override fun invoke(reader: ResponseReader): GUserTeam.Squad = GUserTeam.Squad.invoke(reader)
  
  
}
