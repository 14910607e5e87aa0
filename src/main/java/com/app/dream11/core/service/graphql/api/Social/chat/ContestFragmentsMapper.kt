/*
 * Lets Apollo parse Contest fragments through the ResponseFieldMapper interface; map adds no logic
 * and hands the ResponseReader straight to the type's invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestFragmentsMapper : ResponseFieldMapper<MatchListForGroupQuery.Contest.Fragments> {
  override fun map(responseReader: ResponseReader): MatchListForGroupQuery.Contest.Fragments =
      MatchListForGroupQuery.Contest.Fragments.invoke(responseReader)
}
