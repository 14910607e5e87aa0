/*
 * Parses one Edge object by forwarding the reader to Edge.invoke;
 * MyMatchesCarouselQueryMatchesEdgesReader supplies it to readObject per element.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object MyMatchesCarouselQueryMatchesEdgeItemReader :
    Function1<ResponseReader, MyMatchesCarouselQuery.Edge> {
  override operator fun invoke(reader: ResponseReader): MyMatchesCarouselQuery.Edge =
      MyMatchesCarouselQuery.Edge.invoke(reader)
}
