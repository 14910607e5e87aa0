/*
 * Function object that builds RecentCommonMatches by handing the reader to its constructor, doing
 * no reading of its own.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

object UserRecentCommonMatchesReader : (ResponseReader) -> ProfileQuery.RecentCommonMatches {
  override fun invoke(reader: ResponseReader): ProfileQuery.RecentCommonMatches =
      ProfileQuery.RecentCommonMatches(reader)
}
