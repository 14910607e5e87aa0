/*
 * Builds a Flag by handing the whole response reader to its constructor; FlagFieldReader uses it
 * for list items.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object FlagReader : Function1<ResponseReader, MyMatchesCarouselQuery.Flag> {
  override fun invoke(reader: ResponseReader): MyMatchesCarouselQuery.Flag = MyMatchesCarouselQuery.Flag(reader)
}
