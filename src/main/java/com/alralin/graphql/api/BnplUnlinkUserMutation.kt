/*
 * Builds a GraphQL mutation that unlinks a customer from a BNPL provider and turns the server
 * reply into typed Kotlin objects. The six constructor values feed both the variables object,
 * which serializes them as request inputs, and the request body composed from the minified query
 * document. Replies are read through Data and then BnplUnlinkUser, each of which reads fields by
 * position from its own RESPONSE_FIELDS array. The parse overloads all end in
 * SimpleOperationResponseParser with this operation as the field mapper source.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.BNPL
import com.alralin.graphql.type.Customer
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
 * Data and wrapped-data types are both Data, so a parsed reply needs no conversion; equality and
 * copying cover all six inputs.
 */
data class BnplUnlinkUserMutation(val merchantKey: String, val accountKey: String, val customer: Customer, val bnplName: BNPL, val base64Request: String, val checksum: String) :
        Mutation<BnplUnlinkUserMutation.Data, BnplUnlinkUserMutation.Data, Operation.Variables> {

    /**
     * Marked transient so it is left out of serialized forms of this class; it reads the
     * constructor properties live whenever called.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Keys must match the $-variable names in QUERY_DOCUMENT exactly, since the server binds
        // inputs by name.
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            result["merchantKey"] = merchantKey
            result["accountKey"] = accountKey
            result["customer"] = customer
            result["bnplName"] = bnplName
            result["base64Request"] = base64Request
            result["checksum"] = checksum
            return result
            }

        // Unlike valueMap, this writes wire values: the enum becomes its raw string and the
        // customer input is nested through its own marshaller.
        override fun marshaller(): InputFieldMarshaller {
                return InputFieldMarshaller {
                    it.writeString("merchantKey", merchantKey)
                    it.writeString("accountKey", accountKey)
                    it.writeObject("customer", customer.marshaller())
                    it.writeString("bnplName", bnplName.rawValue)
                    it.writeString("base64Request", base64Request)
                    it.writeString("checksum", checksum)
                }
            }
        }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * A fresh mapper per call; it only forwards the reader to Data's invoke, which walks the
     * response tree.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
                override fun map(responseReader: ResponseReader): Data {
                    return Data(responseReader)
                }
            }
    }

    /**
     * Defaults to not auto-persisting the query and to including uploads.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    /**
     * isDelinked is nullable because its response field is declared optional, so a missing value
     * yields null rather than an error.
     */
    data class BnplUnlinkUser(val __typename: String, val isDelinked: Boolean?) {
        fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller {
                    it.writeString(RESPONSE_FIELDS[0], __typename)
                    it.writeBoolean(RESPONSE_FIELDS[1], isDelinked)
                }
            }

        companion object {
                /**
                 * Index order matters: index 0 is the required __typename and index 1 the optional
                 * isDelinked, and both the marshaller and invoke use these positions.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forBoolean("isDelinked", "isDelinked", null, true, null))

                operator fun invoke(reader: ResponseReader): BnplUnlinkUser {
                    // The !! throws if __typename is absent, matching its non-optional
                    // declaration.
                    return BnplUnlinkUser(reader.readString(RESPONSE_FIELDS[0])!!, reader.readBoolean(RESPONSE_FIELDS[1]))
                }
            }
    }

    data class Data(val bnplUnlinkUser: BnplUnlinkUser) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                    it.writeObject(RESPONSE_FIELDS[0], bnplUnlinkUser.marshaller())
                }
        }

        companion object {
                /**
                 * Each argument maps to a variable reference by name, so the order here may differ
                 * from the query text without effect.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("bnplUnlinkUser", "bnplUnlinkUser", mapOf<String, Any>("merchantKey" to mapOf<String, Any>("kind" to "Variable", "variableName" to "merchantKey"), "accountKey" to mapOf<String, Any>("kind" to "Variable", "variableName" to "accountKey"), "customer" to mapOf<String, Any>("kind" to "Variable", "variableName" to "customer"), "bnplName" to mapOf<String, Any>("kind" to "Variable", "variableName" to "bnplName"), "checksum" to mapOf<String, Any>("kind" to "Variable", "variableName" to "checksum"), "base64Request" to mapOf<String, Any>("kind" to "Variable", "variableName" to "base64Request")), false, null))

                    operator fun invoke(reader: ResponseReader): Data {
                        // The field is declared non-optional, so a null bnplUnlinkUser object
                        // makes the !! throw instead of producing Data.
                        return Data(reader.readObject(RESPONSE_FIELDS[0]) {
                            BnplUnlinkUser(it)
                        }!!)
                    }
                }
    }

    companion object {
        const val OPERATION_ID = "4434e93cb759d15a1cbb07b656de5c788105248e8952652e96901978bf1dc9cb"
        /**
         * The backslashes stop Kotlin string templating so that literal $ variable markers reach
         * the GraphQL text; minify removes whitespace before it is sent.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation bnplUnlinkUser(\$merchantKey: String!, \$accountKey: String!, \$customer: Customer!, \$bnplName: BNPL!, \$base64Request: String!, \$checksum: String!) {\n" +
                "  bnplUnlinkUser(merchantKey: \$merchantKey, accountKey: \$accountKey, customer: \$customer, bnplName: \$bnplName, checksum: \$checksum, base64Request: \$base64Request) {\n" +
                "    __typename\n" +
                "    isDelinked\n" +
                "  }\n" +
                "}")
        /**
         * Must equal the operation name written in the query document.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
                override fun name(): String {
                    return "bnplUnlinkUser"
                }
            }
    }

    /**
     * Lets callers pick auto-persisting and upload handling, unlike the shorter overloads.
     */
    override fun composeRequestBody(shouldAutoPersist: Boolean, shouldIncludeUploads: Boolean,
                                    scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, shouldAutoPersist, shouldIncludeUploads, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
    {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    /**
     * Wraps the bytes in an okio Buffer so the BufferedSource overload does the actual parsing.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
    {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    /**
     * Falls back to the default scalar adapters, as does the ByteString overload below.
     */
    override fun parse(source: BufferedSource): Response<Data>
    {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(byteString: ByteString): Response<Data>
    {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    /**
     * Identity, since the wrapped type is Data itself.
     */
    override fun wrapData(data: Data?) = data
}
