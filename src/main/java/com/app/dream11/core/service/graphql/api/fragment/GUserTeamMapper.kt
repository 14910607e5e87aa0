/*
 * Adapts GUserTeam's reader-based factory to Apollo's ResponseFieldMapper, so callers get the
 * parsed team typed only as Any.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GUserTeamMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any = GUserTeam.invoke(responseReader)
}
