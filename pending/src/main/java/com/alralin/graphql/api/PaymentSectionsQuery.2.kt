package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import o.Marshaller
import o.Operation
import o.ResponseReader
import o.ResponseWriter

// The nested artwork value classes, each with its fields, its marshaller and its reader from a response.
class PaymentSectionsQuery : Query<PaymentSectionsQuery.Data, PaymentSectionsQuery.Data, Operation.Variables> {
  companion object

  data class Artwork(
    val __typename: String,
    val src: String,
    val height: Int?,
    val width: Int?,
    val type: String?
  ) {
    fun marshaller(): Marshaller {
      return object : Marshaller {
        override fun marshal(writer: ResponseWriter) {
          // Writes in the same index order as RESPONSE_FIELDS, so a read-write round trip yields
          // an equal Artwork.
          writer.writeString(RESPONSE_FIELDS[0], this@Artwork.__typename)
          writer.writeString(RESPONSE_FIELDS[1], this@Artwork.src)
          writer.writeInt(RESPONSE_FIELDS[2], this@Artwork.height)
          writer.writeInt(RESPONSE_FIELDS[3], this@Artwork.width)
          writer.writeString(RESPONSE_FIELDS[4], this@Artwork.type)
        }
      }
    }

    companion object {
      /**
       * Entry order is the contract: marshal and invoke address fields by index, so inserting or
       * reordering an entry must be mirrored in both. The fourth argument marks whether the field
       * may be null, and it matches the Kotlin nullability of each property.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("src", "src", null, false, null), ResponseField.forInt("height", "height", null, true, null), ResponseField.forInt("width", "width", null, true, null), ResponseField.forString("type", "type", null, true, null))

      operator fun invoke(reader: ResponseReader): Artwork {
        // __typename and src are declared non-nullable, so a null read here throws
        // NullPointerException from !! instead of building a partial Artwork.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        // height, width and type may be absent, and null is passed straight through to the
        // constructor.
        val height = reader.readInt(RESPONSE_FIELDS[2])
        val width = reader.readInt(RESPONSE_FIELDS[3])
        val type = reader.readString(RESPONSE_FIELDS[4])
        return Artwork(__typename, src, height, width, type)
      }
    }
  }

  /**
   * Artwork1 has the same fields and nullability as Artwork but is a separate type, so the two are
   * never equal to each other.
   */
  data class Artwork1(
    val __typename: String,
    val src: String,
    val height: Int?,
    val width: Int?,
    val type: String?
  ) {
    fun marshaller(): Marshaller {
      return object : Marshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], this@Artwork1.__typename)
          writer.writeString(RESPONSE_FIELDS[1], this@Artwork1.src)
          writer.writeInt(RESPONSE_FIELDS[2], this@Artwork1.height)
          writer.writeInt(RESPONSE_FIELDS[3], this@Artwork1.width)
          writer.writeString(RESPONSE_FIELDS[4], this@Artwork1.type)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("src", "src", null, false, null), ResponseField.forInt("height", "height", null, true, null), ResponseField.forInt("width", "width", null, true, null), ResponseField.forString("type", "type", null, true, null))

      operator fun invoke(reader: ResponseReader): Artwork1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        val height = reader.readInt(RESPONSE_FIELDS[2])
        val width = reader.readInt(RESPONSE_FIELDS[3])
        val type = reader.readString(RESPONSE_FIELDS[4])
        return Artwork1(__typename, src, height, width, type)
      }
    }
  }

  data class Artwork2(
    val __typename: String,
    val src: String
  ) {
    fun marshaller(): Marshaller {
      return object : Marshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], this@Artwork2.__typename)
          writer.writeString(RESPONSE_FIELDS[1], this@Artwork2.src)
        }
      }
    }

    companion object {
      /**
       * Only the two non-null fields are listed here, so a response for Artwork2 carries no size
       * or type.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("src", "src", null, false, null))

      operator fun invoke(reader: ResponseReader): Artwork2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Artwork2(__typename, src)
      }
    }
  }

  data class Artwork3(
    val __typename: String,
    val src: String
  ) {
    fun marshaller(): Marshaller {
      return object : Marshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], this@Artwork3.__typename)
          writer.writeString(RESPONSE_FIELDS[1], this@Artwork3.src)
        }
      }
    }

    companion object {
      /**
       * Same layout as Artwork2, and both of its fields are required.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("src", "src", null, false, null))

      operator fun invoke(reader: ResponseReader): Artwork3 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Artwork3(__typename, src)
      }
    }
  }
}
