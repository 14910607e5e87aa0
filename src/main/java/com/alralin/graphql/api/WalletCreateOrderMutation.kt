/*
 * Builds the walletCreateOrder GraphQL mutation for the Apollo runtime and reads its reply. The
 * constructor arguments become operation variables, and the request body pairs them with
 * QUERY_DOCUMENT. A reply goes through SimpleOperationResponseParser, which calls
 * responseFieldMapper, then Data.invoke, WalletCreateOrder.invoke and PaymentResult.invoke in
 * nesting order. Each nested class has a RESPONSE_FIELDS array that its marshaller and its invoke
 * both index by position, so the two must stay in the same order as that array.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.OrderTypeEnum
import com.alralin.graphql.type.PaymentCallbackInput
import com.alralin.graphql.type.Wallet
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Operation
import okio.ByteString

/**
 * Every argument is required except walletVersionCode, which defaults to Input.absent(). It is
 * then left out of both the variable map and the written JSON, rather than being sent as null.
 */
data class WalletCreateOrderMutation(
  val accountKey: String,
  val merchantKey: String,
  val orderNumber: String,
  val amount: Double,
  val customer: Customer,
  val deviceId: String,
  val checksum: String,
  val base64Request: String,
  val postPaymentUrl: PaymentCallbackInput,
  val walletName: Wallet,
  val walletVersionCode: Input<Int> = Input.absent(),
  val orderType: OrderTypeEnum
) : Mutation<WalletCreateOrderMutation.Data, WalletCreateOrderMutation.Data, Operation.Variables> {
  @Transient

  private val variables: Operation.Variables = object : Operation.Variables() {
    // valueMap returns the raw Kotlin values, including the Customer, PaymentCallbackInput and
    // Wallet objects as they are, whereas marshal below turns enums into rawValue strings and
    // input objects into nested JSON objects.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("accountKey", accountKey)
      put("merchantKey", merchantKey)
      put("orderNumber", orderNumber)
      put("amount", amount)
      put("customer", customer)
      put("deviceId", deviceId)
      put("checksum", checksum)
      put("base64Request", base64Request)
      put("postPaymentUrl", postPaymentUrl)
      put("walletName", walletName)
      // For example, Input.optional(7) adds walletVersionCode = 7, while the default absent input
      // adds no key at all.
      if (walletVersionCode.defined) {
        put("walletVersionCode", walletVersionCode.value)
      }
      put("orderType", orderType)
    }

    // Every key written here must match a variable declared in QUERY_DOCUMENT with a compatible
    // type; amount goes out as a JSON float, for example 150.0.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        writer.writeString("accountKey", accountKey)
        writer.writeString("merchantKey", merchantKey)
        writer.writeString("orderNumber", orderNumber)
        writer.writeDouble("amount", amount)
        // Nested input types serialize themselves through their own marshallers, so their field
        // layout is decided by Customer and PaymentCallbackInput.
        writer.writeObject("customer", customer.marshaller())
        writer.writeString("deviceId", deviceId)
        writer.writeString("checksum", checksum)
        writer.writeString("base64Request", base64Request)
        writer.writeObject("postPaymentUrl", postPaymentUrl.marshaller())
        // Enums are sent as their rawValue, the spelling the server's Wallet and OrderTypeEnum
        // types expect.
        writer.writeString("walletName", walletName.rawValue)
        if (walletVersionCode.defined) {
          writer.writeInt("walletVersionCode", walletVersionCode.value)
        }
        writer.writeString("orderType", orderType.rawValue)
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser hands the root ResponseReader to Data.invoke, which in turn reads the nested
   * objects.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper<Data> { Data.invoke(it) }

  /**
   * Returns a Response that holds both the parsed Data and any GraphQL errors in the reply.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The ByteString and default-adapter overloads all funnel into this BufferedSource version,
   * using ScalarTypeAdapters.DEFAULT when no adapters are given.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The literal arguments mean autoPersistQueries is false and withQueryDocument is true, so the
   * full query text is sent with every request.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Identifies the operation to the request composer, which can send it in place of the query text
   * when autoPersistQueries is true.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Data and the wrapped type are the same class here, so the value passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Root of the reply, holding the single non-null walletCreateOrder object.
   */
  data class Data(
    val walletCreateOrder: WalletCreateOrder
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], walletCreateOrder.marshaller())
    }

    companion object {
      /**
       * Each argument names the variable it is filled from, which lets the runtime resolve
       * argument values when it keys cached fields. The one exception is version, a fixed literal
       * that matches version: V2 in QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("walletCreateOrder", "walletCreateOrder", mapOf<String, Any>(
            "accountKey" to mapOf<String, Any>(
              "kind" to "Variable", 
              "variableName" to "accountKey"),
            "merchantKey" to mapOf<String, Any>(
              "kind" to "Variable", 
              "variableName" to "merchantKey"),
            "orderNumber" to mapOf<String, Any>(
              "kind" to "Variable", 
              "variableName" to "orderNumber"),
            "amount" to mapOf<String, Any>(
              "kind" to "Variable", 
              "variableName" to "amount"),
            "customer" to mapOf<String, Any>(
              "kind" to "Variable", 
              "variableName" to "customer"),
            "deviceId" to mapOf<String, Any>(
              "kind" to "Variable", 
              "variableName" to "deviceId"),
            "checksum" to mapOf<String, Any>(
              "kind" to "Variable", 
              "variableName" to "checksum"),
            "base64Request" to mapOf<String, Any>(
              "kind" to "Variable", 
              "variableName" to "base64Request"),
            "walletName" to mapOf<String, Any>(
              "kind" to "Variable", 
              "variableName" to "walletName"),
            "postPaymentUrl" to mapOf<String, Any>(
              "kind" to "Variable", 
              "variableName" to "postPaymentUrl"),
            "walletVersionCode" to mapOf<String, Any>(
              "kind" to "Variable", 
              "variableName" to "walletVersionCode"),
            "version" to "V2",
            "orderType" to mapOf<String, Any>(
              "kind" to "Variable", 
              "variableName" to "orderType")
          ), false, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // The field is declared non-null, so a null or missing walletCreateOrder throws a
        // NullPointerException here instead of producing Data.
        val walletCreateOrder = reader.readObject<WalletCreateOrder>(RESPONSE_FIELDS[0]) {
          WalletCreateOrder(it)
        }!!
        return Data(walletCreateOrder)
      }
    }
  }

  /**
   * status, message, redirect and txnRefNo are always present; chargeUrl and paymentResult may be
   * null.
   */
  data class WalletCreateOrder(
    val __typename: String,
    val status: String,
    val message: String,
    val redirect: String,
    val txnRefNo: String,
    val chargeUrl: String?,
    val paymentResult: PaymentResult?
  ) {
    /**
     * Writes values back in the RESPONSE_FIELDS order. A null paymentResult writes a null object
     * instead of calling a marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], status)
      writer.writeString(RESPONSE_FIELDS[2], message)
      writer.writeString(RESPONSE_FIELDS[3], redirect)
      writer.writeString(RESPONSE_FIELDS[4], txnRefNo)
      writer.writeString(RESPONSE_FIELDS[5], chargeUrl)
      writer.writeObject(RESPONSE_FIELDS[6], paymentResult?.marshaller())
    }

    companion object {
      /**
       * Index 0 is __typename, indexes 1 to 4 are the required strings, and only indexes 5
       * (chargeUrl) and 6 (paymentResult) are marked nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("status", "status", null, false, null),
          ResponseField.forString("message", "message", null, false, null),
          ResponseField.forString("redirect", "redirect", null, false, null),
          ResponseField.forString("txnRefNo", "txnRefNo", null, false, null),
          ResponseField.forString("chargeUrl", "chargeUrl", null, true, null),
          ResponseField.forObject("paymentResult", "paymentResult", null, true, null)
      )

      /**
       * The !! on indexes 0 to 4 throws if the server omits any required string, for example a
       * null txnRefNo.
       */
      operator fun invoke(reader: ResponseReader): WalletCreateOrder = WalletCreateOrder(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])!!,
          reader.readString(RESPONSE_FIELDS[2])!!,
          reader.readString(RESPONSE_FIELDS[3])!!,
          reader.readString(RESPONSE_FIELDS[4])!!,
          reader.readString(RESPONSE_FIELDS[5]),
          reader.readObject<PaymentResult>(RESPONSE_FIELDS[6]) {
            // This block runs only when the paymentResult object is present; otherwise the
            // property is null.
            PaymentResult(it)
          }
      )
    }
  }

  /**
   * Only __typename is guaranteed. Every payment detail may be null, so callers must handle each
   * field being absent.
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
    val currency: String?,
    val device: String?
  ) {
    /**
     * Nullable Int, Double and String values are passed straight to the writer, so nulls are
     * written as nulls.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], status)
      writer.writeString(RESPONSE_FIELDS[2], statusName)
      writer.writeString(RESPONSE_FIELDS[3], orderId)
      writer.writeDouble(RESPONSE_FIELDS[4], amount)
      writer.writeString(RESPONSE_FIELDS[5], transactionId)
      writer.writeInt(RESPONSE_FIELDS[6], subStatus)
      writer.writeString(RESPONSE_FIELDS[7], subStatusName)
      writer.writeString(RESPONSE_FIELDS[8], paymentMode)
      writer.writeString(RESPONSE_FIELDS[9], currency)
      writer.writeString(RESPONSE_FIELDS[10], device)
    }

    companion object {
      /**
       * Indexes 1 and 6 are Int fields, index 4 is a Double, and the rest are strings. The reader
       * calls in invoke must use the matching type at each index.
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
          ResponseField.forString("currency", "currency", null, true, null),
          ResponseField.forString("device", "device", null, true, null)
      )

      /**
       * Reads the fields by the same indexes the marshaller writes; only index 0 is forced
       * non-null.
       */
      operator fun invoke(reader: ResponseReader): PaymentResult = PaymentResult(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readInt(RESPONSE_FIELDS[1]),
          reader.readString(RESPONSE_FIELDS[2]),
          reader.readString(RESPONSE_FIELDS[3]),
          reader.readDouble(RESPONSE_FIELDS[4]),
          reader.readString(RESPONSE_FIELDS[5]),
          reader.readInt(RESPONSE_FIELDS[6]),
          reader.readString(RESPONSE_FIELDS[7]),
          reader.readString(RESPONSE_FIELDS[8]),
          reader.readString(RESPONSE_FIELDS[9]),
          reader.readString(RESPONSE_FIELDS[10])
      )
    }
  }

  companion object {
    const val OPERATION_ID: String = "3512e9243b645ff95cf1ebbe9645a891bc4366a8fbba046eed38d93dde089b96"

    /**
     * Minified once when the companion object is first used. Its variable list has to match the
     * keys that marshal writes, and its selection set has to match the three RESPONSE_FIELDS
     * arrays.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation WalletCreateOrder(\$accountKey: String!, \$merchantKey: String!, \$orderNumber: String!, \$amount: Float!, \$customer: Customer!, \$deviceId: String!, \$checksum: String!, \$base64Request: String!, \$postPaymentUrl: PaymentCallbackInput!, \$walletName: Wallet!, \$walletVersionCode: Int, \$orderType: OrderTypeEnum!) {\n  walletCreateOrder(accountKey: \$accountKey, merchantKey: \$merchantKey, orderNumber: \$orderNumber, amount: \$amount, customer: \$customer, deviceId: \$deviceId, checksum: \$checksum, base64Request: \$base64Request, walletName: \$walletName, postPaymentUrl: \$postPaymentUrl, walletVersionCode: \$walletVersionCode, version: V2, orderType: \$orderType) {\n    __typename\n    status\n    message\n    redirect\n    txnRefNo\n    chargeUrl\n    paymentResult {\n      __typename\n      status\n      statusName\n      orderId\n      amount\n      transactionId\n      subStatus\n      subStatusName\n      paymentMode\n      currency\n      device\n    }\n  }\n}")

    /**
     * This name matches the operation name inside QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "WalletCreateOrder"
    }
  }
}
