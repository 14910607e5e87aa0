/*
 * Describes one GraphQL mutation that sends an account key, a merchant key, a transaction
 * reference number and an optional pspResponse string, and turns the reply into typed Kotlin
 * objects. The outer class gives the Apollo runtime the query text, operation name, variables and
 * request body. The nested Data, VerifyAndUpdateTxn and PaymentResult classes mirror the reply's
 * nesting. Going in, each level's companion invoke reads its fields through a ResponseReader by
 * RESPONSE_FIELDS index and builds the level below; going out, each marshaller writes the same
 * fields back by the same indices.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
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
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response
import okio.ByteString

/**
 * The three key strings are declared String! in the query document, while pspResponse defaults to
 * absent, so a mutation can be built from the three keys alone.
 */
data class VerifyAndUpdateTxnMutation(val accountKey: String, val merchantKey: String, val transactionRefNumber: String, val pspResponse: Input<String> = Input.absent()) : Mutation<VerifyAndUpdateTxnMutation.Data, VerifyAndUpdateTxnMutation.Data, Operation.Variables> {
  /**
   * Transient keeps this anonymous Variables object out of Java serialization; it reads the
   * constructor properties each time it is asked rather than storing its own.
   */
  @field:Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on each call. For VerifyAndUpdateTxnMutation("a", "m", "r") the map has
    // three entries; a defined pspResponse makes it four.
    override fun valueMap(): Map<String, Any?>  {
      val result = mutableMapOf<String, Any?>()
      result["accountKey"] = accountKey
      result["merchantKey"] = merchantKey
      result["transactionRefNumber"] = transactionRefNumber
      // Only the defined flag is tested, not the value. An absent input leaves the key out, while
      // a defined input holding null still puts an explicit null, so "not sent" and "sent as null"
      // stay distinct.
      if (pspResponse.defined) {
        result["pspResponse"] = pspResponse.value
      }
      return result
    }

    // Follows the same inclusion rule as valueMap; change the two together or the request body and
    // the value map will disagree.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("accountKey", accountKey)
      writer.writeString("merchantKey", merchantKey)
      writer.writeString("transactionRefNumber", transactionRefNumber)
      if (pspResponse.defined) {
        writer.writeString("pspResponse", pspResponse.value)
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Each call returns a new mapper that hands the reader to Data's companion invoke, where the
   * top-down read of the reply begins.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper<Data> { responseReader ->
    Data(responseReader)
  }

  /**
   * The other three parse overloads all end up here, either directly or by way of the ByteString
   * overload.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = this.parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = this.parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The positional false and true mean autoPersistQueries off and withQueryDocument on, per the
   * three-argument overload below; both shorter overloads use these values.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * Data is both the operation's data type and its wrapped type, so no conversion is done.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(val verifyAndUpdateTxn: VerifyAndUpdateTxn) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], verifyAndUpdateTxn.marshaller())
    }

    companion object {
      /**
       * The arguments map binds each mutation argument to the operation variable of the same name.
       * pspResponse is listed even when the caller left it absent.
       */
      private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(
        com.apollographql.apollo.api.ResponseField.forObject("verifyAndUpdateTxn", "verifyAndUpdateTxn", mapOf<String, Any>(
          "merchantKey" to mapOf<String, Any>(
            "kind" to "Variable", 
            "variableName" to "merchantKey"
          ), 
          "accountKey" to mapOf<String, Any>(
            "kind" to "Variable", 
            "variableName" to "accountKey"
          ), 
          "transactionRefNumber" to mapOf<String, Any>(
            "kind" to "Variable", 
            "variableName" to "transactionRefNumber"
          ), 
          "pspResponse" to mapOf<String, Any>(
            "kind" to "Variable", 
            "variableName" to "pspResponse"
          )), false, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // The !! turns a null verifyAndUpdateTxn in the reply into a NullPointerException instead
        // of a partly built Data.
        val verifyAndUpdateTxn = reader.readObject<VerifyAndUpdateTxn>(RESPONSE_FIELDS[0]){ reader ->
          VerifyAndUpdateTxn(reader)
        }!!
        return Data(verifyAndUpdateTxn)
      }
    }
  }

