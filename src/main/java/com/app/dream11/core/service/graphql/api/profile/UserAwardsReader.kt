/*
 * Function object that turns a response reader into a MiniProfileQuery.Awards by passing the
 * reader unchanged to Awards.invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserAwardsReader : Function1<ResponseReader, MiniProfileQuery.Awards> {
  override fun invoke(reader: ResponseReader): MiniProfileQuery.Awards =
      MiniProfileQuery.Awards.invoke(reader)
}
