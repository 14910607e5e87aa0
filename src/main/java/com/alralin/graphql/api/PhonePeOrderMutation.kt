/*
 * Defines a GraphQL mutation that sends an order's keys, amount, checksum, encoded request,
 * customer and callback input, and reads back one object of six strings. The variables have two
 * views that must stay in step: valueMap() gives them as a map, and marshaller() writes them with
 * types. Parsing runs through SimpleOperationResponseParser into responseFieldMapper, then
 * Data.invoke, then CreatePhonePeOrder.invoke. Each of those steps reads fields by their position
 * in its own RESPONSE_FIELDS array. composeRequestBody joins QUERY_DOCUMENT and the variables into
 * the request body.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Operation as GraphQLOperation
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Response
import okio.ByteString

/**
 * Each instance carries the arguments for one call. offerTags defaults to Input.absent(), whose
 * defined flag is false, so the variable is left out unless the caller passes a defined Input.
 */
data class PhonePeOrderMutation(
        val accountKey: String,
        val merchantKey: String,
        val orderNumber: String,
        val amount: Double,
        val checksum: String,
        val base64Request: String,
        val customer: Customer,
        val postPaymentUrl: PaymentCallbackInput,
        val offerTags: Input<List<String>> = Input.absent()
) : Mutation<PhonePeOrderMutation.Data, PhonePeOrderMutation.Data, GraphQLOperation.Variables> {
    @Transient
    private val variables: GraphQLOperation.Variables = object : GraphQLOperation.Variables() {
        // A LinkedHashMap keeps insertion order, so the map lists the variables in the same order
        // the marshaller writes them. Example: with offerTags absent the map has eight entries.
        // With Input.fromNullable(null) it has nine, and the last one maps to null.
        override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
            put("accountKey", accountKey)
            put("merchantKey", merchantKey)
            put("orderNumber", orderNumber)
            put("amount", amount)
            put("checksum", checksum)
            put("base64Request", base64Request)
            put("customer", customer)
            put("postPaymentUrl", postPaymentUrl)
            // offerTags is only sent when it was explicitly set
            if (offerTags.defined) {
                put("offerTags", offerTags.value)
            }
        }

        // The two nested input types delegate to their own marshallers. Scalars are written with
        // their GraphQL types, so amount goes out as a Float.
        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            @Throws(IOException::class)
            override fun marshal(writer: InputFieldWriter) {
                writer.writeString("accountKey", accountKey)
                writer.writeString("merchantKey", merchantKey)
                writer.writeString("orderNumber", orderNumber)
                writer.writeDouble("amount", amount)
                writer.writeString("checksum", checksum)
                writer.writeString("base64Request", base64Request)
                writer.writeObject("customer", customer.marshaller())
                writer.writeObject("postPaymentUrl", postPaymentUrl.marshaller())
                if (offerTags.defined) {
                    // If offerTags is defined with a null value, the ?.let hands writeList null
                    // instead of a ListWriter. Otherwise each tag is written as a string, in list
                    // order.
                    writer.writeList("offerTags", offerTags.value?.let { list ->
                        InputFieldWriter.ListWriter { listItemWriter ->
                            list.forEach { listItem ->
                                listItemWriter.writeString(listItem)
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * Returns the constant from the companion object. The same value is used for every instance.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Returns the one Variables object built for this instance, not a new one per call.
     */
    override fun variables(): GraphQLOperation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The parser calls this mapper to turn the response reader into Data.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        Data.invoke(reader)
    }


    /**
     * Passes this operation to the parser so it can use responseFieldMapper and variables while
     * reading the JSON.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> = SimpleOperationResponseParser.parse(
            source,
            this,
            scalarTypeAdapters
    )

    /**
     * Wraps the bytes in an okio Buffer and then follows the BufferedSource path.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses the default scalar adapters, which is enough because every field in this mutation is a
     * built-in scalar or a generated input type.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Calls with autoPersistQueries false and withQueryDocument true, the same parameter order as
     * the three-argument overload below. The full query document is therefore always sent.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
                                    scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this,
            autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Data is returned as-is, so the operation's data type and its wrapped type are the same
     * class.
     */
    override fun wrapData(data: Data?): Data? = data

    data class Data(
            val createPhonePeOrder: CreatePhonePeOrder
    ) : GraphQLOperation.Data {
        override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                // The nested object is written under the single field entry, which is index 0.
                writer.writeObject(RESPONSE_FIELDS[0], createPhonePeOrder.marshaller())
            }
        }

        companion object {
            /**
             * Each argument is bound to the variable of the same name through a kind/variableName
             * pair. version is a literal V2 rather than a variable. The field is non-optional
             * (false).
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("createPhonePeOrder", "createPhonePeOrder", mapOf(Pair("orderNumber", mapOf(Pair("kind", "Variable"), Pair("variableName", "orderNumber"))), Pair("amount", mapOf(Pair("kind", "Variable"), Pair("variableName", "amount"))), Pair("checksum", mapOf(Pair("kind", "Variable"), Pair("variableName", "checksum"))), Pair("base64Request", mapOf(Pair("kind", "Variable"), Pair("variableName", "base64Request"))), Pair("accountKey", mapOf(Pair("kind", "Variable"), Pair("variableName", "accountKey"))), Pair("merchantKey", mapOf(Pair("kind", "Variable"), Pair("variableName", "merchantKey"))), Pair("customer", mapOf(Pair("kind", "Variable"), Pair("variableName", "customer"))), Pair("postPaymentUrl", mapOf(Pair("kind", "Variable"), Pair("variableName", "postPaymentUrl"))), Pair("offerTags", mapOf(Pair("kind", "Variable"), Pair("variableName", "offerTags"))), Pair("version", "V2")), false, null)
            )

            fun invoke(reader: ResponseReader): PhonePeOrderMutation.Data {
                // The !! throws a NullPointerException if the response is missing the object or
                // has it as null.
                val createPhonePeOrder = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                    CreatePhonePeOrder.invoke(reader)
                }!!

                return Data(
                        createPhonePeOrder = createPhonePeOrder
                )
            }
        }
    }

    /**
     * Every property is a non-null String. Reading and writing both follow the index order of
     * RESPONSE_FIELDS, from __typename at 0 to headers at 5.
     */
    data class CreatePhonePeOrder(
            val __typename: String,
            val checksum: String,
            val base64Body: String,
            val apiEndPoint: String,
            val transactionId: String,
            val headers: String
    ) {
        /**
         * Each index must match the one used in invoke. If the array is reordered, values land in
         * the wrong fields.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], checksum)
            writer.writeString(RESPONSE_FIELDS[2], base64Body)
            writer.writeString(RESPONSE_FIELDS[3], apiEndPoint)
            writer.writeString(RESPONSE_FIELDS[4], transactionId)
            writer.writeString(RESPONSE_FIELDS[5], headers)
        }

        companion object {
            /**
             * All six entries are declared non-optional, matching the !! reads below.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("checksum", "checksum", null, false, null),
                    ResponseField.forString("base64Body", "base64Body", null, false, null),
                    ResponseField.forString("apiEndPoint", "apiEndPoint", null, false, null),
                    ResponseField.forString("transactionId", "transactionId", null, false, null),
                    ResponseField.forString("headers", "headers", null, false, null)
            )

            /**
             * Marked operator, so CreatePhonePeOrder(reader) resolves here. Any null or missing
             * string makes the matching !! throw, so no partly built object is returned.
             */
            operator fun invoke(reader: ResponseReader): PhonePeOrderMutation.CreatePhonePeOrder = CreatePhonePeOrder(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    checksum = reader.readString(RESPONSE_FIELDS[1])!!,
                    base64Body = reader.readString(RESPONSE_FIELDS[2])!!,
                    apiEndPoint = reader.readString(RESPONSE_FIELDS[3])!!,
                    transactionId = reader.readString(RESPONSE_FIELDS[4])!!,
                    headers = reader.readString(RESPONSE_FIELDS[5])!!
            )
        }
    }

    companion object {
        /**
         * Returned by operationId() for every instance of this mutation.
         */
        const val OPERATION_ID: String = "f7fc6ab6afdad1e1367e883e9777895bda9a58eeb4c34e5764c6bd3aa4f02360"

        /**
         * The \$ escapes stop Kotlin string templates, so the variable names reach the document as
         * written. minify compacts the text once, when the companion object initializes. offerTags
         * is [String!] without a trailing !, which makes it the only nullable variable; this
         * matches its Input type.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation phonePeOrder(\$accountKey: String!, " +
                "\$merchantKey: String!, \$orderNumber: String!, \$amount: Float!, " +
                "\$checksum: String!, \$base64Request: String!, \$customer: Customer!, " +
                "\$postPaymentUrl: PaymentCallbackInput!, \$offerTags: [String!]) {\n  createPhonePeOrder" +
                "(orderNumber: \$orderNumber, amount: \$amount, checksum: \$checksum, " +
                "base64Request: \$base64Request, accountKey: \$accountKey, merchantKey: \$merchantKey, " +
                "customer: \$customer, postPaymentUrl: \$postPaymentUrl, offerTags: \$offerTags, " +
                "version: V2) {\n    __typename\n    checksum\n    base64Body\n    apiEndPoint\n    " +
                "transactionId\n    headers\n  }\n}")

        /**
         * The name returned here must match the operation name declared in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "phonePeOrder"
        }
    }
}
