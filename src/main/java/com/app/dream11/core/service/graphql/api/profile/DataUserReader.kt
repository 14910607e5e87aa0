/*
 * Function object that turns a response reader into a MiniProfileQuery.User by calling User.invoke
 * with it.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataUserReader : Function1<ResponseReader, MiniProfileQuery.User> {
  override fun invoke(reader: ResponseReader): MiniProfileQuery.User =
      MiniProfileQuery.User.invoke(reader)
}
