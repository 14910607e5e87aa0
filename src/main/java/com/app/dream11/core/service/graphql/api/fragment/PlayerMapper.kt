package com.app.dream11.core.service.graphql.api.fragment

import o.ResponseMapper
import o.ResponseReader

/**
 * Parses one Player; the result is typed Any, so callers must cast.
 */
class PlayerMapper : ResponseMapper<Any> {
  override fun map(responseReader: ResponseReader): Any = GUserTeam.Player.invoke(responseReader)
}
