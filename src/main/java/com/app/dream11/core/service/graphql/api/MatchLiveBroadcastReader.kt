/*
 * Parses a live broadcast object by handing the reader to
 * PromotionalMatchesQuery.LiveBroadcast.invoke and returning whatever it builds.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchLiveBroadcastReader : Function1<ResponseReader,
    PromotionalMatchesQuery.LiveBroadcast> {
  public override fun invoke(reader: ResponseReader): PromotionalMatchesQuery.LiveBroadcast =
      PromotionalMatchesQuery.LiveBroadcast.invoke(reader)
}
