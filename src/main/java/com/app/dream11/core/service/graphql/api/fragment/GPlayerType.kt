/*
 * Converts a GraphQL PlayerType fragment between response data and an immutable value. invoke
 * reads each field through a ResponseReader, and marshaller writes the fields back out. Both use
 * the shared RESPONSE_FIELDS array by index, so that array's order decides which slot each
 * property maps to.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.ResponseField

data class GPlayerType(
  val __typename: String = "PlayerType",
  val id: Int,
  val shortName: String,
  val name: String,
  val minPerTeam: Int,
  val maxPerTeam: Int
) {
  /**
   * Writes each property to the same index that invoke reads it from, which keeps the two
   * directions symmetric.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeInt(RESPONSE_FIELDS[1], id)
    writer.writeString(RESPONSE_FIELDS[2], shortName)
    writer.writeString(RESPONSE_FIELDS[3], name)
    writer.writeInt(RESPONSE_FIELDS[4], minPerTeam)
    writer.writeInt(RESPONSE_FIELDS[5], maxPerTeam)
  }

  companion object {
    val FRAGMENT_DEFINITION: String =
        """fragment GPlayerType on PlayerType {
        |  __typename
        |  id
        |  shortName
        |  name
        |  minPerTeam
        |  maxPerTeam
        |  shortName
        |}""".trimMargin()

    /**
     * marshaller and invoke both use these index positions, so reordering or inserting an entry
     * means updating both of them.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forInt("id", "id", null, false, null),
      ResponseField.forString("shortName", "shortName", null, false, null),
      ResponseField.forString("name", "name", null, false, null),
      ResponseField.forInt("minPerTeam", "minPerTeam", null, false, null),
      ResponseField.forInt("maxPerTeam", "maxPerTeam", null, false, null)
    )

    /**
     * Every read uses !!, so a null or absent field throws NullPointerException instead of
     * building a partial object.
     */
    operator fun invoke(reader: ResponseReader): GPlayerType = GPlayerType(
        	__typename = reader.readString(RESPONSE_FIELDS[0])!!,
        	id = reader.readDouble(RESPONSE_FIELDS[1])!!.toInt(),
        	shortName = reader.readString(RESPONSE_FIELDS[2])!!,
        	name = reader.readString(RESPONSE_FIELDS[3])!!,
        	minPerTeam = reader.readDouble(RESPONSE_FIELDS[4])!!.toInt(),
        	maxPerTeam = reader.readDouble(RESPONSE_FIELDS[5])!!.toInt()
        )

    /**
     * Wraps invoke as a ResponseFieldMapper for callers that need a mapper object rather than a
     * function.
     */
    fun Mapper(): ResponseFieldMapper<GPlayerType> = ResponseFieldMapper.invoke { invoke(it) }
  }
}
