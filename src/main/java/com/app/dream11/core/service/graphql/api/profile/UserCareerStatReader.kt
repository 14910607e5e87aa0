/*
 * Function object that turns a response reader into a MiniProfileQuery.CareerStat by passing it to
 * CareerStat.invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserCareerStatReader : Function1<ResponseReader, MiniProfileQuery.CareerStat> {
  override fun invoke(reader: ResponseReader): MiniProfileQuery.CareerStat =
      MiniProfileQuery.CareerStat.invoke(reader)
}
