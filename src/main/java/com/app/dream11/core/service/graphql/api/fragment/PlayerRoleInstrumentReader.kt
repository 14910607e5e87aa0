/*
 * Reads one list element as a nested object, and PlayerRoleReader then turns that object's reader
 * into a GUserTeam.PlayerRole.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PlayerRoleInstrumentReader : (ResponseReader.ListItemReader) -> GUserTeam.PlayerRole {
  override fun invoke(reader: ResponseReader.ListItemReader): GUserTeam.PlayerRole = reader.readObject(PlayerRoleReader)
  
  
}
