/*
 * Sends one GraphQL mutation, walletAutoDebit, through the Apollo client: it holds the call's
 * argument values, turns them into request variables, and maps the JSON reply back into typed
 * objects. Sending goes through composeRequestBody, which hands this operation, its QUERY_DOCUMENT
 * and the variables object to OperationRequestBodyComposer. Receiving goes through parse, where
 * all four overloads end in SimpleOperationResponseParser; that parser calls responseFieldMapper,
 * which builds Data, then WalletAutoDebit, then an optional PaymentResult from nested readers.
 * Each nested class reads and writes fields by index into its own RESPONSE_FIELDS array, so those
 * arrays, the readers, the marshallers and the selection set in QUERY_DOCUMENT have to stay in
 * step.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import com.alralin.graphql.type.Wallet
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
 * The nine plain properties match the non-null variables in QUERY_DOCUMENT one to one. The three
 * Input properties default to Input.absent(), which leaves their variables out of the request
 * entirely rather than sending null.
 */
data class WalletAutoDebitMutation(
        val merchantKey: String, 
        val accountKey: String, 
        val customer: Customer, 
        val base64Request: String, 
        val checksum: String, 
        val walletName: Wallet, 
        val orderNumber: String, 
        val amount: Double, 
        val postPaymentUrl: PaymentCallbackInput, 
        val deviceId: Input<String> = Input.absent(), 
        val offerTags: Input<List<String>> = Input.absent(), 
        val walletVersionCode: Input<Int> = Input.absent()
) : Mutation<WalletAutoDebitMutation.Data, WalletAutoDebitMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data serves as both the raw and the wrapped result type, so the parsed value is returned
   * unchanged, and a null stays null.
   */
  override fun wrapData(data: WalletAutoDebitMutation.Data?): WalletAutoDebitMutation.Data? = data


  /**
   * Returns the one variables object built for this instance; its map and marshaller read the
   * property values each time they are called.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<WalletAutoDebitMutation.Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Both BufferedSource overloads end here; the parser reads the JSON body through
   * responseFieldMapper and uses scalarTypeAdapters for any custom scalars.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<WalletAutoDebitMutation.Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<WalletAutoDebitMutation.Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Writes the bytes into a new okio Buffer so the ByteString can be read as a BufferedSource by
   * the overload above.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<WalletAutoDebitMutation.Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Passes false for autoPersistQueries and true for withQueryDocument, so the full minified
   * QUERY_DOCUMENT is sent with the variables; the no-argument version below does the same with
   * ScalarTypeAdapters.DEFAULT.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(
      this,
      false,
      true,
      scalarTypeAdapters
    )
  }

  override fun composeRequestBody(): ByteString {
    return OperationRequestBodyComposer.compose(
      this,
      false,
      true,
      ScalarTypeAdapters.DEFAULT
    )
  }

  /**
   * Lets the caller choose both flags; with withQueryDocument set to false the query text is not
   * placed in the body.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(
      this,
      autoPersistQueries,
      withQueryDocument,
      scalarTypeAdapters
    )
  }

  /**
   * Each top-level reader the parser hands in is turned into Data through Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<WalletAutoDebitMutation.Data> =
      ResponseFieldMapper { responseReader -> WalletAutoDebitMutation.Data(responseReader) }


  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
      // Builds a new map on each call. Required values go in as they are, including the Customer,
      // Wallet and PaymentCallbackInput objects, while the three Input values are added only when
      // defined; with all three left absent the map holds exactly nine keys.
      override fun valueMap() = mutableMapOf<String, Any?>().also { map ->
        map["merchantKey"] = merchantKey
        map["accountKey"] = accountKey
        map["customer"] = customer
        map["base64Request"] = base64Request
        map["checksum"] = checksum
        map["walletName"] = walletName
        map["orderNumber"] = orderNumber
        map["amount"] = amount
        map["postPaymentUrl"] = postPaymentUrl
        // An Input that is defined with a null value still adds its key, mapped to null.
        if (deviceId.defined) {
          map["deviceId"] = deviceId.value
        }
        if (offerTags.defined) {
          map["offerTags"] = offerTags.value
        }
        if (walletVersionCode.defined) {
          map["walletVersionCode"] = walletVersionCode.value
        }
      }

      // Writes the same variables as the map, but as typed fields: nested input objects delegate
      // to their own marshaller, and the Wallet is written as its rawValue string rather than as
      // the object.
      override fun marshaller() = InputFieldMarshaller { writer ->
        writer.writeString("merchantKey", merchantKey)
        writer.writeString("accountKey", accountKey)
        writer.writeObject("customer", customer.marshaller())
        writer.writeString("base64Request", base64Request)
        writer.writeString("checksum", checksum)
        writer.writeString("walletName", walletName.rawValue)
        writer.writeString("orderNumber", orderNumber)
        writer.writeDouble("amount", amount)
        writer.writeObject("postPaymentUrl", postPaymentUrl.marshaller())
        // Same rule as the map: absent Inputs write nothing, while defined Inputs are written even
        // when their value is null.
        if (deviceId.defined) {
          writer.writeString("deviceId", deviceId.value)
        }
        if (offerTags.defined) {
          // A null list passes null to writeList; otherwise each element is written in turn, so
          // listOf("a", "b") makes two writeString calls.
          writer.writeList("offerTags", offerTags.value?.let { value ->
              InputFieldWriter.ListWriter { listItemWriter ->
                value.forEach { listItemWriter.writeString(it) }
              }
            })
        }
        if (walletVersionCode.defined) {
          writer.writeInt("walletVersionCode", walletVersionCode.value)
        }
      }
  }

  /**
   * Top-level result holding the one required walletAutoDebit object; marshaller writes it back
   * through the same response field used for reading.
   */
  data class Data(val walletAutoDebit: WalletAutoDebit) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], walletAutoDebit.marshaller())
    }

    companion object {
      /**
       * The single field carries the argument map for walletAutoDebit: each variable argument
       * points at the variable of the same name, and version is the fixed value V2, as in
       * QUERY_DOCUMENT. The false marks the field as not optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("walletAutoDebit", "walletAutoDebit", mapOf<String,
            Any>("merchantKey" to mapOf<String, Any>("kind" to "Variable",
            "variableName" to "merchantKey"), "accountKey" to mapOf<String, Any>("kind" to "Variable",
            "variableName" to "accountKey"), "customer" to mapOf<String, Any>("kind" to "Variable",
            "variableName" to "customer"), "checksum" to mapOf<String, Any>("kind" to "Variable",
            "variableName" to "checksum"), "base64Request" to mapOf<String, Any>("kind" to "Variable",
            "variableName" to "base64Request"), "walletName" to mapOf<String, Any>("kind" to "Variable",
            "variableName" to "walletName"), "orderNumber" to mapOf<String, Any>("kind" to "Variable",
            "variableName" to "orderNumber"), "amount" to mapOf<String, Any>("kind" to "Variable",
            "variableName" to "amount"), "deviceId" to mapOf<String, Any>("kind" to "Variable",
            "variableName" to "deviceId"), "postPaymentUrl" to mapOf<String, Any>("kind" to "Variable",
            "variableName" to "postPaymentUrl"), "offerTags" to mapOf<String, Any>("kind" to "Variable",
            "variableName" to "offerTags"), "walletVersionCode" to mapOf<String, Any>("kind" to "Variable",
            "variableName" to "walletVersionCode"), "version" to "V2"),
          false, null)
      )

      /**
       * Reads walletAutoDebit with a nested reader; since the field is required, a null there
       * fails with a NullPointerException from !! instead of producing Data.
       */
      operator fun invoke(reader: ResponseReader): WalletAutoDebitMutation.Data =
          reader.run {
          val walletAutoDebitFieldValue = readObject<WalletAutoDebit>(RESPONSE_FIELDS[0]) {
              reader->WalletAutoDebit(reader)
          }!!
          WalletAutoDebitMutation.Data(walletAutoDebitFieldValue)
        }
    }
  }

  /**
   * One walletAutoDebit result: the first five strings are required, while chargeUrl and
   * paymentResult may be null.
   */
  data class WalletAutoDebit(
          val __typename: String,
          val status: String,
          val message: String,
          val redirect: String,
          val txnRefNo: String,
          val chargeUrl: String?,
          val paymentResult: PaymentResult?
  ){
    /**
     * Writes in RESPONSE_FIELDS index order; paymentResult?.marshaller() passes null when there is
     * no payment result.
     */
    fun marshaller() = ResponseFieldMarshaller { writer ->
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
       * This index order is shared by marshaller and invoke. The boolean argument, true only for
       * chargeUrl and paymentResult, marks which fields may be null.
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
       * The !! on the five required reads turns a missing value into a NullPointerException.
       * chargeUrl is taken as read, and paymentResult is built by PaymentResult.invoke only when
       * the reader finds an object there.
       */
      operator fun invoke(reader: ResponseReader): WalletAutoDebitMutation.WalletAutoDebit = reader.run {
          WalletAutoDebitMutation.WalletAutoDebit(__typename = readString(RESPONSE_FIELDS[0])!!, status =
              readString(RESPONSE_FIELDS[1])!!, message = readString(RESPONSE_FIELDS[2])!!, redirect =
              readString(RESPONSE_FIELDS[3])!!, txnRefNo = readString(RESPONSE_FIELDS[4])!!, chargeUrl =
              readString(RESPONSE_FIELDS[5]), paymentResult = readObject<PaymentResult>(RESPONSE_FIELDS[6]) {
              reader->PaymentResult(reader)
          })
        }
    }
  }

  /**
   * Nested payment details: only __typename is required and every other field may be null, so
   * callers must null-check each value.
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
  ){
    /**
     * Writes every field at its RESPONSE_FIELDS index, nulls included; status and subStatus go
     * through writeInt and amount through writeDouble to match their declared types.
     */
    fun marshaller() = ResponseFieldMarshaller { writer ->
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
      }

    companion object {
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
       * Only __typename is forced with !!; the nine other fields keep whatever null the reader
       * returns.
       */
      operator fun invoke(reader: ResponseReader): PaymentResult = reader.run {
          PaymentResult(__typename = readString(RESPONSE_FIELDS[0])!!, status = readInt(RESPONSE_FIELDS[1]),
              statusName = readString(RESPONSE_FIELDS[2]), orderId = readString(RESPONSE_FIELDS[3]),
              amount = readDouble(RESPONSE_FIELDS[4]), transactionId = readString(RESPONSE_FIELDS[5]),
              subStatus = readInt(RESPONSE_FIELDS[6]), subStatusName = readString(RESPONSE_FIELDS[7]),
              paymentMode = readString(RESPONSE_FIELDS[8]), currency = readString(RESPONSE_FIELDS[9]))
        }
    }
  }

  companion object {
    /**
     * Returned unchanged by operationId().
     */
    const val OPERATION_ID: String =
        "dd078484b1c5c69f4d1c636bd5cd23a56e46a7468655fb3a53cfcaa5e0a317cf"

    /**
     * The raw text is minified once, when the companion object is initialized. The \$ escapes stop
     * Kotlin from treating $merchantKey and the rest as string templates, so the sent document
     * holds the literal GraphQL variable names. Its argument list and selection set must match the
     * variables map and the RESPONSE_FIELDS arrays above.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation WalletAutoDebitMutation(\$merchantKey: String!, \$accountKey: String!, \$customer: Customer!, \$base64Request: String!, \$checksum: String!, \$walletName: Wallet!, \$orderNumber: String!, \$amount: Float!, \$postPaymentUrl: PaymentCallbackInput!, \$deviceId: String, \$offerTags: [String!], \$walletVersionCode: Int) {\n" +
        "  walletAutoDebit(merchantKey: \$merchantKey, accountKey: \$accountKey, customer: \$customer, checksum: \$checksum, base64Request: \$base64Request, walletName: \$walletName, orderNumber: \$orderNumber, amount: \$amount, deviceId: \$deviceId, postPaymentUrl: \$postPaymentUrl, offerTags: \$offerTags, walletVersionCode: \$walletVersionCode, version: V2) {\n" +
        "    __typename\n    status\n    message\n    redirect\n    txnRefNo\n    chargeUrl\n" +
        "    paymentResult {\n      __typename\n      status\n      statusName\n      orderId\n      amount\n" +
        "      transactionId\n      subStatus\n      subStatusName\n      paymentMode\n      currency\n    }\n  }\n}"
    )

    /**
     * Returned by name(); it matches the operation name written in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "WalletAutoDebitMutation"
    }
  }
}
