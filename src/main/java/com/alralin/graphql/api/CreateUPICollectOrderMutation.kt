/*
 * Defines a GraphQL mutation for the Apollo client that creates a UPI collect order from eight
 * constructor values and reads back a transaction reference and an optional redirect URL. On the
 * way out, composeRequestBody hands this object to OperationRequestBodyComposer, which takes the
 * minified QUERY_DOCUMENT, OPERATION_NAME and the values written by the variables marshaller. On
 * the way back, parse sends the bytes through SimpleOperationResponseParser. The parser uses
 * responseFieldMapper to call Data.invoke, which reads the nested CreateUPICollectOrder object
 * through its own RESPONSE_FIELDS. The variable names in valueMap, in the marshaller and in the
 * query text must all match, because the server binds arguments by those names.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.CustomerInfo
import com.alralin.graphql.type.PaymentCallbackInput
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
import java.io.IOException
import okio.ByteString

/**
 * Data is both the parsed type and the wrapped type, so wrapData can pass its argument through
 * unchanged.
 */
data class CreateUPICollectOrderMutation(
    val accountKey: String,
    val merchantKey: String,
    val orderNumber: String,
    val amount: Double,
    val checksum: String,
    val base64Request: String,
    val customer: CustomerInfo,
    val postPaymentUrl: PaymentCallbackInput
) : Mutation<CreateUPICollectOrderMutation.Data, CreateUPICollectOrderMutation.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * This is an identity mapping: null stays null, and any other Data is returned as the same
     * instance.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Each parse builds the root object through Data's companion invoke, reading from the reader
     * the parser supplies.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    /**
     * Passing this lets the parser reach responseFieldMapper, so the result is typed as Data.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The ByteString is copied into a fresh okio Buffer so that it goes through the BufferedSource
     * overload above.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Without explicit adapters this uses ScalarTypeAdapters.DEFAULT, so custom scalars get no
     * special handling.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The flags are autoPersistQueries = false and withQueryDocument = true, so the body carries
     * the full query text.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Callers choose both flags here, and they reach the composer unchanged.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Keys must equal the $-names in QUERY_DOCUMENT; customer and postPaymentUrl go in as
        // whole input objects, not flattened fields.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["accountKey"] = accountKey
            result["merchantKey"] = merchantKey
            result["orderNumber"] = orderNumber
            result["amount"] = amount
            result["checksum"] = checksum
            result["base64Request"] = base64Request
            result["customer"] = customer
            result["postPaymentUrl"] = postPaymentUrl
            return result
        }

        // Each value is written with a typed call: amount uses writeDouble to match the Float!
        // variable, and the two input objects delegate to their own marshallers for their nested
        // fields.
        override fun marshaller(): InputFieldMarshaller =
            InputFieldMarshaller {
                it.writeString("accountKey", accountKey)
                it.writeString("merchantKey", merchantKey)
                it.writeString("orderNumber", orderNumber)
                it.writeDouble("amount", amount)
                it.writeString("checksum", checksum)
                it.writeString("base64Request", base64Request)
                it.writeObject("customer", customer.marshaller())
                it.writeObject("postPaymentUrl", postPaymentUrl.marshaller())


            }
    }

    /**
     * The response root holds exactly one field, the createUPICollectOrder object that the
     * mutation returns.
     */
    data class Data(val createUPICollectOrder: CreateUPICollectOrder): Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], createUPICollectOrder.marshaller())
            }

        companion object {
            operator fun invoke(reader: ResponseReader): Data {
                // The !! throws if the server returns null or omits the object, which matches the
                // field being declared non-optional below.
                return Data(reader.readObject(RESPONSE_FIELDS[0], { reader ->
                    CreateUPICollectOrder.invoke(
                        reader
                    )
                })!!)
            }

            /**
             * Each argument is recorded as a variable reference (kind plus variableName), except
             * version, which is the literal V2. This mirrors the argument list in QUERY_DOCUMENT;
             * false marks the field non-optional, and null means it has no conditions.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "createUPICollectOrder",
                    "createUPICollectOrder",
                    mapOf<String, Any?>(
                        Pair<String, Any>("orderNumber"
            , mapOf<String, Any?>(
                        Pair<String, Any>("kind", "Variable")
                    ,     Pair<String, Any>("variableName", "orderNumber")
                    )
        ),Pair<String, Any>("amount"
            , mapOf<String, Any?>(
                        Pair<String, Any>("kind", "Variable")
                    ,     Pair<String, Any>("variableName", "amount")
                    )
        ),Pair<String, Any>("checksum"
            , mapOf<String, Any?>(
                        Pair<String, Any>("kind", "Variable")
                    ,     Pair<String, Any>("variableName", "checksum")
                    )
        ),Pair<String, Any>("base64Request"
            , mapOf<String, Any?>(
                        Pair<String, Any>("kind", "Variable")
                    ,     Pair<String, Any>("variableName", "base64Request")
                    )
        ),Pair<String, Any>("accountKey"
            , mapOf<String, Any?>(
                        Pair<String, Any>("kind", "Variable")
                    ,     Pair<String, Any>("variableName", "accountKey")
                    )
        ),Pair<String, Any>("merchantKey"
            , mapOf<String, Any?>(
                        Pair<String, Any>("kind", "Variable")
                    ,     Pair<String, Any>("variableName", "merchantKey")
                    )
        ),Pair<String, Any>("customer"
            , mapOf<String, Any?>(
                        Pair<String, Any>("kind", "Variable")
                    ,     Pair<String, Any>("variableName", "customer")
                    )
        ),Pair<String, Any>("postPaymentUrl"
            , mapOf<String, Any?>(
                        Pair<String, Any>("kind", "Variable")
                    ,     Pair<String, Any>("variableName", "postPaymentUrl")
                    )
        ),Pair<String, Any>("version"
            , "V2"
        )
                    ),
                    false,
                    null
                )
            )
        }
    }

    /**
     * redirectURL is the only nullable result, so a response without a redirect still parses.
     */
    data class CreateUPICollectOrder(val __typename: String, val transactionRefNumber: String, val redirectURL: String?) {
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Indexes 0–2 must stay aligned with RESPONSE_FIELDS, so reordering that array
                // changes which value each write targets.
                writer.writeString(RESPONSE_FIELDS[1], transactionRefNumber)
                writer.writeString(RESPONSE_FIELDS[2], redirectURL)
            }

        companion object {
            operator fun invoke(reader: ResponseReader): CreateUPICollectOrder {
                // __typename and transactionRefNumber use !!, so a null for either fails parsing
                // with a NullPointerException; a null redirectURL is kept as null.
                return CreateUPICollectOrder(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    transactionRefNumber = reader.readString(RESPONSE_FIELDS[1])!!,
                    redirectURL = reader.readString(RESPONSE_FIELDS[2])
                )
            }

            /**
             * The optional flags (false, false, true) line up with the Kotlin nullability of the
             * three constructor parameters.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString(
                    "transactionRefNumber",
                    "transactionRefNumber",
                    null,
                    false,
                    null
                ),
                ResponseField.forString("redirectURL", "redirectURL", null, true, null)
            )
        }
    }

    companion object {
        /**
         * operationId() returns this fixed identifier for the operation.
         */
        const val OPERATION_ID: String = "b857b09a01e5741c1b1342e0aa91327c2d5891ccb772ae47a40d84cc127194f8"
        /**
         * minify squeezes the whitespace out of the multi-line text, and \$ stops Kotlin string
         * templating so that $accountKey and the other names reach GraphQL literally. version: V2
         * is written inline rather than passed as a variable.
         */
        val QUERY_DOCUMENT: String =
            QueryDocumentMinifier.minify("mutation createUPICollectOrder(\$accountKey: String!, \$merchantKey: String!, \$orderNumber: String!, \$amount: Float!, \$checksum: String!, \$base64Request: String!, \$customer: CustomerInfo!, \$postPaymentUrl: PaymentCallbackInput!) {\n  createUPICollectOrder(orderNumber: \$orderNumber, amount: \$amount, checksum: \$checksum, base64Request: \$base64Request, accountKey: \$accountKey, merchantKey: \$merchantKey, customer: \$customer, postPaymentUrl: \$postPaymentUrl, version: V2) {\n    __typename\n    transactionRefNumber\n    redirectURL\n  }\n}")
        /**
         * The name must equal the mutation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "createUPICollectOrder"
        }
    }
}
