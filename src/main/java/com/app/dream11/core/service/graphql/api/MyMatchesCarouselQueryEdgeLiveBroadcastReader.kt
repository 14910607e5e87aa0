/*
 * Stateless function object that builds a LiveBroadcast from a ResponseReader by forwarding to
 * LiveBroadcast.invoke, usable wherever a reader function argument is expected.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object MyMatchesCarouselQueryEdgeLiveBroadcastReader :
    Function1<ResponseReader, MyMatchesCarouselQuery.LiveBroadcast> {
  override operator fun invoke(reader: ResponseReader):
      MyMatchesCarouselQuery.LiveBroadcast = MyMatchesCarouselQuery.LiveBroadcast.invoke(reader)
}
