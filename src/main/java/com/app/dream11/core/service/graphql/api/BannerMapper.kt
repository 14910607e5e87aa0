package com.app.dream11.core.service.graphql.api

import fonts.ResponseMapper
import o.ResponseReader

/**
 * Stateless singleton; Banner parsing lives entirely in OffersQuery.Banner.invoke.
 */
public object BannerMapper : ResponseMapper<OffersQuery.Banner> {
  override fun map(responseReader: ResponseReader): OffersQuery.Banner = OffersQuery.Banner.invoke(responseReader)
}
