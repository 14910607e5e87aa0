/*
 * Converts a GraphQL fragment on Player to and from Kotlin values. The companion invoke reads
 * __typename and an optional nested lineupStatus object through a ResponseReader, and marshaller
 * writes the same fields back through a ResponseWriter. Both directions look fields up by position
 * in a RESPONSE_FIELDS array, so each index used must match that array's order. The nested
 * LineupStatus class follows the same pattern with its own four-entry array.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.app.dream11.core.service.graphql.api.type.LineupStatusEnum

data class PlayerLineupStatus(
  val __typename: String = "Player",
  val lineupStatus: LineupStatus?
) {
  /**
   * Writes __typename, then lineupStatus. When lineupStatus is null, null goes to writeObject,
   * which fits because that field is declared optional.
   */
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], lineupStatus?.marshaller())
    }
  }

  data class LineupStatus(
    val __typename: String = "LineupStatusTag",
    val text: String,
    val color: String,
    val status: LineupStatusEnum
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], text)
        writer.writeString(RESPONSE_FIELDS[2], color)
        // The enum is written as its rawValue string, the reverse of the safeValueOf call in
        // invoke.
        writer.writeString(RESPONSE_FIELDS[3], status.rawValue)
      }
    }

    companion object {
      /**
       * This array is private to LineupStatus and separate from the outer array of the same name,
       * so indexes 0 to 3 here refer to these four entries.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
            responseName = "__typename", fieldName = "__typename", arguments = null,
            optional = false, conditions = null
        ), ResponseField.forString(
            responseName = "text", fieldName = "text", arguments = null, optional = false,
            conditions = null
        ), ResponseField.forString(
            responseName = "color", fieldName = "color", arguments = null, optional = false,
            conditions = null
        ), ResponseField.forEnum(
            responseName = "status", fieldName = "status", arguments = null, optional = false,
            conditions = null
        )
      )

      operator fun invoke(reader: ResponseReader): LineupStatus {
        val field0 = reader.readString(RESPONSE_FIELDS[0])!!
        val field1 = reader.readString(RESPONSE_FIELDS[1])!!
        val field2 = reader.readString(RESPONSE_FIELDS[2])!!
        // The status is read as a string even though its field is built with forEnum. The !!
        // throws if the value is absent, as it does for the other three fields.
        val field3 = reader.readString(RESPONSE_FIELDS[3])!!
        return LineupStatus(
            __typename = field0,
            text = field1,
            color = field2,
            status = LineupStatusEnum.safeValueOf(field3)
        )
      }

      fun Mapper(): ResponseFieldMapper<LineupStatus> = ResponseFieldMapper.invoke { responseReader ->
        invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * The fragment's query text lists the same fields that the RESPONSE_FIELDS arrays read.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment PlayerLineupStatus on Player {\n  __typename\n  lineupStatus {\n    __typename\n    " +
          "text\n    color\n    status\n  }\n}"

    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString(
          responseName = "__typename", fieldName = "__typename", arguments = null,
          optional = false, conditions = null
      ), ResponseField.forObject(
          responseName = "lineupStatus", fieldName = "lineupStatus", arguments = null,
          optional = true, conditions = null
      )
    )

    operator fun invoke(reader: ResponseReader): PlayerLineupStatus {
      val field0 = reader.readString(RESPONSE_FIELDS[0])!!
      // LineupStatus.invoke parses the nested object. The result may be null because this field is
      // declared optional.
      val field1 = reader.readObject<LineupStatus>(RESPONSE_FIELDS[1]) { reader ->
        LineupStatus.invoke(reader)
      }
      return PlayerLineupStatus(
          __typename = field0,
          lineupStatus = field1
      )
    }

    /**
     * Wraps invoke as a ResponseFieldMapper for callers that take a mapper rather than a reader.
     */
    fun Mapper(): ResponseFieldMapper<PlayerLineupStatus> = ResponseFieldMapper.invoke { responseReader ->
      invoke(responseReader)
    }
  }
}
