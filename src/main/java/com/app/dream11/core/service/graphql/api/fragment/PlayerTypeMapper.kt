package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.GUserTeam.PlayerType
import o.ResponseMapper
import o.ResponseReader

/**
 * Adapts the PlayerType companion reader to ResponseMapper; the result may be null.
 */
class PlayerTypeMapper : ResponseMapper<PlayerType?> {
  override fun map(responseReader: ResponseReader): PlayerType? =
      PlayerType.invoke(responseReader)
}
