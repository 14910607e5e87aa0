/*
 * Stateless object that works as a plain function and parses a CommonMatches value by forwarding
 * the reader to its companion invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object RecentCommonMatchesCommonMatchesReader : (ResponseReader) -> ProfileQuery.CommonMatches {
  override fun invoke(reader: ResponseReader): ProfileQuery.CommonMatches =
      ProfileQuery.CommonMatches.invoke(reader)
}
