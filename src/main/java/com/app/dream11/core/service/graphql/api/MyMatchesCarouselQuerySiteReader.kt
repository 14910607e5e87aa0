/*
 * Stateless function object that builds a Site from a ResponseReader by forwarding to Site.invoke,
 * usable as a reader argument.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object MyMatchesCarouselQuerySiteReader :
    Function1<ResponseReader, MyMatchesCarouselQuery.Site> {
  override operator fun invoke(reader: ResponseReader): MyMatchesCarouselQuery.Site =
      MyMatchesCarouselQuery.Site.invoke(reader)
}
