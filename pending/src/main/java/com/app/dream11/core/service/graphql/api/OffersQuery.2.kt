package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import o.Marshaller
import graphql.Operation
import graphql.OperationName
import graphql.ResponseFieldMapper
import o.ResponseReader

// The companion exposes the query document and the operation name. The three Artwork data
// classes hold their response fields and the logic to write and read them.
class OffersQuery : Query<OffersQuery.Data, OffersQuery.Data, Operation.Variables> {
  companion object {
    // Both are assigned when the class is initialized.
    val QUERY_DOCUMENT: String

    val OPERATION_NAME: OperationName
  }

  /**
   * __typename defaults to "Artwork" only when built in code; invoke always passes the value read
   * from the response.
   */
  data class Artwork1(
    val __typename: String = "Artwork",
    val src: String,
    val height: Int?,
    val width: Int?,
    val type: String?
  ) {
    fun marshaller(): Marshaller {
      // Writes follow the index order of RESPONSE_FIELDS, and a null height, width or type is
      // passed to the writer unchanged.
      return Marshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], src)
        writer.writeInt(RESPONSE_FIELDS[2], height)
        writer.writeInt(RESPONSE_FIELDS[3], width)
        writer.writeString(RESPONSE_FIELDS[4], type)
      }
    }

    companion object {
      /**
       * Indexes 0 to 4 are fixed because the marshaller and invoke both address fields by
       * position, so any reorder or insertion here must be mirrored in both. The false flags mark
       * __typename and src as required; the true flags mark height, width and type as nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null),
        ResponseField.forInt("height", "height", null, true, null),
        ResponseField.forInt("width", "width", null, true, null),
        ResponseField.forString("type", "type", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Artwork1 = reader.run {
          // A null __typename or src throws NullPointerException here rather than building a
          // partial Artwork1.
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val src = readString(RESPONSE_FIELDS[1])!!
          // height, width and type stay null when the response leaves them out.
          val height = readInt(RESPONSE_FIELDS[2])
          val width = readInt(RESPONSE_FIELDS[3])
          val type = readString(RESPONSE_FIELDS[4])
          Artwork1(__typename = __typename, src = src, height = height,  width = width, type = type)
      }

      /**
       * Each call returns a new mapper that delegates to invoke.
       */
      fun Mapper(): ResponseFieldMapper<Artwork1> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class Artwork2(
    val __typename: String = "Artwork",
    val src: String,
    val height: Int?,
    val width: Int?,
    val type: String?
  ) {
    fun marshaller(): Marshaller {
      return Marshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], src)
        writer.writeInt(RESPONSE_FIELDS[2], height)
        writer.writeInt(RESPONSE_FIELDS[3], width)
        writer.writeString(RESPONSE_FIELDS[4], type)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null),
        ResponseField.forInt("height", "height", null, true, null),
        ResponseField.forInt("width", "width", null, true, null),
        ResponseField.forString("type", "type", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Artwork2 = reader.run {
          // As in Artwork1, a null required field throws here.
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val src = readString(RESPONSE_FIELDS[1])!!
          val height = readInt(RESPONSE_FIELDS[2])
          val width = readInt(RESPONSE_FIELDS[3])
          val type = readString(RESPONSE_FIELDS[4])
          Artwork2(__typename = __typename, src = src, height = height,  width = width, type = type)
      }

      fun Mapper(): ResponseFieldMapper<Artwork2> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * This reads only __typename and src, so its RESPONSE_FIELDS holds just indexes 0 and 1.
   */
  data class Artwork3(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): Marshaller {
      return Marshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], src)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Artwork3 = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val src = readString(RESPONSE_FIELDS[1])!!
          Artwork3(__typename = __typename, src = src)
      }

      fun Mapper(): ResponseFieldMapper<Artwork3> = ResponseFieldMapper { invoke(it) }
    }
  }

}
