package com.app.dream11.core.service.graphql.api.profile

import o.ResponseReader

internal object CommonMatchesEdgeFieldReader : (ResponseReader.FieldReader) -> ProfileQuery.Edge {
  /**
   * Reads a nested Edge field through CommonMatchesEdgeResponseReader on a sub-reader.
   */
  override fun invoke(reader: ResponseReader.FieldReader): ProfileQuery.Edge =
      reader.readObject(CommonMatchesEdgeResponseReader)
}
