package com.app.dream11.core.service.graphql.api

import fonts.ResponseMapper
import o.ResponseReader

/**
 * Stateless adapter exposing OffersQuery.AsBannerSideNav.invoke through the ResponseMapper
 * interface.
 */
public object AsBannerSideNavMapper : ResponseMapper<OffersQuery.AsBannerSideNav> {
  override fun map(responseReader: ResponseReader): OffersQuery.AsBannerSideNav =
      OffersQuery.AsBannerSideNav.invoke(responseReader)
}
