/*
 * Apollo field mapper that produces an OffersQuery.Asset from a ResponseReader by delegating to
 * that type's companion invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public object AssetMapper : ResponseFieldMapper<OffersQuery.Asset> {
  override fun map(responseReader: ResponseReader): OffersQuery.Asset = OffersQuery.Asset.invoke(responseReader)
}
