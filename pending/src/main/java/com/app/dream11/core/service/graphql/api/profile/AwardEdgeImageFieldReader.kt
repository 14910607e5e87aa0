package com.app.dream11.core.service.graphql.api.profile

import o.ResponseReader

internal object AwardEdgeImageFieldReader : (ResponseReader.FieldReader) -> ProfileQuery.Image {
  /**
   * Reads a nested Image field through AwardEdgeImageResponseReader on a sub-reader.
   */
  override fun invoke(reader: ResponseReader.FieldReader): ProfileQuery.Image =
      reader.readObject(AwardEdgeImageResponseReader)
}
