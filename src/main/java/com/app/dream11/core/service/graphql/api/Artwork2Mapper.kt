/*
 * Lets Apollo build an OffersQuery.Artwork2 from a ResponseReader by handing the reader to that
 * type's companion invoke, adding no parsing of its own.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public object Artwork2Mapper : ResponseFieldMapper<OffersQuery.Artwork2> {
  override fun map(responseReader: ResponseReader): OffersQuery.Artwork2 = OffersQuery.Artwork2.invoke(responseReader)
}
