/*
 * Reads one list element as a nested object, and PlayerTypeReader then turns that object's reader
 * into a GUserTeam.PlayerType.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PlayerTypeInstrumentReader : (ResponseReader.ListItemReader) -> GUserTeam.PlayerType {
  override fun invoke(reader: ResponseReader.ListItemReader): GUserTeam.PlayerType = reader.readObject(PlayerTypeReader)
  
  
}
