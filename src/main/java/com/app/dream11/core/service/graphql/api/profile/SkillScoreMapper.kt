/*
 * Apollo mapper for SkillScore that hands the reader straight to the companion invoke and leaves
 * all field reading to the model.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class SkillScoreMapper : ResponseFieldMapper<ProfileQuery.SkillScore?> {
  override fun map(responseReader: ResponseReader): ProfileQuery.SkillScore? =
      ProfileQuery.SkillScore.invoke(responseReader)
}
