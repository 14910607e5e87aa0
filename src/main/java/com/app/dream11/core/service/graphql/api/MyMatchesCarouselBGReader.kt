/*
 * Builds a MyMatchesCarouselBG from a response reader; MyMatchesCarouselBGFieldReader uses it to
 * read each item of a list.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object MyMatchesCarouselBGReader : Function1<ResponseReader, MyMatchesCarouselQuery.MyMatchesCarouselBG> {
  override fun invoke(reader: ResponseReader): MyMatchesCarouselQuery.MyMatchesCarouselBG = MyMatchesCarouselQuery.MyMatchesCarouselBG(reader)
}
