/*
 * Builds a GraphQL mutation that sends order, checksum, customer and callback inputs to the
 * server's createAmazonpayOrder field, and turns the reply into typed objects. On the way out, the
 * client takes the minified QUERY_DOCUMENT and the variables object, whose marshaller writes each
 * constructor value as a JSON variable. On the way back, SimpleOperationResponseParser calls
 * responseFieldMapper, which runs Data.invoke, then CreateAmazonpayOrder.invoke, then
 * PaymentResult.invoke. Each nested class has a private RESPONSE_FIELDS array, and both its reader
 * and its marshaller index into that array by position, so the two must keep the same field order.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import java.io.IOException
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.OperationName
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
import com.apollographql.apollo.api.Response
import okio.ByteString

/**
 * Each value the mutation sends is fixed at construction. offerTags defaults to Input.absent(),
 * which leaves it out of the request entirely. An Input that is defined but holds null sends an
 * explicit null, which the server sees differently from an absent field.
 */
data class AmazonpayOrderMutation(
  val accountKey: String,
  val merchantKey: String,
  val orderNumber: String,
  val amount: Double,
  val checksum: String,
  val base64Request: String,
  val customer: Customer,
  val postPaymentUrl: PaymentCallbackInput,
  val offerTags: Input<List<String>?> = Input.absent()
) : Mutation<AmazonpayOrderMutation.Data, AmazonpayOrderMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Returns raw values, not marshalled ones. customer and postPaymentUrl go in as their objects.
    // With offerTags absent the map has 8 keys; with offerTags defined as null it has 9, and the
    // last one maps to null.
    override fun valueMap(): Map<String, Any?> {
        return mutableMapOf<String, Any?>().apply {
            put("accountKey",accountKey)
            put("merchantKey",merchantKey)
            put("orderNumber",orderNumber)
            put("amount",amount)
            put("checksum",checksum)
            put("base64Request",base64Request)
            put("customer",customer)
            put("postPaymentUrl",postPaymentUrl)
            if (offerTags.defined) {
              put("offerTags",this@AmazonpayOrderMutation.offerTags.value)
            }
        }
    }

    // Each write call must match the type declared in QUERY_DOCUMENT. amount is Float!, so it goes
    // through writeDouble. The two input objects delegate to their own marshallers, which write
    // nested JSON objects.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller {
        writer ->
              writer.writeString("accountKey",this@AmazonpayOrderMutation.accountKey)
              writer.writeString("merchantKey",this@AmazonpayOrderMutation.merchantKey)
              writer.writeString("orderNumber",this@AmazonpayOrderMutation.orderNumber)
              writer.writeDouble("amount",this@AmazonpayOrderMutation.amount)
              writer.writeString("checksum",this@AmazonpayOrderMutation.checksum)
              writer.writeString("base64Request",this@AmazonpayOrderMutation.base64Request)
              writer.writeObject("customer",this@AmazonpayOrderMutation.customer.marshaller())
              writer.writeObject("postPaymentUrl",this@AmazonpayOrderMutation.postPaymentUrl.marshaller())
              // When offerTags is absent, nothing is written. When it is defined but null,
              // writeList receives null and emits an explicit null. Otherwise each tag is written
              // as a string in list order, matching the declared [String!] element type.
              if (offerTags.defined) {
                val __offerTags = this@AmazonpayOrderMutation.offerTags.value
                writer.writeList("offerTags", if (__offerTags == null) null else object : InputFieldWriter.ListWriter {
                    override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
                        __offerTags.forEach {
                    listItemWriter.writeString(it)
                  }
                    }
                })
              }
      }
    }
  }

  /**
   * Returns the same minified text every time; the request composer embeds it when the document is
   * included.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  /**
   * The mutation's data and wrapped types are the same class, so wrapping returns the parsed value
   * unchanged, null included.
   */
  @Suppress("UNCHECKED_CAST")
  override fun wrapData(data: AmazonpayOrderMutation.Data?): AmazonpayOrderMutation.Data? = data

  /**
   * The parser calls this with a reader over the response's data object, and Data.invoke builds
   * the whole result tree from it.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<AmazonpayOrderMutation.Data> = ResponseFieldMapper {
    Data.invoke(it)
  }

  /**
   * Reads the JSON reply, builds data through responseFieldMapper, and returns it in a Response
   * along with any errors. Read failures surface as IOException.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<AmazonpayOrderMutation.Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so that the BufferedSource overload does the parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<AmazonpayOrderMutation.Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Default adapters cover the built-in scalars. Every scalar selected here is String, Boolean,
   * Int or Float, so the defaults are enough.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<AmazonpayOrderMutation.Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<AmazonpayOrderMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The arguments false and true mean the body is built without auto-persisted-query data and with
   * the full query document.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * Lets callers choose the persisted-query mode. With withQueryDocument false the body carries no
   * query text, so the server has to identify the operation some other way, such as OPERATION_ID.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
    this,
    autoPersistQueries,
    withQueryDocument,
    scalarTypeAdapters
  )

  /**
   * OPERATION_ID is a fixed constant, so editing QUERY_DOCUMENT without replacing it leaves the ID
   * and the document out of step.
   */
  override fun operationId(): String = OPERATION_ID

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Root of the response. Its single field is non-null, so a successful parse always yields a
   * CreateAmazonpayOrder.
   */
  data class Data(
    val createAmazonpayOrder: CreateAmazonpayOrder
  ) : Operation.Data {
    /**
     * Writes the parsed result back out under the same field descriptor that the reader used.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        writer ->
          writer.writeObject(RESPONSE_FIELDS[0], createAmazonpayOrder.marshaller())
    }

    companion object {
      /**
       * The argument map mirrors the arguments in QUERY_DOCUMENT. Each Variable entry names the
       * variable whose value fills that argument, while version is the literal V2. The false
       * argument marks the field as non-null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("createAmazonpayOrder", "createAmazonpayOrder", mapOf<String, Any?>(
            "orderNumber" to mapOf<String, Any?>(
                "kind" to "Variable",
                "variableName" to "orderNumber"
              ),
            "amount" to mapOf<String, Any?>(
                "kind" to "Variable",
                "variableName" to "amount"
              ),
            "checksum" to mapOf<String, Any?>(
                "kind" to "Variable",
                "variableName" to "checksum"
              ),
            "base64Request" to mapOf<String, Any?>(
                "kind" to "Variable",
                "variableName" to "base64Request"
              ),
            "accountKey" to mapOf<String, Any?>(
                "kind" to "Variable",
                "variableName" to "accountKey"
              ),
            "merchantKey" to mapOf<String, Any?>(
                "kind" to "Variable",
                "variableName" to "merchantKey"
              ),
            "customer" to mapOf<String, Any?>(
                "kind" to "Variable",
                "variableName" to "customer"
              ),
            "postPaymentUrl" to mapOf<String, Any?>(
                "kind" to "Variable",
                "variableName" to "postPaymentUrl"
              ),
            "offerTags" to mapOf<String, Any?>(
                "kind" to "Variable",
                "variableName" to "offerTags"
              ),
            "version" to "V2"
          ), false, null)
      )

      /**
       * Because of the !!, a null createAmazonpayOrder in the response throws NullPointerException
       * instead of producing a Data with a missing field.
       */
      operator fun invoke(reader: ResponseReader): AmazonpayOrderMutation.Data = reader.run {
                                    val createAmazonpayOrder = readObject<AmazonpayOrderMutation.CreateAmazonpayOrder>(RESPONSE_FIELDS[0]){AmazonpayOrderMutation.CreateAmazonpayOrder.invoke(it)}!!
                      Data(
          createAmazonpayOrder = createAmazonpayOrder
        )
      }
    }
  }

  /**
   * Holds the server's reply. transactionId and success are always present, while message,
   * chargeUrl and paymentResult may each be null.
   */
  data class CreateAmazonpayOrder(
    val __typename: String,
    val transactionId: String,
    val success: Boolean,
    val message: String?,
    val chargeUrl: String?,
    val paymentResult: PaymentResult?
  ) {
    /**
     * The writes follow RESPONSE_FIELDS indices 0 to 5 in order. A null paymentResult becomes null
     * through ?. and is written as a null object.
     */
    fun marshaller() = ResponseFieldMarshaller {
        writer ->
          writer.writeString(RESPONSE_FIELDS[0], this@CreateAmazonpayOrder.__typename)
          writer.writeString(RESPONSE_FIELDS[1], this@CreateAmazonpayOrder.transactionId)
          writer.writeBoolean(RESPONSE_FIELDS[2], this@CreateAmazonpayOrder.success)
          writer.writeString(RESPONSE_FIELDS[3], this@CreateAmazonpayOrder.message)
          writer.writeString(RESPONSE_FIELDS[4], this@CreateAmazonpayOrder.chargeUrl)
          writer.writeObject(RESPONSE_FIELDS[5], this@CreateAmazonpayOrder.paymentResult?.marshaller())
    }

    companion object {
      /**
       * The nullability flags here must agree with the Kotlin types. For example, index 3 is true
       * for message, a String?, while index 1 is false for transactionId, a String.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("transactionId", "transactionId", null, false, null),
        ResponseField.forBoolean("success", "success", null, false, null),
        ResponseField.forString("message", "message", null, true, null),
        ResponseField.forString("chargeUrl", "chargeUrl", null, true, null),
        ResponseField.forObject("paymentResult", "paymentResult", null, true, null)
      )

      /**
       * The reads use the same indices as the marshaller. Adding a field means changing the array,
       * this reader, the marshaller and QUERY_DOCUMENT together.
       */
      operator fun invoke(reader: ResponseReader): AmazonpayOrderMutation.CreateAmazonpayOrder = reader.run {
                                    // The !! on the first three reads turns a null in a non-null
                                    // field into a NullPointerException.
                                    val __typename = readString(RESPONSE_FIELDS[0])!!
                                  val transactionId = readString(RESPONSE_FIELDS[1])!!
                                  val success = readBoolean(RESPONSE_FIELDS[2])!!
                                  val message = readString(RESPONSE_FIELDS[3])
                                  val chargeUrl = readString(RESPONSE_FIELDS[4])
                                  // The nested reader lambda runs only when paymentResult is
                                  // present; a null field yields null without calling
                                  // PaymentResult.invoke.
                                  val paymentResult = readObject<AmazonpayOrderMutation.PaymentResult>(RESPONSE_FIELDS[5]){AmazonpayOrderMutation.PaymentResult.invoke(it)}
                      CreateAmazonpayOrder(
          __typename = __typename,
          transactionId = transactionId,
          success = success,
          message = message,
          chargeUrl = chargeUrl,
          paymentResult = paymentResult
        )
      }
    }
  }

  /**
   * Every field except __typename is nullable, so the server may fill in any subset of the payment
   * details.
   */
  data class PaymentResult(
    val __typename: String,
    val status: Int?,
    val statusName: String?,
    val orderId: String?,
    val amount: Double?,
    val transactionId: String?,
    val subStatus: Int?,
    val subStatusName: String?,
    val paymentMode: String?,
    val currency: String?
  ) {
    /**
     * Writes the ten fields in index order. Null values are passed straight to the writer rather
     * than skipped.
     */
    fun marshaller() = ResponseFieldMarshaller {
        writer ->
          writer.writeString(RESPONSE_FIELDS[0], this@PaymentResult.__typename)
          writer.writeInt(RESPONSE_FIELDS[1], this@PaymentResult.status)
          writer.writeString(RESPONSE_FIELDS[2], this@PaymentResult.statusName)
          writer.writeString(RESPONSE_FIELDS[3], this@PaymentResult.orderId)
          writer.writeDouble(RESPONSE_FIELDS[4], this@PaymentResult.amount)
          writer.writeString(RESPONSE_FIELDS[5], this@PaymentResult.transactionId)
          writer.writeInt(RESPONSE_FIELDS[6], this@PaymentResult.subStatus)
          writer.writeString(RESPONSE_FIELDS[7], this@PaymentResult.subStatusName)
          writer.writeString(RESPONSE_FIELDS[8], this@PaymentResult.paymentMode)
          writer.writeString(RESPONSE_FIELDS[9], this@PaymentResult.currency)
    }

    companion object {
      /**
       * Ten descriptors, with indices 0 to 9 matching the selection order inside paymentResult in
       * QUERY_DOCUMENT. Only __typename is marked non-null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("status", "status", null, true, null),
        ResponseField.forString("statusName", "statusName", null, true, null),
        ResponseField.forString("orderId", "orderId", null, true, null),
        ResponseField.forDouble("amount", "amount", null, true, null),
        ResponseField.forString("transactionId", "transactionId", null, true, null),
        ResponseField.forInt("subStatus", "subStatus", null, true, null),
        ResponseField.forString("subStatusName", "subStatusName", null, true, null),
        ResponseField.forString("paymentMode", "paymentMode", null, true, null),
        ResponseField.forString("currency", "currency", null, true, null)
      )

      /**
       * Only __typename is forced with !!. Every other read keeps the nullable value it gets back.
       */
      operator fun invoke(reader: ResponseReader): AmazonpayOrderMutation.PaymentResult = reader.run {
                                    val __typename = readString(RESPONSE_FIELDS[0])!!
                                  val status = readInt(RESPONSE_FIELDS[1])
                                  val statusName = readString(RESPONSE_FIELDS[2])
                                  val orderId = readString(RESPONSE_FIELDS[3])
                                  val amount = readDouble(RESPONSE_FIELDS[4])
                                  val transactionId = readString(RESPONSE_FIELDS[5])
                                  val subStatus = readInt(RESPONSE_FIELDS[6])
                                  val subStatusName = readString(RESPONSE_FIELDS[7])
                                  val paymentMode = readString(RESPONSE_FIELDS[8])
                                  val currency = readString(RESPONSE_FIELDS[9])
                      PaymentResult(
          __typename = __typename,
          status = status,
          statusName = statusName,
          orderId = orderId,
          amount = amount,
          transactionId = transactionId,
          subStatus = subStatus,
          subStatusName = subStatusName,
          paymentMode = paymentMode,
          currency = currency
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "77721dc04128aa4167c39c359184f0289ea81cbceb01df55236bfa4017b330e4"

    /**
     * ${'$'} emits a literal dollar sign, because a bare $ would start a Kotlin string template.
     * trimMargin strips the | prefixes, and minify then collapses the whitespace before the text
     * is sent. offerTags is the only optional variable, and version is a fixed enum argument
     * rather than a variable.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation AmazonpayOrder(${'$'}accountKey: String!, ${'$'}merchantKey: String!, ${'$'}orderNumber: String!, ${'$'}amount: Float!, ${'$'}checksum: String!, ${'$'}base64Request: String!, ${'$'}customer: Customer!, ${'$'}postPaymentUrl: PaymentCallbackInput!, ${'$'}offerTags: [String!]) {
      |  createAmazonpayOrder(orderNumber: ${'$'}orderNumber, amount: ${'$'}amount, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, accountKey: ${'$'}accountKey, merchantKey: ${'$'}merchantKey, customer: ${'$'}customer, postPaymentUrl: ${'$'}postPaymentUrl, offerTags: ${'$'}offerTags, version: V2) {
      |    __typename
      |    transactionId
      |    success
      |    message
      |    chargeUrl
      |    paymentResult {
      |      __typename
      |      status
      |      statusName
      |      orderId
      |      amount
      |      transactionId
      |      subStatus
      |      subStatusName
      |      paymentMode
      |      currency
      |    }
      |  }
      |}
      """.trimMargin()
    )

    /**
     * Returns the same name that the mutation keyword declares in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "AmazonpayOrder"
    }
  }
}
