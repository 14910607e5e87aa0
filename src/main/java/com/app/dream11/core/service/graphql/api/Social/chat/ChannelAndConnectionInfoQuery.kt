/*
 * Runs a GraphQL query that sends one user identifier to the startChat field and reads back a chat
 * channel's URL and custom type along with a connection status. The query object hands the Apollo
 * runtime its minified document, operation name, operation id and variables; the runtime composes
 * the request body and later parses the response by calling Data, then StartChat, then ChannelInfo
 * readers in turn. Each nested class also has a marshaller that writes its fields back in the same
 * order as its RESPONSE_FIELDS array, so reading and writing share index positions. The only input
 * state is userGuid, fixed at construction and read by the variables object whenever the runtime
 * asks for it.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.ChannelCustomType
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Operation
import okio.ByteString
import java.io.IOException

/**
 * userGuid is the only constructor property, so data-class equality, hashCode and copy consider it
 * alone; the variables object below is a body property and takes no part in them.
 */
data class ChannelAndConnectionInfoQuery(
    val userGuid: String
) : Query<ChannelAndConnectionInfoQuery.Data, ChannelAndConnectionInfoQuery.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Both result type parameters are Data, so no conversion is needed and the parsed value is
     * returned as is.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    /**
     * Entry point for turning a response into Data; the nested invoke functions carry the reading
     * down through StartChat and ChannelInfo.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
        }
    }

    /**
     * The library parser reads the response body and builds Data through responseFieldMapper,
     * collecting any GraphQL errors into the Response.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wrapping the ByteString in a fresh Buffer lets both input forms share the BufferedSource
     * path.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * The query uses only String and enum fields, so the default adapters with no custom scalars
     * are enough.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The flags ask for no automatic persisted query and for the full query text in the body.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Unlike the two overloads above, the caller chooses both flags here.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    companion object {
        val OPERATION_NAME: OperationName =
            object : OperationName {
                override fun name() = "ChannelAndConnectionInfoQuery"
            }

        // Returned unchanged by operationId().
        const val OPERATION_ID =
            "4a4071ab965a12f471c3ce01a325dcc8758d3a7863caac09c4f882f97d4aecd3"

        // Minified once when the companion is initialised; trimMargin removes the leading margin
        // bars, and each ${'$'} yields a literal dollar sign so Kotlin does not treat $userGuid as
        // string interpolation.
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
              |query ChannelAndConnectionInfoQuery(${'$'}userGuid: String!) {
              |  startChat(userGuid:${'$'}userGuid) {
              |    __typename
              |    channelInfo {
              |      __typename
              |      channelUrl
              |      customType
              |    }
              |    connectionInfo
              |  }
              |}
              """.trimMargin()
        )
    }

    /**
     * Marked transient so Java serialization skips this anonymous object.
     */
    @Transient
    private val variables: Operation.Variables =
        object : Operation.Variables() {
            // Builds a new map on each call, so later callers cannot change values held by this
            // query.
            override fun valueMap(): Map<String, Any?> {
                return mutableMapOf<String, Any?>().apply {
                    this["userGuid"] = this@ChannelAndConnectionInfoQuery.userGuid
                }
            }

            override fun marshaller(): InputFieldMarshaller {
                return object : InputFieldMarshaller {
                    @Throws(IOException::class)
                    override fun marshal(writer: InputFieldWriter) {
                        // The key must match the $userGuid variable name in QUERY_DOCUMENT, or the
                        // server gets no value for the required String! argument.
                        writer.writeString("userGuid", this@ChannelAndConnectionInfoQuery.userGuid)
                    }
                }
            }
        }

    /**
     * The __typename default applies only when code builds the object directly; invoke always
     * passes the value read from the response.
     */
    data class ChannelInfo(
        val __typename: String = "ChannelInfo",
        val channelUrl: String,
        val customType: ChannelCustomType
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], this@ChannelInfo.__typename)
                    writer.writeString(RESPONSE_FIELDS[1], this@ChannelInfo.channelUrl)
                    // The enum goes out as its raw string, the same form invoke turns back into a
                    // ChannelCustomType.
                    writer.writeString(RESPONSE_FIELDS[2], this@ChannelInfo.customType.rawValue)
                }
            }
        }

        companion object {
            /**
             * Order is significant: invoke and marshaller both address these entries by index 0 to
             * 2, so inserting a field means updating both.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("channelUrl", "channelUrl", null, false, null),
                ResponseField.forEnum(
                    "customType",
                    "customType",
                    null,
                    false,
                    null
                )
            )

            /**
             * Every field here is declared non-nullable, so a null in the response makes the !!
             * throw a NullPointerException; how unknown enum strings are handled is left to
             * ChannelCustomType.safeValueOf.
             */
            @Suppress("UNCHECKED_CAST")
            operator fun invoke(reader: ResponseReader): ChannelInfo {
                return ChannelInfo(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    channelUrl = reader.readString(RESPONSE_FIELDS[1])!!,
                    customType = ChannelCustomType.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!)
                )
            }

            /**
             * Wraps invoke for callers that need a ResponseFieldMapper instead of a direct reader
             * call.
             */
            fun Mapper(): ResponseFieldMapper<ChannelInfo> {
                return object : ResponseFieldMapper<ChannelInfo> {
                    override fun map(responseReader: ResponseReader): ChannelInfo = invoke(responseReader)
                }
            }
        }
    }

    data class StartChat(
        val __typename: String = "ChannelAndConnectionInfo",
        val channelInfo: ChannelInfo?,
        val connectionInfo: MyConnectionStatus
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], this@StartChat.__typename)
                    // When channelInfo is null, the null marshaller makes the writer emit a null
                    // object for this field.
                    writer.writeObject(RESPONSE_FIELDS[1], this@StartChat.channelInfo?.marshaller())
                    writer.writeString(RESPONSE_FIELDS[2], this@StartChat.connectionInfo.rawValue)
                }
            }
        }

        companion object {
            /**
             * channelInfo is the only optional field (true), matching the nullable property; the
             * other two fields are required.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("channelInfo", "channelInfo", null, true, null),
                ResponseField.forEnum(
                    "connectionInfo",
                    "connectionInfo",
                    null,
                    false,
                    null
                )
            )

            /**
             * readObject for channelInfo has no !!, so a null channelInfo in the response yields a
             * StartChat with channelInfo null, while a null connectionInfo still throws.
             */
            @Suppress("UNCHECKED_CAST")
            operator fun invoke(reader: ResponseReader): StartChat {
                return StartChat(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    channelInfo = reader.readObject<ChannelInfo>(RESPONSE_FIELDS[1]) { reader ->
                        ChannelInfo.invoke(reader)
                    },
                    connectionInfo = MyConnectionStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!)
                )
            }

            fun Mapper(): ResponseFieldMapper<StartChat> {
                return object : ResponseFieldMapper<StartChat> {
                    override fun map(responseReader: ResponseReader): StartChat = invoke(responseReader)
                }
            }
        }
    }

    data class Data(
        val startChat: StartChat
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeObject(RESPONSE_FIELDS[0], this@Data.startChat.marshaller())
                }
            }
        }

        companion object {
            /**
             * The arguments map ties startChat's userGuid argument to the query variable of the
             * same name, so the runtime can resolve the field's arguments from this query's
             * variables.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "startChat", "startChat",
                    mapOf(
                        "userGuid" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "userGuid"
                        )
                    ), false, null
                )
            )

            /**
             * startChat is required, so a null value for it throws here rather than producing
             * Data.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    startChat = reader.readObject<StartChat>(RESPONSE_FIELDS[0]) { reader ->
                        StartChat.invoke(reader)
                    }!!
                )
            }

            /**
             * Same role as the other Mapper functions, returning invoke as a ResponseFieldMapper.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return object : ResponseFieldMapper<Data> {
                    override fun map(responseReader: ResponseReader): Data = invoke(responseReader)
                }
            }
        }
    }
}
