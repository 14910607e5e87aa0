package com.app.dream11.core.service.graphql.api.fragment

import o.ResponseMapper
import o.ResponseReader

/**
 * Parses one PlayerRole; the result is typed Any, so callers must cast.
 */
class PlayerRoleMapper : ResponseMapper<Any> {
  override fun map(responseReader: ResponseReader): Any = GUserTeam.PlayerRole.invoke(responseReader)
}
