package com.app.dream11.core.service.graphql.api

import fonts.ResponseMapper
import o.ResponseReader

/**
 * Stateless singleton; AsBannerNewHome parsing lives entirely in its companion invoke.
 */
public object AsBannerNewHomeMapper : ResponseMapper<OffersQuery.AsBannerNewHome> {
  override fun map(responseReader: ResponseReader): OffersQuery.AsBannerNewHome = OffersQuery.AsBannerNewHome.invoke(responseReader)
}
