package com.app.dream11.core.service.graphql.api

import fonts.ResponseMapper
import o.ResponseReader

/**
 * Uses the same factory as AssetAsImageReader, so both paths parse AsImage identically.
 */
public object AsImageMapper : ResponseMapper<OffersQuery.AsImage> {
  override fun map(responseReader: ResponseReader): OffersQuery.AsImage = OffersQuery.AsImage.invoke(responseReader)
}
