/*
 * Adapts parsing of GUserTeam.Player.Fragments to Apollo's ResponseFieldMapper, which returns the
 * built fragments typed only as Any.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PlayerFragmentsMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any = GUserTeam.Player.Fragments.invoke(responseReader)
}
