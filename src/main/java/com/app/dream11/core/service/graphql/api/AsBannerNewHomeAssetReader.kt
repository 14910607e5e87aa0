/*
 * Function object that builds an OffersQuery.Asset from a ResponseReader by delegating directly to
 * Asset's companion invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsBannerNewHomeAssetReader : Function1<ResponseReader, OffersQuery.Asset> {
  override fun invoke(reader: ResponseReader): OffersQuery.Asset = OffersQuery.Asset.invoke(reader)
}
