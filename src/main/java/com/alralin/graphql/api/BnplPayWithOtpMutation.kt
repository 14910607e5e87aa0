/*
 * Defines one GraphQL mutation that sends eight payment inputs and reads back an optional payment
 * result, for use with the Apollo runtime. The input values feed a variables object, which
 * serializes them as JSON input fields when the request body is composed. A response is parsed by
 * handing this operation to SimpleOperationResponseParser, which calls responseFieldMapper and
 * builds Data, then BnplPayWithOtp, then PaymentResult through their invoke factories. Each nested
 * class keeps a RESPONSE_FIELDS array whose indexes its marshaller and its invoke share, so the
 * two stay in step.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.alralin.graphql.type.BNPL
import com.alralin.graphql.type.Customer
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Two instances with equal inputs compare equal, because equality covers only these constructor
 * values.
 */
data class BnplPayWithOtpMutation(
  val merchantKey: String,
  val accountKey: String,
  val customer: Customer,
  val bnplName: BNPL,
  val txnRefNo: String,
  val otp: String,
  val base64Request: String,
  val checksum: String
) : Mutation<BnplPayWithOtpMutation.Data, BnplPayWithOtpMutation.Data, Operation.Variables> {
  /**
   * Transient keeps this anonymous object out of Java serialization. It reads the enclosing
   * properties each time it is called, so it needs no state of its own.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The map holds the raw values, including the Customer and BNPL objects. The marshaller below
    // converts them to their wire form.
    override fun valueMap(): Map<String, Any> = mapOf(
        "merchantKey" to merchantKey,
        "accountKey" to accountKey,
        "customer" to customer,
        "bnplName" to bnplName,
        "txnRefNo" to txnRefNo,
        "otp" to otp,
        "base64Request" to base64Request,
        "checksum" to checksum
    )

    // Each key must match a $variable in QUERY_DOCUMENT, or the server rejects the request for a
    // missing required argument.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("merchantKey", merchantKey)
      writer.writeString("accountKey", accountKey)
      // Customer is an input object, so it goes out as a nested JSON object through its own
      // marshaller and not as a string.
      writer.writeObject("customer", customer.marshaller())
      // The enum is sent as its rawValue string, which must be one of the server's BNPL enum
      // values.
      writer.writeString("bnplName", bnplName.rawValue)
      writer.writeString("txnRefNo", txnRefNo)
      writer.writeString("otp", otp)
      writer.writeString("base64Request", base64Request)
      writer.writeString("checksum", checksum)
    }
  }

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is also the wrapped type, so no conversion is needed and a null input returns null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The parser calls this for the top-level data object; all the mapping happens in Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data.invoke(responseReader)
  }

  /**
   * The other parse overloads all end here. A ByteString is first copied into an okio Buffer, and
   * overloads without adapters use ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * With no flags given, the body always carries the full query text and does not use automatic
   * persisted queries.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * Passing autoPersistQueries true lets the composer include OPERATION_ID. Passing
   * withQueryDocument false leaves out the query text.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Root of the response tree, holding the single mutation field.
   */
  data class Data(
    val bnplPayWithOtp: BnplPayWithOtp
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], bnplPayWithOtp.marshaller())
    }

    companion object {
      /**
       * Each argument is a Variable reference by name, so the value is taken from valueMap at
       * request time instead of being fixed here. The false marks the field as non-null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("bnplPayWithOtp", "bnplPayWithOtp", mapOf<String, Any>(
              "merchantKey" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "merchantKey"
              ),
              "accountKey" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "accountKey"
              ),
              "customer" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "customer"
              ),
              "bnplName" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "bnplName"
              ),
              "checksum" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "checksum"
              ),
              "base64Request" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "base64Request"
              ),
              "txnRefNo" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "txnRefNo"
              ),
              "otp" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "otp"
              )
          ), false, null)
      )

      /**
       * The !! turns a missing or null bnplPayWithOtp into a NullPointerException, matching the
       * non-null declaration above.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          bnplPayWithOtp = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
            BnplPayWithOtp.invoke(reader)
          }!!
      )
    }
  }

  /**
   * Mutation payload; only __typename is required.
   */
  data class BnplPayWithOtp(
    val __typename: String,
    val paymentResult: PaymentResult?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // A null paymentResult is written as an explicit null field, because the safe call passes
      // null to writeObject.
      writer.writeObject(RESPONSE_FIELDS[1], paymentResult?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("paymentResult", "paymentResult", null, true, null)
      )

      /**
       * __typename must be present, or the !! throws. For paymentResult, a JSON null gives a null
       * value without calling PaymentResult.invoke.
       */
      operator fun invoke(reader: ResponseReader): BnplPayWithOtp = BnplPayWithOtp(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          paymentResult = reader.readObject(RESPONSE_FIELDS[1]) { reader ->
            PaymentResult.invoke(reader)
          }
      )
    }
  }

  /**
   * Every field except __typename may be absent. For example, a response with only status 1 and
   * currency set yields nulls for the other eight fields.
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
    }

    companion object {
      /**
       * Index order must match both the marshaller and invoke. Inserting a field here means
       * renumbering every RESPONSE_FIELDS reference in this class.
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
       * The reads follow RESPONSE_FIELDS order. amount is read as a Double and status and
       * subStatus as Ints, as the field types declare.
       */
      operator fun invoke(reader: ResponseReader): PaymentResult = PaymentResult(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          status = reader.readInt(RESPONSE_FIELDS[1]),
          statusName = reader.readString(RESPONSE_FIELDS[2]),
          orderId = reader.readString(RESPONSE_FIELDS[3]),
          amount = reader.readDouble(RESPONSE_FIELDS[4]),
          transactionId = reader.readString(RESPONSE_FIELDS[5]),
          subStatus = reader.readInt(RESPONSE_FIELDS[6]),
          subStatusName = reader.readString(RESPONSE_FIELDS[7]),
          paymentMode = reader.readString(RESPONSE_FIELDS[8]),
          currency = reader.readString(RESPONSE_FIELDS[9])
      )
    }
  }

  companion object {
    /**
     * Returned by operationId(). It is used by the composer only when automatic persisted queries
     * are requested.
     */
    const val OPERATION_ID: String =
        "c9f86b07f997ebc6c2088eef01df181b0726fcc7f5db263495e846ef1b8200db"

    /**
     * Minified once when the class loads, so every request reuses the same compact text. The
     * variable list and argument order here match RESPONSE_FIELDS in Data.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation bnplPayWithOtp(\$merchantKey: String!, \$accountKey: String!, \$customer: Customer!, \$bnplName: BNPL!, \$txnRefNo: String!, \$otp: String!, \$base64Request: String!, \$checksum: String!) {\n  bnplPayWithOtp(merchantKey: \$merchantKey, accountKey: \$accountKey, customer: \$customer, bnplName: \$bnplName, checksum: \$checksum, base64Request: \$base64Request, txnRefNo: \$txnRefNo, otp: \$otp) {\n    __typename\n    paymentResult {\n      __typename\n      status\n      statusName\n      orderId\n      amount\n      transactionId\n      subStatus\n      subStatusName\n      paymentMode\n      currency\n    }\n  }\n}")

    /**
     * This name must equal the operation name in QUERY_DOCUMENT, since the runtime reports and
     * identifies the request by it.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "bnplPayWithOtp"
    }
  }
}
