package com.app.dream11.core.service.graphql.api.profile

import o.ResponseReader

internal object BadgesAwardEdgeFieldReader : (ResponseReader.FieldReader) -> ProfileQuery.AwardEdge {
  /**
   * Reads a nested AwardEdge field through BadgesAwardEdgeResponseReader on a sub-reader.
   */
  override fun invoke(reader: ResponseReader.FieldReader): ProfileQuery.AwardEdge =
      reader.readObject(BadgesAwardEdgeResponseReader)
}
