/*
 * Mapper for the fragments part of RecentMatches; it holds no state and delegates every read to
 * the nested Fragments companion invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class RecentMatchesFragmentsMapper : ResponseFieldMapper<ProfileQuery.RecentMatches.Fragments?> {
  override fun map(responseReader: ResponseReader): ProfileQuery.RecentMatches.Fragments? =
      ProfileQuery.RecentMatches.Fragments.invoke(responseReader)
}
