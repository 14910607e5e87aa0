package com.app.dream11.core.service.graphql.api

import fonts.ResponseMapper
import o.ResponseReader

/**
 * Uses the same factory as AsBannerNewHomeAssetReader, keeping one Asset parsing path.
 */
public object AssetMapper : ResponseMapper<OffersQuery.Asset> {
  override fun map(responseReader: ResponseReader): OffersQuery.Asset = OffersQuery.Asset.invoke(responseReader)
}
