/*
 * Gives Apollo a ResponseFieldMapper that builds a TeamPreviewArtwork from a ResponseReader by
 * handing the reader to TeamPreviewArtwork.invoke, returning a nullable result.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.fragment.GUserTeam.TeamPreviewArtwork

class TeamPreviewArtworkMapper : ResponseFieldMapper<TeamPreviewArtwork?> {
  override fun map(responseReader: ResponseReader): TeamPreviewArtwork? =
      TeamPreviewArtwork.invoke(responseReader)
}
