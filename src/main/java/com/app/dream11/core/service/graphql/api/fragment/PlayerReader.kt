/*
 * A function object that builds a GUserTeam.Player from an object reader; PlayerInstrumentReader
 * uses it for each list element.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PlayerReader : (ResponseReader) -> GUserTeam.Player {
  override fun invoke(reader: ResponseReader): GUserTeam.Player = GUserTeam.Player.invoke(reader)
  
  
}
