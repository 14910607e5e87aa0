package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ResponseFieldMapper
import com.apollographql.apollo.api.ResponseFieldMarshaller
import o.ResponseReader
import com.apollographql.apollo.api.ResponseWriter

class ShmeUpcomingMatchesQuery

: Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {

// Same shape as Artwork2 but a separate type with its own field table, so a schema change must be
// repeated in both.
data class Artwork1(
    val __typename: String = "Artwork",
    val src: String
  ) {
  /**
   * Writes the fields in the same order and with the same descriptors that invoke reads, so a
   * marshalled value reads back unchanged.
   */
  fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
      writer.writeString(RESPONSE_FIELDS[0], this@Artwork1.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Artwork1.src)
    }
  }

  companion object {
    operator fun invoke(reader: ResponseReader): Artwork1 {
      // The !! turns a missing or null string into a NullPointerException, so one absent field
      // fails the whole parse instead of producing a partial Artwork1.
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val src = reader.readString(RESPONSE_FIELDS[1])!!
      return Artwork1(
        __typename=__typename,src=src
      )
    }

    fun Mapper(): ResponseFieldMapper<Artwork1> = ResponseFieldMapper.invoke { invoke(it) }

    /**
     * Indices 0 and 1 here are the ones invoke reads and marshaller writes. Reordering this array
     * without changing both moves each value into the wrong field. The false argument marks every
     * field as non-null.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("src", "src", null, false, null))
  }
  }

data class Artwork2(
    val __typename: String = "Artwork",
    val src: String
  ) {
  fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
      writer.writeString(RESPONSE_FIELDS[0], this@Artwork2.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Artwork2.src)
    }
  }

  companion object {
    operator fun invoke(reader: ResponseReader): Artwork2 {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val src = reader.readString(RESPONSE_FIELDS[1])!!
      return Artwork2(
        __typename=__typename,src=src
      )
    }

    fun Mapper(): ResponseFieldMapper<Artwork2> = ResponseFieldMapper.invoke { invoke(it) }

    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("src", "src", null, false, null))
  }
  }

// The default __typename applies only when building an instance by hand; invoke always passes the
// value read from the response.
data class ContestSummary(
    val __typename: String = "ContestSummary",
    val tag: String,
    val amountInWords: String
  ) {
  fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
      writer.writeString(RESPONSE_FIELDS[0], this@ContestSummary.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@ContestSummary.tag)
      writer.writeString(RESPONSE_FIELDS[2], this@ContestSummary.amountInWords)
    }
  }

  companion object {
    operator fun invoke(reader: ResponseReader): ContestSummary {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val tag = reader.readString(RESPONSE_FIELDS[1])!!
      val amountInWords = reader.readString(RESPONSE_FIELDS[2])!!
      return ContestSummary(
        __typename=__typename,tag=tag,amountInWords=amountInWords
      )
    }

    fun Mapper(): ResponseFieldMapper<ContestSummary> = ResponseFieldMapper.invoke { invoke(it) }

    /**
     * The three descriptors, at indices 0 to 2, must line up with the reads in invoke and the
     * writes in marshaller.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("tag", "tag", null, false, null), ResponseField.forString("amountInWords", "amountInWords", null, false, null))
  }
  }

data class ContestSummary1(
    val __typename: String = "ContestSummary",
    val tag: String,
    val amountInWords: String
  ) {
  fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
      writer.writeString(RESPONSE_FIELDS[0], this@ContestSummary1.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@ContestSummary1.tag)
      writer.writeString(RESPONSE_FIELDS[2], this@ContestSummary1.amountInWords)
    }
  }

  companion object {
    operator fun invoke(reader: ResponseReader): ContestSummary1 {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val tag = reader.readString(RESPONSE_FIELDS[1])!!
      val amountInWords = reader.readString(RESPONSE_FIELDS[2])!!
      return ContestSummary1(
        __typename=__typename,tag=tag,amountInWords=amountInWords
      )
    }

    fun Mapper(): ResponseFieldMapper<ContestSummary1> = ResponseFieldMapper.invoke { invoke(it) }

    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("tag", "tag", null, false, null), ResponseField.forString("amountInWords", "amountInWords", null, false, null))
  }
  }

  companion object {
    /**
     * Every instance of this query reports this single shared name.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ShmeUpcomingMatches"
    }
  }
}
