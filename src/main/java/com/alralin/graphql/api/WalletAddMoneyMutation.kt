/*
 * Describes the GraphQL mutation WalletAddMoney for the Apollo client, both the request it sends
 * and the result it reads back. The constructor values are the mutation's variables. The variables
 * object exposes them in two ways: as a map through valueMap and as typed writes through
 * marshaller. composeRequestBody hands the whole operation to OperationRequestBodyComposer. Each
 * parse overload ends in SimpleOperationResponseParser, which builds Data through
 * responseFieldMapper; Data then reads one WalletAddMoney object.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.Wallet
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Input as onActivityResult
import com.apollographql.apollo.api.Operation as onRequestPermissionsResult
import okio.ByteString

/**
 * There are eight required inputs and two optional ones that default to onActivityResult.absent().
 * Equality and copy use only these ten constructor values, so the variables field below plays no
 * part in equals or hashCode.
 */
data class WalletAddMoneyMutation(
        val merchantKey: String,
        val accountKey: String,
        val customer: Customer,
        val checksum: String,
        val base64Request: String,
        val walletName: Wallet,
        val amount: Double,
        val redirectUrl: String,
        val walletVersionCode: onActivityResult<Int> = onActivityResult.absent(),
        val orderNumber: onActivityResult<String> = onActivityResult.absent()
) : Mutation<WalletAddMoneyMutation.Data, WalletAddMoneyMutation.Data, onRequestPermissionsResult.Variables> {
    /**
     * Holds no state of its own; every call reads the current constructor properties. Being
     * transient, it is skipped by Java serialization.
     */
    @Transient
    private val variables: onRequestPermissionsResult.Variables = object : onRequestPermissionsResult.Variables() {
        override fun valueMap(): Map<String, Any?> {
            // Builds a fresh map on each call. With walletVersionCode set and orderNumber absent,
            // the map has 9 keys; with neither set, it has 8.
            val __result = mutableMapOf<String, Any?>()
            __result["merchantKey"] = merchantKey
            __result["accountKey"] = accountKey
            // customer and walletName go into the map as objects, while marshaller below writes
            // customer through its own marshaller and walletName as its rawValue string.
            __result["customer"] = customer
            __result["checksum"] = checksum
            __result["base64Request"] = base64Request
            __result["walletName"] = walletName
            __result["amount"] = amount
            __result["redirectUrl"] = redirectUrl
            // Optional inputs are only sent when they were set
            if (walletVersionCode.defined) {
              __result["walletVersionCode"] = walletVersionCode.value
            }
            if (orderNumber.defined) {
              __result["orderNumber"] = orderNumber.value
            }
            return __result
        }

        override fun marshaller(): InputFieldMarshaller {
          // Writes the same fields as valueMap, each with a writer that matches its GraphQL type;
          // amount is written as a double to match Float!.
          return InputFieldMarshaller { writer ->
            writer.writeString("merchantKey", merchantKey)
            writer.writeString("accountKey", accountKey)
            writer.writeObject("customer", customer.marshaller())
            writer.writeString("checksum", checksum)
            writer.writeString("base64Request", base64Request)
            writer.writeString("walletName", walletName.rawValue)
            writer.writeDouble("amount", amount)
            writer.writeString("redirectUrl", redirectUrl)
            if (walletVersionCode.defined) {
              // The held value is passed as it is, so a defined input is written even if that
              // value is null.
              writer.writeInt("walletVersionCode", walletVersionCode.value)
            }
            if (orderNumber.defined) {
              writer.writeString("orderNumber", orderNumber.value)
            }
          }
        }
    }

    /**
     * Returns the fixed hash constant; the composer can send it in place of the document when
     * persisted queries are requested.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): onRequestPermissionsResult.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Each response is turned into Data through Data.invoke with the reader for the response data.
     */
    override fun responseFieldMapper(): com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> = com.apollographql.apollo.api.internal.ResponseFieldMapper { Data(it) }

    /**
     * The operation's data type and wrapped type are both Data, so nothing is wrapped.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun parse(source: BufferedSource,
            scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The bytes are written into a new Buffer so they can go through the BufferedSource overload.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Both single-argument overloads use ScalarTypeAdapters.DEFAULT; every parse path reaches
     * SimpleOperationResponseParser.
     */
    override fun parse(source: BufferedSource): Response<Data> =
            parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
            ScalarTypeAdapters.DEFAULT)

    /**
     * Defaults to autoPersistQueries false and withQueryDocument true, so the full document is
     * sent rather than only the hash.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
                    scalarTypeAdapters)

    data class Data(
        val walletAddMoney: WalletAddMoney
    ) : onRequestPermissionsResult.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeObject(RESPONSE_FIELDS[0], walletAddMoney.marshaller())
        }

        companion object {
            /**
             * Each argument points to the variable of the same name, and version is the fixed
             * literal V2, as in QUERY_DOCUMENT. The final false marks the field as non-optional.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forObject("walletAddMoney", "walletAddMoney", mapOf<String, Any>(
                "merchantKey" to mapOf("kind" to "Variable", "variableName" to "merchantKey"),
                "accountKey" to mapOf("kind" to "Variable", "variableName" to "accountKey"),
                "customer" to mapOf("kind" to "Variable", "variableName" to "customer"),
                "checksum" to mapOf("kind" to "Variable", "variableName" to "checksum"),
                "amount" to mapOf("kind" to "Variable", "variableName" to "amount"),
                "base64Request" to mapOf("kind" to "Variable", "variableName" to "base64Request"),
                "walletName" to mapOf("kind" to "Variable", "variableName" to "walletName"),
                "walletVersionCode" to mapOf("kind" to "Variable", "variableName" to "walletVersionCode"),
                "redirectUrl" to mapOf("kind" to "Variable", "variableName" to "redirectUrl"),
                "orderNumber" to mapOf("kind" to "Variable", "variableName" to "orderNumber"),
                "version" to "V2"
            ), false, null))

            operator fun invoke(reader: ResponseReader): Data {
                // The !! makes a null or missing walletAddMoney throw a NullPointerException
                // rather than yield Data.
                val walletAddMoney = reader.readObject<WalletAddMoney>(RESPONSE_FIELDS[0]) {
                    WalletAddMoney(it)
                }!!

                return Data(
                    walletAddMoney = walletAddMoney
                )
            }
        }
    }

    /**
     * Holds the three non-null strings selected by the mutation.
     */
    data class WalletAddMoney(
        val __typename: String,
        val redirectUrl: String,
        val params: String
    ) {
        /**
         * Writes by index, so the order here must stay aligned with RESPONSE_FIELDS.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], redirectUrl)
          writer.writeString(RESPONSE_FIELDS[2], params)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename",
                    "__typename", null, false, null), ResponseField.forString("redirectUrl",
                    "redirectUrl", null, false, null), ResponseField.forString("params", "params",
                    null, false, null))

            /**
             * Each read is forced with !!, so a null or missing field throws during parsing.
             */
            operator fun invoke(reader: ResponseReader): WalletAddMoney {
                return WalletAddMoney(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    redirectUrl = reader.readString(RESPONSE_FIELDS[1])!!,
                    params = reader.readString(RESPONSE_FIELDS[2])!!
                )
            }
        }
    }

    companion object {
        /**
         * Fixed value returned by operationId(), passed to the composer alongside the document.
         */
        const val OPERATION_ID: String =
                "3db4489e3c41c23d0e68ca64c598b0bff9ef1bf820cd13441388f280124930dd"

        /**
         * Minified once, when the companion is initialised. The variable types declared here must
         * agree with the marshaller's writers: walletVersionCode as Int and orderNumber as String
         * are the only nullable variables.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation WalletAddMoney(\$merchantKey: String!, \$accountKey: String!, \$customer: Customer!, \$checksum: String!, \$base64Request: String!, \$walletName: Wallet!, \$amount: Float!, \$redirectUrl: String!, \$walletVersionCode: Int, \$orderNumber: String) {\n  walletAddMoney(merchantKey: \$merchantKey, accountKey: \$accountKey, customer: \$customer, checksum: \$checksum, amount: \$amount, base64Request: \$base64Request, walletName: \$walletName, walletVersionCode: \$walletVersionCode, redirectUrl: \$redirectUrl, orderNumber: \$orderNumber, version: V2) {\n    __typename\n    redirectUrl\n    params\n  }\n}")

        /**
         * Supplies the name returned by name(), which matches the mutation name in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "WalletAddMoney"
        }
    }
}
