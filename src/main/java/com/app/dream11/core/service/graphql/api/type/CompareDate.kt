package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import java.util.Date

/**
 * A date comparison of the my-matches query's startTime argument; the caller sets the lower bound (second
 * field) and leaves the others null.
 */
data class CompareDate(
  val eq: Input<Date> = Input.absent(),
  val gte: Input<Date> = Input.absent(),
  val gt: Input<Date> = Input.absent(),
  val lte: Input<Date> = Input.absent(),
  val lt: Input<Date> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (eq.defined) writer.writeCustom("eq", CustomType.DATE, eq.value)
    if (gte.defined) writer.writeCustom("gte", CustomType.DATE, gte.value)
    if (gt.defined) writer.writeCustom("gt", CustomType.DATE, gt.value)
    if (lte.defined) writer.writeCustom("lte", CustomType.DATE, lte.value)
    if (lt.defined) writer.writeCustom("lt", CustomType.DATE, lt.value)
  }
}
