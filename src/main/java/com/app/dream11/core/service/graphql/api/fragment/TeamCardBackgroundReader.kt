package com.app.dream11.core.service.graphql.api.fragment

import o.ResponseReader

/**
 * Delegates to the companion parser, so both parse paths stay identical.
 */
internal object TeamCardBackgroundReader : (ResponseReader) -> GUserTeam.TeamCardBackground {
  override fun invoke(reader: ResponseReader): GUserTeam.TeamCardBackground =
      GUserTeam.TeamCardBackground.invoke(reader)
  
  
}
