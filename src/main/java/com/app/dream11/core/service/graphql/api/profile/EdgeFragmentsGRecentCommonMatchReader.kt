/*
 * Singleton function object that turns a reader into a GRecentCommonMatch fragment and can go
 * wherever a (ResponseReader) -> T function is expected; it holds no state.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.fragment.GRecentCommonMatch

internal object EdgeFragmentsGRecentCommonMatchReader : (ResponseReader) -> GRecentCommonMatch {
  override fun invoke(reader: ResponseReader): GRecentCommonMatch =
      GRecentCommonMatch.invoke(reader)
}
