package com.app.dream11.core.service.graphql.api

import fonts.ResponseMapper
import o.ResponseReader

/**
 * Uses the same factory as AssetAsGifReader, so both paths parse AsGIF identically.
 */
public object AsGifMapper : ResponseMapper<OffersQuery.AsGIF> {
  override fun map(responseReader: ResponseReader): OffersQuery.AsGIF = OffersQuery.AsGIF.invoke(responseReader)
}
