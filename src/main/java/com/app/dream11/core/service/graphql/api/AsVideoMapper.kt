package com.app.dream11.core.service.graphql.api

import fonts.ResponseMapper
import o.ResponseReader

/**
 * Uses the same factory as AssetAsVideoReader, so both paths parse AsVideo identically.
 */
public object AsVideoMapper : ResponseMapper<OffersQuery.AsVideo> {
  override fun map(responseReader: ResponseReader): OffersQuery.AsVideo = OffersQuery.AsVideo.invoke(responseReader)
}
