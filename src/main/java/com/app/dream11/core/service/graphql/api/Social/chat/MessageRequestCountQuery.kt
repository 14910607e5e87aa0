/*
 * Defines a GraphQL query that takes no variables and asks for a single nullable message request
 * count. To build a request, composeRequestBody combines the operation id, the minified document
 * and the empty variables. On the way back, parse hands the reply to
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data from the one
 * declared response field. Data can also be written back out through its marshaller, which uses
 * the same field definition, so reading and writing stay keyed to the same name.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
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

class MessageRequestCountQuery : Query<MessageRequestCountQuery.Data, MessageRequestCountQuery.Data,
    Operation.Variables>
{
    override fun operationId(): String {
        return OPERATION_ID
    }

    override
    fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override
    /**
     * Data is returned unchanged because this query's outward data type is the same as the type
     * read from the wire.
     */
    fun wrapData(data: Data?): Data? {
        return data
    }

    override
    fun variables(): Operation.Variables {
        return Operation.EMPTY_VARIABLES
    }

    override
    fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { responseReader -> Data.invoke(responseReader) }
    }


    /**
     * The count is null when the server sends null for it or leaves it out, because the field is
     * declared optional.
     */
    data class Data(
        val messageRequestCount: Int?
    ) : Operation.Data
    {
        override
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer -> writer.writeInt(RESPONSE_FIELDS[0], messageRequestCount) }
        }


        companion object
        {
            fun invoke(reader: ResponseReader): Data
            {
                val messageRequestCount = reader.readInt(RESPONSE_FIELDS[0])
                return Data(messageRequestCount)
            }


            // Gives the same mapping as the query's responseFieldMapper, for callers that only
            // hold the Data type.
            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { responseReader -> Data.invoke(responseReader) }
            }


            // Both invoke and the marshaller read the single entry here at index zero. Adding
            // fields means keeping those indices in step.
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forInt(
                    "messageRequestCount", "messageRequestCount",
                    /*arguments*/null, /*optional*/true, /*conditions*/null
                )
            )
        }
    }



    override
    fun name(): OperationName {
        return OPERATION_NAME
    }


    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        // Both single-argument parse overloads fall back to the default scalar adapters.
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }


    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }


    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }


    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // The byte string is written into an okio Buffer so that it goes through the same
        // source-based parser.
        return parse((Buffer().write(byteString)), scalarTypeAdapters)
    }


    override fun composeRequestBody(): ByteString {
        return composeRequestBody(ScalarTypeAdapters.DEFAULT)
    }


    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
                           scalarTypeAdapters: ScalarTypeAdapters
    ):
            ByteString {
        return OperationRequestBodyComposer.compose(
            this, autoPersistQueries, withQueryDocument,
            scalarTypeAdapters
        )
    }


    /**
     * The default body turns off automatic persisted queries and includes the full query document.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
            this, false, true,
            scalarTypeAdapters
        )
    }

    companion object {
        const val OPERATION_ID: String = ("d5abca21e42c7ec6e3b189b7b29e77632251c9bb3cdae39f5fab509" +
                "bc3248e1e")
        /**
         * The document is minified once, when the companion object is initialised. Its field name
         * must match the name declared in RESPONSE_FIELDS.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(""
                +"query MessageRequestCountQuery {" + "\n"
                +"  messageRequestCount" + "\n"
                +"}"
        )


        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "MessageRequestCountQuery"
            }
        }
    }
}
