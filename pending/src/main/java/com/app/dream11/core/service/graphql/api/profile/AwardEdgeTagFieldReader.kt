package com.app.dream11.core.service.graphql.api.profile

import o.ResponseReader

internal object AwardEdgeTagFieldReader : (ResponseReader.FieldReader) -> ProfileQuery.Tag {
  /**
   * Reads a nested Tag field through AwardEdgeTagResponseReader on a sub-reader.
   */
  override fun invoke(reader: ResponseReader.FieldReader): ProfileQuery.Tag =
      reader.readObject(AwardEdgeTagResponseReader)
}
