/*
 * Wraps GPlayerType.invoke as a single-argument function that builds a GPlayerType from a
 * ResponseReader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object GPlayerTypeReader : Lambda<GPlayerType>(1),
    Function1<ResponseReader, GPlayerType> {
  override fun invoke(reader: ResponseReader): GPlayerType = GPlayerType.invoke(reader)
}
