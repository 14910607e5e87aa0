/*
 * Exposes RecentCommonMatches parsing through Apollo's mapper interface; the declared result is
 * nullable, while the actual reading and field order live in the model's invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class RecentCommonMatchesMapper : ResponseFieldMapper<ProfileQuery.RecentCommonMatches?> {
  override fun map(responseReader: ResponseReader): ProfileQuery.RecentCommonMatches? =
      ProfileQuery.RecentCommonMatches.invoke(responseReader)
}
