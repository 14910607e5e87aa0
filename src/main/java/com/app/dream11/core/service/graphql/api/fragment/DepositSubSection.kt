/*
 * Converts one GraphQL DepositSubSection fragment between Apollo response data and a Kotlin value.
 * The shared RESPONSE_FIELDS array fixes the field order for both directions. invoke reads the
 * fields by index through a ResponseReader, and marshaller writes them back in the same order.
 * Mapper wraps invoke so Apollo can build the object while it parses a response.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.type.ListingItemType
import com.app.dream11.core.service.graphql.api.type.SubSectionType

data class DepositSubSection(
  val __typename: String = "DepositSubSection",
  val itemType: ListingItemType,
  val displayName: String,
  val iconURL: String?,
  val type: SubSectionType
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // Enums are written as their rawValue strings, the same form invoke reads back.
    writer.writeString(RESPONSE_FIELDS[1], itemType.rawValue)
    writer.writeString(RESPONSE_FIELDS[2], displayName)
    writer.writeString(RESPONSE_FIELDS[3], iconURL)
    writer.writeString(RESPONSE_FIELDS[4], type.rawValue)
  }

  companion object {
    /**
     * Reading and writing both use these index positions. Only iconURL is marked optional (fourth
     * argument true), which matches its nullable property.
     */
    private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("itemType", "itemType", null, false, null),
        ResponseField.forString("displayName", "displayName", null, false, null),
        ResponseField.forString("iconURL", "iconURL", null, true, null),
        ResponseField.forEnum("type", "type", null, false, null)
    )

    /**
     * Query text for this fragment, listing the same five fields as RESPONSE_FIELDS.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment DepositSubSection on DepositSubSection {\n  __typename\n  itemType\n  displayName\n  iconURL\n  type\n}"

    /**
     * Every field except iconURL uses !!, so a missing required value throws a
     * NullPointerException. Enum strings are converted through safeValueOf.
     */
    operator fun invoke(reader: ResponseReader): DepositSubSection = DepositSubSection(
      __typename = reader.readString(RESPONSE_FIELDS[0])!!,
      itemType = reader.readString(RESPONSE_FIELDS[1])!!.let { ListingItemType.safeValueOf(it) },
      displayName = reader.readString(RESPONSE_FIELDS[2])!!,
      iconURL = reader.readString(RESPONSE_FIELDS[3]),
      type = reader.readString(RESPONSE_FIELDS[4])!!.let { SubSectionType.safeValueOf(it) }
    )

    fun Mapper(): ResponseFieldMapper<DepositSubSection> = ResponseFieldMapper {
      DepositSubSection(it)
    }
  }
}
