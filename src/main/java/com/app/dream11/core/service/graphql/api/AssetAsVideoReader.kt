/*
 * Function object that builds an OffersQuery.AsVideo from a ResponseReader by delegating to
 * AsVideo's companion invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AssetAsVideoReader : Function1<ResponseReader, OffersQuery.AsVideo> {
  override fun invoke(reader: ResponseReader): OffersQuery.AsVideo = OffersQuery.AsVideo.invoke(reader)
}
