/*
 * Defines an Apollo GraphQL query that fetches one page of the blocked-users list for a given page
 * number and parses the reply into nested data classes. A caller builds the request with a
 * composeRequestBody overload, which sends the minified query text and the pageNo variable. The
 * reply goes through parse, where SimpleOperationResponseParser uses responseFieldMapper to build
 * Data, which reads a BlockList, which in turn reads every Edge and the PageInfo. Each nested
 * class keeps its own RESPONSE_FIELDS array, and its invoke reader and marshaller index that array
 * in the same order, so a field change has to touch the array, both methods and the query text
 * together.
 */
package com.app.dream11.core.service.graphql.api.privacyscreen

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import java.io.IOException
import okio.ByteString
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

/**
 * pageNo is the only input, and because this is a data class, two queries with the same pageNo
 * compare equal.
 */
data class BlockListQuery(
    val pageNo: Int
) : Query<BlockListQuery.Data, BlockListQuery.Data, Operation.Variables> {
    override fun queryDocument(): String {
       return QUERY_DOCUMENT
    }

    /**
     * The data type and the wrapped type are the same class here, so the parsed value is returned
     * unchanged and null stays null.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
       // Both single-argument parse overloads fall back to the default scalar adapters, so a
       // caller that needs custom scalar handling has to use the two-argument forms.
       return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // All parse overloads end here, and an IOException raised while reading the source
        // propagates to the caller.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(
        byteString: ByteString,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> {
        // The ByteString is written into a fresh Buffer so that both input forms share the
        // BufferedSource path above.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        // This is the default body: the first flag (autoPersistQueries) is false and the second
        // (withQueryDocument) is true, in the same order as in the three-argument overload.
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        // This overload passes the flags straight through, and the two shorter overloads are fixed
        // forms of this call.
        return OperationRequestBodyComposer.compose(
            this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters
        )
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun variables(): Operation.Variables {
        // Returns the transient variables object, which is built once per instance from pageNo.
        return variables
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // The parser calls this mapper to turn the top-level reader into Data.
        return ResponseFieldMapper { responseReader -> Data(responseReader) }
    }

    /**
     * blockList is nullable because its field descriptor below is marked optional (true), so a
     * null field in the reply gives Data(null).
     */
    data class Data(
        val blockList: BlockList?,
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], blockList?.marshaller())
            }
        }

        companion object {
            /**
             * The arguments map binds the server's pageNo argument to the operation variable of
             * the same name rather than to a literal value.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "blockList", "blockList", mapOf(
                        "pageNo" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "pageNo"
                        )
                    ), true, null
                )
            )

            operator fun invoke(reader: ResponseReader): Data {
                // If the field is null the result is null; otherwise a nested reader is handed to
                // BlockList's invoke.
                val blockList = reader.readObject(RESPONSE_FIELDS[0]) { objectReader ->
                    BlockList(objectReader)
                }
                return Data(blockList)
            }

            /**
             * Mapper is a factory form of invoke for places that expect a ResponseFieldMapper.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * The __typename default applies only when an instance is built by hand, because invoke always
     * passes the value read from the reply.
     */
    data class BlockList(
        val __typename: String = "BlockedUserResult",
        val edges: List<Edge?>,
        val pageInfo: PageInfo?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The list lambda treats its list as nullable, and a null edge is written as a
                // null entry, so nulls in edges survive a round trip.
                writer.writeList(RESPONSE_FIELDS[1], edges) { list, listItemWriter ->
                    list?.forEach { edge ->
                        listItemWriter.writeObject(edge?.marshaller())
                    }
                }
                writer.writeObject(RESPONSE_FIELDS[2], pageInfo?.marshaller())
            }
        }

        companion object {
            /**
             * invoke and marshaller rely on this index order: 0 is __typename, 1 is edges and 2 is
             * pageInfo. edges is required and pageInfo is optional.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("edges", "edges", null, false, null),
                ResponseField.forObject("pageInfo", "pageInfo", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): BlockList {
                // The !! turns a missing required field into a NullPointerException, so a reply
                // that lacks __typename or edges fails the whole parse instead of yielding a
                // partial BlockList.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Each list item is read as an Edge object
                val edges = reader.readList(RESPONSE_FIELDS[1]) { listReader ->
                    listReader.readObject { objectReader ->
                        Edge(objectReader)
                    }
                }!!
                // A reply with no pageInfo block produces BlockList(__typename, edges, null).
                val pageInfo = reader.readObject(RESPONSE_FIELDS[2]) { objectReader ->
                    PageInfo(objectReader)
                }
                return BlockList(__typename, edges, pageInfo)
            }

            fun Mapper(): ResponseFieldMapper<BlockList> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * id, teamName and __typename are required, while the picture URL, user GUID and connection
     * status may be null.
     */
    data class Edge(
        val __typename: String = "BlockedUser",
        val id: Int,
        val teamName: String,
        val profilePicUrl: String?,
        val userGuid: String?,
        val connectionStatus: MyConnectionStatus?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                writer.writeString(RESPONSE_FIELDS[2], teamName)
                writer.writeString(RESPONSE_FIELDS[3], profilePicUrl)
                writer.writeString(RESPONSE_FIELDS[4], userGuid)
                // The enum is written back as its raw string, and a null status writes null.
                writer.writeString(RESPONSE_FIELDS[5], connectionStatus?.rawValue)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("teamName", "teamName", null, false, null),
                ResponseField.forString("profilePicUrl", "profilePicUrl", null, true, null),
                ResponseField.forString("userGuid", "userGuid", null, true, null),
                ResponseField.forEnum("connectionStatus", "connectionStatus", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Edge {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // A null id or teamName throws at the !!, which aborts the parse of the whole
                // response.
                val id = reader.readInt(RESPONSE_FIELDS[1])!!
                val teamName = reader.readString(RESPONSE_FIELDS[2])!!
                val profilePicUrl = reader.readString(RESPONSE_FIELDS[3])
                val userGuid = reader.readString(RESPONSE_FIELDS[4])
                // The enum arrives as a string and is converted only when present, so a null
                // status stays null and safeValueOf is never called for it.
                val connectionStatus = reader.readString(RESPONSE_FIELDS[5])?.let {
                    MyConnectionStatus.safeValueOf(it)
                }
                return Edge(__typename, id, teamName, profilePicUrl, userGuid, connectionStatus)
            }

            fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * Both paging numbers are optional Ints that are kept exactly as read, with no arithmetic done
     * on them here.
     */
    data class PageInfo(
        val __typename: String = "PageInfo",
        val previousPage: Int?,
        val nextPage: Int?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], previousPage)
                writer.writeInt(RESPONSE_FIELDS[2], nextPage)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("previousPage", "previousPage", null, true, null),
                ResponseField.forInt("nextPage", "nextPage", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): PageInfo {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // For these optional fields readInt yields null, not zero, when the value is
                // absent.
                val previousPage = reader.readInt(RESPONSE_FIELDS[1])
                val nextPage = reader.readInt(RESPONSE_FIELDS[2])
                return PageInfo(__typename, previousPage, nextPage)
            }

            fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper { invoke(it) }
        }
    }

    companion object {
        const val OPERATION_ID = "0df264a6339b3493859dd0fcca6fa467bcaeded69d36e2cb731f17a5c49a3910"
        /**
         * The query text is minified once, when the companion is initialized. The escaped \$ stops
         * Kotlin from treating $pageNo as a string template. The selected fields must mirror the
         * RESPONSE_FIELDS arrays above.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query BlockListQuery(\$pageNo: Int!) {\n" +
                "  blockList(pageNo: \$pageNo) {\n" +
                "    __typename\n" +
                "    edges {\n" +
                "      __typename\n" +
                "      id\n" +
                "      teamName\n" +
                "      profilePicUrl\n" +
                "      userGuid\n" +
                "      connectionStatus\n" +
                "    }\n" +
                "    pageInfo {\n" +
                "      __typename\n" +
                "      previousPage\n" +
                "      nextPage\n" +
                "    }\n" +
                "  }\n" +
                "}"
        )

        /**
         * The name returned here matches the operation name written in the query text.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "BlockListQuery"
            }
        }
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // valueMap returns a new map on every call, holding only pageNo.
        override fun valueMap(): Map<String, Any> {
            return mutableMapOf<String, Any>().apply {
                put("pageNo", pageNo)
            }
        }

        override fun marshaller(): InputFieldMarshaller {
            // pageNo is written as an Int under the same name that the query text declares as
            // $pageNo: Int!.
            return InputFieldMarshaller { writer ->
                writer.writeInt("pageNo", pageNo)
            }
        }
    }

}