  data class VerifyAndUpdateTxn(val __typename: String, val status: Boolean, val amount: Double, val merchantOrderNumber: String, val paymentResult: PaymentResult?) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], status)
      writer.writeDouble(RESPONSE_FIELDS[2], amount)
      writer.writeString(RESPONSE_FIELDS[3], merchantOrderNumber)
      // With no paymentResult, a null marshaller is passed, which fits the nullable flag on index
      // 4.
      writer.writeObject(RESPONSE_FIELDS[4], paymentResult?.marshaller())
    }

    companion object {
      /**
       * This index order is the contract for both the marshaller and invoke: index 0 is __typename
       * and 4 is paymentResult. Inserting a field means shifting every later index in both places.
       */
      private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(
        com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, null),
        com.apollographql.apollo.api.ResponseField.forBoolean("status", "status", null, false, null),
        com.apollographql.apollo.api.ResponseField.forDouble("amount", "amount", null, false, null),
        com.apollographql.apollo.api.ResponseField.forString("merchantOrderNumber", "merchantOrderNumber", null, false, null),
        com.apollographql.apollo.api.ResponseField.forObject("paymentResult", "paymentResult", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): VerifyAndUpdateTxn {
        // Each !! matches a non-nullable ResponseField, so a null in any of these four reply
        // fields throws NullPointerException during the read.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val status = reader.readBoolean(RESPONSE_FIELDS[1])!!
        val amount = reader.readDouble(RESPONSE_FIELDS[2])!!
        val merchantOrderNumber = reader.readString(RESPONSE_FIELDS[3])!!
        // There is no !! here, so a null paymentResult in the reply gives a VerifyAndUpdateTxn
        // whose paymentResult is null.
        val paymentResult = reader.readObject<PaymentResult>(RESPONSE_FIELDS[4]){ reader ->
          PaymentResult(reader)
        }
        return VerifyAndUpdateTxn(__typename, status, amount, merchantOrderNumber, paymentResult)
      }
    }
  }

  /**
   * Every property except __typename is nullable, so the object still builds when the server
   * leaves any of them null.
   */
  data class PaymentResult(val __typename: String, val status: Int?, val statusName: String?, val orderId: String?, val amount: Double?, val transactionId: String?, val subStatus: Int?, val subStatusName: String?, val paymentMode: String?, val currency: String?) {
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
       * The nullable flag is true for indices 1 through 9, matching the nullable properties; only
       * index 0 is false.
       */
      private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(
        com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, null),
        com.apollographql.apollo.api.ResponseField.forInt("status", "status", null, true, null),
        com.apollographql.apollo.api.ResponseField.forString("statusName", "statusName", null, true, null),
        com.apollographql.apollo.api.ResponseField.forString("orderId", "orderId", null, true, null),
        com.apollographql.apollo.api.ResponseField.forDouble("amount", "amount", null, true, null),
        com.apollographql.apollo.api.ResponseField.forString("transactionId", "transactionId", null, true, null),
        com.apollographql.apollo.api.ResponseField.forInt("subStatus", "subStatus", null, true, null),
        com.apollographql.apollo.api.ResponseField.forString("subStatusName", "subStatusName", null, true, null),
        com.apollographql.apollo.api.ResponseField.forString("paymentMode", "paymentMode", null, true, null),
        com.apollographql.apollo.api.ResponseField.forString("currency", "currency", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): PaymentResult {
        // Only __typename is asserted; the other nine reads pass nulls straight into the
        // constructor.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val status = reader.readInt(RESPONSE_FIELDS[1])
        val statusName = reader.readString(RESPONSE_FIELDS[2])
        val orderId = reader.readString(RESPONSE_FIELDS[3])
        val amount = reader.readDouble(RESPONSE_FIELDS[4])
        val transactionId = reader.readString(RESPONSE_FIELDS[5])
        val subStatus = reader.readInt(RESPONSE_FIELDS[6])
        val subStatusName = reader.readString(RESPONSE_FIELDS[7])
        val paymentMode = reader.readString(RESPONSE_FIELDS[8])
        val currency = reader.readString(RESPONSE_FIELDS[9])
        return PaymentResult(__typename, status, statusName, orderId, amount, transactionId, subStatus, subStatusName, paymentMode, currency)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = "6ec6fb3ccd872d12359de1102dfc24a826f685248c2db7ec3e53945b2d09ed6c"

    /**
     * Minified once, when the companion object initializes. The dollar signs are escaped so that
     * Kotlin does not treat $accountKey and the others as string templates. The selection-set
     * fields appear in the same order as the RESPONSE_FIELDS arrays.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation verifyAndUpdateTxn(\$accountKey: String!, \$merchantKey: String!, \$transactionRefNumber: String!, \$pspResponse: String) {\n  verifyAndUpdateTxn(merchantKey: \$merchantKey, accountKey: \$accountKey, transactionRefNumber: \$transactionRefNumber, pspResponse: \$pspResponse) {\n    __typename\n    status\n    amount\n    merchantOrderNumber\n    paymentResult {\n      __typename\n      status\n      statusName\n      orderId\n      amount\n      transactionId\n      subStatus\n      subStatusName\n      paymentMode\n      currency\n    }\n  }\n}")

    /**
     * name() returns verifyAndUpdateTxn, the same name the query document gives the mutation.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "verifyAndUpdateTxn"
    }
  }
}
