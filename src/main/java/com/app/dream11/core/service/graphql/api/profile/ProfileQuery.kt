/*
 * Defines the profile query as an Apollo query operation: the six constructor values become the
 * operation variables, the request body is built from QUERY_DOCUMENT plus those variables, and a
 * JSON response is parsed into nested data classes rooted at Data.user. Parsing runs from parse()
 * through SimpleOperationResponseParser into responseFieldMapper(), which calls Data.invoke; each
 * companion invoke reads its own RESPONSE_FIELDS by index and calls the invoke of its child types.
 * Each marshaller() walks the same arrays in the same index order to write a parsed object back
 * out, so a type's RESPONSE_FIELDS, marshaller and invoke have to change together. Non-optional
 * fields are read with !!, so a null or missing required value ends parsing with an exception
 * rather than giving a partial object.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

import java.io.IOException

import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.AwardType
import com.app.dream11.core.service.graphql.api.type.TierType
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.Operation as onRequestPermissionsResult
import com.app.dream11.core.service.graphql.api.type.ChannelCustomType
import com.app.dream11.core.service.graphql.api.type.StatType
import com.app.dream11.core.service.graphql.api.fragment.GRecentCommonMatch
import com.app.dream11.core.service.graphql.api.fragment.GRecentPerformance
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.core.service.graphql.api.type.UserType
import com.apollographql.apollo.api.Operation as GraphqlOperation

/**
 * Holds the six variable values, and equal values make equal queries because this is a data class.
 * userId, limit and the two flags are plain non-null values, and after is a non-null String, which
 * matches the Int!, String! and Boolean! declarations in QUERY_DOCUMENT. sites is sent as a list
 * of non-null strings, matching [String!]!.
 */
