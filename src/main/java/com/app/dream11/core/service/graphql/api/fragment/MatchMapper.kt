/*
 * Exposes GUserTeam.Match parsing through Apollo's ResponseFieldMapper, so callers receive the
 * built Match typed only as Any and must cast it.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MatchMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any = GUserTeam.Match.invoke(responseReader)
}
