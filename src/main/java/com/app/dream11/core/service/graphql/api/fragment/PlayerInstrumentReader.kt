/*
 * Reads one list element as a nested object and passes that object's reader to PlayerReader, which
 * builds a GUserTeam.Player.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PlayerInstrumentReader : (ResponseReader.ListItemReader) -> GUserTeam.Player {
  override fun invoke(reader: ResponseReader.ListItemReader): GUserTeam.Player = reader.readObject(PlayerReader)
  
  
}
