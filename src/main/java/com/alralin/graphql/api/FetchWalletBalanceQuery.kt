/*
 * Describes one GraphQL query that asks for a wallet's balance and partner metadata, and turns the
 * JSON reply into typed Kotlin objects. The constructor values become the query variables through
 * the private variables object, which both lists them as a map and writes them into the request
 * body. composeRequestBody sends these together with the minified QUERY_DOCUMENT. On the way back,
 * parse hands the reply to SimpleOperationResponseParser, which uses responseFieldMapper, so
 * Data.invoke reads walletFetchBalance, which reads PaymentPartnerMeta and at most one of its two
 * fragment classes. Each nested class keeps a RESPONSE_FIELDS array whose indices both its invoke
 * and its marshaller rely on.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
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

/**
 * Five String variables and walletName are required. The three Input values default to absent, so
 * a caller who skips them sends no key for them at all. Because variables is declared in the body,
 * it takes no part in the equals, hashCode and copy that the data class derives from these nine
 * values.
 */
data class FetchWalletBalanceQuery(
    val merchantKey: String,
    val accountKey: String,
    val customerId: String,
    val checksum: String,
    val base64Request: String,
    val deviceId: Input<String> = Input.absent(),
    val walletName: Wallet,
    val transactionAmount: Input<Double> = Input.absent(),
    val walletVersionCode: Input<Int> = Input.absent()
) : Query<FetchWalletBalanceQuery.Data, FetchWalletBalanceQuery.Data, Operation.Variables> {
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Returns the same object on each call; its values are read from the constructor properties
     * only when valueMap or marshaller runs.
     */
    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Called by the parser with a reader positioned at the reply's data object; Data.invoke does
     * the actual reading.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    	Data(responseReader)
    }

    /**
     * The parse forms without adapters pass ScalarTypeAdapters.DEFAULT, and the ByteString forms
     * copy the bytes into a new okio Buffer before ending here, so this one overload does all
     * parsing.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)
    
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    
    /**
     * Both short forms send the full query document and switch automatic persisted queries off, so
     * the server gets the text of QUERY_DOCUMENT rather than only OPERATION_ID.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false,
            true, scalarTypeAdapters)
    
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
        this,
        autoPersistQueries, withQueryDocument, scalarTypeAdapters
    )

    /**
     * Used to identify the operation when a request body is composed with autoPersistQueries set.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * Data is already the type callers receive, so the parsed value is passed through unchanged,
     * null included.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Root of the reply. walletFetchBalance is non-null here, so a reply whose walletFetchBalance
     * is null fails in invoke instead of producing a Data.
     */
    data class Data(
        val walletFetchBalance: WalletFetchBalance
    ) : Operation.Data {
        /**
         * Writes walletFetchBalance back out under the same ResponseField that invoke uses to read
         * it.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    	    writer.writeObject(RESPONSE_FIELDS[0], this.walletFetchBalance.marshaller())
        }

    	companion object {
    	    /**
    	     * The single field carries the argument map: each argument points to the query
    	     * variable of the same name, and version is the literal V2, matching the text in
    	     * QUERY_DOCUMENT. Nullable variables are listed here even when they are left absent.
    	     */
    	    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("walletFetchBalance",
            "walletFetchBalance", mapOf<String, Any>("merchantKey" to mapOf("kind" to "Variable", "variableName" to
            "merchantKey"), "accountKey" to mapOf("kind" to "Variable", "variableName" to "accountKey"), "customerId" to
            mapOf("kind" to "Variable", "variableName" to "customerId"), "checksum" to mapOf("kind" to "Variable",
            "variableName" to "checksum"), "base64Request" to mapOf("kind" to "Variable", "variableName" to
            "base64Request"), "walletName" to mapOf("kind" to "Variable", "variableName" to "walletName"), "deviceId" to
            mapOf("kind" to "Variable", "variableName" to "deviceId"), "transactionAmount" to mapOf("kind" to "Variable",
            "variableName" to "transactionAmount"), "walletVersionCode" to mapOf("kind" to "Variable", "variableName" to
            "walletVersionCode"), "version" to "V2"), false, null))

            /**
             * readObject returns null when walletFetchBalance is null in the reply; the !! then
             * throws NullPointerException, which ends parsing of that reply.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(reader.readObject<WalletFetchBalance>(RESPONSE_FIELDS[0])
                  {
                WalletFetchBalance.invoke(it)
            }!!)

        }
    }

    /**
     * Only __typename is required; isLinked, balance and paymentPartnerMeta stay null when the
     * reply has them null.
     */
    data class WalletFetchBalance(
        val __typename: String,
        val isLinked: Boolean?,
        val balance: Double?,
        val paymentPartnerMeta: PaymentPartnerMeta?
    ) {
        /**
         * Writes the fields in the same index order as RESPONSE_FIELDS; a null paymentPartnerMeta
         * passes a null marshaller to writeObject.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    	    writer.writeString(RESPONSE_FIELDS[0], this.__typename)
    	    writer.writeBoolean(RESPONSE_FIELDS[1], this.isLinked)
    	    writer.writeDouble(RESPONSE_FIELDS[2], this.balance)
    	    writer.writeObject(RESPONSE_FIELDS[3], this.paymentPartnerMeta?.marshaller())
        }

    	companion object {
    	    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename",
            null, false, null), ResponseField.forBoolean("isLinked", "isLinked", null, true, null),
            ResponseField.forDouble("balance", "balance", null, true, null), ResponseField.forObject("paymentPartnerMeta",
            "paymentPartnerMeta", null, true, null))

            /**
             * Reads the four fields by index. __typename uses !! because its field is declared
             * non-nullable, while the other three may be null: a reply with balance null yields
             * balance == null, not 0.0.
             */
            operator fun invoke(reader: ResponseReader): WalletFetchBalance = WalletFetchBalance(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readBoolean(RESPONSE_FIELDS[1]),
                reader.readDouble(RESPONSE_FIELDS[2]),
                reader.readObject<PaymentPartnerMeta>(RESPONSE_FIELDS[3]) {
                    PaymentPartnerMeta.invoke(it)
                }
            )

        }
    }

    /**
     * Holds the typename of the partner object plus at most one filled fragment, chosen by that
     * typename.
     */
    data class PaymentPartnerMeta(
        val __typename: String,
        val asPhonePeMeta: AsPhonePeMeta?,
        val asAlraLinWalletMeta: AsAlraLinWalletMeta?
    ) {
        /**
         * Only the fragment that is non-null contributes fields; the other one passes null to
         * writeFragment.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    	    writer.writeString(RESPONSE_FIELDS[0], this.__typename)
    	    writer.writeFragment(this.asPhonePeMeta?.marshaller())
    	    writer.writeFragment(this.asAlraLinWalletMeta?.marshaller())
        }

    	companion object {
    	    /**
    	     * Both fragment entries read from __typename and differ only by type condition. A
    	     * typename of PhonePeMeta fills only asPhonePeMeta, AlraLinWalletMeta fills only
    	     * asAlraLinWalletMeta, and any other typename leaves both null.
    	     */
    	    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename",
            null, false, null), ResponseField.forFragment("__typename", "__typename", 
            listOf(ResponseField.Condition.typeCondition(arrayOf("PhonePeMeta")))),
            ResponseField.forFragment("__typename", "__typename", 
            listOf(ResponseField.Condition.typeCondition(arrayOf("AlraLinWalletMeta")))))

            /**
             * Each fragment reader works on the same JSON object as the outer fields, so the
             * fragment classes read __typename again from that object.
             */
            operator fun invoke(reader: ResponseReader): PaymentPartnerMeta = PaymentPartnerMeta(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readFragment<AsPhonePeMeta>(RESPONSE_FIELDS[1]) {
                    AsPhonePeMeta.invoke(it)
                },
                reader.readFragment<AsAlraLinWalletMeta>(RESPONSE_FIELDS[2]) {
                    AsAlraLinWalletMeta.invoke(it)
                }
            )

        }
    }

    /**
     * Fields from the PhonePeMeta branch of the query; only __typename is required.
     */
    data class AsPhonePeMeta(
        val __typename: String,
        val debitPossible: Boolean?,
        val topupPossible: Boolean?,
        val displayMessage: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    	    writer.writeString(RESPONSE_FIELDS[0], this.__typename)
    	    writer.writeBoolean(RESPONSE_FIELDS[1], this.debitPossible)
    	    writer.writeBoolean(RESPONSE_FIELDS[2], this.topupPossible)
    	    writer.writeString(RESPONSE_FIELDS[3], this.displayMessage)
        }

    	companion object {
    	    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename",
            null, false, null), ResponseField.forBoolean("debitPossible", "debitPossible", null, true, null),
            ResponseField.forBoolean("topupPossible", "topupPossible", null, true, null), ResponseField.forString(
            "displayMessage", "displayMessage", null, true, null))

            /**
             * __typename must be present; the two flags and displayMessage are passed through as
             * null when the reply leaves them null.
             */
            operator fun invoke(reader: ResponseReader): AsPhonePeMeta = AsPhonePeMeta(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readBoolean(RESPONSE_FIELDS[1]),
                reader.readBoolean(RESPONSE_FIELDS[2]),
                reader.readString(RESPONSE_FIELDS[3])
            )

        }
    }

    /**
     * Fields from the AlraLinWalletMeta branch. accountStatus and startSignupFlow are non-null, so
     * this class can only be built when the reply has both.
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
    	    writer.writeString(RESPONSE_FIELDS[0], this.__typename)
    	    // The enum is written as its rawValue string, the same form that invoke hands to
    	    // safeValueOf.
    	    writer.writeString(RESPONSE_FIELDS[1], this.accountStatus.rawValue)
    	    writer.writeBoolean(RESPONSE_FIELDS[2], this.startSignupFlow)
    	    writer.writeDouble(RESPONSE_FIELDS[3], this.creditLimitAvailable)
    	    writer.writeDouble(RESPONSE_FIELDS[4], this.debitLimitAvailable)
    	    writer.writeString(RESPONSE_FIELDS[5], this.displayMessage)
        }

    	companion object {
    	    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename",
            null, false, null), ResponseField.forEnum("accountStatus", "accountStatus", null, false, null),
            ResponseField.forBoolean("startSignupFlow", "startSignupFlow", null, false, null),
            ResponseField.forDouble("creditLimitAvailable", "creditLimitAvailable", null, true, null),
            ResponseField.forDouble("debitLimitAvailable", "debitLimitAvailable", null, true, null),
            ResponseField.forString("displayMessage", "displayMessage", null, true, null))

            /**
             * accountStatus and startSignupFlow use !!, so a null for either throws
             * NullPointerException. The status string goes through
             * AlraLinAccountStatus.safeValueOf, so what a string matching no constant turns into
             * depends on that enum.
             */
            operator fun invoke(reader: ResponseReader): AsAlraLinWalletMeta = AsAlraLinWalletMeta(
                reader.readString(RESPONSE_FIELDS[0])!!,
                AlraLinAccountStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!),
                reader.readBoolean(RESPONSE_FIELDS[2])!!,
                reader.readDouble(RESPONSE_FIELDS[3]),
                reader.readDouble(RESPONSE_FIELDS[4]),
                reader.readString(RESPONSE_FIELDS[5])
            )

        }
    }

    companion object {
        const val OPERATION_ID: String = "342b2423318c5c159a405134e35c375393c95be2c939886ddd8696f4dfc7a777"

        /**
         * Minified once when the companion is initialized. The variable list and field selection
         * must stay in step with RESPONSE_FIELDS, the variables map and the Data classes. The
         * fragment fields on PhonePeMeta and AlraLinWalletMeta are what the two As... classes
         * read.
         */
        val QUERY_DOCUMENT: String =
        QueryDocumentMinifier.minify("""
          query FetchWalletBalance(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customerId: String!, ${'$'}checksum: String!, ${'$'}base64Request: String!, ${'$'}deviceId: String, ${'$'}walletName: Wallet!, ${'$'}transactionAmount: Float, ${'$'}walletVersionCode: Int) {
            walletFetchBalance(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customerId: ${'$'}customerId, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, walletName: ${'$'}walletName, deviceId: ${'$'}deviceId, transactionAmount: ${'$'}transactionAmount, walletVersionCode: ${'$'}walletVersionCode, version: V2) {
              __typename
              isLinked
              balance
              paymentPartnerMeta {
                __typename
                ... on PhonePeMeta {
                  debitPossible
                  topupPossible
                  displayMessage
                }
                ... on AlraLinWalletMeta {
                  accountStatus
                  startSignupFlow
                  creditLimitAvailable
                  debitLimitAvailable
                  displayMessage
                }
              }
            }
          }
        """.trimIndent())

        /**
         * Supplies the name FetchWalletBalance, which matches the operation name in
         * QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "FetchWalletBalance"
        }
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a fresh map on each call. Required values are always put, but an optional one is
        // put only when its Input is defined. When only deviceId is absent, the map has eight
        // keys, while a defined Input holding null still adds its key with a null value.
        // walletName goes in as the Wallet enum itself.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
    	    result["merchantKey"] = merchantKey
    	    result["accountKey"] = accountKey
    	    result["customerId"] = customerId
    	    result["checksum"] = checksum
    	    result["base64Request"] = base64Request
    	    if (deviceId.defined) {
    	      result["deviceId"] = deviceId.value
    	    }
    	    result["walletName"] = walletName
    	    if (transactionAmount.defined) {
    	      result["transactionAmount"] = transactionAmount.value
    	    }
    	    if (walletVersionCode.defined) {
    	      result["walletVersionCode"] = walletVersionCode.value
    	    }
    	    return result
        }

        // Writes the same variables in the same order as valueMap, with the same defined checks,
        // but converts walletName to its rawValue string and uses typed writers for the Double and
        // the Int.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
    	      writer.writeString("merchantKey", merchantKey)
    	      writer.writeString("accountKey", accountKey)
    	      writer.writeString("customerId", customerId)
    	      writer.writeString("checksum", checksum)
    	      writer.writeString("base64Request", base64Request)
    	      if (deviceId.defined) {
    	        writer.writeString("deviceId", deviceId.value)
    	      }
    	      writer.writeString("walletName", walletName.rawValue)
    	      if (transactionAmount.defined) {
    	        writer.writeDouble("transactionAmount", transactionAmount.value)
    	      }
    	      if (walletVersionCode.defined) {
    	        writer.writeInt("walletVersionCode", walletVersionCode.value)
    	      }
            }
        }
    }
}
