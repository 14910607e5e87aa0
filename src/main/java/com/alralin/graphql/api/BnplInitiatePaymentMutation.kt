/*
 * Builds and parses one GraphQL mutation through the Apollo runtime. The data class holds the
 * input values and turns them into a value map and into a marshaller that writes each one to an
 * InputFieldWriter. It also supplies the minified query document, the operation id and the
 * operation name. OperationRequestBodyComposer composes the request from this object. On the way
 * back, SimpleOperationResponseParser uses responseFieldMapper to build Data, which reads the
 * nested BnplInitiatePayment object. Each companion's RESPONSE_FIELDS order must match the indexes
 * used by its marshaller and reader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.BNPL
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import java.io.IOException
import okio.ByteString
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation

/**
 * offerTags defaults to absent, so callers may leave it out. As a data class, equals, hashCode and
 * copy use only these ten constructor values and ignore the variables object in the body.
 */
data class BnplInitiatePaymentMutation(
  val merchantKey: String,
  val accountKey: String,
  val customer: Customer,
  val bnplName: BNPL,
  val amount: Double,
  val orderNumber: String,
  val postPaymentUrl: PaymentCallbackInput,
  val offerTags: Input<List<String>> = Input.absent(),
  val base64Request: String,
  val checksum: String
) : Mutation<BnplInitiatePaymentMutation.Data, BnplInitiatePaymentMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Keys follow the declaration order. offerTags is added only when defined: Input.absent() adds
    // no key, while an Input that is defined but holds null adds the key with a null value.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["merchantKey"] = merchantKey
      result["accountKey"] = accountKey
      result["customer"] = customer
      result["bnplName"] = bnplName
      result["amount"] = amount
      result["orderNumber"] = orderNumber
      result["postPaymentUrl"] = postPaymentUrl
      if (offerTags.defined) {
        result["offerTags"] = offerTags.value
      }
      result["base64Request"] = base64Request
      result["checksum"] = checksum
      return result
    }

    // Enums are written as their rawValue strings, and the nested input objects write themselves
    // through their own marshallers.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("merchantKey", merchantKey)
      writer.writeString("accountKey", accountKey)
      writer.writeObject("customer", customer.marshaller())
      writer.writeString("bnplName", bnplName.rawValue)
      writer.writeDouble("amount", amount)
      writer.writeString("orderNumber", orderNumber)
      writer.writeObject("postPaymentUrl", postPaymentUrl.marshaller())
      // An absent offerTags is skipped entirely, so the variable is never sent. A defined null
      // makes the let return null, so writeList receives null, which differs from omitting the
      // field.
      if (offerTags.defined) {
        writer.writeList("offerTags", offerTags.value?.let { list ->
          InputFieldWriter.ListWriter { listItemWriter ->
            list.forEach { listItemWriter.writeString(it) }
          }
        })
      }
      writer.writeString("base64Request", base64Request)
      writer.writeString("checksum", checksum)
    }
  }

  /**
   * Returns the fixed companion constant, the same for every instance whatever its variables.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data and the wrapped type are the same class here, so the parsed data is passed through
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object :
      ResponseFieldMapper<Data> {
    // Delegates to Data's companion invoke, which reads the single root field.
    override fun map(responseReader: ResponseReader): BnplInitiatePaymentMutation.Data =
        Data(responseReader)
  }

  /**
   * The other three parse overloads all end here: ByteString input is copied into a Buffer, and
   * calls without adapters use ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The fixed arguments mean no automatic persisted query and always include the query document.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Root of the parsed response, holding the one non-null bnplInitiatePayment result.
   */
  class Data(val bnplInitiatePayment: BnplInitiatePayment) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], bnplInitiatePayment.marshaller())
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (bnplInitiatePayment != other.bnplInitiatePayment) return false

      return true
    }

    override fun hashCode(): Int {
      return bnplInitiatePayment.hashCode()
    }

    override fun toString(): String {
      return "Data(bnplInitiatePayment=$bnplInitiatePayment)"
    }

    companion object {
      /**
       * The argument map binds each server argument to the variable of the same name. Its order
       * differs from the constructor's, but entries are matched by name. The false marks the field
       * as non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("bnplInitiatePayment", "bnplInitiatePayment",
            mapOf("merchantKey" to mapOf("kind" to "Variable", "variableName" to "merchantKey"),
            "accountKey" to mapOf("kind" to "Variable", "variableName" to "accountKey"),
            "customer" to mapOf("kind" to "Variable", "variableName" to "customer"),
            "bnplName" to mapOf("kind" to "Variable", "variableName" to "bnplName"),
            "checksum" to mapOf("kind" to "Variable", "variableName" to "checksum"),
            "base64Request" to mapOf("kind" to "Variable", "variableName" to "base64Request"),
            "amount" to mapOf("kind" to "Variable", "variableName" to "amount"),
            "orderNumber" to mapOf("kind" to "Variable", "variableName" to "orderNumber"),
            "postPaymentUrl" to mapOf("kind" to "Variable", "variableName" to "postPaymentUrl"),
            "offerTags" to mapOf("kind" to "Variable", "variableName" to "offerTags")), false, null)
      )

      /**
       * The !! turns a missing or null bnplInitiatePayment into a NullPointerException instead of
       * a Data holding null.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val bnplInitiatePayment = reader.readObject<BnplInitiatePayment>(RESPONSE_FIELDS[0]) { reader ->
          BnplInitiatePayment(reader)
        }!!
        return Data(bnplInitiatePayment)
      }
    }
  }

  /**
   * Result object whose three fields the query always selects. All are non-null strings.
   */
  class BnplInitiatePayment(
    val __typename: String,
    val dueDate: String,
    val txnRefNo: String
  ) {
    /**
     * Indexes 0 to 2 must line up with RESPONSE_FIELDS below, or values would be written under the
     * wrong field names.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], dueDate)
      writer.writeString(RESPONSE_FIELDS[2], txnRefNo)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is BnplInitiatePayment) return false

      if (__typename != other.__typename) return false
      if (dueDate != other.dueDate) return false
      if (txnRefNo != other.txnRefNo) return false

      return true
    }

    /**
     * Combines the three fields with the multiplier 31 in the same order equals compares them, so
     * equal objects share a hash.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + dueDate.hashCode()
      result = 31 * result + txnRefNo.hashCode()
      return result
    }

    override fun toString(): String =
        "BnplInitiatePayment(__typename=$__typename, dueDate=$dueDate, txnRefNo=$txnRefNo)"

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("dueDate", "dueDate", null, false, null),
        ResponseField.forString("txnRefNo", "txnRefNo", null, false, null)
      )

      /**
       * Arguments are read in the same order as the constructor parameters, and each !! throws if
       * the server returns null for that field.
       */
      operator fun invoke(reader: ResponseReader): BnplInitiatePayment = BnplInitiatePayment(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])!!,
          reader.readString(RESPONSE_FIELDS[2])!!)
    }
  }

  companion object {
    /**
     * Returned by operationId() and used by the composer when persisted queries are requested.
     */
    const val OPERATION_ID: String =
        "c5a5398c8b2df798e710c255379544af55356b2396f175a0bb88be207422fe49"

    /**
     * Minified once when the companion is initialized. ${'$'} yields a literal dollar sign,
     * because a bare $ would start a Kotlin string template. Only offerTags is declared nullable
     * ([String!]), which matches its Input wrapper.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation bnplInitiatePayment(${'$'}merchantKey: String!, " +
        "${'$'}accountKey: String!, ${'$'}customer: Customer!, ${'$'}bnplName: BNPL!, " +
        "${'$'}amount: Float!, ${'$'}orderNumber: String!, ${'$'}postPaymentUrl: PaymentCallbackInput!, " +
        "${'$'}offerTags: [String!], ${'$'}base64Request: String!, ${'$'}checksum: String!) {\n" +
        "  bnplInitiatePayment(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, " +
        "customer: ${'$'}customer, bnplName: ${'$'}bnplName, checksum: ${'$'}checksum, " +
        "base64Request: ${'$'}base64Request, amount: ${'$'}amount, orderNumber: ${'$'}orderNumber, " +
        "postPaymentUrl: ${'$'}postPaymentUrl, offerTags: ${'$'}offerTags) {\n" +
        "    __typename\n" +
        "    dueDate\n" +
        "    txnRefNo\n" +
        "  }\n" +
        "}")

    /**
     * The name returned by name(). It matches the operation name written in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "bnplInitiatePayment"
    }
  }
}
