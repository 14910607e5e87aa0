/*
 * Parses one Squad object by forwarding the reader to Squad.invoke;
 * MyMatchesCarouselQueryEdgeSquadsReader hands it to readObject for every list element.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object MyMatchesCarouselQueryEdgeSquadItemReader :
    Function1<ResponseReader, MyMatchesCarouselQuery.Squad> {
  override operator fun invoke(reader: ResponseReader): MyMatchesCarouselQuery.Squad =
      MyMatchesCarouselQuery.Squad.invoke(reader)
}
