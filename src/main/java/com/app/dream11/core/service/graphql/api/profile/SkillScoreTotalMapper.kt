/*
 * Adapts MiniProfileQuery.SkillScoreTotal.invoke to the ResponseFieldMapper interface, so whoever
 * holds the mapper turns a response reader into a SkillScoreTotal value.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SkillScoreTotalMapper : ResponseFieldMapper<MiniProfileQuery.SkillScoreTotal> {
  override fun map(responseReader: ResponseReader): MiniProfileQuery.SkillScoreTotal =
      MiniProfileQuery.SkillScoreTotal.invoke(responseReader)
}
