/*
 * Turns one list entry into a GUserTeam.TeamPreviewArtwork: the list-item reader opens the nested
 * object, and TeamPreviewArtworkReader builds the result.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object TeamPreviewArtworkInstrumentReader : (ResponseReader.ListItemReader) -> GUserTeam.TeamPreviewArtwork {
  override fun invoke(reader: ResponseReader.ListItemReader): GUserTeam.TeamPreviewArtwork = reader.readObject(TeamPreviewArtworkReader)
  
  
}
