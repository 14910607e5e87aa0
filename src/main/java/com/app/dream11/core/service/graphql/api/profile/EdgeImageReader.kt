/*
 * Function object that turns a response reader into a MiniProfileQuery.Image by passing the reader
 * unchanged to Image.invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeImageReader : Function1<ResponseReader, MiniProfileQuery.Image> {
  override fun invoke(reader: ResponseReader): MiniProfileQuery.Image =
      MiniProfileQuery.Image.invoke(reader)
}
