package com.app.dream11.core.service.graphql.api.fragment

import o.ResponseMapper
import o.ResponseReader

/**
 * Parses only PlayerRole.Fragments, not a whole PlayerRole; the result needs a cast.
 */
class PlayerRoleFragmentsMapper : ResponseMapper<Any> {
  override fun map(responseReader: ResponseReader): Any = GUserTeam.PlayerRole.Fragments.invoke(responseReader)
}
