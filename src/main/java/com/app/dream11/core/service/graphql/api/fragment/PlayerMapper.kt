/*
 * Exposes GUserTeam.Player parsing as an Apollo ResponseFieldMapper, so map returns the built
 * Player typed only as Any.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PlayerMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any = GUserTeam.Player.invoke(responseReader)
}
