/*
 * Defines the bnplAutoDebitPay GraphQL mutation for the Apollo client. Its constructor arguments
 * become the request variables, and the nested Data, BnplAutoDebitPay and PaymentResult classes
 * model the reply. To send it, composeRequestBody hands this operation to
 * OperationRequestBodyComposer, which combines the minified QUERY_DOCUMENT with what the variables
 * object writes. To read the reply, parse passes the JSON to SimpleOperationResponseParser, which
 * calls responseFieldMapper; Data.invoke then reads bnplAutoDebitPay, and that reads
 * paymentResult. Each response class keeps a private RESPONSE_FIELDS array whose indexes must
 * match those used in both its invoke reader and its marshaller.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.alralin.graphql.type.BNPL
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import java.io.IOException
import kotlin.jvm.Transient
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The ten constructor values are fixed for the life of the instance. offerTags defaults to
 * Input.absent(), which leaves it out of the request. As a data class, equality and copy use only
 * these parameters, not the variables field.
 */
data class BnplAutoDebitPayMutation(
    val merchantKey: String,
    val accountKey: String,
    val customer: Customer,
    val bnplName: BNPL,
    val amount: Double,
    val orderNumber: String,
    val postPaymentUrl: PaymentCallbackInput,
    val offerTags: Input<List<String>> = Input.absent(),
    val base64Request: String,
    val checksum: String
) : Mutation<BnplAutoDebitPayMutation.Data, BnplAutoDebitPayMutation.Data, Operation.Variables> {
    /**
     * Returns the fixed OPERATION_ID constant. The request composer receives this operation and
     * can use it when autoPersistQueries is true.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The raw and wrapped data types are the same Data class, so the data is returned unconverted.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * All four parse overloads end here. The ByteString versions copy the bytes into a new okio
     * Buffer, and the one-argument versions supply ScalarTypeAdapters.DEFAULT.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> =
            parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> =
            parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The flags are literals: the query text is always included and persisted queries are always
     * off. The three-argument overload below lets callers choose both.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(
                    operation = this,
                    autoPersistQueries = false,
                    withQueryDocument = true,
                    scalarTypeAdapters = scalarTypeAdapters
            )

    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(
                    operation = this,
                    autoPersistQueries = autoPersistQueries,
                    withQueryDocument = withQueryDocument,
                    scalarTypeAdapters = scalarTypeAdapters
            )

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Map form of the variables. The customer, bnplName and postPaymentUrl objects are stored
        // as they are, not converted. Each key must match a $ name declared in QUERY_DOCUMENT.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            put("merchantKey", merchantKey)
            put("accountKey", accountKey)
            put("customer", customer)
            put("bnplName", bnplName)
            put("amount", amount)
            put("orderNumber", orderNumber)
            put("postPaymentUrl", postPaymentUrl)
            // offerTags is added only when defined. Input.absent() leaves the key out entirely,
            // while a defined Input holding null puts an explicit null entry.
            if (offerTags.defined) {
                put("offerTags", offerTags.value)
            }
            put("base64Request", base64Request)
            put("checksum", checksum)
        }

        // Writes the variables into the request. customer and postPaymentUrl delegate to their own
        // marshallers, and the BNPL enum is sent as its rawValue string rather than its Kotlin
        // constant name.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
            it.writeString("merchantKey", merchantKey)
            it.writeString("accountKey", accountKey)
            it.writeObject("customer", customer.marshaller())
            it.writeString("bnplName", bnplName.rawValue)
            it.writeDouble("amount", amount)
            it.writeString("orderNumber", orderNumber)
            it.writeObject("postPaymentUrl", postPaymentUrl.marshaller())
            if (offerTags.defined) {
                // If the defined value is null, let yields null and writeList gets null instead of
                // a ListWriter. Otherwise each tag becomes one string element: listOf("a", "b") is
                // written as two strings, "a" then "b".
                it.writeList("offerTags", offerTags.value?.let { list -> InputFieldWriter.ListWriter {
                    list.forEach { item -> it.writeString(item) }
                }})
            }
            it.writeString("base64Request", base64Request)
            it.writeString("checksum", checksum)
        }
    }

    /**
     * SimpleOperationResponseParser calls this with a reader for the response data, and
     * Data.invoke builds the result tree from it.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data.invoke(it)
    }

    /**
     * Root of the result. It has a single field, which the code treats as required.
     */
    data class Data(
        val bnplAutoDebitPay: BnplAutoDebitPay
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            // Writes back through the same RESPONSE_FIELDS entry that invoke reads, so one
            // descriptor drives both reading and writing.
            it.writeObject(RESPONSE_FIELDS[0], bnplAutoDebitPay.marshaller())
        }

        companion object {
            /**
             * The arguments map links each argument name to a Variable reference of the same name,
             * mirroring the call in QUERY_DOCUMENT. The false flag marks the field as not
             * optional, matching the !! in invoke.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("bnplAutoDebitPay", "bnplAutoDebitPay", mapOf<String, Any>(
                        "merchantKey" to mapOf<String, Any>(
                        "kind" to "Variable", 
                        "variableName" to "merchantKey"),
                        "accountKey" to mapOf<String, Any>(
                        "kind" to "Variable", 
                        "variableName" to "accountKey"),
                        "customer" to mapOf<String, Any>(
                        "kind" to "Variable", 
                        "variableName" to "customer"),
                        "bnplName" to mapOf<String, Any>(
                        "kind" to "Variable", 
                        "variableName" to "bnplName"),
                        "checksum" to mapOf<String, Any>(
                        "kind" to "Variable", 
                        "variableName" to "checksum"),
                        "base64Request" to mapOf<String, Any>(
                        "kind" to "Variable", 
                        "variableName" to "base64Request"),
                        "amount" to mapOf<String, Any>(
                        "kind" to "Variable", 
                        "variableName" to "amount"),
                        "orderNumber" to mapOf<String, Any>(
                        "kind" to "Variable", 
                        "variableName" to "orderNumber"),
                        "postPaymentUrl" to mapOf<String, Any>(
                        "kind" to "Variable", 
                        "variableName" to "postPaymentUrl"),
                        "offerTags" to mapOf<String, Any>(
                        "kind" to "Variable", 
                        "variableName" to "offerTags"))
                , false, null)
            )

            /**
             * If bnplAutoDebitPay comes back null, the !! throws a NullPointerException instead of
             * producing a Data.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                bnplAutoDebitPay =
                        reader.readObject<BnplAutoDebitPay>(RESPONSE_FIELDS[0]) {
                    BnplAutoDebitPay.invoke(it)
                }!!
            )
        }
    }

    /**
     * __typename is required and read with !!. paymentResult is nullable, so a missing result
     * object gives paymentResult = null rather than an exception.
     */
    data class BnplAutoDebitPay(
        val __typename: String,
        val paymentResult: PaymentResult?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            // A null paymentResult passes null to writeObject, matching the optional flag on
            // RESPONSE_FIELDS[1].
            it.writeObject(RESPONSE_FIELDS[1], paymentResult?.marshaller())
        }

        companion object {
            /**
             * Index 0 is __typename and index 1 is paymentResult in both invoke and marshaller.
             * Reordering the array requires changing both.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("paymentResult", "paymentResult", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): BnplAutoDebitPay = BnplAutoDebitPay(
                __typename =
                        reader.readString(RESPONSE_FIELDS[0])!!,
                paymentResult =
                        reader.readObject<PaymentResult>(RESPONSE_FIELDS[1]) {
                    PaymentResult.invoke(it)
                }
            )
        }
    }

    /**
     * Every field except __typename is nullable, so any of the nine payment details may be absent
     * from a reply. status and subStatus are integers, each with a separate name string beside it.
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
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeInt(RESPONSE_FIELDS[1], status)
            it.writeString(RESPONSE_FIELDS[2], statusName)
            it.writeString(RESPONSE_FIELDS[3], orderId)
            it.writeDouble(RESPONSE_FIELDS[4], amount)
            it.writeString(RESPONSE_FIELDS[5], transactionId)
            it.writeInt(RESPONSE_FIELDS[6], subStatus)
            it.writeString(RESPONSE_FIELDS[7], subStatusName)
            it.writeString(RESPONSE_FIELDS[8], paymentMode)
            it.writeString(RESPONSE_FIELDS[9], currency)
        }

        companion object {
            /**
             * Each index here is used by both marshaller and invoke. For example, index 4 is
             * amount, read with readDouble and written with writeDouble, so each entry's type must
             * match both calls.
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
             * Only __typename uses !!. The other nine values are passed through as read, null
             * included.
             */
            operator fun invoke(reader: ResponseReader): PaymentResult = PaymentResult(
                __typename =
                        reader.readString(RESPONSE_FIELDS[0])!!,
                status =
                        reader.readInt(RESPONSE_FIELDS[1]),
                statusName =
                        reader.readString(RESPONSE_FIELDS[2]),
                orderId =
                        reader.readString(RESPONSE_FIELDS[3]),
                amount =
                        reader.readDouble(RESPONSE_FIELDS[4]),
                transactionId =
                        reader.readString(RESPONSE_FIELDS[5]),
                subStatus =
                        reader.readInt(RESPONSE_FIELDS[6]),
                subStatusName =
                        reader.readString(RESPONSE_FIELDS[7]),
                paymentMode =
                        reader.readString(RESPONSE_FIELDS[8]),
                currency =
                        reader.readString(RESPONSE_FIELDS[9])
            )
        }
    }

    companion object {
        /**
         * A fixed identifier returned by operationId(). It is compared with nothing in this code.
         */
        const val OPERATION_ID: String =
                "b1b5e7aa3f27264b2b44c45fc66d09a1763363c3c4a77bef228fbd71c6f37415"

        /**
         * The mutation text; minify collapses the newlines and indentation written here before the
         * text is used. Every variable is declared non-null (!) except offerTags ([String!]),
         * which matches offerTags being the only Input-wrapped constructor parameter.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "mutation bnplAutoDebitPay(\$merchantKey: String!, " +
                "\$accountKey: String!, \$customer: Customer!, \$bnplName: BNPL!, " +
                "\$amount: Float!, \$orderNumber: String!, \$postPaymentUrl: PaymentCallbackInput!,"
                    .plus(" \$offerTags: [String!], \$base64Request: String!, \$checksum: String!)"
                            .plus(" {\n  bnplAutoDebitPay(merchantKey: \$merchantKey, " +
                                    "accountKey: \$accountKey, customer: \$customer, " +
                                    "bnplName: \$bnplName, checksum: \$checksum, " +
                                    "base64Request: \$base64Request, amount: \$amount, " +
                                    "orderNumber: \$orderNumber, postPaymentUrl: " +
                                    "\$postPaymentUrl, offerTags: \$offerTags) {\n    __typename"
                                    .plus("\n    paymentResult {\n      __typename\n      status" +
                                            "\n      statusName\n      orderId\n      amount\n     " +
                                            " transactionId\n      subStatus\n      " +
                                            "subStatusName\n      paymentMode\n      currency" +
                                            "\n    }\n  }\n}")))
        )

        /**
         * name() returns "bnplAutoDebitPay", the same name that follows the mutation keyword in
         * QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "bnplAutoDebitPay"
        }
    }
}
