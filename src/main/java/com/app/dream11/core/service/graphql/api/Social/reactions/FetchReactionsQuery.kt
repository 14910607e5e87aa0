/*
 * Defines a GraphQL query, with no arguments, that fetches the list of reactions, each with an id,
 * a display name and artwork image sources, and converts the response into Kotlin data classes.
 * The Apollo runtime calls composeRequestBody to build the request and one of the parse overloads
 * to decode the reply, and all parsing goes through responseFieldMapper into Data.invoke.
 * Data.invoke then reads each list element with FetchReaction.invoke, which in turn reads each
 * artwork entry with Artwork.invoke. Each class has a private RESPONSE_FIELDS array whose order
 * must match the index it uses for reading and marshalling.
 */
package com.app.dream11.core.service.graphql.api.Social.reactions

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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Operation
import java.io.IOException
import okio.ByteString

class FetchReactionsQuery : Query<FetchReactionsQuery.Data, FetchReactionsQuery.Data, Operation.Variables> {
    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * The query document declares no variables, so the shared empty instance is returned and the
     * request body carries no variable values.
     */
    override fun variables(): Operation.Variables {
        return Operation.EMPTY_VARIABLES
    }

    /**
     * Both BufferedSource overloads end in SimpleOperationResponseParser, which reads the JSON and
     * calls back into responseFieldMapper for the data part.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * The ByteString is written into a fresh okio Buffer so it can reuse the BufferedSource path.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return composeRequestBody(ScalarTypeAdapters.DEFAULT)
    }

    /**
     * With these defaults the request sends the full query text and does not ask for a persisted
     * query.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return composeRequestBody(false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Every parse path reaches this mapper, so any change to how Data is read belongs in
     * Data.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                return Data.invoke(responseReader)
            }
        }
    }

    /**
     * Data is both the raw and the wrapped data type here, so no conversion is needed.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * The list itself is non-null, but each element may be null if the server returns null in that
     * position.
     */
    data class Data (
        val fetchReactions: List<FetchReaction?>
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // A null element is passed to writeObject as null rather than skipped, so
                    // positions in the list are kept when writing back.
                    writer.writeList(RESPONSE_FIELDS[0], this@Data.fetchReactions) { value, listItemWriter ->
                        value?.forEach { reaction ->
                            listItemWriter.writeObject(reaction?.marshaller())
                        }
                    }
                }
            }
        }

        companion object{
            /**
             * The single entry is read and written as index 0, and the field is declared
             * non-optional.
             */
            private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(
                com.apollographql.apollo.api.ResponseField.forList(
                    "fetchReactions",
                    "fetchReactions",
                    null,
                    false,
                    null)
            )

            /**
             * The !! on readList turns a missing or null fetchReactions list into a
             * NullPointerException instead of an empty list.
             */
            fun invoke(reader: ResponseReader): Data {
                return Data(
                    fetchReactions = reader.readList(
                        field = RESPONSE_FIELDS[0]
                    ) {
                        // Each list item is read as a nested object and decoded with
                        // FetchReaction.invoke against that item's own reader.
                        it.readObject<com.app.dream11.core.service.graphql.api.Social.reactions.FetchReactionsQuery.FetchReaction> { reader ->
                            com.app.dream11.core.service.graphql.api.Social.reactions.FetchReactionsQuery.FetchReaction.invoke(
                                reader
                            )
                        }
                    }!!
                )
            }

            /**
             * Wraps invoke so Data can be supplied wherever a ResponseFieldMapper is expected.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return object : ResponseFieldMapper<Data> {
                    override fun map(responseReader: ResponseReader): Data {
                        return invoke(responseReader)
                    }

                }
            }
        }
    }

    /**
     * The __typename default applies only when the class is built directly, because invoke always
     * takes the value from the response.
     */
    data class FetchReaction(
        val __typename: String = "Reactions",
        val id: Int,
        val displayName: String,
        val artwork: List<Artwork?>) {

            /**
             * Fields are written in the same index order used by RESPONSE_FIELDS, and artwork is
             * written as a list of nested objects.
             */
            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeString(RESPONSE_FIELDS[0], __typename)
                        writer.writeInt(RESPONSE_FIELDS[1], id)
                        writer.writeString(RESPONSE_FIELDS[2], displayName)
                        writer.writeList(RESPONSE_FIELDS[3], this@FetchReaction.artwork) { value, listItemWriter ->
                            value?.forEach { item ->
                                listItemWriter.writeObject(item?.marshaller())
                            }
                        }
                    }
                }
            }

        companion object {
            /**
             * Index 0 is __typename, 1 is id, 2 is displayName and 3 is artwork, and invoke and
             * marshaller both depend on this order.
             */
            private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(
                com.apollographql.apollo.api.ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                com.apollographql.apollo.api.ResponseField.forInt(
                    "id",
                    "id",
                    null,
                    false,
                    null
                ),
                com.apollographql.apollo.api.ResponseField.forString(
                    "displayName",
                    "displayName",
                    null,
                    false,
                    null
                ),
                com.apollographql.apollo.api.ResponseField.forList(
                    "artwork",
                    "artwork",
                    null,
                    false,
                    null
                )
            )

            /**
             * Every scalar is forced non-null with !!, so a response such as
             * {"__typename":"Reactions","id":3,"displayName":"Smile","artwork":[]} yields
             * FetchReaction(id = 3, displayName = "Smile", artwork = empty list), while a missing
             * id throws.
             */
            operator fun invoke(reader: ResponseReader): FetchReaction {
                return FetchReaction(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readInt(RESPONSE_FIELDS[1])!!,
                    displayName = reader.readString(RESPONSE_FIELDS[2])!!,
                    artwork = reader.readList(RESPONSE_FIELDS[3]) {
                        // Each artwork item is decoded with Artwork.invoke, and a null item stays
                        // null in the resulting list.
                        it.readObject<Artwork> { reader ->
                            Artwork.invoke(
                                reader
                            )
                        }
                    }!!)
            }

            /**
             * Returns a mapper that delegates to invoke.
             */
            fun Mapper(): ResponseFieldMapper<FetchReaction> {
                return object : ResponseFieldMapper<FetchReaction> {
                    override fun map(responseReader: ResponseReader): FetchReaction {
                        return invoke(responseReader)
                    }

                }
            }
        }
    }

    /**
     * Holds one image source string for a reaction, and its __typename default is overridden
     * whenever it is read from a response.
     */
    data class Artwork(
        val __typename: String = "Artwork",
        val src: String
        ) {

        /**
         * Writes __typename and then src, using indices 0 and 1 of RESPONSE_FIELDS.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeString(RESPONSE_FIELDS[1], src)
                }
            }
        }

        companion object {
            /**
             * These two fields must match the artwork selection in QUERY_DOCUMENT, because the
             * reader looks fields up by these response names.
             */
            private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(
                com.apollographql.apollo.api.ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                com.apollographql.apollo.api.ResponseField.forString(
                    "src",
                    "src",
                    null,
                    false,
                    null
                )
            )

            /**
             * A null or missing src makes the !! throw, which stops the whole response from
             * parsing.
             */
            operator fun invoke(reader: ResponseReader): Artwork {
                return Artwork(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    src = reader.readString(RESPONSE_FIELDS[1])!!
                )
            }

            /**
             * Returns a mapper that delegates to invoke.
             */
            fun Mapper(): ResponseFieldMapper<Artwork> {
                return object : ResponseFieldMapper<Artwork> {
                    override fun map(responseReader: ResponseReader): Artwork {
                        return invoke(responseReader)
                    }

                }
            }
        }
    }

    companion object {
        /**
         * Returned by operationId, and the request composer may use it to identify the operation.
         */
        const val OPERATION_ID = "1e3e798af2c7f1a93a1f49f74bfe2b173af89f143b141a28abb6974611488f84"
        /**
         * The query is minified once, when the companion is initialised, and its selected fields
         * must stay in step with the three RESPONSE_FIELDS arrays. Otherwise, reading a field the
         * server did not return fails at the !! checks.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query FetchReactions {\n  fetchReactions {\n    __typename\n    id\n    displayName\n    artwork {\n      __typename\n      src\n    }\n  }\n}")
        /**
         * The returned name matches the operation name declared inside QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object: OperationName {
            override fun name(): String {
                return "FetchReactions"
            }

        }
    }
}
