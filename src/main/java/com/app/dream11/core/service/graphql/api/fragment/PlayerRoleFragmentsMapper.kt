/*
 * Adapts parsing of GUserTeam.PlayerRole.Fragments to Apollo's ResponseFieldMapper, so callers get
 * the built fragments typed only as Any.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PlayerRoleFragmentsMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any = GUserTeam.PlayerRole.Fragments.invoke(responseReader)
}
