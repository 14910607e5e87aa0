/*
 * Exposes GUserTeam.PlayerRole parsing as an Apollo ResponseFieldMapper, so map returns the built
 * role typed only as Any.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PlayerRoleMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any = GUserTeam.PlayerRole.invoke(responseReader)
}
