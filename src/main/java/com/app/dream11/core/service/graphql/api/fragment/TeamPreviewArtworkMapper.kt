package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.GUserTeam.TeamPreviewArtwork
import o.ResponseMapper
import o.ResponseReader

/**
 * Adapts the TeamPreviewArtwork companion reader to ResponseMapper; the result may be null.
 */
class TeamPreviewArtworkMapper : ResponseMapper<TeamPreviewArtwork?> {
  override fun map(responseReader: ResponseReader): TeamPreviewArtwork? =
      TeamPreviewArtwork.invoke(responseReader)
}
