/*
 * Builds a FlagWithName from the response reader; FlagWithNameFieldReader calls it for each list
 * item.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object FlagWithNameReader : Function1<ResponseReader, MyMatchesCarouselQuery.FlagWithName> {
  override fun invoke(reader: ResponseReader): MyMatchesCarouselQuery.FlagWithName =
        MyMatchesCarouselQuery.FlagWithName(reader)
}