data class ProfileQuery(
    val userId: Int,
    val sites: List<String>,
    val limit: Int,
    val after: String,
    val isAwardsEnabled: Boolean,
    val showSkillScore: Boolean
) : Query<ProfileQuery.Data, ProfileQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The keys must match the variable names declared in QUERY_DOCUMENT and the variableName
        // entries in the RESPONSE_FIELDS argument maps of Data, User, RecentPerformance and
        // RecentCommonMatches, because those maps refer to variables only by these names. A fresh
        // map is built on every call.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["userId"] = this@ProfileQuery.userId
            this["sites"] = this@ProfileQuery.sites
            this["limit"] = this@ProfileQuery.limit
            this["after"] = this@ProfileQuery.after
            this["isAwardsEnabled"] = this@ProfileQuery.isAwardsEnabled
            this["showSkillScore"] = this@ProfileQuery.showSkillScore
        }

        // Writes the same six values as valueMap, in the same order, through typed writers rather
        // than a generic map, so each value is sent with the JSON type its declaration expects.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeInt("userId", this@ProfileQuery.userId)
            // sites becomes a JSON array with one string item per element, so an empty list is
            // written as an empty array rather than being left out.
            writer.writeList("sites") { listItemWriter ->
                this@ProfileQuery.sites.forEach {
                    listItemWriter.writeString(it)
                }
            }
            writer.writeInt("limit", this@ProfileQuery.limit)
            // after has no null path because the property is non-null; a first page still needs
            // some string value here.
            writer.writeString("after", this@ProfileQuery.after)
            writer.writeBoolean("isAwardsEnabled", this@ProfileQuery.isAwardsEnabled)
            writer.writeBoolean("showSkillScore", this@ProfileQuery.showSkillScore)
        }
    }

    /**
     * Delegates to OperationRequestBodyComposer with the caller's choice of whether to include the
     * query text and whether to ask for automatic persisted queries; the two overloads further
     * down fix both flags.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Returns the fixed OPERATION_ID constant from the companion.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * Returns the minified document built once in the companion, not a freshly minified copy.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT


    /**
     * Returns the parsed data unchanged, since this query uses Data for both the raw and the
     * wrapped type parameter.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Returns the single Variables object created at construction instead of building a new one on
     * each call.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * Returns the shared OPERATION_NAME object, whose name() matches the operation name written in
     * QUERY_DOCUMENT.
     */
    override fun name(): OperationName = OPERATION_NAME

    /**
     * Parsing entry point for the response data: the parser hands this mapper a reader on the data
     * object, and Data.invoke builds the whole tree from there, down through User and its
     * children.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        Data(it)
    }

    /**
     * Main parse path that the other three overloads all reach in the end. An IOException from
     * reading the source propagates to the caller, and a missing required field surfaces from the
     * nested invoke calls.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)


    /**
     * Copies the bytes into a fresh okio Buffer so the BufferedSource overload above can read
     * them.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT, so any custom scalar adapters the caller might have are not
     * applied on this path.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Routes through the ByteString overload with ScalarTypeAdapters.DEFAULT, then through the
     * buffer copy to the main parser.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)


    /**
     * Always sends the full query text and never asks for automatic persisted queries; only the
     * scalar adapters are the caller's choice.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Same as the overload above, with ScalarTypeAdapters.DEFAULT filled in.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

    /**
     * Constants shared by every ProfileQuery instance; they do not depend on the variable values.
     */
    companion object {
        // Fixed identifier returned by operationId(). It is a constant, not computed from
        // QUERY_DOCUMENT at run time, so editing the document text leaves this value unchanged.
        const val OPERATION_ID: String = 
          "60f3b0d2d6fa0d2d8ae71b3c278c8ab62e1039caff8ac3a3cd67de69241eabc8"

        // ${'$'} emits a literal dollar sign so Kotlin does not read $userId and the other
        // variables as string templates. The document asks for one user and appends the
        // GRecentPerformance and GRecentCommonMatch fragments that the two Fragments holders read.
        // Its aliases, Badges for awards and AwardEdge for edges, are the response keys used by
        // the RESPONSE_FIELDS arrays, and the @include on Badges matches the boolean condition on
        // User's last field. minify runs once, when the companion is initialised.
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "query profileQuery(${'$'}userId: Int!, ${'$'}sites: [String!]!, ${'$'}limit: Int!, ${'$'}after: String!, ${'$'}isAwardsEnabled: Boolean!, ${'$'}showSkillScore: Boolean!) {\n  user(id: ${'$'}userId) {\n    __typename\n    id\n    teamName\n    name\n    coverPicColorCode\n    userType\n    coverPic {\n      __typename\n      src\n    }\n    profilePic {\n      __typename\n      src\n    }\n    officialTick {\n      __typename\n      src\n    }\n    userTeamPrivacy {\n      __typename\n      isPrivacyEnabled\n      message\n    }\n    referralCode\n    isMobileVerified\n    mobileNumber\n    skillScore {\n      __typename\n      totalScore\n      matchesRemaining\n    }\n    userGuid\n    userLocation\n    relationStatus\n    countOfFollowers {\n      __typename\n      count\n    }\n    countOfFollowing {\n      __typename\n      count\n    }\n    careerStats(showSkillScore: ${'$'}showSkillScore) {\n      __typename\n      you\n      opp\n      statName\n      statType\n      youDisplayName\n      oppDisplayName\n    }\n    recentPerformance(sites: ${'$'}sites) {\n      __typename\n      recentMatches(limit: ${'$'}limit, after: ${'$'}after) {\n        __typename\n        ...GRecentPerformance\n      }\n    }\n    recentCommonMatches(sites: ${'$'}sites) {\n      __typename\n      commonMatchesStats {\n        __typename\n        commonMatchesCount\n        commonStats {\n          __typename\n          you\n          opp\n          statName\n          statType\n          youDisplayName\n          oppDisplayName\n        }\n      }\n      commonMatches(limit: ${'$'}limit, after: ${'$'}after) {\n        __typename\n        edges {\n          __typename\n          ...GRecentCommonMatch\n        }\n      }\n    }\n    channelInfo {\n      __typename\n      channelUrl\n      customType\n    }\n    Badges: awards(status: UNLOCKED) @include(if: ${'$'}isAwardsEnabled) {\n      __typename\n      totalAwards\n      AwardEdge: edges {\n        __typename\n        id\n        tag {\n          __typename\n          src\n        }\n        isSeen\n        image {\n          __typename\n          src\n        }\n        awardType\n        labelDisplayName\n        tierType\n      }\n    }\n  }\n}\nfragment GRecentPerformance on PaginatedRecentMatches {\n  __typename\n  edges {\n    __typename\n    id\n    tour {\n      __typename\n      id\n    }\n    name\n    startTime\n    userTeamsCount\n    dreamTeamPoints\n    roundResult\n    slug\n    displayName\n    squads {\n      __typename\n      flag {\n        __typename\n        src\n      }\n      shortName\n    }\n    bestUserTeam {\n      __typename\n      id\n      totalPoints\n    }\n  }\n}\nfragment GRecentCommonMatch on RecentCommonMatch {\n  __typename\n  id\n  name\n  startTime\n  slug\n  displayName\n  squads {\n    __typename\n    flag {\n      __typename\n      src\n    }\n    shortName\n  }\n  roundResult\n  youTeamSummary {\n    __typename\n    displayName\n    teamsCount\n    bestUserTeam {\n      __typename\n      id\n      totalPoints\n    }\n  }\n  oppTeamSummary {\n    __typename\n    displayName\n    teamsCount\n    bestUserTeam {\n      __typename\n      id\n      totalPoints\n    }\n  }\n  tour {\n    __typename\n    id\n  }\n}"
        )

        // Anonymous OperationName whose name() is the operation name used in QUERY_DOCUMENT.
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "profileQuery"
        }
    }

    /**
     * One unlocked award from the Badges list. tag and isSeen may be missing, while id, image,
     * awardType, labelDisplayName and tierType are required, and invoke throws if the response
     * lacks any of them. The __typename default is used only when code builds an AwardEdge
     * directly, because invoke always passes the value read from the response.
     */
    public data class AwardEdge(
        public val __typename: String = "Award",
        public val id: Int,
        public val tag: List<Tag>?,
        public val isSeen: Boolean?,
        public val image: List<Image>,
        public val awardType: AwardType,
        public val labelDisplayName: String,
        public val tierType: TierType
    ) {
        /**
         * Writes the fields in RESPONSE_FIELDS index order. Both enums are written as their
         * rawValue strings, which is the same form invoke reads back through safeValueOf.
         */
        public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], id)
            // When tag is null, the safe call in the item lambda writes no items; when it is
            // present, each Tag writes itself through its own marshaller.
            writer.writeList(RESPONSE_FIELDS[2], tag) { value, listItemWriter ->
                value?.forEach { value ->
                    listItemWriter.writeObject(value.marshaller())
                }
            }
            writer.writeBoolean(RESPONSE_FIELDS[3], isSeen)
            // image is non-null here, so every element is written through Image.marshaller.
            writer.writeList(RESPONSE_FIELDS[4], image) { value, listItemWriter ->
                value?.forEach { value ->
                    listItemWriter.writeObject(value.marshaller())
                }
            }
            writer.writeString(RESPONSE_FIELDS[5], awardType.rawValue)
            writer.writeString(RESPONSE_FIELDS[6], labelDisplayName)
            writer.writeString(RESPONSE_FIELDS[7], tierType.rawValue)
        }

        public companion object {
            /**
             * Each entry has the form forX(responseName, fieldName, arguments, optional,
             * conditions). marshaller and invoke both address entries by index, so reordering an
             * entry without updating both methods writes or reads the wrong field. The optional
             * flags here match the nullability of the constructor properties.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("id", "id", null, false, null),
                    ResponseField.forList("tag", "tag", null, true, null),
                    ResponseField.forBoolean("isSeen", "isSeen", null, true, null),
                    ResponseField.forList("image", "image", null, false, null),
                    ResponseField.forEnum("awardType", "awardType", null, false, null),
                    ResponseField.forString("labelDisplayName", "labelDisplayName", null, false,
                    null),
                    ResponseField.forEnum("tierType", "tierType", null, false, null)
                    )

            /**
             * Reads the fields in index order and builds the award. The !! calls make __typename,
             * id, labelDisplayName and both enum strings mandatory; a null or missing value throws
             * NullPointerException and fails the whole parse.
             */
            public operator fun invoke(reader: ResponseReader): AwardEdge {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readInt(RESPONSE_FIELDS[1])!!
                // A missing tag field leaves tag null. When the list is present, map { it!! }
                // rejects null elements, so a list such as [tagA, null] throws instead of keeping
                // the gap.
                val tag = reader.readList(RESPONSE_FIELDS[2]) { reader ->
                    reader.readObject<Tag> { reader ->
                        Tag(reader)
                    }
                }?.map { it!! }
                val isSeen = reader.readBoolean(RESPONSE_FIELDS[3])
                // image is required at two levels: readList(...)!! throws when the field is null,
                // and map { it!! } throws when any element is null. An empty list is accepted.
                val image = reader.readList(RESPONSE_FIELDS[4]) { reader ->
                    reader.readObject<Image> { reader ->
                        Image(reader)
                    }
                }!!.map { it!! }
                // Converts the raw string through AwardType.safeValueOf; what comes back for a
                // value the enum does not know is decided inside that type.
                val awardType = reader.readString(RESPONSE_FIELDS[5])!!.let { AwardType.safeValueOf(
                        it) }
                // Required; !! throws when the label is missing.
                val labelDisplayName = reader.readString(RESPONSE_FIELDS[6])!!
                // Same conversion pattern as awardType, using TierType.safeValueOf on a required
                // string.
                val tierType = reader.readString(RESPONSE_FIELDS[7])!!.let { TierType.safeValueOf(
                        it) }
                return AwardEdge(
                        __typename = __typename,
                        id = id,
                        tag = tag,
                        isSeen = isSeen,
                        image = image,
                        awardType = awardType,
                        labelDisplayName = labelDisplayName,
                        tierType = tierType
                )
            }

            /**
             * Wraps invoke in a ResponseFieldMapper for callers that need the mapper form rather
             * than the companion operator.
             */
            public fun Mapper(): ResponseFieldMapper<AwardEdge> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * Result of the aliased awards field. totalAwards is required, while the AwardEdge list may be
     * null. The Kotlin property is called awardEdge, but the response key it is read from is
     * AwardEdge.
     */
    public data class Badges(
        public val __typename: String = "AwardsResponse",
        public val totalAwards: Int,
        public val awardEdge: List<AwardEdge>?
    ) {
        /**
         * Writes __typename, totalAwards and then each AwardEdge through its own marshaller; a
         * null list produces no items.
         */
        public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], totalAwards)
            writer.writeList(RESPONSE_FIELDS[2], awardEdge) { value, listItemWriter ->
                value?.forEach { value ->
                    listItemWriter.writeObject(value.marshaller())
                }
            }
        }

        public companion object {
            /**
             * The list entry has responseName AwardEdge and fieldName edges, matching the alias
             * AwardEdge: edges in QUERY_DOCUMENT, so the reader looks up the key AwardEdge in the
             * JSON object.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("totalAwards", "totalAwards", null, false, null),
                    ResponseField.forList("AwardEdge", "edges", null, true, null)
                    )

            /**
             * __typename and totalAwards are required and forced with !!; the edges list is
             * optional.
             */
            public operator fun invoke(reader: ResponseReader): Badges {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val totalAwards = reader.readInt(RESPONSE_FIELDS[1])!!
                // An absent list gives a null awardEdge. Inside a present list, it!! throws on any
                // null element, so partial lists are not kept.
                val awardEdge = reader.readList(RESPONSE_FIELDS[2]) { reader ->
                    reader.readObject<AwardEdge> { reader ->
                        AwardEdge(reader)
                    }
                }?.map { it!! }
                return Badges(
                        __typename = __typename,
                        totalAwards = totalAwards,
                        awardEdge = awardEdge
                )
            }

            /**
             * Mapper form of invoke, the same pattern as the other nested types.
             */
            public fun Mapper(): ResponseFieldMapper<Badges> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * One row of the user's career stats: you, opp and statName are required strings, statType is
     * a required enum, and the two display names are optional. CommonStat repeats this exact shape
     * as a separate type, so a change to one does not carry over to the other.
     */
    data class CareerStat(
        val __typename: kotlin.String = "CareerStat",
        val you: kotlin.String,
        val opp: kotlin.String,
        val statName: kotlin.String,
        val statType: StatType,
        val youDisplayName: kotlin.String?,
        val oppDisplayName: kotlin.String?
    ) {
        /**
         * statType goes out as its rawValue, and the two display names are written as null when
         * they are null.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer ->
            writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this.you)
            writer.writeString(RESPONSE_FIELDS[2], this.opp)
            writer.writeString(RESPONSE_FIELDS[3], this.statName)
            writer.writeString(RESPONSE_FIELDS[4], this.statType.rawValue)
            writer.writeString(RESPONSE_FIELDS[5], this.youDisplayName)
            writer.writeString(RESPONSE_FIELDS[6], this.oppDisplayName)
        }

        companion object {
            /**
             * Same index layout as CommonStat: four required entries, then two optional
             * display-name strings.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null,
                        false, null),
                ResponseField.forString("you", "you", null, false, null),
                ResponseField.forString("opp", "opp", null, false, null),
                ResponseField.forString("statName", "statName", null,
                        false, null),
                ResponseField.forEnum("statType", "statType", null,
                        false, null),
                ResponseField.forString("youDisplayName", "youDisplayName", null,
                        true, null),
                ResponseField.forString("oppDisplayName", "oppDisplayName", null,
                        true, null)
            )

            /**
             * The four required fields use !! and throw when missing. youDisplayName and
             * oppDisplayName are read inside the constructor call and stay null when absent.
             */
            operator fun invoke(reader: ResponseReader): CareerStat {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val you = reader.readString(RESPONSE_FIELDS[1])!!
                val opp = reader.readString(RESPONSE_FIELDS[2])!!
                val statName = reader.readString(RESPONSE_FIELDS[3])!!
                // Kept as the raw string until the constructor call converts it with
                // StatType.safeValueOf.
                val statType = reader.readString(RESPONSE_FIELDS[4])!!
                return CareerStat(
                    __typename = __typename,
                    you = you,
                    opp = opp,
                    statName = statName,
                    statType = StatType.safeValueOf(statType),
                    youDisplayName = reader.readString(RESPONSE_FIELDS[5]),
                    oppDisplayName = reader.readString(RESPONSE_FIELDS[6])
                )
            }

            fun Mapper(): ResponseFieldMapper<CareerStat> = ResponseFieldMapper {
                    invoke(it) }
        }
    }

    /**
     * Channel url and custom type for the user. Both are required once channelInfo is present, but
     * User holds the whole object as optional, so a missing channelInfo gives null rather than an
     * error.
     */
    data class ChannelInfo(
        val __typename: kotlin.String = "ChannelInfo",
        val channelUrl: kotlin.String,
        val customType: ChannelCustomType
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer ->
            writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this.channelUrl)
            // The enum is written back as its rawValue, the same string invoke maps through
            // safeValueOf.
            writer.writeString(RESPONSE_FIELDS[2], this.customType.rawValue)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null,
                        false, null),
                ResponseField.forString("channelUrl", "channelUrl", null,
                        false, null),
                ResponseField.forEnum("customType", "customType", null,
                        false, null)
            )

            /**
             * channelUrl and the custom type string are both required and forced with !!.
             */
            operator fun invoke(reader: ResponseReader): ChannelInfo {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val channelUrl = reader.readString(RESPONSE_FIELDS[1])!!
                // Read as a raw string, then mapped with ChannelCustomType.safeValueOf in the
                // constructor call.
                val customType = reader.readString(RESPONSE_FIELDS[2])!!
                return ChannelInfo(
                    __typename = __typename,
                    channelUrl = channelUrl,
                    customType = ChannelCustomType.safeValueOf(customType)
                )
            }

            fun Mapper(): ResponseFieldMapper<ChannelInfo> = ResponseFieldMapper {
                    invoke(it) }
        }
    }

    /**
     * One page of common matches, requested with the limit and after variables. edges may be null,
     * and each Edge wraps a GRecentCommonMatch fragment.
     */
    data class CommonMatches(
        val __typename: kotlin.String = "PaginatedCommonMatches",
        val edges: List<Edge>?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer ->
            writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            // Each Edge writes its own __typename plus the fragment's fields into its list item.
            writer.writeList(RESPONSE_FIELDS[1], this.edges, { value, listItemWriter ->
                    value?.forEach {
                        listItemWriter.writeObject(it.marshaller())
                    }
                })
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null,
                        false, null),
                ResponseField.forList("edges", "edges", null, true, null)
            )

            /**
             * __typename is required; edges is optional.
             */
            operator fun invoke(reader: ResponseReader): CommonMatches {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                return CommonMatches(
                    __typename = __typename,
                    edges = reader.readList(RESPONSE_FIELDS[1]) {
                            // Each list item becomes an Edge. An absent list leaves edges null,
                            // but a present list must hold no null entries, or it!! throws.
                            it.readObject<com.app.dream11.core.service.graphql.api.profile
                                    .ProfileQuery.Edge> { Edge(it) }
                    }?.map { it!! }
                )
            }

            fun Mapper(): ResponseFieldMapper<CommonMatches> = ResponseFieldMapper {
                    invoke(it) }
        }
    }

  /**
   * Root of the response, holding exactly one required user. If the response has user as null,
   * parsing fails with an exception rather than returning Data with no user.
   */
  data class Data(
    val user: User
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      // Writes only the user object; all of its content comes from User.marshaller.
      return ResponseFieldMarshaller({ writer -> writer.writeObject(RESPONSE_FIELDS.get(0), user.marshaller()) })
    }

    companion object {
      /**
       * The id argument refers to the userId variable by name, matching user(id: $userId) in
       * QUERY_DOCUMENT, and the field is marked non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("user", "user", mapOf<String, Any>("id" to mapOf<String, Any>(
        "kind" to "Variable", 
        "variableName" to "userId"
      )), false, null))

      operator fun invoke(reader: ResponseReader): Data {
        // User.Companion::invoke builds the nested user from its own object, and !! turns a null
        // user into NullPointerException.
        val user = reader.readObject(RESPONSE_FIELDS.get(0), User.Companion::invoke)!!
        return Data(user)
      }

      @Suppress("unused")
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper<Data> { reader ->
        Data(reader)
      }
    }
  }

    /**
     * Summary for the common matches: a required commonMatchesCount and a required, non-null list
     * of CommonStat rows. The object itself is optional inside RecentCommonMatches.
     */
    data class CommonMatchesStats(
            val __typename: String = "CommonMatchesStats",
            val commonMatchesCount: Int,
            val commonStats: List<CommonStat>,
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeInt(RESPONSE_FIELDS[1], this.commonMatchesCount)
                // item?.marshaller() tolerates null items, although the list type and invoke never
                // let one in.
                writer.writeList(RESPONSE_FIELDS[2], this.commonStats) { value, listItemWriter ->
                    value?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
                }
            }
        }

        companion object {
            /**
             * commonStats is marked non-optional here, which agrees with the non-null List type
             * and the !! in invoke.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("commonMatchesCount", "commonMatchesCount", null, false, null),
                    ResponseField.forList("commonStats", "commonStats", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): CommonMatchesStats {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val commonMatchesCount = reader.readInt(RESPONSE_FIELDS[1])!!
                // commonStats is required at both levels: a null list throws at !!, and a null
                // element throws at it!!. An empty list is accepted and gives empty commonStats.
                val commonStats = reader.readList<CommonStat>(RESPONSE_FIELDS[2]) { reader ->
                    reader.readObject<CommonStat> { reader -> CommonStat.invoke(reader) }
                }!!.map { it!! }
                return CommonMatchesStats(
                        __typename = __typename,
                        commonMatchesCount = commonMatchesCount,
                        commonStats = commonStats
                )
            }

            fun Mapper(): ResponseFieldMapper<CommonMatchesStats> {
                return ResponseFieldMapper { reader ->
                    invoke(reader)
                }
            }
        }
    }

    /**
     * Same seven fields and nullability rules as CareerStat, read from commonStats inside
     * commonMatchesStats. Its default __typename is CareerStat, but that default applies only when
     * code builds a CommonStat directly, since invoke passes the value read from the response.
     */
    data class CommonStat(
            val __typename: String = "CareerStat",
            val you: String,
            val opp: String,
            val statName: String,
            val statType: StatType,
            val youDisplayName: String?,
            val oppDisplayName: String?,
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this.you)
                writer.writeString(RESPONSE_FIELDS[2], this.opp)
                writer.writeString(RESPONSE_FIELDS[3], this.statName)
                writer.writeString(RESPONSE_FIELDS[4], this.statType.rawValue)
                writer.writeString(RESPONSE_FIELDS[5], this.youDisplayName)
                writer.writeString(RESPONSE_FIELDS[6], this.oppDisplayName)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("you", "you", null, false, null),
                    ResponseField.forString("opp", "opp", null, false, null),
                    ResponseField.forString("statName", "statName", null, false, null),
                    ResponseField.forEnum("statType", "statType", null, false, null),
                    ResponseField.forString("youDisplayName", "youDisplayName", null, true, null),
                    ResponseField.forString("oppDisplayName", "oppDisplayName", null, true, null)
            )

            /**
             * Reads all seven fields in index order; the four required ones use !!, and the
             * display names stay null when absent.
             */
            operator fun invoke(reader: ResponseReader): CommonStat {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val you = reader.readString(RESPONSE_FIELDS[1])!!
                val opp = reader.readString(RESPONSE_FIELDS[2])!!
                val statName = reader.readString(RESPONSE_FIELDS[3])!!
                // Converted to StatType at once, unlike CareerStat, which converts inside the
                // constructor call; the result is the same.
                val statType = StatType.safeValueOf(reader.readString(RESPONSE_FIELDS[4])!!)
                val youDisplayName = reader.readString(RESPONSE_FIELDS[5])
                val oppDisplayName = reader.readString(RESPONSE_FIELDS[6])
                return CommonStat(
                        __typename = __typename,
                        you = you,
                        opp = opp,
                        statName = statName,
                        statType = statType,
                        youDisplayName = youDisplayName,
                        oppDisplayName = oppDisplayName,
                )
            }

            fun Mapper(): ResponseFieldMapper<CommonStat> {
                return ResponseFieldMapper { reader ->
                    invoke(reader)
                }
            }
        }
    }

    /**
     * Follower count held as a Double and read with readDouble, so a JSON integer such as 12 is
     * held as 12.0. count is required once the object is present.
     */
    data class CountOfFollowers(
            val __typename: String = "Count",
            val count: Double,
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                // Written back with writeDouble, so the serialized form is a number rather than a
                // string.
                writer.writeDouble(RESPONSE_FIELDS[1], this.count)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forDouble("count", "count", null, false, null)
            )

            /**
             * __typename and count are both required; a null count throws at !!.
             */
            operator fun invoke(reader: ResponseReader): CountOfFollowers {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val count = reader.readDouble(RESPONSE_FIELDS[1])!!
                return CountOfFollowers(
                        __typename = __typename,
                        count = count,
                )
            }

            fun Mapper(): ResponseFieldMapper<CountOfFollowers> {
                return ResponseFieldMapper { reader ->
                    invoke(reader)
                }
            }
        }
    }

  /**
   * Same shape and rules as CountOfFollowers, but a separate type. Both are optional on User,
   * independently of each other.
   */
  data class CountOfFollowing(
    val __typename: String = "Count", 
    val count: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller({ writer -> 
        writer.writeString(RESPONSE_FIELDS.get(0), __typename)
        writer.writeDouble(RESPONSE_FIELDS.get(1), count)
      })
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null), 
          ResponseField.forDouble("count", "count", null, false, null))

      operator fun invoke(reader: ResponseReader): CountOfFollowing {
        val __typename = reader.readString(RESPONSE_FIELDS.get(0))!!
        val count = reader.readDouble(RESPONSE_FIELDS.get(1))!!.toDouble()
        return CountOfFollowing(__typename, count)
      }

      @Suppress("unused")
      fun Mapper(): ResponseFieldMapper<CountOfFollowing> = ResponseFieldMapper<CountOfFollowing> { reader ->
        CountOfFollowing(reader)
      }
    }
  }

  /**
   * Artwork item with a required src. User holds a list of these, and both the list and its items
   * may be null.
   */
  data class CoverPic(
    val __typename: String = "Artwork", 
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller({ writer -> 
        writer.writeString(RESPONSE_FIELDS.get(0), __typename)
        writer.writeString(RESPONSE_FIELDS.get(1), src)
      })
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null), 
          ResponseField.forString("src", "src", null, false, null))

      /**
       * Both fields are required and forced with !!.
       */
      operator fun invoke(reader: ResponseReader): CoverPic {
        val __typename = reader.readString(RESPONSE_FIELDS.get(0))!!
        val src = reader.readString(RESPONSE_FIELDS.get(1))!!
        return CoverPic(__typename, src)
      }

      @Suppress("unused")
      fun Mapper(): ResponseFieldMapper<CoverPic> = ResponseFieldMapper<CoverPic> { reader ->
        CoverPic(reader)
      }
    }
  }

  /**
   * One entry of CommonMatches.edges. Besides __typename it holds only the fragments wrapper;
   * every other field belongs to GRecentCommonMatch, read from the same JSON object.
   */
  data class Edge(
    val __typename: String = "RecentCommonMatch", 
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller({ writer -> 
        writer.writeString(RESPONSE_FIELDS.get(0), __typename)
        // The fragment writes into the same writer, so its fields sit next to __typename in one
        // object rather than in a nested one, which mirrors how invoke reads them.
        fragments.marshaller().marshal(writer)
      })
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null), 
          ResponseField.forString("__typename", "__typename", null, false, null))

      /**
       * Reads __typename through entry 0; only that entry is used.
       */
      operator fun invoke(reader: ResponseReader): Edge {
        val __typename = reader.readString(RESPONSE_FIELDS.get(0))!!
        // Passes the same reader, not a nested one, because the fragment's fields sit on this
        // edge's own object.
        val fragments = Fragments(reader)
        return Edge(__typename, fragments)
      }

      @Suppress("unused")
      fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper<Edge> { reader ->
        Edge(reader)
      }
    }

    /**
     * Holds the GRecentCommonMatch fragment for one Edge. The fragment is required, so a null
     * result from readFragment throws at !!.
     */
    data class Fragments(
      val gRecentCommonMatch: GRecentCommonMatch
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        // writeFragment merges the fragment's own fields into the enclosing object's writer.
        return ResponseFieldMarshaller({ writer -> writer.writeFragment(gRecentCommonMatch.marshaller()) })
      }

      companion object {
        /**
         * A single fragment entry keyed on __typename with no conditions, so nothing here limits
         * which objects the fragment is read from.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments {
          // GRecentCommonMatch.Companion::invoke builds the fragment from the same reader, and !!
          // rejects a null result.
          val gRecentCommonMatch = reader.readFragment(RESPONSE_FIELDS.get(0), GRecentCommonMatch.Companion::invoke)!!
          return Fragments(gRecentCommonMatch)
        }

        @Suppress("unused")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper<Fragments> { reader ->
          Fragments(reader)
        }
      }
    }
  }

  /**
   * Artwork item inside AwardEdge.image; both fields are required.
   */
  data class Image(
    val __typename: String = "Artwork",
    val src: String
  ) {
    /**
     * Uses an explicit object implementing ResponseFieldMarshaller instead of the lambda form used
     * by other types; both forms write the same fields in the same order.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@Image.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@Image.src)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("src", "src", null, false, null))

      /**
       * Reads __typename and src by index, forcing both with !!.
       */
      operator fun invoke(reader: ResponseReader): Image {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Image(
          __typename = __typename,
          src = src
        )
      }

      fun Mapper(): ResponseFieldMapper<Image> = ResponseFieldMapper.invoke { Image(it) }
    }
  }

  /**
   * Artwork item for the user's officialTick list; the list and its items may be null on User, but
   * src is required inside each item.
   */
  data class OfficialTick(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@OfficialTick.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@OfficialTick.src)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("src", "src", null, false, null))

      /**
       * Both fields are required and forced with !!.
       */
      operator fun invoke(reader: ResponseReader): OfficialTick {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return OfficialTick(
          __typename = __typename,
          src = src
        )
      }

      fun Mapper(): ResponseFieldMapper<OfficialTick> = ResponseFieldMapper.invoke { OfficialTick(it) }
    }
  }

  /**
   * Artwork item for the user's profilePic list, with the same rules as CoverPic and OfficialTick.
   */
  data class ProfilePic(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@ProfilePic.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@ProfilePic.src)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("src", "src", null, false, null))

      /**
       * Both fields are required and forced with !!.
       */
      operator fun invoke(reader: ResponseReader): ProfilePic {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return ProfilePic(
          __typename = __typename,
          src = src
        )
      }

      fun Mapper(): ResponseFieldMapper<ProfilePic> = ResponseFieldMapper.invoke { ProfilePic(it) }
    }
  }

  /**
   * Matches the user has in common, fetched for the sites variable. Both the stats summary and the
   * page of matches are optional and may be null independently of each other.
   */
  data class RecentCommonMatches(
    val __typename: String = "RecentCommonMatches",
    val commonMatchesStats: CommonMatchesStats?,
    val commonMatches: CommonMatches?
  ) {
    /**
     * Nested objects are written through their own marshallers, and a null child is written as
     * null.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@RecentCommonMatches.__typename)
        writer.writeObject(RESPONSE_FIELDS[1], this@RecentCommonMatches.commonMatchesStats?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[2], this@RecentCommonMatches.commonMatches?.marshaller())
      }
    }

    companion object {
      /**
       * Only commonMatches carries arguments. limit and after name the query variables, so the
       * same limit and after values page both recentMatches and commonMatches.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> =
          arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forObject("commonMatchesStats", "commonMatchesStats", null, true,
              null), ResponseField.forObject("commonMatches", "commonMatches",
              mapOf("limit" to mapOf("kind" to "Variable", "variableName" to "limit"),
              "after" to mapOf("kind" to "Variable", "variableName" to "after")), true, null))

      /**
       * __typename is required; both children are read with readObject and stay null when the
       * response leaves them out.
       */
      operator fun invoke(reader: ResponseReader): RecentCommonMatches {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val commonMatchesStats = reader.readObject<CommonMatchesStats>(RESPONSE_FIELDS[1]) {
          reader -> CommonMatchesStats(reader)
        }

        val commonMatches = reader.readObject<CommonMatches>(RESPONSE_FIELDS[2]) { reader ->
          CommonMatches(reader)
        }

        return RecentCommonMatches(
          __typename = __typename,
          commonMatchesStats = commonMatchesStats,
          commonMatches = commonMatches
        )
      }

      fun Mapper(): ResponseFieldMapper<RecentCommonMatches> = ResponseFieldMapper.invoke { RecentCommonMatches(it) }
    }
  }

    /**
     * One page of the user's recent matches. Like Edge, it keeps __typename itself and takes
     * everything else from the GRecentPerformance fragment read off the same object.
     */
    data class RecentMatches(
        val __typename: String = "PaginatedRecentMatches",
        val fragments: Fragments
    ) {
        /**
         * Writes __typename, then lets the fragment add its fields to the same writer.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        /**
         * Holds the GRecentPerformance fragment for RecentMatches; it is required.
         */
        data class Fragments(
            val gRecentPerformance: GRecentPerformance
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(gRecentPerformance.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

                /**
                 * !! makes the fragment mandatory, so a null from readFragment fails the whole
                 * parse.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                        gRecentPerformance = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
                            GRecentPerformance.invoke(reader)
                        }!!
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return ResponseFieldMapper { invoke(it) }
                }
            }
        }

        companion object {
            /**
             * Only entry 0 is read; the fragment is read through the Fragments companion's own
             * array.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads __typename first and then hands the same reader to Fragments.invoke.
             */
            operator fun invoke(reader: ResponseReader): RecentMatches {
                return RecentMatches(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    fragments = RecentMatches.Fragments.invoke(reader)
                )
            }

            fun Mapper(): ResponseFieldMapper<RecentMatches> {
                return ResponseFieldMapper { invoke(it) }
            }
        }
    }

    /**
     * Wrapper for recent matches filtered by the sites variable. recentMatches is optional and
     * paged by limit and after.
     */
    data class RecentPerformance(
        val __typename: String = "RecentPerformance",
        val recentMatches: RecentMatches?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], recentMatches?.marshaller())
        }

        companion object {
            /**
             * The arguments map ties limit and after to the query variables of the same names,
             * matching recentMatches(limit: $limit, after: $after).
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject(
                        "recentMatches", "recentMatches", mapOf(
                        "limit" to mapOf("kind" to "Variable", "variableName" to "limit"),
                        "after" to mapOf("kind" to "Variable", "variableName" to "after")
                ), true, null)
            )

            /**
             * __typename is required; a missing recentMatches gives null.
             */
            operator fun invoke(reader: ResponseReader): RecentPerformance {
                return RecentPerformance(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    recentMatches = reader.readObject<RecentMatches>(RESPONSE_FIELDS[1]) { reader ->
                        RecentMatches.invoke(reader)
                    }
                )
            }

            fun Mapper(): ResponseFieldMapper<RecentPerformance> {
                return ResponseFieldMapper { invoke(it) }
            }
        }
    }

    /**
     * totalScore may be null while matchesRemaining is required, and the whole object is optional
     * on User. It is requested whatever showSkillScore is set to, because that variable only goes
     * to careerStats.
     */
    data class SkillScore(
        val __typename: String = "SkillScore",
        val totalScore: Int?,
        val matchesRemaining: Int
    ) {
        /**
         * writeInt accepts the nullable totalScore, so a null score is written as null.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], totalScore)
            writer.writeInt(RESPONSE_FIELDS[2], matchesRemaining)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("totalScore", "totalScore", null, true, null),
                ResponseField.forInt("matchesRemaining", "matchesRemaining", null, false, null)
            )

            /**
             * Only __typename and matchesRemaining use !!; totalScore keeps whatever readInt
             * returns, including null.
             */
            operator fun invoke(reader: ResponseReader): SkillScore {
                return SkillScore(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    totalScore = reader.readInt(RESPONSE_FIELDS[1]),
                    matchesRemaining = reader.readInt(RESPONSE_FIELDS[2])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<SkillScore> {
                return ResponseFieldMapper { invoke(it) }
            }
        }
    }

    /**
     * Artwork item inside AwardEdge.tag; src is required in each item.
     */
    data class Tag(
        val __typename: String = "Artwork",
        val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], src)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null)
            )

            /**
             * Both fields are required and forced with !!.
             */
            operator fun invoke(reader: ResponseReader): Tag {
                return Tag(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    src = reader.readString(RESPONSE_FIELDS[1])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Tag> {
                return ResponseFieldMapper { invoke(it) }
            }
        }
    }

  /**
   * data model for User
   */
  data class User(
          val __typename: String = "Opponent",
          val id : Int,
          val teamName : String?,
          val name : String?,
          val coverPicColorCode : String?,
          val userType : UserType?,
          val coverPic : List<CoverPic?>?,
          val profilePic : List<ProfilePic?>?,
          val officialTick : List<OfficialTick?>?,
          val userTeamPrivacy : UserTeamPrivacy?,
          val referralCode : String?,
          val isMobileVerified : Boolean,
          val mobileNumber : String?,
          val skillScore : SkillScore?,
          val userGuid : String?,
          val userLocation : String?,
          val relationStatus : MyConnectionStatus?,
          val countOfFollowers : CountOfFollowers?,
          val countOfFollowing : CountOfFollowing?,
          val careerStats : List<CareerStat?>?,
          val recentPerformance : RecentPerformance?,
          val recentCommonMatches : RecentCommonMatches?,
          val channelInfo : ChannelInfo?,
          val badges : Badges?
  ) {
    /**
     * Writes the user's fields in RESPONSE_FIELDS order. Null objects and null enums are written
     * as null, and list items may themselves be null, which the value?.marshaller() calls allow.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], teamName)
        writer.writeString(RESPONSE_FIELDS[3], name)
        writer.writeString(RESPONSE_FIELDS[4], coverPicColorCode)
        // The enum goes out as its rawValue, or null when userType is null.
        writer.writeString(RESPONSE_FIELDS[5], userType?.rawValue)
        writer.writeList(RESPONSE_FIELDS[6], coverPic) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
        writer.writeList(RESPONSE_FIELDS[7], profilePic) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
        writer.writeList(RESPONSE_FIELDS[8], officialTick) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
        writer.writeObject(RESPONSE_FIELDS[9], userTeamPrivacy?.marshaller())
        writer.writeString(RESPONSE_FIELDS[10], referralCode)
        writer.writeBoolean(RESPONSE_FIELDS[11], isMobileVerified)
        writer.writeString(RESPONSE_FIELDS[12], mobileNumber)
        writer.writeObject(RESPONSE_FIELDS[13], skillScore?.marshaller())
        writer.writeString(RESPONSE_FIELDS[14], userGuid)
        writer.writeString(RESPONSE_FIELDS[15], userLocation)
        writer.writeString(RESPONSE_FIELDS[16], relationStatus?.rawValue)
        writer.writeObject(RESPONSE_FIELDS[17], countOfFollowers?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[18], countOfFollowing?.marshaller())
        writer.writeList(RESPONSE_FIELDS[19], careerStats) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
        writer.writeObject(RESPONSE_FIELDS[20], recentPerformance?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[21], recentCommonMatches?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[22], channelInfo?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[23], badges?.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("teamName", "teamName", null, true, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forString("coverPicColorCode", "coverPicColorCode", null, true, null),
        ResponseField.forEnum("userType", "userType", null, true, null),
        ResponseField.forList("coverPic", "coverPic", null, true, null),
        ResponseField.forList("profilePic", "profilePic", null, true, null),
        ResponseField.forList("officialTick", "officialTick", null, true, null),
        ResponseField.forObject("userTeamPrivacy", "userTeamPrivacy", null, true, null),
        ResponseField.forString("referralCode", "referralCode", null, true, null),
        ResponseField.forBoolean("isMobileVerified", "isMobileVerified", null, false, null),
        ResponseField.forString("mobileNumber", "mobileNumber", null, true, null),
        ResponseField.forObject("skillScore", "skillScore", null, true, null),
        ResponseField.forString("userGuid", "userGuid", null, true, null),
        ResponseField.forString("userLocation", "userLocation", null, true, null),
        ResponseField.forEnum("relationStatus", "relationStatus", null, true, null),
        ResponseField.forObject("countOfFollowers", "countOfFollowers", null, true, null),
        ResponseField.forObject("countOfFollowing", "countOfFollowing", null, true, null),
        ResponseField.forList("careerStats", "careerStats", mapOf<String, Any>("showSkillScore" to mapOf<String, Any>("kind" to "Variable", "variableName" to "showSkillScore")), true, null),
        ResponseField.forObject("recentPerformance", "recentPerformance", mapOf<String, Any>("sites" to mapOf<String, Any>("kind" to "Variable", "variableName" to "sites")), true, null),
        ResponseField.forObject("recentCommonMatches", "recentCommonMatches", mapOf<String, Any>("sites" to mapOf<String, Any>("kind" to "Variable", "variableName" to "sites")), true, null),
        ResponseField.forObject("channelInfo", "channelInfo", null, true, null),
        ResponseField.forObject("Badges", "awards", mapOf<String, Any>("status" to "UNLOCKED"), true, listOf(
                  ResponseField.Condition.booleanCondition("isAwardsEnabled", false)
                ))
      )

      /**
       * Reads every field in index order. Only __typename, id and isMobileVerified are forced with
       * !!, so a null in any of those throws. List fields keep null elements, unlike the lists
       * inside AwardEdge and Badges, and enum strings go through safeValueOf only when present, so
       * a missing userType or relationStatus stays null.
       */
      operator fun invoke(reader: ResponseReader): User = reader.run {
        User(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readInt(RESPONSE_FIELDS[1])!!,
          teamName = reader.readString(RESPONSE_FIELDS[2]),
          name = reader.readString(RESPONSE_FIELDS[3]),
          coverPicColorCode = reader.readString(RESPONSE_FIELDS[4]),
          userType = reader.readString(RESPONSE_FIELDS[5])?.let{ UserType.safeValueOf(it) },
          coverPic = reader.readList<CoverPic>(RESPONSE_FIELDS[6]) { reader ->
            reader.readObject<CoverPic> { reader ->
              CoverPic(reader)
            }
          },
          profilePic = reader.readList<ProfilePic>(RESPONSE_FIELDS[7]) { reader ->
            reader.readObject<ProfilePic> { reader ->
              ProfilePic(reader)
            }
          },
          officialTick = reader.readList<OfficialTick>(RESPONSE_FIELDS[8]) { reader ->
            reader.readObject<OfficialTick> { reader ->
              OfficialTick(reader)
            }
          },
          userTeamPrivacy = reader.readObject<UserTeamPrivacy>(RESPONSE_FIELDS[9]) { reader ->
            UserTeamPrivacy(reader)
          },
          referralCode = reader.readString(RESPONSE_FIELDS[10]),
          isMobileVerified = reader.readBoolean(RESPONSE_FIELDS[11])!!,
          mobileNumber = reader.readString(RESPONSE_FIELDS[12]),
          skillScore = reader.readObject<SkillScore>(RESPONSE_FIELDS[13]) { reader ->
            SkillScore(reader)
          },
          userGuid = reader.readString(RESPONSE_FIELDS[14]),
          userLocation = reader.readString(RESPONSE_FIELDS[15]),
          relationStatus = reader.readString(RESPONSE_FIELDS[16])?.let{ MyConnectionStatus.safeValueOf(it) },
          countOfFollowers = reader.readObject<CountOfFollowers>(RESPONSE_FIELDS[17]) { reader ->
            CountOfFollowers(reader)
          },
          countOfFollowing = reader.readObject<CountOfFollowing>(RESPONSE_FIELDS[18]) { reader ->
            CountOfFollowing(reader)
          },
          careerStats = reader.readList<CareerStat>(RESPONSE_FIELDS[19]) { reader ->
            reader.readObject<CareerStat> { reader ->
              CareerStat(reader)
            }
          },
          recentPerformance = reader.readObject<RecentPerformance>(RESPONSE_FIELDS[20]) { reader ->
            RecentPerformance(reader)
          },
          recentCommonMatches = reader.readObject<RecentCommonMatches>(RESPONSE_FIELDS[21]) {
              reader ->
            RecentCommonMatches(reader)
          },
          channelInfo = reader.readObject<ChannelInfo>(RESPONSE_FIELDS[22]) { reader ->
            ChannelInfo(reader)
          },
          badges = reader.readObject<Badges>(RESPONSE_FIELDS[23]) { reader ->
            Badges(reader)
          }
        )
      }


      /**
       * Mapper form of invoke for User.
       */
      fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper.invoke {
        invoke(it)
      }
}

    /**
     * Compares all 24 properties one by one in declaration order and returns false at the first
     * difference. A property added to User has to be added here, in hashCode and in toString too,
     * or these overrides will not take it into account.
     */
    override fun equals(other: Any?): Boolean {
      // Same instance short-circuits to true before any field is compared.
      if (this === other) return true
      // Any other type, and null, compares unequal.
      if (other !is User) return false
      if (__typename != other.__typename) return false
      if (id != other.id) return false
      if (teamName != other.teamName) return false
      if (name != other.name) return false
      if (coverPicColorCode != other.coverPicColorCode) return false
      if (userType != other.userType) return false
      if (coverPic != other.coverPic) return false
      if (profilePic != other.profilePic) return false
      if (officialTick != other.officialTick) return false
      if (userTeamPrivacy != other.userTeamPrivacy) return false
      if (referralCode != other.referralCode) return false
      if (isMobileVerified != other.isMobileVerified) return false
      if (mobileNumber != other.mobileNumber) return false
      if (skillScore != other.skillScore) return false
      if (userGuid != other.userGuid) return false
      if (userLocation != other.userLocation) return false
      if (relationStatus != other.relationStatus) return false
      if (countOfFollowers != other.countOfFollowers) return false
      if (countOfFollowing != other.countOfFollowing) return false
      if (careerStats != other.careerStats) return false
      if (recentPerformance != other.recentPerformance) return false
      if (recentCommonMatches != other.recentCommonMatches) return false
      if (channelInfo != other.channelInfo) return false
      if (badges != other.badges) return false
      return true
    }


    /**
     * Folds each property in with the step 31 * result + part, counting null as 0 and letting Int
     * overflow wrap. For example, if __typename hashes to h and id is 5, result is 31 * h + 5
     * after the id step, and a null teamName then gives 31 * (31 * h + 5).
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      // id is an Int, so its value is added directly rather than through hashCode().
      result = 31 * result + id
      result = 31 * result + (teamName?.hashCode() ?: 0)
      result = 31 * result + (name?.hashCode() ?: 0)
      result = 31 * result + (coverPicColorCode?.hashCode() ?: 0)
      result = 31 * result + (userType?.hashCode() ?: 0)
      result = 31 * result + (coverPic?.hashCode() ?: 0)
      result = 31 * result + (profilePic?.hashCode() ?: 0)
      result = 31 * result + (officialTick?.hashCode() ?: 0)
      result = 31 * result + (userTeamPrivacy?.hashCode() ?: 0)
      result = 31 * result + (referralCode?.hashCode() ?: 0)
      // a flag contributes 1 or 0, not Boolean.hashCode()
      result = 31 * result + (if (isMobileVerified) 1 else 0)
      result = 31 * result + (mobileNumber?.hashCode() ?: 0)
      result = 31 * result + (skillScore?.hashCode() ?: 0)
      result = 31 * result + (userGuid?.hashCode() ?: 0)
      result = 31 * result + (userLocation?.hashCode() ?: 0)
      result = 31 * result + (relationStatus?.hashCode() ?: 0)
      result = 31 * result + (countOfFollowers?.hashCode() ?: 0)
      result = 31 * result + (countOfFollowing?.hashCode() ?: 0)
      result = 31 * result + (careerStats?.hashCode() ?: 0)
      result = 31 * result + (recentPerformance?.hashCode() ?: 0)
      result = 31 * result + (recentCommonMatches?.hashCode() ?: 0)
      result = 31 * result + (channelInfo?.hashCode() ?: 0)
      result = 31 * result + (badges?.hashCode() ?: 0)
      return result
    }

    /**
     * Lists every property by name, including mobileNumber and referralCode, so any log of a User
     * contains those values too.
     */
    override fun toString(): String = "User(__typename=$__typename, id=$id, teamName=$teamName, name=$name, coverPicColorCode=$coverPicColorCode, userType=$userType, coverPic=$coverPic, profilePic=$profilePic, officialTick=$officialTick, userTeamPrivacy=$userTeamPrivacy, referralCode=$referralCode, isMobileVerified=$isMobileVerified, mobileNumber=$mobileNumber, skillScore=$skillScore, userGuid=$userGuid, userLocation=$userLocation, relationStatus=$relationStatus, countOfFollowers=$countOfFollowers, countOfFollowing=$countOfFollowing, careerStats=$careerStats, recentPerformance=$recentPerformance, recentCommonMatches=$recentCommonMatches, channelInfo=$channelInfo, badges=$badges)"
}

  /**
   * Privacy flag and message for the user's teams; both may be null, and only __typename is
   * required.
   */
  data class UserTeamPrivacy(
    val __typename: String = "UserTeamPrivacy",
    val isPrivacyEnabled: Boolean?,
    val message: String?
  ) {
    /**
     * isPrivacyEnabled and message are written as null when they are null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], isPrivacyEnabled)
      writer.writeString(RESPONSE_FIELDS[2], message)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("isPrivacyEnabled", "isPrivacyEnabled", null, true, null),
        ResponseField.forString("message", "message", null, true, null)
      )

      /**
       * reader.run makes the reader the receiver, although the body still names reader explicitly;
       * only __typename is forced with !!.
       */
      operator fun invoke(reader: ResponseReader): UserTeamPrivacy = reader.run {
        UserTeamPrivacy(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          isPrivacyEnabled = reader.readBoolean(RESPONSE_FIELDS[1]),
          message = reader.readString(RESPONSE_FIELDS[2])
        )
      }

      /**
       * Mapper form of invoke for UserTeamPrivacy.
       */
      fun Mapper(): ResponseFieldMapper<UserTeamPrivacy> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }
}
