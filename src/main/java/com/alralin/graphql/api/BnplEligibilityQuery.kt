/*
 * Defines a GraphQL query operation for the Apollo client that sends seven required variables to
 * the bnplEligibility field and reads back a small eligibility result. The constructor values are
 * exposed through the variables object, which serializes them into the request body built by
 * composeRequestBody. Every parse overload ends up in SimpleOperationResponseParser. The parser
 * uses responseFieldMapper to build Data, and Data in turn builds BnplEligibility from the nested
 * object. The operation id, the minified query document and the operation name are shared
 * constants in the companion object.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.BNPL
import com.alralin.graphql.type.Customer
import java.io.IOException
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

data class BnplEligibilityQuery(
    val merchantKey: String,
    val accountKey: String,
    val customer: Customer,
    val bnplName: BNPL,
    val amount: Double,
    val base64Request: String,
    val checksum: String
) : Query<BnplEligibilityQuery.Data, BnplEligibilityQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            // LinkedHashMap keeps insertion order, so the map lists the variables in the same
            // order as the constructor.
            val result = LinkedHashMap<String, Any?>()
            result["merchantKey"] = merchantKey
            result["accountKey"] = accountKey
            result["customer"] = customer
            result["bnplName"] = bnplName
            result["amount"] = amount
            result["base64Request"] = base64Request
            result["checksum"] = checksum
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            // Each variable is written with the writer that matches its GraphQL type. The customer
            // is written as a nested object through its own marshaller, the bnplName enum as its
            // rawValue string, and amount as a double to match Float!.
            return InputFieldMarshaller { writer ->
                writer.writeString("merchantKey", merchantKey)
                writer.writeString("accountKey", accountKey)
                writer.writeObject("customer", customer.marshaller())
                writer.writeString("bnplName", bnplName.rawValue)
                writer.writeDouble("amount", amount)
                writer.writeString("base64Request", base64Request)
                writer.writeString("checksum", checksum)
            }
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // Apollo calls this mapper with the root reader, and it delegates to Data's invoke
        // operator.
        return ResponseFieldMapper { Data.invoke(it) }
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Every other parse overload funnels into this one. They either wrap the bytes in a Buffer
        // or supply ScalarTypeAdapters.DEFAULT.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // By default the body is composed with autoPersistQueries set to false and
        // withQueryDocument set to true, so the full query text is always sent.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return composeRequestBody(ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(autoPersistQueries: Boolean,
                                    withQueryDocument: Boolean,
                                    scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        // This overload lets the caller choose both flags, for example to send only the operation
        // id without the document text.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * The wrapped data type and the response data type are the same class, so the data is returned
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun operationId(): String = OPERATION_ID

    data class Data(val bnplEligibility: BnplEligibility) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], bnplEligibility.marshaller())
            }
        }

        companion object {
            /**
             * Each argument refers to a query variable by name rather than holding a value, so it
             * is resolved against variables() at runtime. The order of the entries does not matter
             * because they are looked up by key.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "bnplEligibility",
                    "bnplEligibility",
                    mapOf<String, Any>(
                        "merchantKey" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "merchantKey"
                        ),
                        "accountKey" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "accountKey"
                        ),
                        "customer" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "customer"
                        ),
                        "bnplName" to mapOf<String, Any>("kind" to "Variable", "variableName" to "bnplName"),
                        "checksum" to mapOf<String, Any>("kind" to "Variable", "variableName" to "checksum"),
                        "base64Request" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "base64Request"
                        ),
                        "amount" to mapOf<String, Any>("kind" to "Variable", "variableName" to "amount")
                    ),
                    false,
                    null
                )
            )

            operator fun invoke(reader: ResponseReader): Data {
                // The field is declared non-null, so a null object in the response makes the !!
                // throw a NullPointerException.
                return Data(reader.readObject(RESPONSE_FIELDS[0]) { fieldReader -> BnplEligibility.invoke(fieldReader) }!!)
            }
        }
    }

    /**
     * These properties mirror the three selected fields, and all of them are non-null in both the
     * schema and Kotlin.
     */
    data class BnplEligibility(
        val __typename: String,
        val isEligible: Boolean,
        val isLinked: Boolean
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The indices must match the order in RESPONSE_FIELDS: 0 is __typename, 1 is
                // isEligible and 2 is isLinked.
                writer.writeBoolean(RESPONSE_FIELDS[1], isEligible)
                writer.writeBoolean(RESPONSE_FIELDS[2], isLinked)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("isEligible", "isEligible", null, false, null),
                ResponseField.forBoolean("isLinked", "isLinked", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): BnplEligibility {
                // The fields are read in the same index order. A missing value for any of them
                // throws at its !!.
                return BnplEligibility(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readBoolean(RESPONSE_FIELDS[1])!!,
                    reader.readBoolean(RESPONSE_FIELDS[2])!!
                )
            }
        }
    }

    companion object {
        /**
         * operationId() returns this value as the identifier for the operation.
         */
        const val OPERATION_ID = "73fb0c4736c0e7c5b6c63fbbc73454678ff85a3a265e1891376f1cffc2072efc"

        /**
         * Minification runs once, when the companion object is initialized. Every variable is
         * declared with !, which matches the non-null constructor properties.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query bnplEligibility(\$merchantKey: String!, \$accountKey: String!, \$customer: Customer!, \$bnplName: BNPL!, \$amount: Float!, \$base64Request: String!, \$checksum: String!) {\n" +
                    "  bnplEligibility(merchantKey: \$merchantKey, accountKey: \$accountKey, customer: \$customer, bnplName: \$bnplName, checksum: \$checksum, base64Request: \$base64Request, amount: \$amount) {\n" +
                    "    __typename\n" +
                    "    isEligible\n" +
                    "    isLinked\n" +
                    "  }\n" +
                    "}"
        )

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                // This name must match the operation name declared in QUERY_DOCUMENT.
                return "bnplEligibility"
            }
        }
    }
}
