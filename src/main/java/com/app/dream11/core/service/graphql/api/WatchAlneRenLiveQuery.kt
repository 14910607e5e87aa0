/*
 * Builds one GraphQL query that takes a site and a match id and fetches two things: a video-player
 * link object, with nested subscription and pay-later data, and the match's status. It then turns
 * the JSON reply into immutable Kotlin data classes. The query object supplies Apollo with the
 * minified document, the operation id and the variables. Its parse overloads pass the reply to
 * SimpleOperationResponseParser, which calls responseFieldMapper. From there Data.invoke reads the
 * root, and each nested class's invoke reads its own level through a ResponseReader. Every nested
 * class keeps a private RESPONSE_FIELDS array, and its reader and its marshaller use the same
 * index for the same field. The isVideoEnabled input controls two @include fields on the player
 * link.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Constructor values become the GraphQL variables. isVideoEnabled defaults to Input.absent(), so a
 * caller who omits it gets the document's default of false. Because this is a data class, equals
 * and hashCode use only site, matchId and isVideoEnabled, so two queries built with the same
 * arguments compare equal.
 */
data class WatchAlneRenLiveQuery(
        val site: String,
        val matchId: Int,
        val isVideoEnabled: Input<Boolean> = Input.absent()
) : Query<WatchAlneRenLiveQuery.Data, WatchAlneRenLiveQuery.Data, Operation.Variables> {
    /**
     * Returns the fixed literal in OPERATION_ID. That value is not computed from QUERY_DOCUMENT
     * here.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // isVideoEnabled is only sent when it was explicitly set
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            // site and matchId are non-null Kotlin types, so both keys are present in every map.
            put("site", site)
            put("matchId", matchId)
            // A defined Input can still hold null, and in that case the key is written with a null
            // value instead of being left out.
            if (isVideoEnabled.defined) {
                put("isVideoEnabled", isVideoEnabled.value)
            }
        }

        // Writes the same keys under the same defined check as valueMap. This keeps the variables
        // sent in the request body in step with the map the library reads from variables().
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeString("site", site)
            writer.writeInt("matchId", matchId)
            if (isVideoEnabled.defined) {
                writer.writeBoolean("isVideoEnabled", isVideoEnabled.value)
            }
        }
    }

    /**
     * Returns the same cached object on every call, never a new one.
     */
    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Identity, because this query's data type and its wrapped result type are the same Data
     * class.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Entry point Apollo uses to read the root object of the reply's data, by delegating to
     * Data.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        Data.invoke(reader)
    }

    /**
     * The parser reads the JSON from source and builds Data through responseFieldMapper. I/O
     * failures on the source surface as IOException.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh okio Buffer and reuses the BufferedSource overload, so all
     * parse paths end in the same parser call.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT. Every field read here is a String, Int, Boolean or enum, so
     * no custom scalar adapter is involved.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes autoPersistQueries = false and withQueryDocument = true, so the body carries the full
     * document text along with the variables.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Same body as the overload above, but with the default scalar adapters.
     */
    override fun composeRequestBody(): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Lets the caller choose both flags. For example, (true, false, adapters) asks the composer to
     * build a persisted-query style body without the document text.
     */
    override fun composeRequestBody(
            autoPersistQueries: Boolean,
            withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Root of the reply. Both fields are marked optional in RESPONSE_FIELDS, so a null player link
     * or match in the JSON becomes a Kotlin null here and does not stop parsing.
     */
    data class Data(
        val alneRenVideoPlayerLive: AlneRenVideoPlayerLive?,
        val match: Match?
    ) : Operation.Data {
        // A null child is written as a null object, because ?.marshaller() yields null before
        // writeObject sees it.
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], alneRenVideoPlayerLive?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[1], match?.marshaller())
        }

        companion object {
            /**
             * Builds each child only when its JSON value is an object. The lambda given to
             * readObject runs with a reader scoped to that nested object.
             */
            operator fun invoke(reader: ResponseReader): Data = with(reader) {
                val alneRenVideoPlayerLive = readObject<AlneRenVideoPlayerLive>(RESPONSE_FIELDS[0]) { reader ->
                    AlneRenVideoPlayerLive.invoke(reader)
                }
                val match = readObject<Match>(RESPONSE_FIELDS[1]) { reader ->
                    Match.invoke(reader)
                }
                Data(
                        alneRenVideoPlayerLive = alneRenVideoPlayerLive,
                        match = match
                )
            }

            /**
             * The reader looks fields up by responseName, so "alneRenVideoPlayerLive" here must
             * match the alias in QUERY_DOCUMENT, not the schema field fcVideoPlayerLink. The
             * matchId variable feeds both fcVideoPlayerLink(matchId) and match(id).
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject(
                            responseName = "alneRenVideoPlayerLive",
                            fieldName = "fcVideoPlayerLink",
                            arguments = mapOf("matchId" to mapOf("kind" to "Variable", "variableName" to "matchId")),
                            optional = true,
                            conditions = null
                    ),
                    ResponseField.forObject(
                            responseName = "match",
                            fieldName = "match",
                            arguments = mapOf("site" to mapOf("kind" to "Variable", "variableName" to "site"), "id" to mapOf("kind" to "Variable", "variableName" to "matchId")),
                            optional = true,
                            conditions = null
                    )
            )

            /**
             * Produces the same result as invoke, wrapped as a ResponseFieldMapper for code that
             * needs the interface type.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
                Data.invoke(reader)
            }
        }
    }

    /**
     * Value of the aliased player-link field. The "VideoPlayerLink" default for __typename applies
     * only to hand-built instances, because invoke always passes the value read from JSON.
     */
    data class AlneRenVideoPlayerLive(
            val __typename: String = "VideoPlayerLink",
            val icon: String?,
            val text: String?,
            val url: String?,
            val urlForFullScreen: String?,
            val bannerUrl: String?,
            val isUserEntitled: Boolean,
            val fcPaymentUrl: String?,
            val fcMatchId: Int?,
            val unclaimedSubscription: UnclaimedSubscription?,
            val watchNowPayLater: WatchNowPayLater?,
            val entToken: String?
    ) {
        /**
         * Writes all twelve fields in the same index order the reader uses. Conditional fields
         * that came back null are written as null.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], icon)
            writer.writeString(RESPONSE_FIELDS[2], text)
            writer.writeString(RESPONSE_FIELDS[3], url)
            writer.writeString(RESPONSE_FIELDS[4], urlForFullScreen)
            writer.writeString(RESPONSE_FIELDS[5], bannerUrl)
            writer.writeBoolean(RESPONSE_FIELDS[6], isUserEntitled)
            writer.writeString(RESPONSE_FIELDS[7], fcPaymentUrl)
            writer.writeInt(RESPONSE_FIELDS[8], fcMatchId)
            writer.writeObject(RESPONSE_FIELDS[9], unclaimedSubscription?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[10], watchNowPayLater?.marshaller())
            writer.writeString(RESPONSE_FIELDS[11], entToken)
        }

        companion object {
            operator fun invoke(reader: ResponseReader): AlneRenVideoPlayerLive = with(reader) {
                // __typename and isUserEntitled are declared non-optional, and the !! on them
                // throws NullPointerException if the reply has null there, which ends parsing of
                // this object.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val icon = readString(RESPONSE_FIELDS[1])
                val text = readString(RESPONSE_FIELDS[2])
                val url = readString(RESPONSE_FIELDS[3])
                // The server returns urlForFullScreen and bannerUrl only when isVideoEnabled is
                // true. With the default false they arrive as null, which is why both properties
                // are nullable.
                val urlForFullScreen = readString(RESPONSE_FIELDS[4])
                val bannerUrl = readString(RESPONSE_FIELDS[5])
                val isUserEntitled = readBoolean(RESPONSE_FIELDS[6])!!
                val fcPaymentUrl = readString(RESPONSE_FIELDS[7])
                // Unlike isUserEntitled, a null fcMatchId is kept as null, with no !!.
                val fcMatchId = readInt(RESPONSE_FIELDS[8])
                // Both nested objects are optional, so a missing subscription or pay-later block
                // gives null instead of an exception.
                val unclaimedSubscription = readObject<UnclaimedSubscription>(RESPONSE_FIELDS[9]) { reader ->
                    UnclaimedSubscription.invoke(reader)
                }
                val watchNowPayLater = readObject<WatchNowPayLater>(RESPONSE_FIELDS[10]) { reader ->
                    WatchNowPayLater.invoke(reader)
                }
                val entToken = readString(RESPONSE_FIELDS[11])
                AlneRenVideoPlayerLive(
                        __typename = __typename,
                        icon = icon,
                        text = text,
                        url = url,
                        urlForFullScreen = urlForFullScreen,
                        bannerUrl = bannerUrl,
                        isUserEntitled = isUserEntitled,
                        fcPaymentUrl = fcPaymentUrl,
                        fcMatchId = fcMatchId,
                        unclaimedSubscription = unclaimedSubscription,
                        watchNowPayLater = watchNowPayLater,
                        entToken = entToken
                )
            }

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("icon", "icon", null, true, null),
                    ResponseField.forString("text", "text", null, true, null),
                    ResponseField.forString("url", "url", null, true, null),
                    ResponseField.forString("urlForFullScreen", "urlForFullScreen", null, true, listOf(ResponseField.Condition.booleanCondition("isVideoEnabled", false))),
                    ResponseField.forString("bannerUrl", "bannerUrl", null, true, listOf(ResponseField.Condition.booleanCondition("isVideoEnabled", false))),
                    ResponseField.forBoolean("isUserEntitled", "isUserEntitled", null, false, null),
                    ResponseField.forString("fcPaymentUrl", "fcPaymentUrl", null, true, null),
                    ResponseField.forInt("fcMatchId", "fcMatchId", null, true, null),
                    ResponseField.forObject("unclaimedSubscription", "unclaimedSubscription", null, true, null),
                    ResponseField.forObject("watchNowPayLater", "watchNowPayLater", null, true, null),
                    ResponseField.forString("entToken", "entToken", null, true, null)
            )

            fun Mapper(): ResponseFieldMapper<AlneRenVideoPlayerLive> = ResponseFieldMapper { reader ->
                AlneRenVideoPlayerLive.invoke(reader)
            }
        }
    }

    /**
     * Unclaimed subscription details. id and imageUrl are required, and the four text fields may
     * be null.
     */
    data class UnclaimedSubscription(
            val __typename: String = "Subscription",
            val id: Int,
            val imageUrl: List<ImageUrl>,
            val reason: String?,
            val titleText: String?,
            val ctaText: String?,
            val closeCtaText: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], id)
            // Each list element is written through its own ImageUrl marshaller. The ?. only guards
            // against a null list passed to the lambda.
            writer.writeList(RESPONSE_FIELDS[2], imageUrl) { items, listItemWriter -> items?.forEach { listItemWriter.writeObject(it.marshaller()) } }
            writer.writeString(RESPONSE_FIELDS[3], reason)
            writer.writeString(RESPONSE_FIELDS[4], titleText)
            writer.writeString(RESPONSE_FIELDS[5], ctaText)
            writer.writeString(RESPONSE_FIELDS[6], closeCtaText)
        }

        companion object {
            operator fun invoke(reader: ResponseReader): UnclaimedSubscription = with(reader) {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val id = readInt(RESPONSE_FIELDS[1])!!
                // Two levels of !! apply here: a null list throws, and so does any null element,
                // because map { it!! } runs over every item. For example, [] gives an empty list,
                // while [{src:"a"}, null] throws on the second element.
                val imageUrl = readList<ImageUrl>(RESPONSE_FIELDS[2]) { reader ->
                    reader.readObject<ImageUrl> { reader ->
                        ImageUrl.invoke(reader)
                    }
                }!!.map { it!! }
                val reason = readString(RESPONSE_FIELDS[3])
                val titleText = readString(RESPONSE_FIELDS[4])
                val ctaText = readString(RESPONSE_FIELDS[5])
                val closeCtaText = readString(RESPONSE_FIELDS[6])
                UnclaimedSubscription(
                        __typename = __typename,
                        id = id,
                        imageUrl = imageUrl,
                        reason = reason,
                        titleText = titleText,
                        ctaText = ctaText,
                        closeCtaText = closeCtaText
                )
            }

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("id", "id", null, false, null),
                    ResponseField.forList("imageUrl", "imageUrl", null, false, null),
                    ResponseField.forString("reason", "reason", null, true, null),
                    ResponseField.forString("titleText", "titleText", null, true, null),
                    ResponseField.forString("ctaText", "ctaText", null, true, null),
                    ResponseField.forString("closeCtaText", "closeCtaText", null, true, null)
            )

            fun Mapper(): ResponseFieldMapper<UnclaimedSubscription> = ResponseFieldMapper { reader ->
                UnclaimedSubscription.invoke(reader)
            }
        }
    }

    /**
     * Artwork entry of the subscription. Both fields are non-null, so a null src in the reply
     * throws at read time.
     */
    data class ImageUrl(
            val __typename: String = "Artwork",
            val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], src)
        }

        companion object {
            operator fun invoke(reader: ResponseReader): ImageUrl = with(reader) {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val src = readString(RESPONSE_FIELDS[1])!!
                ImageUrl(
                        __typename = __typename,
                        src = src
                )
            }

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("src", "src", null, false, null)
            )

            fun Mapper(): ResponseFieldMapper<ImageUrl> = ResponseFieldMapper { reader ->
                ImageUrl.invoke(reader)
            }
        }
    }

    /**
     * Pay-later block. Every field except __typename is nullable, including the image list itself.
     */
    data class WatchNowPayLater(
            val __typename: String = "WatchNowPayLater",
            val showWatchNowPayLater: Boolean?,
            val wnplThresholdAmount: Int?,
            val wnplDisplayImg: List<WnplDisplayImg>?,
            val wnplTitleText: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeBoolean(RESPONSE_FIELDS[1], showWatchNowPayLater)
            writer.writeInt(RESPONSE_FIELDS[2], wnplThresholdAmount)
            // Mirrors the subscription's list writer. A null wnplDisplayImg is handled by the ?.
            // on items.
            writer.writeList(RESPONSE_FIELDS[3], wnplDisplayImg) { items, listItemWriter -> items?.forEach { listItemWriter.writeObject(it.marshaller()) } }
            writer.writeString(RESPONSE_FIELDS[4], wnplTitleText)
        }

        companion object {
            operator fun invoke(reader: ResponseReader): WatchNowPayLater = with(reader) {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val showWatchNowPayLater = readBoolean(RESPONSE_FIELDS[1])
                val wnplThresholdAmount = readInt(RESPONSE_FIELDS[2])
                // Unlike imageUrl above, ?.map lets a null list stay null. A null element inside a
                // non-null list still throws through it!!.
                val wnplDisplayImg = readList<WnplDisplayImg>(RESPONSE_FIELDS[3]) { reader ->
                    reader.readObject<WnplDisplayImg> { reader ->
                        WnplDisplayImg.invoke(reader)
                    }
                }?.map { it!! }
                val wnplTitleText = readString(RESPONSE_FIELDS[4])
                WatchNowPayLater(
                        __typename = __typename,
                        showWatchNowPayLater = showWatchNowPayLater,
                        wnplThresholdAmount = wnplThresholdAmount,
                        wnplDisplayImg = wnplDisplayImg,
                        wnplTitleText = wnplTitleText
                )
            }

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forBoolean("showWatchNowPayLater", "showWatchNowPayLater", null, true, null),
                    ResponseField.forInt("wnplThresholdAmount", "wnplThresholdAmount", null, true, null),
                    ResponseField.forList("wnplDisplayImg", "wnplDisplayImg", null, true, null),
                    ResponseField.forString("wnplTitleText", "wnplTitleText", null, true, null)
            )

            fun Mapper(): ResponseFieldMapper<WatchNowPayLater> = ResponseFieldMapper { reader ->
                WatchNowPayLater.invoke(reader)
            }
        }
    }

    /**
     * Same fields as ImageUrl, but a distinct type, so values of the two classes cannot be used in
     * place of each other.
     */
    data class WnplDisplayImg(
            val __typename: String = "Artwork",
            val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], src)
        }

        companion object {
            operator fun invoke(reader: ResponseReader): WnplDisplayImg = with(reader) {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val src = readString(RESPONSE_FIELDS[1])!!
                WnplDisplayImg(
                        __typename = __typename,
                        src = src
                )
            }

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("src", "src", null, false, null)
            )

            fun Mapper(): ResponseFieldMapper<WnplDisplayImg> = ResponseFieldMapper { reader ->
                WnplDisplayImg.invoke(reader)
            }
        }
    }

    /**
     * Only the status of the match is selected, read as the MatchStatus enum type.
     */
    data class Match(
            val __typename: String = "Match",
            val status: MatchStatus
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // Writes rawValue, the string form that the reader turns back into MatchStatus at read
            // time.
            writer.writeString(RESPONSE_FIELDS[1], status.rawValue)
        }

        companion object {
            operator fun invoke(reader: ResponseReader): Match = with(reader) {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // The raw status string is first forced non-null, so a null status throws before
                // any enum conversion. It is then mapped with MatchStatus.safeValueOf.
                val status = MatchStatus.Companion.safeValueOf(readString(RESPONSE_FIELDS[1])!!)
                Match(
                        __typename = __typename,
                        status = status
                )
            }

            /**
             * status is declared with forEnum but read with readString, because the enum arrives
             * in JSON as a string.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forEnum("status", "status", null, false, null)
            )

            fun Mapper(): ResponseFieldMapper<Match> = ResponseFieldMapper { reader ->
                Match.invoke(reader)
            }
        }
    }

    companion object {
        /**
         * Returns the same name as the one written after "query" in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name() = "watchAlneRenLiveQuery"
        }

        /**
         * Minified once, when the companion is initialised. The \$ escapes put a literal dollar
         * sign into the GraphQL text. $isVideoEnabled defaults to false in the document itself,
         * which is what the server uses when the variable is left out. Each selection here is read
         * by the RESPONSE_FIELDS array of the class for that level, so adding or removing a field
         * needs a matching change in that class's array, invoke and marshaller.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query watchAlneRenLiveQuery(\$site: String!, \$matchId: Int!, \$isVideoEnabled : Boolean = false) {\n  alneRenVideoPlayerLive: fcVideoPlayerLink(matchId: \$matchId) {\n    __typename\n    icon\n    text\n    url\n    urlForFullScreen @include(if: \$isVideoEnabled)\n    bannerUrl @include(if: \$isVideoEnabled)\n    isUserEntitled\n    fcPaymentUrl\n    fcMatchId\n    unclaimedSubscription {\n      __typename\n      id\n      imageUrl {\n        __typename\n        src\n      }\n      reason\n      titleText\n      ctaText\n      closeCtaText\n    }\n    watchNowPayLater {\n      __typename\n      showWatchNowPayLater\n      wnplThresholdAmount\n      wnplDisplayImg {\n        __typename\n        src\n      }\n      wnplTitleText\n    }\n    entToken\n  }\n  match(site: \$site, id: \$matchId) {\n    __typename\n    status\n  }\n}")

        /**
         * A fixed literal returned by operationId(). Editing QUERY_DOCUMENT does not change it.
         */
        const val OPERATION_ID: String = "f16c469ba8bf1fb898c6f9a364055802bb711cfe72d1b990ad48df886d477fd0"
    }
}
