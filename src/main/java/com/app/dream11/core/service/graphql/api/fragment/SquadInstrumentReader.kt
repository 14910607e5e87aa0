/*
 * Reads one list element as a nested object and passes that object's reader to SquadReader, which
 * builds a GUserTeam.Squad.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object SquadInstrumentReader : (ResponseReader.ListItemReader) -> GUserTeam.Squad {
  override fun invoke(reader: ResponseReader.ListItemReader): GUserTeam.Squad = reader.readObject(SquadReader)
  
  
}
