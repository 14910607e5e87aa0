/*
 * Wraps parsing of a contest's Fragments object as a ResponseFieldMapper, handing the whole
 * ResponseReader to Fragments.invoke and returning its result unchanged.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestFragmentsCompanionMapper :
    ResponseFieldMapper<ContestListForGroupQuery.Contest.Fragments?> {
  override fun map(responseReader: ResponseReader): ContestListForGroupQuery.Contest.Fragments? =
      ContestListForGroupQuery.Contest.Fragments.invoke(responseReader)
}
