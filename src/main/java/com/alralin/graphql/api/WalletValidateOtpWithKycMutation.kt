/*
 * Defines a GraphQL mutation that sends an OTP with customer, KYC and wallet details, and maps the
 * server's reply into typed objects. The constructor properties are the variables. The private
 * variables object exposes them both as a map and as a marshaller for the request body, and leaves
 * out the three Input-typed ones when they are absent. A reply goes through parse and
 * SimpleOperationResponseParser to responseFieldMapper. That calls Data.invoke, which reads the
 * result object, then its paymentPartnerMeta, then at most one of two inline-fragment classes
 * chosen by __typename. Each nested class pairs a RESPONSE_FIELDS array with a reading invoke and
 * a marshaller that writes the same fields back by the same indices.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.CustomType
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.AlraLinAccountStatus
import com.alralin.graphql.type.KYCInfo
import com.alralin.graphql.type.Wallet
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
import com.apollographql.apollo.api.Operation
import okio.ByteString

/**
 * The thirteen constructor properties are the mutation's variables. Plain properties match
 * required variables, and the three Input-typed ones match nullable variables. Those three default
 * to Input.absent(), so they stay out of the request unless the caller sets them, and as a data
 * class, equality and copy cover exactly these thirteen.
 */
data class WalletValidateOtpWithKycMutation(
  val accountKey: String,
  val merchantKey: String,
  val customer: Customer,
  val otp: String,
  val validateToken: String,
  val deviceId: String,
  val checksum: String,
  val base64Request: String,
  val walletName: Wallet,
  val transactionAmount: Input<Double> = Input.absent(),
  val walletVersionCode: Input<Int> = Input.absent(),
  val kycInfo: KYCInfo,
  val meta: Input<Any?> = Input.absent()
) : Mutation<WalletValidateOtpWithKycMutation.Data, WalletValidateOtpWithKycMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is already the wrapped type, so the parsed value passes through unchanged.
   */
  override fun wrapData(data: WalletValidateOtpWithKycMutation.Data?): WalletValidateOtpWithKycMutation.Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * The response parser calls this mapper to turn the data object into Data, and the work is
   * handed to Data.invoke, which descends into the nested classes.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<WalletValidateOtpWithKycMutation.Data> = object : ResponseFieldMapper<WalletValidateOtpWithKycMutation.Data> {
    override fun map(responseReader: ResponseReader): WalletValidateOtpWithKycMutation.Data = WalletValidateOtpWithKycMutation.Data.invoke(responseReader)
  }

  @JvmOverloads
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<WalletValidateOtpWithKycMutation.Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @JvmOverloads
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<WalletValidateOtpWithKycMutation.Data> {
    // Copies the bytes into an okio Buffer so that this overload can reuse the BufferedSource
    // path.
    val source = Buffer().write(byteString)
    return parse(source, scalarTypeAdapters)
  }

  /**
   * This overload sends a plain request with the full query text, not an automatic persisted query
   * carrying only the operation's hash.
   */
  @JvmOverloads
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Overloads without adapters fall back to ScalarTypeAdapters.DEFAULT, so a custom adapter for
   * the JSONOBJECT scalar is used only through the overloads that take adapters.
   */
  override fun parse(source: BufferedSource): Response<WalletValidateOtpWithKycMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<WalletValidateOtpWithKycMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose persisted-query mode, while withQueryDocument false leaves the query
   * text out of the body.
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

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Holds the fields of the first inline fragment, filled only when the __typename of
   * paymentPartnerMeta matches its type condition; __typename, accountStatus and startSignupFlow
   * are required and the rest may be null.
   */
  data class AsAlraLinWalletMeta(
    val __typename: String,
    val accountStatus: AlraLinAccountStatus,
    val startSignupFlow: Boolean,
    val creditLimitAvailable: Double?,
    val debitLimitAvailable: Double?,
    val displayMessage: String?,
    val meta: Any?
  ) {
    /**
     * Writes the fields in RESPONSE_FIELDS order, sending the enum as its rawValue string, which
     * mirrors how invoke reads it.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], accountStatus.rawValue)
      writer.writeBoolean(RESPONSE_FIELDS[2], startSignupFlow)
      writer.writeDouble(RESPONSE_FIELDS[3], creditLimitAvailable)
      writer.writeDouble(RESPONSE_FIELDS[4], debitLimitAvailable)
      writer.writeString(RESPONSE_FIELDS[5], displayMessage)
      // The cast depends on index 6 being built with forCustomType; moving entries in the array
      // without updating this index fails at runtime with ClassCastException.
      writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, meta)
    }

    companion object {
      /**
       * marshaller and invoke share each index here, so the two must change together. The fourth
       * argument marks whether the field is optional, and the entries set to false are exactly
       * those read with !!.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("accountStatus", "accountStatus", null, false, null),
          ResponseField.forBoolean("startSignupFlow", "startSignupFlow", null, false, null),
          ResponseField.forDouble("creditLimitAvailable", "creditLimitAvailable", null, true, null),
          ResponseField.forDouble("debitLimitAvailable", "debitLimitAvailable", null, true, null),
          ResponseField.forString("displayMessage", "displayMessage", null, true, null),
          ResponseField.forCustomType("meta", "meta", null, true, CustomType.JSONOBJECT, null)
      )

      operator fun invoke(reader: ResponseReader): WalletValidateOtpWithKycMutation.AsAlraLinWalletMeta = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Reads the enum's raw string, which must be present, and converts it through safeValueOf.
        val accountStatus = AlraLinAccountStatus.safeValueOf(readString(RESPONSE_FIELDS[1])!!)
        // !! throws NullPointerException when the response omits or nulls a field declared
        // non-null, so the whole parse fails instead of building a partial object.
        val startSignupFlow = readBoolean(RESPONSE_FIELDS[2])!!
        val creditLimitAvailable = readDouble(RESPONSE_FIELDS[3])
        val debitLimitAvailable = readDouble(RESPONSE_FIELDS[4])
        val displayMessage = readString(RESPONSE_FIELDS[5])
        // The value is decoded through the scalar adapter for CustomType.JSONOBJECT and kept as
        // Any.
        val meta_ = readCustomType<Any>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField)

        AsAlraLinWalletMeta(
            __typename = __typename,
            accountStatus = accountStatus,
            startSignupFlow = startSignupFlow,
            creditLimitAvailable = creditLimitAvailable,
            debitLimitAvailable = debitLimitAvailable,
            displayMessage = displayMessage,
            meta = meta_
        )
      }
    }
  }

  /**
   * Holds the fields of the second inline fragment, where only __typename is required.
   */
  data class AsPhonePeMeta(
    val __typename: String,
    val debitPossible: Boolean?,
    val topupPossible: Boolean?,
    val displayMessage: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], debitPossible)
      writer.writeBoolean(RESPONSE_FIELDS[2], topupPossible)
      writer.writeString(RESPONSE_FIELDS[3], displayMessage)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("debitPossible", "debitPossible", null, true, null),
          ResponseField.forBoolean("topupPossible", "topupPossible", null, true, null),
          ResponseField.forString("displayMessage", "displayMessage", null, true, null)
      )

      /**
       * Filled in only when the parent's __typename matches the second type condition, so it is
       * never reached for the first fragment's type.
       */
      operator fun invoke(reader: ResponseReader): WalletValidateOtpWithKycMutation.AsPhonePeMeta = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val debitPossible = readBoolean(RESPONSE_FIELDS[1])
        val topupPossible = readBoolean(RESPONSE_FIELDS[2])
        val displayMessage = readString(RESPONSE_FIELDS[3])

        AsPhonePeMeta(
            __typename = __typename,
            debitPossible = debitPossible,
            topupPossible = topupPossible,
            displayMessage = displayMessage
        )
      }
    }
  }

  /**
   * Models the polymorphic paymentPartnerMeta object as __typename plus one slot per inline
   * fragment. For example, a __typename matching the second type condition fills the second slot
   * and leaves the first null, while a type matching neither leaves both null and is still
   * recorded in __typename.
   */
  data class PaymentPartnerMeta(
    val __typename: String,
    val asAlraLinWalletMeta: AsAlraLinWalletMeta?,
    val asPhonePeMeta: AsPhonePeMeta?
  ) {
    /**
     * Writes __typename and then each fragment's own fields, passing null for a fragment that was
     * not read.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeFragment(asAlraLinWalletMeta?.marshaller())
      writer.writeFragment(asPhonePeMeta?.marshaller())
    }

    companion object {
      /**
       * Both fragment entries use "__typename" as their key. Only the fragment whose type
       * condition matches the object's __typename is read, so at most one of asAlraLinWalletMeta
       * and asPhonePeMeta is non-null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("AlraLinWalletMeta")))),
          ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("PhonePeMeta"))))
      )

      operator fun invoke(reader: ResponseReader): WalletValidateOtpWithKycMutation.PaymentPartnerMeta = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // This is null when the returned type is not AlraLinWalletMeta, and also for any other
        // type the schema may add later.
        val asAlraLinWalletMeta = readFragment<AsAlraLinWalletMeta>(RESPONSE_FIELDS[1]) { reader ->
          AsAlraLinWalletMeta(reader)
        }
        // The second fragment follows the same rule and is null unless __typename matches its type
        // condition.
        val asPhonePeMeta = readFragment<AsPhonePeMeta>(RESPONSE_FIELDS[2]) { reader ->
          AsPhonePeMeta(reader)
        }

        PaymentPartnerMeta(
            __typename = __typename,
            asAlraLinWalletMeta = asAlraLinWalletMeta,
            asPhonePeMeta = asPhonePeMeta
        )
      }
    }
  }

  /**
   * Models the mutation's result object, in which every field except __typename is nullable.
   */
  data class WalletValidateOtpWithKyc(
    val __typename: String,
    val isLinked: Boolean?,
    val debitPossible: Boolean?,
    val topupPossible: Boolean?,
    val displayMessage: String?,
    val balance: Double?,
    val paymentPartnerMeta: PaymentPartnerMeta?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], isLinked)
      writer.writeBoolean(RESPONSE_FIELDS[2], debitPossible)
      writer.writeBoolean(RESPONSE_FIELDS[3], topupPossible)
      writer.writeString(RESPONSE_FIELDS[4], displayMessage)
      writer.writeDouble(RESPONSE_FIELDS[5], balance)
      // A null paymentPartnerMeta passes a null marshaller, so the field is written as null.
      writer.writeObject(RESPONSE_FIELDS[6], paymentPartnerMeta?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("isLinked", "isLinked", null, true, null),
          ResponseField.forBoolean("debitPossible", "debitPossible", null, true, null),
          ResponseField.forBoolean("topupPossible", "topupPossible", null, true, null),
          ResponseField.forString("displayMessage", "displayMessage", null, true, null),
          ResponseField.forDouble("balance", "balance", null, true, null),
          ResponseField.forObject("paymentPartnerMeta", "paymentPartnerMeta", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): WalletValidateOtpWithKycMutation.WalletValidateOtpWithKyc = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val isLinked = readBoolean(RESPONSE_FIELDS[1])
        val debitPossible = readBoolean(RESPONSE_FIELDS[2])
        val topupPossible = readBoolean(RESPONSE_FIELDS[3])
        val displayMessage = readString(RESPONSE_FIELDS[4])
        val balance = readDouble(RESPONSE_FIELDS[5])
        // readObject calls the lambda only when the field holds an object, so a null field gives
        // null without building a PaymentPartnerMeta.
        val paymentPartnerMeta = readObject<PaymentPartnerMeta>(RESPONSE_FIELDS[6]) { reader ->
          PaymentPartnerMeta(reader)
        }

        WalletValidateOtpWithKyc(
            __typename = __typename,
            isLinked = isLinked,
            debitPossible = debitPossible,
            topupPossible = topupPossible,
            displayMessage = displayMessage,
            balance = balance,
            paymentPartnerMeta = paymentPartnerMeta
        )
      }
    }
  }

  /**
   * Root of the response data, with a single field, walletValidateOtpWithKyc, declared non-null.
   */
  data class Data(
    val walletValidateOtpWithKyc: WalletValidateOtpWithKycMutation.WalletValidateOtpWithKyc
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer -> writer.writeObject(RESPONSE_FIELDS[0],
        walletValidateOtpWithKyc.marshaller()) }

    companion object {
      /**
       * This entry also carries the field's arguments, which the client uses to build the field's
       * cache key. Each Variable entry names a key in the variables valueMap, and "version" is a
       * fixed literal that matches version: V2 in the query text. The argument KYCInfo points at
       * the variable kycInfo, so the valueMap key has to stay "kycInfo".
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("walletValidateOtpWithKyc", "walletValidateOtpWithKyc", mapOf<String, Any>(
              "accountKey" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "accountKey"
              ),
              "merchantKey" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "merchantKey"
              ),
              "customer" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "customer"
              ),
              "otp" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "otp"
              ),
              "validateToken" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "validateToken"
              ),
              "deviceId" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "deviceId"
              ),
              "checksum" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "checksum"
              ),
              "base64Request" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "base64Request"
              ),
              "walletName" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "walletName"
              ),
              "transactionAmount" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "transactionAmount"
              ),
              "walletVersionCode" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "walletVersionCode"
              ),
              "version" to "V2",
              "KYCInfo" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "kycInfo"
              ),
              "meta" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "meta"
              )
          ), false, null)
      )

      operator fun invoke(reader: ResponseReader): WalletValidateOtpWithKycMutation.Data = reader.run {
        // !! makes a missing or null walletValidateOtpWithKyc fail the parse, in line with its
        // optional flag of false above.
        val walletValidateOtpWithKyc = readObject<WalletValidateOtpWithKycMutation.WalletValidateOtpWithKyc>(RESPONSE_FIELDS[0]) { reader ->
          WalletValidateOtpWithKycMutation.WalletValidateOtpWithKyc(reader)
        }!!

        Data(
            walletValidateOtpWithKyc = walletValidateOtpWithKyc
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "d0808d09c4119ae7c078818c43cfc06c1d4ced5e4dab15a555d8797e670254d3"

    /**
     * The selection set must include every field that the RESPONSE_FIELDS arrays read, because a
     * required field missing from the reply fails at a !!. Minifying collapses the layout
     * whitespace before the text is sent.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation WalletValidateOtpWithKyc(\$accountKey: String!, \$merchantKey: String!, \$customer: Customer!, \$otp: String!, \$validateToken: String!, \$deviceId: String!, \$checksum: String!, \$base64Request: String!, \$walletName: Wallet!," + " \$transactionAmount: Float, \$walletVersionCode: Int, \$kycInfo: KYCInfo!, \$meta: JsonObject) {\n" +
        "  walletValidateOtpWithKyc(accountKey: \$accountKey, merchantKey: \$merchantKey, customer: \$customer, otp: \$otp, validateToken: \$validateToken, deviceId: \$deviceId, checksum: \$checksum, base64Request: \$base64Request, walletName: \$walletName, transactionAmount: \$transactionAmount, walletVersionCode: \$walletVersionCode, version: V2, KYCInfo: \$kycInfo, meta: \$meta) {\n" +
        "    __typename\n" +
        "    isLinked\n" +
        "    debitPossible\n" +
        "    topupPossible\n" +
        "    displayMessage\n" +
        "    balance\n" +
        "    paymentPartnerMeta {\n" +
        "      __typename\n" +
        "      ... on AlraLinWalletMeta {\n" +
        "        accountStatus\n" +
        "        startSignupFlow\n" +
        "        creditLimitAvailable\n" +
        "        debitLimitAvailable\n" +
        "        displayMessage\n" +
        "        meta\n" +
        "      }\n" +
        "      ... on PhonePeMeta {\n" +
        "        debitPossible\n" +
        "        topupPossible\n" +
        "        displayMessage\n" +
        "      }\n" +
        "    }\n" +
        "  }\n" +
        "}"
    )

    /**
     * Returned by name(); it matches the operation name declared in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
          override fun name(): String = "WalletValidateOtpWithKyc"
        }
  }

  @Transient
  private val variables: Operation.Variables =
      object : Operation.Variables() {
        // With only transactionAmount set, for example to Input.optional(250.0), the map holds
        // eleven keys: the ten required variables plus transactionAmount = 250.0, with
        // walletVersionCode and meta missing.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().also { result ->
          result["accountKey"] = accountKey
          result["merchantKey"] = merchantKey
          result["customer"] = customer
          result["otp"] = otp
          result["validateToken"] = validateToken
          result["deviceId"] = deviceId
          result["checksum"] = checksum
          result["base64Request"] = base64Request
          result["walletName"] = walletName
          // An Input that is defined with a null value still adds its key with null, unlike an
          // absent Input, whose key is missing altogether.
          if (transactionAmount.defined) {
            result["transactionAmount"] = transactionAmount.value
          }
          if (walletVersionCode.defined) {
            result["walletVersionCode"] = walletVersionCode.value
          }
          result["kycInfo"] = kycInfo
          if (meta.defined) {
            result["meta"] = meta.value
          }
        }

        // Writes the variables JSON for the request body. The input objects customer and kycInfo
        // use their own marshallers, and the walletName enum is sent as its rawValue. The three
        // optional fields follow the same defined checks as valueMap, so the map and the body
        // agree.
        override fun marshaller(): InputFieldMarshaller =
            InputFieldMarshaller { writer ->
              writer.writeString("accountKey", accountKey)
              writer.writeString("merchantKey", merchantKey)
              writer.writeObject("customer", customer.marshaller())
              writer.writeString("otp", otp)
              writer.writeString("validateToken", validateToken)
              writer.writeString("deviceId", deviceId)
              writer.writeString("checksum", checksum)
              writer.writeString("base64Request", base64Request)
              writer.writeString("walletName", walletName.rawValue)
              if (transactionAmount.defined) {
                writer.writeDouble("transactionAmount", transactionAmount.value)
              }
              if (walletVersionCode.defined) {
                writer.writeInt("walletVersionCode", walletVersionCode.value)
              }
              writer.writeObject("kycInfo", kycInfo.marshaller())
              if (meta.defined) {
                // meta goes through the JSONOBJECT scalar adapter, matching the JsonObject type of
                // the $meta variable.
                writer.writeCustom("meta", CustomType.JSONOBJECT, meta.value)
              }
            }
      }
}
