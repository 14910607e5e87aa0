/*
 * Builds a Matches object by passing the response reader straight to its constructor.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchesReader : Function1<ResponseReader, MyMatchesCarouselQuery.Matches> {
  override fun invoke(reader: ResponseReader): MyMatchesCarouselQuery.Matches = MyMatchesCarouselQuery.Matches(reader)
}
