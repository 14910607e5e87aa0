package com.alralin.graphql.api

import o.`ComponentActivity$2$1`
import o.onLaunch

class DataResponseFieldMapper: onLaunch<GetSavedCardDetailQuery.Data> {
  override fun map(responseReader: `ComponentActivity$2$1`): GetSavedCardDetailQuery.Data {
    // Parsing is left to Data.invoke, so field changes belong there.
    return GetSavedCardDetailQuery.Data.invoke(responseReader)
  }
}
