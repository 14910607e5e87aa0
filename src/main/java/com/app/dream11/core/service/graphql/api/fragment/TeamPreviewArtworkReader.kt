/*
 * A function object that builds a GUserTeam.TeamPreviewArtwork from an object reader;
 * TeamPreviewArtworkInstrumentReader calls it for each list element.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object TeamPreviewArtworkReader : (ResponseReader) -> GUserTeam.TeamPreviewArtwork {
  override fun invoke(reader: ResponseReader): GUserTeam.TeamPreviewArtwork =
      GUserTeam.TeamPreviewArtwork.invoke(reader)
  
  
}
