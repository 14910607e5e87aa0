/*
 * Builds a ProfileQuery.Image by handing the nested object's reader straight to
 * ProfileQuery.Image.invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object AwardEdgeImageResponseReader : (ResponseReader) -> ProfileQuery.Image {
  override fun invoke(reader: ResponseReader): ProfileQuery.Image = ProfileQuery.Image.invoke(reader)
}
