/*
 * Describes one GraphQL mutation for the Apollo runtime. The constructor values become request
 * variables, and the static query text and name identify the operation. A request body is composed
 * from QUERY_DOCUMENT plus the variables marshaller. A reply flows through parse into
 * SimpleOperationResponseParser, which calls responseFieldMapper, then Data.invoke, then
 * BnplInitiatePaymentResendOtp.invoke. Each nested type keeps a RESPONSE_FIELDS array whose order
 * must match both its reader and its marshaller.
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
import kotlin.jvm.Transient
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class BnplInitiatePaymentResendOtpMutation(
  val merchantKey: String,
  val accountKey: String,
  val customer: Customer,
  val bnplName: BNPL,
  val txnRefNo: String,
  val base64Request: String,
  val checksum: String
) : Mutation<BnplInitiatePaymentResendOtpMutation.Data, BnplInitiatePaymentResendOtpMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Unmarshalled view keyed by the variable names declared in QUERY_DOCUMENT; customer and
    // bnplName appear as their Kotlin objects, not as serialized values.
    override fun valueMap(): Map<String, Any?> = mapOf(
      "merchantKey" to merchantKey,
      "accountKey" to accountKey,
      "customer" to customer,
      "bnplName" to bnplName,
      "txnRefNo" to txnRefNo,
      "base64Request" to base64Request,
      "checksum" to checksum
    )

    // Every variable is written as a required value with no null check. Customer is written as a
    // nested object through its own marshaller, and the BNPL enum is sent as its rawValue string.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      it.writeString("merchantKey", merchantKey)
      it.writeString("accountKey", accountKey)
      it.writeObject("customer", customer.marshaller())
      it.writeString("bnplName", bnplName.rawValue)
      it.writeString("txnRefNo", txnRefNo)
      it.writeString("base64Request", base64Request)
      it.writeString("checksum", checksum)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Entry point for reading a reply's data object; Data.invoke in turn reads the nested
   * BnplInitiatePaymentResendOtp.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  /**
   * Data is both the raw and the exposed type, so the value, or null, passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so the BufferedSource overload does the actual parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries false and withQueryDocument true, so the body carries the full query
   * text rather than an automatic persisted query.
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

  data class Data(
    val bnplInitiatePaymentResendOtp: BnplInitiatePaymentResendOtp
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      // Index 0 is the only entry in RESPONSE_FIELDS; the nested object writes its own fields.
      it.writeObject(RESPONSE_FIELDS[0], bnplInitiatePaymentResendOtp.marshaller())
    }

    companion object {
      /**
       * The argument map binds each field argument to the operation variable of the same name, and
       * the false flag marks the field as non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "bnplInitiatePaymentResendOtp", "bnplInitiatePaymentResendOtp",
          mapOf(Pair("merchantKey", mapOf(Pair("kind", "Variable"), Pair("variableName",
              "merchantKey"))), Pair("accountKey", mapOf(Pair("kind", "Variable"),
              Pair("variableName", "accountKey"))), Pair("customer", mapOf(Pair("kind",
              "Variable"), Pair("variableName", "customer"))), Pair("bnplName", mapOf(Pair("kind",
              "Variable"), Pair("variableName", "bnplName"))), Pair("checksum", mapOf(Pair("kind",
              "Variable"), Pair("variableName", "checksum"))), Pair("base64Request", mapOf(Pair("kind",
              "Variable"), Pair("variableName", "base64Request"))), Pair("txnRefNo", mapOf(Pair("kind",
              "Variable"), Pair("variableName", "txnRefNo")))), false, null)
      )

      /**
       * If readObject returns null, the !! throws a NullPointerException. A reply without this
       * object therefore fails to parse instead of yielding a Data with a missing field.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        Data(
            bnplInitiatePaymentResendOtp =
                readObject<BnplInitiatePaymentResendOtp>(RESPONSE_FIELDS[0]) { reader ->
                  BnplInitiatePaymentResendOtp(reader)
                }!!)
      }
    }
  }

  data class BnplInitiatePaymentResendOtp(
    val __typename: String,
    val status: Boolean,
    val attemptsRemaining: Int
  ) {
    /**
     * Indices 0, 1 and 2 match the order in which invoke reads the fields, so reordering
     * RESPONSE_FIELDS requires changing both.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeBoolean(RESPONSE_FIELDS[1], status)
      it.writeInt(RESPONSE_FIELDS[2], attemptsRemaining)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("status", "status", null, false, null),
        ResponseField.forInt("attemptsRemaining", "attemptsRemaining", null, false, null)
      )

      /**
       * All three fields are required: a null __typename, status or attemptsRemaining makes !!
       * throw rather than building a partial object.
       */
      operator fun invoke(reader: ResponseReader): BnplInitiatePaymentResendOtp = reader.run {
        BnplInitiatePaymentResendOtp(readString(RESPONSE_FIELDS[0])!!,
            readBoolean(RESPONSE_FIELDS[1])!!, readInt(RESPONSE_FIELDS[2])!!)
      }
    }
  }

  companion object {
    /**
     * Fixed string returned by operationId(); it does not depend on the constructor values.
     */
    const val OPERATION_ID: String =
        "3be43db11e0f463f73372e0e2e6e15fe80206669bdb35cc8873b4bb07782cfe4"

    /**
     * Minified once when the companion object initializes. The \$ escapes keep the literal dollar
     * signs of the GraphQL variables inside the Kotlin string.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation bnplInitiatePaymentResendOtp(\$merchantKey: String!, \$accountKey: String!, \$customer: Customer!, \$bnplName: BNPL!, \$txnRefNo: String!, \$base64Request: String!, \$checksum: String!) {\n  bnplInitiatePaymentResendOtp(merchantKey: \$merchantKey, accountKey: \$accountKey, customer: \$customer, bnplName: \$bnplName, checksum: \$checksum, base64Request: \$base64Request, txnRefNo: \$txnRefNo) {\n    __typename\n    status\n    attemptsRemaining\n  }\n}")

    /**
     * Returned by name(); it matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "bnplInitiatePaymentResendOtp"
    }
  }
}
