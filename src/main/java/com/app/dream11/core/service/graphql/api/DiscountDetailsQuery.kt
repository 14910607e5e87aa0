/*
 * Defines a GraphQL query that fetches the discount details for one integer discountId and turns
 * the response into typed Kotlin objects. The discountId constructor value feeds both the
 * variables map and the input marshaller, which the request body composer uses together with the
 * minified query document. Responses go from parse through SimpleOperationResponseParser to
 * responseFieldMapper, which calls Data.invoke, and Data.invoke builds each DiscountDetail from
 * its own reader. The marshaller methods run that path in reverse, writing fields at the same
 * RESPONSE_FIELDS indices that the readers use.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response
import okio.ByteString

data class DiscountDetailsQuery(
  val discountId: Int
) : Query<DiscountDetailsQuery.Data, DiscountDetailsQuery.Data, Operation.Variables> {
  /**
   * Built once per instance and kept out of Java serialization; because it is not a constructor
   * parameter, data-class equality and hashing depend only on discountId.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Keys here must match the variable name in QUERY_DOCUMENT and the argument binding in Data's
    // RESPONSE_FIELDS; for example, discountId = 7 yields {"discountId": 7}.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
    result["discountId"] = discountId
      return result
    }

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        writer.writeInt("discountId", discountId)
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }

  /**
   * Every parse overload ends here: the ByteString versions wrap the bytes in a Buffer first, and
   * the one-argument versions supply ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source,
    this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The default body carries the full query text and does not ask for automatic query persistence.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries = false, withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQuery: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQuery, withQueryDocument,
      scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * Data is both the raw and the wrapped type, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val discountDetails: List<DiscountDetail>
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // A null list writes no items; each item is written through its own marshaller.
        writer.writeList(RESPONSE_FIELDS[0], discountDetails) { value, listItemWriter ->
          value?.forEach {
            listItemWriter.writeObject(it.marshaller())
          }
        }
      }
    }

    companion object {
      /**
       * The argument map binds the field's discountId argument to the operation variable of that
       * name rather than to a literal value.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("discountDetails", "discountDetails", mapOf("discountId" to mapOf("kind" to
            "Variable", "variableName" to "discountId")), false, null)
      )

      /**
       * Both the list and every item are forced non-null, so a null list or a null element throws
       * NullPointerException instead of producing a partial Data.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          discountDetails = reader.readList<DiscountDetail>(RESPONSE_FIELDS[0]!!) { listItemReader ->
          listItemReader.readObject<DiscountDetail> { objectReader ->
        DiscountDetail(objectReader)
      }
        }!!.map { it!! })

      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = invoke(responseReader)
      }
    }
  }

  /**
   * __typename defaults to the schema type name, so instances can be built without passing it.
   */
  data class DiscountDetail(
    val __typename: String = "DiscountDetails",
    val globalAmountLimit: Int,
    val discountPercent: Int,
    val endTime: String
  ) {
    /**
     * Writes fields in the same order and at the same indices as RESPONSE_FIELDS, which invoke
     * also reads from; reordering that array would shift every index in both places.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], globalAmountLimit)
        writer.writeInt(RESPONSE_FIELDS[2], discountPercent)
        writer.writeString(RESPONSE_FIELDS[3], endTime)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("globalAmountLimit", "globalAmountLimit", null, false, null),
        ResponseField.forInt("discountPercent", "discountPercent", null, false, null),
        ResponseField.forString("endTime", "endTime", null, false, null)
      )

      /**
       * Every field is required: a missing or null value in the response throws
       * NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): DiscountDetail = DiscountDetail(
          __typename = reader.readString(RESPONSE_FIELDS[0]!!)!!,
          globalAmountLimit = reader.readInt(RESPONSE_FIELDS[1]!!)!!,
          discountPercent = reader.readInt(RESPONSE_FIELDS[2]!!)!!,
          endTime = reader.readString(RESPONSE_FIELDS[3]!!)!!)

      fun Mapper(): ResponseFieldMapper<DiscountDetail> = object :
          ResponseFieldMapper<DiscountDetail> {
        override fun map(responseReader: ResponseReader): DiscountDetail = invoke(responseReader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
    "ba99f2f3225bc928f3bc9ed96c308dcdf76bb6b2ae98b99b1b2af0220b41a1f1"

    /**
     * The dollar signs are escaped so that Kotlin keeps them as GraphQL variable markers instead
     * of string templates; minify produces the compact form that goes into the request body.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query DiscountDetailsQuery(\$discountId:Int!) {\n"
        + "  discountDetails(discountId: \$discountId) {\n"
        + "    __typename\n"
        + "    globalAmountLimit\n"
        + "    discountPercent\n"
        + "    endTime\n"
        + "  }\n"
        + "}")

    /**
     * Returned by name(); the string matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "DiscountDetailsQuery"
    }
  }
}
