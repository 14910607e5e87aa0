/*
 * Builds one GraphQL query that fetches two lists of net-banking banks in a single request. Both
 * lists come from the same netbankingBanks field with the same five variables, and differ only in
 * the fixed bankType argument, POPULAR or OTHERS. Outgoing, the constructor properties reach the
 * request body through the variables object's valueMap and marshaller, and
 * OperationRequestBodyComposer assembles the body. Incoming, every parse overload ends in
 * SimpleOperationResponseParser, which calls responseFieldMapper, then Data.invoke, then
 * PopularBank or OtherBank invoke, then Artwork or Artwork1 invoke. Each nested type's invoke and
 * marshaller index its own RESPONSE_FIELDS array by position, so reordering that array means
 * changing both.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.BankType
import java.io.IOException
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.OperationName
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
import com.apollographql.apollo.api.Response
import okio.ByteString

/**
 * The four String properties are required query variables and are always sent. base64Request
 * defaults to Input.absent(), which leaves the key out of the request entirely. An Input built
 * with a null value still counts as defined and is sent as an explicit null.
 */
data class GetAllNetBankingBanksQuery(
    val merchantKey: String,
    val accountKey: String,
    val customerId: String,
    val checksum: String,
    val base64Request: Input<String> = Input.absent()
) : Query<GetAllNetBankingBanksQuery.Data, GetAllNetBankingBanksQuery.Data, Operation.Variables> {

    /**
     * Returns the constant hash from the companion. The composer uses it only when a request body
     * is built with autoPersistQueries set to true.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * Returns the minified document built once in the companion, so each call returns the same
     * string instance.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Kept out of Java serialization. It holds no copies: valueMap and marshaller read the query's
     * immutable properties when they are called, so both always match the constructor values.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Used where variables are needed as a plain map. For example, with base64Request absent
        // the map holds merchantKey, accountKey, customerId and checksum, in that order, because
        // LinkedHashMap keeps insertion order.
        override fun valueMap(): Map<String, Any?> {
            val result = LinkedHashMap<String, Any?>()
            result["merchantKey"] = merchantKey
            result["accountKey"] = accountKey
            result["customerId"] = customerId
            result["checksum"] = checksum
            // Only a defined Input adds the key. An absent one produces no entry, not a null
            // entry, which lets the server tell an omitted variable from an explicit null.
            if (base64Request.defined) {
                result["base64Request"] = base64Request.value
            }
            return result
        }

        // Writes the same keys in the same order as valueMap, with the same defined check on
        // base64Request. The two methods must be changed together.
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                @Throws(IOException::class)
                override fun marshal(writer: InputFieldWriter) {
                    writer.writeString("merchantKey", merchantKey)
                    writer.writeString("accountKey", accountKey)
                    writer.writeString("customerId", customerId)
                    writer.writeString("checksum", checksum)
                    if (base64Request.defined) {
                        writer.writeString("base64Request", base64Request.value)
                    }
                }
            }
        }
    }

    /**
     * Hands out the single variables instance created with this query. There is no per-call copy.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * The raw data type and the wrapped type are both Data here, so this passes the parsed value
     * through unchanged, including null.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * The parser calls this mapper to turn the top-level data object into Data. All field decoding
     * is delegated to Data.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper {
            Data.invoke(it)
        }
    }

    /**
     * The overload that all the other parse variants end in. SimpleOperationResponseParser reads
     * the JSON from the source and builds the Response with this query's field mapper.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    /**
     * Copies the bytes into a fresh okio Buffer so they can be read as a BufferedSource.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    /**
     * Uses ScalarTypeAdapters.DEFAULT, so no custom scalar adapters are involved. This query
     * declares only String, Boolean and enum fields.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * The false/true pair turns automatic persisted queries off and always embeds the full query
     * document in the body.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    /**
     * Same as the overload above, with the default scalar adapters.
     */
    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * The only overload that lets the caller choose both flags. For example, passing true and
     * false sends only the operation id, without the document text.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Both lists are non-null and hold no null items, because Data.invoke enforces this while
     * reading. Either list may be empty.
     */
    data class Data(
        val popularBanks: List<PopularBank>,
        val otherBanks: List<OtherBank>
    ) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // Writes each list under its alias, not under the schema field name.
                    // popularBanks must use index 0 and otherBanks index 1, matching invoke.
                    writer.writeList(RESPONSE_FIELDS[0], popularBanks) { list, listItemWriter ->
                        list?.let {
                            for (item in it) {
                                listItemWriter.writeObject(item.marshaller())
                            }
                        }
                    }
                    writer.writeList(RESPONSE_FIELDS[1], otherBanks) { list, listItemWriter ->
                        list?.let {
                            for (item in it) {
                                listItemWriter.writeObject(item.marshaller())
                            }
                        }
                    }
                }
            }
        }

        companion object {
            /**
             * Each entry pairs an alias (popularBanks or otherBanks) with the schema field
             * netbankingBanks. Each argument map links an argument to a query variable by name
             * through a kind of Variable, and fixes bankType and version as literal values. The
             * false flag marks the list as non-nullable.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forList("popularBanks", "netbankingBanks", mapOf<String, @JvmSuppressWildcards Any>(
                                "merchantKey" to mapOf<String, @JvmSuppressWildcards Any>(
                        "kind" to "Variable",
                        "variableName" to "merchantKey"
                ),
                                "accountKey" to mapOf<String, @JvmSuppressWildcards Any>(
                        "kind" to "Variable",
                        "variableName" to "accountKey"
                ),
                                "customerId" to mapOf<String, @JvmSuppressWildcards Any>(
                        "kind" to "Variable",
                        "variableName" to "customerId"
                ),
                                "checksum" to mapOf<String, @JvmSuppressWildcards Any>(
                        "kind" to "Variable",
                        "variableName" to "checksum"
                ),
                                "base64Request" to mapOf<String, @JvmSuppressWildcards Any>(
                        "kind" to "Variable",
                        "variableName" to "base64Request"
                ),
                                "bankType" to "POPULAR",
                                "version" to "V2"
                ), false, null),
                ResponseField.forList("otherBanks", "netbankingBanks", mapOf<String, @JvmSuppressWildcards Any>(
                                "merchantKey" to mapOf<String, @JvmSuppressWildcards Any>(
                        "kind" to "Variable",
                        "variableName" to "merchantKey"
                ),
                                "accountKey" to mapOf<String, @JvmSuppressWildcards Any>(
                        "kind" to "Variable",
                        "variableName" to "accountKey"
                ),
                                "customerId" to mapOf<String, @JvmSuppressWildcards Any>(
                        "kind" to "Variable",
                        "variableName" to "customerId"
                ),
                                "checksum" to mapOf<String, @JvmSuppressWildcards Any>(
                        "kind" to "Variable",
                        "variableName" to "checksum"
                ),
                                "base64Request" to mapOf<String, @JvmSuppressWildcards Any>(
                        "kind" to "Variable",
                        "variableName" to "base64Request"
                ),
                                "bankType" to "OTHERS",
                                "version" to "V2"
                ), false, null)
            )

            /**
             * Reads the two aliases in array order. The !! after readList throws
             * NullPointerException if a list is missing or null. The map with it!! throws
             * NullPointerException if any item is null. An empty JSON array yields an empty list.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    reader.readList<PopularBank>(RESPONSE_FIELDS[0]) { listItemReader ->
                        listItemReader.readObject<PopularBank> { reader-> PopularBank.invoke(reader) }
                    }!!.map { it!! },
                    reader.readList<OtherBank>(RESPONSE_FIELDS[1]) { listItemReader ->
                        listItemReader.readObject<OtherBank> { reader-> OtherBank.invoke(reader) }
                    }!!.map { it!! }
                )
            }
        }
    }

    /**
     * A plain class with hand-written equals, hashCode and toString that match what a data class
     * would generate over all eight properties.
     */
    class PopularBank(
        val __typename: String,
        val name: String,
        val code: String,
        val bankType: BankType,
        val artwork: Artwork?,
        val errorMessage: String?,
        val isAvailable: Boolean?,
        val promotionText: String?
    ) {

        /**
         * Writes the fields in RESPONSE_FIELDS order. The enum is written back as its rawValue
         * string. A null artwork passes a null marshaller, and the nullable scalars are passed
         * through as null.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeString(RESPONSE_FIELDS[1], name)
                    writer.writeString(RESPONSE_FIELDS[2], code)
                    writer.writeString(RESPONSE_FIELDS[3], bankType.rawValue)
                    writer.writeObject(RESPONSE_FIELDS[4], artwork?.marshaller())
                    writer.writeString(RESPONSE_FIELDS[5], errorMessage)
                    writer.writeBoolean(RESPONSE_FIELDS[6], isAvailable)
                    writer.writeString(RESPONSE_FIELDS[7], promotionText)
                }
            }
        }

        /**
         * Compares every property. The nested Artwork is compared through its own value-based
         * equals, so two banks with separate but equal artwork objects are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PopularBank) return false
            if (__typename != other.__typename) return false
            if (name != other.name) return false
            if (code != other.code) return false
            if (bankType != other.bankType) return false
            if (artwork != other.artwork) return false
            if (errorMessage != other.errorMessage) return false
            if (isAvailable != other.isAvailable) return false
            if (promotionText != other.promotionText) return false
            return true
        }

        /**
         * Combines the fields in declaration order with the multiplier 31, and a null field
         * contributes 0. For example, two banks that differ only in promotionText being null
         * versus some text normally hash differently, because only the last step changes.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + code.hashCode()
            result = 31 * result + bankType.hashCode()
            result = 31 * result + (artwork?.hashCode() ?: 0)
            result = 31 * result + (errorMessage?.hashCode() ?: 0)
            result = 31 * result + (isAvailable?.hashCode() ?: 0)
            result = 31 * result + (promotionText?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "PopularBank(__typename=$__typename, name=$name, code=$code, bankType=$bankType, artwork=$artwork, errorMessage=$errorMessage, isAvailable=$isAvailable, promotionText=$promotionText)"
        }

        /**
         * The first four fields are marked non-optional and the last four optional, matching the
         * !! reads in invoke.
         */
        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("code", "code", null, false, null),
                ResponseField.forEnum("bankType", "bankType", null, false, null),
                ResponseField.forObject("artwork", "artwork", null, true, null),
                ResponseField.forString("errorMessage", "errorMessage", null, true, null),
                ResponseField.forBoolean("isAvailable", "isAvailable", null, true, null),
                ResponseField.forString("promotionText", "promotionText", null, true, null)
            )

            /**
             * The non-null assertions throw NullPointerException when the response omits
             * __typename, name, code or bankType. The raw bankType string is turned into the enum
             * by BankType.safeValueOf. Artwork, errorMessage, isAvailable and promotionText stay
             * null when they are absent.
             */
            operator fun invoke(reader: ResponseReader): PopularBank {
                return PopularBank(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])!!,
                    reader.readString(RESPONSE_FIELDS[2])!!,
                    BankType.safeValueOf(reader.readString(RESPONSE_FIELDS[3])!!),
                    reader.readObject<Artwork>(RESPONSE_FIELDS[4]) { reader-> Artwork.invoke(reader) },
                    reader.readString(RESPONSE_FIELDS[5]),
                    reader.readBoolean(RESPONSE_FIELDS[6]),
                    reader.readString(RESPONSE_FIELDS[7])
                )
            }
        }
    }

    /**
     * The artwork object nested under a popular bank. Both fields are required, and equality is
     * value-based.
     */
    class Artwork(
        val __typename: String,
        val src: String
    ) {

        /**
         * Writes __typename, then src, in the same order as RESPONSE_FIELDS.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeString(RESPONSE_FIELDS[1], src)
                }
            }
        }

        /**
         * Two artworks are equal when both __typename and src match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Artwork) return false
            if (__typename != other.__typename) return false
            if (src != other.src) return false
            return true
        }

        /**
         * Uses the same 31-based combination as the bank classes, but over just two non-null
         * fields.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + src.hashCode()
            return result
        }

        override fun toString(): String {
            return "Artwork(__typename=$__typename, src=$src)"
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null)
            )

            /**
             * Either missing field throws NullPointerException through !!. Because the parent
             * field is optional, a null artwork never reaches this method; readObject returns null
             * for it instead.
             */
            operator fun invoke(reader: ResponseReader): Artwork {
                return Artwork(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])!!
                )
            }
        }
    }

    /**
     * Has the same fields, field table, reading and writing as PopularBank, but its artwork is
     * typed Artwork1. The two bank types are therefore not interchangeable, and a change to one
     * must be repeated in the other.
     */
    class OtherBank(
        val __typename: String,
        val name: String,
        val code: String,
        val bankType: BankType,
        val artwork: Artwork1?,
        val errorMessage: String?,
        val isAvailable: Boolean?,
        val promotionText: String?
    ) {

        /**
         * Mirrors PopularBank's marshaller. The field order must stay in line with this class's
         * RESPONSE_FIELDS.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeString(RESPONSE_FIELDS[1], name)
                    writer.writeString(RESPONSE_FIELDS[2], code)
                    writer.writeString(RESPONSE_FIELDS[3], bankType.rawValue)
                    writer.writeObject(RESPONSE_FIELDS[4], artwork?.marshaller())
                    writer.writeString(RESPONSE_FIELDS[5], errorMessage)
                    writer.writeBoolean(RESPONSE_FIELDS[6], isAvailable)
                    writer.writeString(RESPONSE_FIELDS[7], promotionText)
                }
            }
        }

        /**
         * Value equality over all eight properties. A PopularBank with identical values is never
         * equal to an OtherBank, because of the is-check.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OtherBank) return false
            if (__typename != other.__typename) return false
            if (name != other.name) return false
            if (code != other.code) return false
            if (bankType != other.bankType) return false
            if (artwork != other.artwork) return false
            if (errorMessage != other.errorMessage) return false
            if (isAvailable != other.isAvailable) return false
            if (promotionText != other.promotionText) return false
            return true
        }

        /**
         * Follows the same scheme as PopularBank.hashCode, so equal OtherBank instances always
         * share a hash.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + code.hashCode()
            result = 31 * result + bankType.hashCode()
            result = 31 * result + (artwork?.hashCode() ?: 0)
            result = 31 * result + (errorMessage?.hashCode() ?: 0)
            result = 31 * result + (isAvailable?.hashCode() ?: 0)
            result = 31 * result + (promotionText?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "OtherBank(__typename=$__typename, name=$name, code=$code, bankType=$bankType, artwork=$artwork, errorMessage=$errorMessage, isAvailable=$isAvailable, promotionText=$promotionText)"
        }

        companion object {
            /**
             * Has the same layout and nullability flags as PopularBank's table. Positions 0 to 7
             * must match both invoke and marshaller.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("code", "code", null, false, null),
                ResponseField.forEnum("bankType", "bankType", null, false, null),
                ResponseField.forObject("artwork", "artwork", null, true, null),
                ResponseField.forString("errorMessage", "errorMessage", null, true, null),
                ResponseField.forBoolean("isAvailable", "isAvailable", null, true, null),
                ResponseField.forString("promotionText", "promotionText", null, true, null)
            )

            /**
             * Required fields throw NullPointerException when they are absent. The bankType string
             * goes through BankType.safeValueOf, and artwork is read as Artwork1.
             */
            operator fun invoke(reader: ResponseReader): OtherBank {
                return OtherBank(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])!!,
                    reader.readString(RESPONSE_FIELDS[2])!!,
                    BankType.safeValueOf(reader.readString(RESPONSE_FIELDS[3])!!),
                    reader.readObject<Artwork1>(RESPONSE_FIELDS[4]) { reader-> Artwork1.invoke(reader) },
                    reader.readString(RESPONSE_FIELDS[5]),
                    reader.readBoolean(RESPONSE_FIELDS[6]),
                    reader.readString(RESPONSE_FIELDS[7])
                )
            }
        }
    }

    /**
     * The artwork under an other bank. It has the same shape as Artwork but is a distinct type, so
     * instances of the two never compare equal.
     */
    class Artwork1(
        val __typename: String,
        val src: String
    ) {

        /**
         * Writes __typename, then src, in table order.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeString(RESPONSE_FIELDS[1], src)
                }
            }
        }

        /**
         * Equality needs the other object to be an Artwork1 with matching __typename and src.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Artwork1) return false
            if (__typename != other.__typename) return false
            if (src != other.src) return false
            return true
        }

        /**
         * Two-field hash using the same 31 multiplier as the other types.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + src.hashCode()
            return result
        }

        override fun toString(): String {
            return "Artwork1(__typename=$__typename, src=$src)"
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null)
            )

            /**
             * Both strings are required, and a missing one throws NullPointerException.
             */
            operator fun invoke(reader: ResponseReader): Artwork1 {
                return Artwork1(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])!!
                )
            }
        }
    }

    /**
     * Shared by every instance. The document is minified once, when the class is first
     * initialised.
     */
    companion object {
        const val OPERATION_ID: String = "708e028cb5c569b98a801059c2f63ad147cbc8c2d27d84225950dc3e23f60481"
        /**
         * The aliases, arguments and selected fields in this text must match the RESPONSE_FIELDS
         * tables. The parser reads the response by those tables, so a field added here but not
         * there is ignored, and a field dropped here but still required there fails with !!.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query getAllNetBankingBanks(\$merchantKey: String!, \$accountKey: String!, \$customerId: String!, \$checksum: String!, \$base64Request: String) {\n  popularBanks: netbankingBanks(merchantKey: \$merchantKey, accountKey: \$accountKey, customerId: \$customerId, checksum: \$checksum, base64Request: \$base64Request, bankType: POPULAR, version: V2) {\n    __typename\n    name\n    code\n    bankType\n    artwork {\n      __typename\n      src\n    }\n    errorMessage\n    isAvailable\n    promotionText\n  }\n  otherBanks: netbankingBanks(merchantKey: \$merchantKey, accountKey: \$accountKey, customerId: \$customerId, checksum: \$checksum, base64Request: \$base64Request, bankType: OTHERS, version: V2) {\n    __typename\n    name\n    code\n    bankType\n    artwork {\n      __typename\n      src\n    }\n    errorMessage\n    isAvailable\n    promotionText\n  }\n}")
        /**
         * Returns the operation name declared in QUERY_DOCUMENT. The two must stay identical.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "getAllNetBankingBanks"
            }
        }
    }
}
