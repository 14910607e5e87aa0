/*
 * Defines an Apollo GraphQL query that sends one enum variable, searchTagType, and reads back a
 * getSearchTags object holding a success flag and a list of strings. The outer class supplies the
 * query text, id, name and variables, and composeRequestBody turns them into a request body. parse
 * passes the reply through SimpleOperationResponseParser, which uses responseFieldMapper to build
 * Data, which in turn builds GetSearchTags from the nested object. Each nested type keeps a
 * RESPONSE_FIELDS array whose indexes are shared by its reader and its marshaller, so the two must
 * change together.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.SearchTag
import java.io.IOException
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

data class GetSearchQuery(val searchTagType: SearchTag) : Query<GetSearchQuery.Data, GetSearchQuery.Data, Operation.Variables> {
    /**
     * The one-argument parse and compose overloads pass ScalarTypeAdapters.DEFAULT, so no custom
     * scalar mapping is applied.
     */
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(byteString: okio.ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    override fun composeRequestBody(): okio.ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data serves as both the raw and the wrapped type here, so wrapping returns its input
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["searchTagType"] = searchTagType
            return result
        }

        // The request writes the enum's rawValue string, while valueMap holds the enum itself.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
            writer -> writer.writeString("searchTagType", searchTagType.rawValue)
        }
    }

    override fun name(): OperationName = OPERATION_NAME
    @JvmOverloads
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    /**
     * Copies the bytes into a new okio Buffer so the BufferedSource overload does the actual
     * parsing.
     */
    @JvmOverloads
    @Throws(IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)
    /**
     * Passes autoPersistQueries false and withQueryDocument true, so the default body carries the
     * full query text.
     */
    @JvmOverloads
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): okio.ByteString =
        OperationRequestBodyComposer.compose(this,false,true,scalarTypeAdapters)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ) = OperationRequestBodyComposer.compose(this,autoPersistQueries,withQueryDocument,scalarTypeAdapters)

    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        ResponseFieldMapper {
            responseReader -> Data.invoke(responseReader)
        }

    /**
     * The field is declared nullable, so a null getSearchTags in the response gives Data with a
     * null value rather than an error.
     */
    data class Data(val getSearchTags: GetSearchTags?) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller {
                    responseWriter -> responseWriter.writeObject(RESPONSE_FIELDS[0],getSearchTags?.marshaller())
            }

        companion object {
            /**
             * The arguments map binds getSearchTags' searchTagType argument to the operation
             * variable of the same name, matching QUERY_DOCUMENT.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(ResponseField.forObject("getSearchTags","getSearchTags", mapOf(
                "searchTagType" to mapOf("kind" to "Variable",
                    "variableName" to "searchTagType")), true,null))
            /**
             * readObject runs the lambda with a nested reader for the object, which
             * GetSearchTags.invoke then reads.
             */
            operator fun invoke(reader: ResponseReader): Data =
                Data(reader.readObject<GetSearchTags>(RESPONSE_FIELDS[0]) {
                    GetSearchTags(it)
                })

            fun Mapper(): ResponseFieldMapper<Data> =
                ResponseFieldMapper{
                        responseReader -> Data.invoke(responseReader)
                }
        }

    }

    /**
     * The __typename default only applies to direct construction; parsing passes the value read
     * from the response.
     */
    data class GetSearchTags(val __typename: String = "searchTagResponse", val success: Boolean,
        val values: List<String>) {

        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller {
                writer -> writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeBoolean(RESPONSE_FIELDS[1], success)
                // Writes each string of values in list order through the item writer.
                writer.writeList(RESPONSE_FIELDS[2],values) {
                    value, listItemWriter -> value?.forEach {
                    listItemWriter.writeString(it)
                }
                }
            }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forBoolean("success", "success", null, false, null),
                    ResponseField.forList("values", "values", null, false, null))
            /**
             * All three fields are non-null, so each !! throws NullPointerException when the
             * response lacks __typename, success or values, and the map step throws on a null
             * item, for example values ["a", null].
             */
            operator fun invoke(reader: ResponseReader): GetSearchTags =
                GetSearchTags(reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readBoolean(RESPONSE_FIELDS[1])!!,
                    reader.readList(RESPONSE_FIELDS[2]) {
                        it.readString()
                    }!!.map {
                        it!!
                    })

            fun Mapper(): ResponseFieldMapper<GetSearchTags> =
                ResponseFieldMapper{
                        responseReader -> GetSearchTags.invoke(responseReader)
                }
        }

    }

    companion object {
        /**
         * Returned by operationId() to identify this operation alongside the query text.
         */
        const val OPERATION_ID: String = "2fe71cc5e7f1b420371f71d4b0f848142b0411c39d3dbf5443549f4e7229a854"

        /**
         * Minified once when the companion initializes; the escaped \$ stops Kotlin from treating
         * $searchTagType as string interpolation.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query GetSearchQuery(\$searchTagType: SearchTag!) {\n" +
                "  getSearchTags(searchTagType:\$searchTagType) {\n" +
                "    __typename\n" +
                "    success\n" +
                "    values\n" +
                "  }\n" +
                "}")

        /**
         * The returned name matches the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetSearchQuery"
        }
    }
}
