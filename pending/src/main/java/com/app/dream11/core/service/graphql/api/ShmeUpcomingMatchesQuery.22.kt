package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import o.Marshaller
import o.Operation
import o.OperationName
import o.ResponseFieldMapper
import o.ResponseReader

// This file shows part of the class ShmeUpcomingMatchesQuery. This part holds its companion object and
// the nested Squad2, SuggestedTours and Tour types, with their fields, marshalling and reading code.
// Members used here that are declared in other parts:
//   private val QUERY_DOCUMENT: String
//   private val OPERATION_NAME: OperationName
//   class Flag2
//   class FlagWithName2
//   class Tour2
class ShmeUpcomingMatchesQuery(
  public val slug: String
) : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {

  /**
   * Exposes the private query text and operation name through the companion.
   */
  public companion object {
    public fun getQUERY_DOCUMENT(): String = QUERY_DOCUMENT

    public fun getOPERATION_NAME(): OperationName = OPERATION_NAME
  }

  /**
   * The __typename default applies only when a Squad2 is built by hand; invoke always passes the
   * value read from the response.
   */
  data class Squad2(
    public val __typename: String = "Squad",
    public val squadColorPalette: String?,
    public val id: Int,
    public val name: String,
    public val shortName: String,
    public val flag: List<Flag2>,
    public val flagWithName: List<FlagWithName2>,
    public val fullName: String?
  ) {
    public fun marshaller(): Marshaller {
      // Writes follow the RESPONSE_FIELDS order, so the output lines up with what invoke reads
      // back.
      return Marshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], squadColorPalette)
        writer.writeInt(RESPONSE_FIELDS[2], id)
        writer.writeString(RESPONSE_FIELDS[3], name)
        writer.writeString(RESPONSE_FIELDS[4], shortName)
        // Items are written in list order, each through its own marshaller.
        writer.writeList(RESPONSE_FIELDS[5], flag) { value, listItemWriter ->
          value?.forEach {
            listItemWriter.writeObject(it.marshaller())
          }
        }
        writer.writeList(RESPONSE_FIELDS[6], flagWithName) { value, listItemWriter ->
          value?.forEach {
            listItemWriter.writeObject(it.marshaller())
          }
        }
        writer.writeString(RESPONSE_FIELDS[7], fullName)
      }
    }

    public companion object {
      /**
       * Order is fixed: marshaller and invoke address these entries by index, so inserting or
       * reordering one shifts every field after it. The fourth argument is true exactly for the
       * fields whose properties are nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.values_2.`ag$a`("__typename", "__typename", null, false, null),
        ResponseField.values_2.`ag$a`("squadColorPalette", "squadColorPalette", null, true, null),
        ResponseField.values_2.Instrument("id", "id", null, false, null),
        ResponseField.values_2.`ag$a`("name", "name", null, false, null),
        ResponseField.values_2.`ag$a`("shortName", "shortName", null, false, null),
        ResponseField.values_2.values("flag", "flag", null, false, null),
        ResponseField.values_2.values("flagWithName", "flagWithName", null, false, null),
        ResponseField.values_2.`ag$a`("fullName", "fullName", null, true, null))

      public operator fun invoke(reader: ResponseReader): Squad2 {
        // Every !! here throws NullPointerException if the response has null for a non-null field,
        // so one such value fails the whole Squad2 read.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val squadColorPalette = reader.readString(RESPONSE_FIELDS[1])
        val id = reader.readInt(RESPONSE_FIELDS[2])!!
        val name = reader.readString(RESPONSE_FIELDS[3])!!
        val shortName = reader.readString(RESPONSE_FIELDS[4])!!
        // Both the list and each element must be present; map { it!! } turns a null element into
        // an exception rather than dropping it.
        val flag = reader.readList<Flag2>(RESPONSE_FIELDS[5]) { reader ->
          reader.readObject<Flag2> { reader ->
            Flag2(reader)
          }
        }!!.map { it!! }
        val flagWithName = reader.readList<FlagWithName2>(RESPONSE_FIELDS[6]) { reader ->
          reader.readObject<FlagWithName2> { reader ->
            FlagWithName2(reader)
          }
        }!!.map { it!! }
        val fullName = reader.readString(RESPONSE_FIELDS[7])
        return Squad2(__typename, squadColorPalette, id, name, shortName, flag, flagWithName,
            fullName)
      }

      /**
       * Wraps invoke so the same parsing can be passed where a ResponseFieldMapper is expected.
       */
      public fun Mapper(): ResponseFieldMapper<Squad2> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  data class SuggestedTours(
    public val __typename: String = "SuggestedTours",
    public val tours: List<Tour2>?
  ) {
    public fun marshaller(): Marshaller {
      return Marshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeList(RESPONSE_FIELDS[1], tours) { value, listItemWriter ->
          value?.forEach {
            listItemWriter.writeObject(it.marshaller())
          }
        }
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.values_2.`ag$a`("__typename", "__typename", null, false, null),
        ResponseField.values_2.values("tours", "tours", null, true, null))

      public operator fun invoke(reader: ResponseReader): SuggestedTours {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Unlike the Squad2 lists, tours may be null and is passed through without a check.
        val tours = reader.readList<Tour2>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Tour2> { reader ->
            Tour2(reader)
          }
        }
        return SuggestedTours(__typename, tours)
      }

      public fun Mapper(): ResponseFieldMapper<SuggestedTours> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  data class Tour(
    public val __typename: String = "Tour",
    public val id: Int,
    public val name: String,
    public val slug: String
  ) {
    public fun marshaller(): Marshaller {
      return Marshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], name)
        writer.writeString(RESPONSE_FIELDS[3], slug)
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.values_2.`ag$a`("__typename", "__typename", null, false, null),
        ResponseField.values_2.Instrument("id", "id", null, false, null),
        ResponseField.values_2.`ag$a`("name", "name", null, false, null),
        ResponseField.values_2.`ag$a`("slug", "slug", null, false, null))

      /**
       * Tour has no nullable fields, so any null value here throws.
       */
      public operator fun invoke(reader: ResponseReader): Tour {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        val slug = reader.readString(RESPONSE_FIELDS[3])!!
        return Tour(__typename, id, name, slug)
      }

      public fun Mapper(): ResponseFieldMapper<Tour> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }
}
