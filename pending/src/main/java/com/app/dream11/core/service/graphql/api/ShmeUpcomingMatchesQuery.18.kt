package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import runtime.Operation
import runtime.OperationName
import runtime.ResponseFieldMapper
import runtime.ResponseFieldMarshaller
import o.ResponseReader

class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {
  /**
   *   Notification Data
   */
  public data class NotificationSubscriptionOption(
    public val __typename: String = "NotificationSubscriptionOptions",
    public val id: Int,
    public val type: String,
    public val name: String,
    public val isSelected: Boolean
  ) {
    /**
     * Writes the same five fields in the order invoke() reads them, so marshalling an object
     * parsed by invoke() gives back its fields.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], type)
      writer.writeString(RESPONSE_FIELDS[3], name)
      writer.writeBoolean(RESPONSE_FIELDS[4], isSelected)
    }

    public companion object {
      /**
       * Index order is shared by marshaller() and invoke(): index 1 is "id" in both, so reordering
       * this array without updating both would read or write values under the wrong field.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("type", "type", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forBoolean("isSelected", "isSelected", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): NotificationSubscriptionOption =
          reader.run {
        // Every field is declared non-optional, so a null or absent value throws
        // NullPointerException here instead of yielding a partial object.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        val type = readString(RESPONSE_FIELDS[2])!!
        val name = readString(RESPONSE_FIELDS[3])!!
        val isSelected = readBoolean(RESPONSE_FIELDS[4])!!
        // The __typename default only applies when constructing directly; parsing always passes
        // the value read from the response.
        NotificationSubscriptionOption(
          __typename = __typename,
          id = id,
          type = type,
          name = name,
          isSelected = isSelected
        )
      }

      /**
       * Each call returns a new mapper that delegates to invoke().
       */
      public fun Mapper(): ResponseFieldMapper<NotificationSubscriptionOption> = ResponseFieldMapper { reader ->
        NotificationSubscriptionOption(reader)
      }
    }
  }

  /**
   *   Notification Data
   */
  public data class NotificationSubscriptionOption1(
    public val __typename: String = "NotificationSubscriptionOptions",
    public val id: Int,
    public val type: String,
    public val name: String,
    public val isSelected: Boolean
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], type)
      writer.writeString(RESPONSE_FIELDS[3], name)
      writer.writeBoolean(RESPONSE_FIELDS[4], isSelected)
    }

    public companion object {
      /**
       * This array is separate from the one in NotificationSubscriptionOption, so a change to one
       * field list must be repeated here for both types to parse alike.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("type", "type", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forBoolean("isSelected", "isSelected", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): NotificationSubscriptionOption1 =
          reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        val type = readString(RESPONSE_FIELDS[2])!!
        val name = readString(RESPONSE_FIELDS[3])!!
        val isSelected = readBoolean(RESPONSE_FIELDS[4])!!
        NotificationSubscriptionOption1(
          __typename = __typename,
          id = id,
          type = type,
          name = name,
          isSelected = isSelected
        )
      }

      public fun Mapper(): ResponseFieldMapper<NotificationSubscriptionOption1> = ResponseFieldMapper { reader ->
        NotificationSubscriptionOption1(reader)
      }
    }
  }

  public companion object {
    public val QUERY_DOCUMENT: String

    public val OPERATION_NAME: OperationName
  }
}
