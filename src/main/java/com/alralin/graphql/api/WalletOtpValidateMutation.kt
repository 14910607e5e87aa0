/*
 * Defines one GraphQL mutation for the Apollo client: the constructor holds the request variables,
 * the companion supplies the operation id, minified query document and name, and the nested data
 * classes mirror the shape of the selected response. On the way out, the variables object turns
 * the constructor values into a map and a field writer, and composeRequestBody hands the whole
 * operation to the library's body composer. On the way back, parse feeds the response to the
 * library parser, which calls responseFieldMapper to build Data, and each nested class reads its
 * fields through its own RESPONSE_FIELDS array. Each class's marshaller writes the same fields
 * back in the same order.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.AlraLinAccountStatus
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
import java.io.IOException

/**
 * The nine plain parameters are required and always sent. The two Input parameters default to
 * Input.absent(), which keeps them out of the request entirely, unlike an Input that is defined
 * with a null value, which is sent as an explicit null.
 */
data class WalletOtpValidateMutation(
  val merchantKey: String,
  val accountKey: String,
  val customer: Customer,
  val otp: String,
  val validateToken: String,
  val base64Request: String,
  val checksum: String,
  val deviceId: String,
  val walletName: Wallet,
  val transactionAmount: Input<Double> = Input.absent(),
  val walletVersionCode: Input<Int> = Input.absent()
) : Mutation<WalletOtpValidateMutation.Data, WalletOtpValidateMutation.Data, Operation.Variables> {
  /**
   * Marked transient so Java serialization skips it; it only reads the outer properties and holds
   * no state of its own.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds the variable map from the raw Kotlin values, so customer stays an object and
    // walletName stays the enum; only marshaller() converts them to wire form.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["merchantKey"] = this@WalletOtpValidateMutation.merchantKey
      result["accountKey"] = this@WalletOtpValidateMutation.accountKey
      result["customer"] = this@WalletOtpValidateMutation.customer
      result["otp"] = this@WalletOtpValidateMutation.otp
      result["validateToken"] = this@WalletOtpValidateMutation.validateToken
      result["base64Request"] = this@WalletOtpValidateMutation.base64Request
      result["checksum"] = this@WalletOtpValidateMutation.checksum
      result["deviceId"] = this@WalletOtpValidateMutation.deviceId
      result["walletName"] = this@WalletOtpValidateMutation.walletName
      // Checking defined, not the value, decides whether the key exists: with transactionAmount =
      // Input.optional(250.0) the map gets transactionAmount to 250.0, while the default absent
      // input leaves the key out.
      if (transactionAmount.defined) {
        result["transactionAmount"] = this@WalletOtpValidateMutation.transactionAmount.value
      }
      if (walletVersionCode.defined) {
        result["walletVersionCode"] = this@WalletOtpValidateMutation.walletVersionCode.value
      }
      return result
    }

    // Writes the same variables as valueMap() but in wire form; a variable added to one of the two
    // methods has to be added to the other so the map and the written body agree.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("merchantKey", this@WalletOtpValidateMutation.merchantKey)
      writer.writeString("accountKey", this@WalletOtpValidateMutation.accountKey)
      // The nested input is written through its own marshaller, and the enum further down is
      // written as its rawValue string.
      writer.writeObject("customer", this@WalletOtpValidateMutation.customer.marshaller())
      writer.writeString("otp", this@WalletOtpValidateMutation.otp)
      writer.writeString("validateToken", this@WalletOtpValidateMutation.validateToken)
      writer.writeString("base64Request", this@WalletOtpValidateMutation.base64Request)
      writer.writeString("checksum", this@WalletOtpValidateMutation.checksum)
      writer.writeString("deviceId", this@WalletOtpValidateMutation.deviceId)
      writer.writeString("walletName", this@WalletOtpValidateMutation.walletName.rawValue)
      if (transactionAmount.defined) {
        writer.writeDouble("transactionAmount", this@WalletOtpValidateMutation.transactionAmount.value)
      }
      if (walletVersionCode.defined) {
        writer.writeInt("walletVersionCode", this@WalletOtpValidateMutation.walletVersionCode.value)
      }
    }
  }

  /**
   * Both values come from the companion and are fixed for every instance; only the variables
   * differ between calls.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Called by the response parser with a reader positioned on the data object; Data's invoke
   * operator does the actual field reads.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data(responseReader)
  }

  /**
   * Data is both the raw and the wrapped result type, so the value passes through unchanged, null
   * included.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The four parse overloads all end here: byte strings are copied into an okio Buffer first, and
   * overloads without adapters use ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The two short overloads turn off automatic query persistence and include the full query
   * document; only the three-argument form lets the caller change those flags.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  companion object {
    const val OPERATION_ID: String =
        "a8ec4c6e319c36bcd5a52b2f88534ef1d55b361634ab76b7e747982ca548d768"

    // In the raw string, ${'$'} yields a literal dollar sign and trimMargin removes the leading
    // bars; the minifier then compacts the text once, when the companion is first loaded. The
    // version: V2 argument is fixed in the document rather than passed as a variable, and the same
    // value appears in Data's field arguments, so the two must be changed together.
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |mutation WalletOtpValidateMutation(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customer: Customer!, ${'$'}otp: String!, ${'$'}validateToken: String!, ${'$'}base64Request: String!, ${'$'}checksum: String!, ${'$'}deviceId: String!, ${'$'}walletName: Wallet!, ${'$'}transactionAmount: Float, ${'$'}walletVersionCode: Int) {
        |  walletOtpValidate(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customer: ${'$'}customer, otp: ${'$'}otp, validateToken: ${'$'}validateToken, deviceId: ${'$'}deviceId, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, walletName: ${'$'}walletName, transactionAmount: ${'$'}transactionAmount, walletVersionCode: ${'$'}walletVersionCode, version: V2) {
        |    __typename
        |    isLinked
        |    balance
        |    paymentPartnerMeta {
        |      __typename
        |      ... on PhonePeMeta {
        |        debitPossible
        |        topupPossible
        |        displayMessage
        |      }
        |      ... on AlraLinWalletMeta {
        |        accountStatus
        |        startSignupFlow
        |        creditLimitAvailable
        |        debitLimitAvailable
        |        displayMessage
        |      }
        |    }
        |  }
        |}
        """.trimMargin()
    )

    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "WalletOtpValidateMutation"
    }
  }

  /**
   * Top-level result; walletOtpValidate is non-null here, so a response without it cannot be
   * turned into Data.
   */
  data class Data(
    val walletOtpValidate: WalletOtpValidate
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], walletOtpValidate.marshaller())
    }

    companion object {
      /**
       * The argument map mirrors the call in QUERY_DOCUMENT: each entry of kind Variable points at
       * a key of valueMap(), so the library can resolve the field's arguments from the current
       * variables, while version is stored as the literal V2. The false flag marks the field as
       * not optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("walletOtpValidate", "walletOtpValidate", mapOf<String, Any>(
          "merchantKey" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "merchantKey"),
          "accountKey" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "accountKey"),
          "customer" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "customer"),
          "otp" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "otp"),
          "validateToken" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "validateToken"),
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
          "transactionAmount" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "transactionAmount"),
          "walletVersionCode" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "walletVersionCode"),
          "version" to "V2")
        , false, null)
      )

      /**
       * Reads the single object field and builds WalletOtpValidate from the nested reader; the !!
       * throws a NullPointerException if the server returns null for the field or omits it.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        reader.readObject(Data.RESPONSE_FIELDS[0]) { reader ->
          WalletOtpValidate(reader)
        }!!
      )
    }
  }

  /**
   * Result of the mutation; only __typename is required, and the other three fields stay null when
   * the server sends null for them.
   */
  data class WalletOtpValidate(
    val __typename: String,
    val isLinked: Boolean?,
    val balance: Double?,
    val paymentPartnerMeta: PaymentPartnerMeta?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], isLinked)
      writer.writeDouble(RESPONSE_FIELDS[2], balance)
      writer.writeObject(RESPONSE_FIELDS[3], paymentPartnerMeta?.marshaller())
    }

    companion object {
      /**
       * The fourth argument of each ResponseField factory is the optional flag. The marshaller and
       * invoke address fields by index, so the array order and those indices must stay in step.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("isLinked", "isLinked", null, true, null),
        ResponseField.forDouble("balance", "balance", null, true, null),
        ResponseField.forObject("paymentPartnerMeta", "paymentPartnerMeta", null, true, null)
      )

      /**
       * __typename is forced non-null with !!, while the other reads keep nulls;
       * paymentPartnerMeta is only built when the object is present.
       */
      operator fun invoke(reader: ResponseReader): WalletOtpValidate = WalletOtpValidate(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readBoolean(RESPONSE_FIELDS[1]),
        reader.readDouble(RESPONSE_FIELDS[2]),
        reader.readObject(RESPONSE_FIELDS[3]) { reader ->
          PaymentPartnerMeta(reader)
        }
      )
    }
  }

  /**
   * Holds the polymorphic partner data: __typename names the concrete type, and each of the two
   * fragment properties is filled only when that type matches the fragment's condition.
   */
  data class PaymentPartnerMeta(
    val __typename: String,
    val asPhonePeMeta: AsPhonePeMeta?,
    val asAlraLinWalletMeta: AsAlraLinWalletMeta?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeFragment(asPhonePeMeta?.marshaller())
      writer.writeFragment(asAlraLinWalletMeta?.marshaller())
    }

    companion object {
      /**
       * Both fragment fields use __typename as their key and differ only in their type condition.
       * The reader fills the fragment whose listed type name equals the object's __typename, and
       * for any other type name both fragments come back null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf("PhonePeMeta")))),
        ResponseField.forFragment("__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf("AlraLinWalletMeta"))))
      )

      /**
       * Reads __typename first, then tries each fragment in turn. When __typename equals the
       * second fragment's type, the first read returns null and the second builds the wallet
       * fragment.
       */
      operator fun invoke(reader: ResponseReader): PaymentPartnerMeta = PaymentPartnerMeta(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readFragment(RESPONSE_FIELDS[1]) { reader ->
          AsPhonePeMeta(reader)
        },
        reader.readFragment(RESPONSE_FIELDS[2]) { reader ->
          AsAlraLinWalletMeta(reader)
        }
      )
    }
  }

  /**
   * Fields selected for the first fragment type; all three flags and the message are nullable, and
   * only __typename is required.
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

      operator fun invoke(reader: ResponseReader): AsPhonePeMeta = AsPhonePeMeta(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readBoolean(RESPONSE_FIELDS[1]),
        reader.readBoolean(RESPONSE_FIELDS[2]),
        reader.readString(RESPONSE_FIELDS[3])
      )
    }
  }

  /**
   * Fields of the second fragment type; unlike the first, accountStatus and startSignupFlow are
   * required, while both limits and the message may be null.
   */
  data class AsAlraLinWalletMeta(
    val __typename: String,
    val accountStatus: AlraLinAccountStatus,
    val startSignupFlow: Boolean,
    val creditLimitAvailable: Double?,
    val debitLimitAvailable: Double?,
    val displayMessage: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], accountStatus.rawValue)
      writer.writeBoolean(RESPONSE_FIELDS[2], startSignupFlow)
      writer.writeDouble(RESPONSE_FIELDS[3], creditLimitAvailable)
      writer.writeDouble(RESPONSE_FIELDS[4], debitLimitAvailable)
      writer.writeString(RESPONSE_FIELDS[5], displayMessage)
    }

    companion object {
      /**
       * accountStatus is declared as an enum field, but it is read and written as a string and
       * converted with the enum's safeValueOf.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("accountStatus", "accountStatus", null, false, null),
        ResponseField.forBoolean("startSignupFlow", "startSignupFlow", null, false, null),
        ResponseField.forDouble("creditLimitAvailable", "creditLimitAvailable", null, true, null),
        ResponseField.forDouble("debitLimitAvailable", "debitLimitAvailable", null, true, null),
        ResponseField.forString("displayMessage", "displayMessage", null, true, null)
      )

      /**
       * Each !! throws a NullPointerException when the server sends null for a required field. The
       * status string passes through safeValueOf and is stored as the enum, and marshaller writes
       * it back as rawValue.
       */
      operator fun invoke(reader: ResponseReader): AsAlraLinWalletMeta = AsAlraLinWalletMeta(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readString(RESPONSE_FIELDS[1])!!.let { AlraLinAccountStatus.safeValueOf(it) },
        reader.readBoolean(RESPONSE_FIELDS[2])!!,
        reader.readDouble(RESPONSE_FIELDS[3]),
        reader.readDouble(RESPONSE_FIELDS[4]),
        reader.readString(RESPONSE_FIELDS[5])
      )
    }
  }
}
