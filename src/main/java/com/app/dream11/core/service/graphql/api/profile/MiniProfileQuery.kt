/*
 * Defines one GraphQL query operation for the Apollo client that asks for a user's mini profile by
 * id and turns the JSON reply into nested immutable data classes. To send it, the client takes the
 * query text from queryDocument() and the two values from variables(). To read the reply, parse
 * hands it to SimpleOperationResponseParser, which calls responseFieldMapper(); that goes to
 * Data.invoke, then User.invoke, then each child's invoke. Each nested class has a private
 * RESPONSE_FIELDS array that both its invoke (read) and its marshaller (write) index by position,
 * so the array, the reader arguments, the writer calls and the field order in QUERY_DOCUMENT must
 * stay in step. The isAwardsEnabled flag is sent as a variable and also decides whether awards is
 * requested at all.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.ChannelCustomType
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.core.service.graphql.api.type.StatType
import com.app.dream11.core.service.graphql.api.type.UserType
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
import com.apollographql.apollo.api.Operation as GraphQLOperation
import com.apollographql.apollo.api.Response
import okio.ByteString

/**
 * Equality and hashing of this data class cover only id and isAwardsEnabled, the two constructor
 * values. These are also the only values sent as variables, so two queries built with the same
 * pair compose the same request body.
 */
data class MiniProfileQuery(val id: Int, val isAwardsEnabled: Boolean) : Query<MiniProfileQuery.Data, MiniProfileQuery.Data, GraphQLOperation.Variables> {

    companion object {
        /**
         * Constant returned by operationId(). Nothing in this file derives it from QUERY_DOCUMENT,
         * so editing the document leaves it unchanged.
         */
        const val OPERATION_ID = "bb3243d12533d3d31d30d666f359b045dc33f2b7866ad1f6286fd339d904946a"
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query MiniProfileQuery(\$id: Int!, \$isAwardsEnabled: Boolean!) {\n  user(id: \$id) {\n    __typename\n    id\n    userGuid\n    userType\n    userFullName\n    userLocation\n    teamName\n    name\n    profilePic {\n      __typename\n      src\n    }\n    officialTick {\n      __typename\n      src\n    }\n    skillScoreTotal {\n      __typename\n      totalScore\n    }\n    isMobileVerified\n    relationStatus\n    careerStats {\n      __typename\n      statName\n      statType\n      opp\n    }\n    channelInfo {\n      __typename\n      channelUrl\n      customType\n    }\n    awards(status: UNLOCKED) @include(if: \$isAwardsEnabled) {\n      __typename\n      totalAwards\n      edges {\n        __typename\n        image {\n          __typename\n          src\n        }\n      }\n    }\n  }\n}")
        /**
         * Returned by name(). The string matches the operation name declared at the start of
         * QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "MiniProfileQuery"
            }
        }
    }

    /**
     * Root of the parsed reply. It holds the single user object, which may not be null.
     */
    data class Data(val user: MiniProfileQuery.User) : GraphQLOperation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            // Writes user back under the same descriptor used to read it and leaves the nested
            // fields to User.marshaller().
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], this@Data.user.marshaller())
            }
        }

        companion object {
            /**
             * The id argument names the query variable id rather than a fixed value, so the actual
             * argument comes from the operation's variables, the same value valueMap stores under
             * "id". The field is not optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("user", "user", mapOf<String, Any>("id" to mapOf<String, Any>("kind" to "Variable", "variableName" to "id")), false, null))
            /**
             * Reads the user object through User.invoke. The !! turns a null user into a
             * NullPointerException, so a reply with user null fails to parse instead of yielding a
             * Data.
             */
            operator fun invoke(reader: ResponseReader): MiniProfileQuery.Data {
                return Data(reader.readObject(RESPONSE_FIELDS[0]) { objectReader ->
                        User.invoke(objectReader) }!!)
            }

            /**
             * Wraps invoke in the ResponseFieldMapper form, so it reads exactly as
             * responseFieldMapper() at the end of the class does.
             */
            fun Mapper(): ResponseFieldMapper<MiniProfileQuery.Data> {
                return ResponseFieldMapper.invoke { reader ->
                    invoke(reader)
                }
            }
        }
    }

    /**
     * Holds the selected user fields in query order. Most are nullable, matching optional true in
     * RESPONSE_FIELDS, while __typename, id and isMobileVerified are required. The __typename
     * default only applies when a User is built by hand, since invoke always passes the value read
     * from the reply.
     */
    data class User(val __typename: String = "Opponent",
                    val id: Int,
                    val userGuid: String?,
                    val userType: UserType?,
                    val userFullName: String?,
                    val userLocation: String?,
                    val teamName: String?,
                    val name: String?,
                    val profilePic: List<MiniProfileQuery.ProfilePic?>?,
                    val officialTick: List<MiniProfileQuery.OfficialTick?>?,
                    val skillScoreTotal: MiniProfileQuery.SkillScoreTotal?,
                    val isMobileVerified: Boolean,
                    val relationStatus: MyConnectionStatus?,
                    val careerStats: List<MiniProfileQuery.CareerStat?>?,
                    val channelInfo: MiniProfileQuery.ChannelInfo?,
                    val awards: MiniProfileQuery.Awards?) {
        /**
         * Writes each field at the same index that invoke reads it from. A null child object or
         * list is written as null instead of calling its marshaller.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@User.__typename)
                writer.writeInt(RESPONSE_FIELDS[1], this@User.id)
                writer.writeString(RESPONSE_FIELDS[2], this@User.userGuid)
                // Enums are written as their rawValue string, the reverse of the safeValueOf step
                // in invoke; a null enum writes null.
                writer.writeString(RESPONSE_FIELDS[3], this@User.userType?.rawValue)
                writer.writeString(RESPONSE_FIELDS[4], this@User.userFullName)
                writer.writeString(RESPONSE_FIELDS[5], this@User.userLocation)
                writer.writeString(RESPONSE_FIELDS[6], this@User.teamName)
                writer.writeString(RESPONSE_FIELDS[7], this@User.name)
                // Null items inside the list are kept and written as null objects, because
                // item?.marshaller() yields null. A null list skips the loop.
                writer.writeList(RESPONSE_FIELDS[8], this@User.profilePic) { value, listItemWriter ->
                    value?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
                }
                writer.writeList(RESPONSE_FIELDS[9], this@User.officialTick) { value, listItemWriter ->
                    value?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
                }
                // A null skillScoreTotal writes a null object, since the safe call never reaches
                // the child marshaller.
                writer.writeObject(RESPONSE_FIELDS[10], this@User.skillScoreTotal?.marshaller())
                writer.writeBoolean(RESPONSE_FIELDS[11], this@User.isMobileVerified)
                writer.writeString(RESPONSE_FIELDS[12], this@User.relationStatus?.rawValue)
                writer.writeList(RESPONSE_FIELDS[13], this@User.careerStats) { value, listItemWriter ->
                    value?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
                }
                writer.writeObject(RESPONSE_FIELDS[14], this@User.channelInfo?.marshaller())
                // When awards is null, for example because the field was left out of the reply, a
                // null object is written under the awards descriptor.
                writer.writeObject(RESPONSE_FIELDS[15], this@User.awards?.marshaller())
            }
        }

        companion object {
            // The awards field is only requested when isAwardsEnabled is true
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forInt("id", "id", null, false, null), ResponseField.forString("userGuid", "userGuid", null, true, null), ResponseField.forEnum("userType", "userType", null, true, null), ResponseField.forString("userFullName", "userFullName", null, true, null), ResponseField.forString("userLocation", "userLocation", null, true, null), ResponseField.forString("teamName", "teamName", null, true, null), ResponseField.forString("name", "name", null, true, null), ResponseField.forList("profilePic", "profilePic", null, true, null), ResponseField.forList("officialTick", "officialTick", null, true, null), ResponseField.forObject("skillScoreTotal", "skillScoreTotal", null, true, null), ResponseField.forBoolean("isMobileVerified", "isMobileVerified", null, false, null), ResponseField.forEnum("relationStatus", "relationStatus", null, true, null), ResponseField.forList("careerStats", "careerStats", null, true, null), ResponseField.forObject("channelInfo", "channelInfo", null, true, null), ResponseField.forObject("awards", "awards", mapOf<String, Any>("status" to "UNLOCKED"), true, listOf(ResponseField.Condition.booleanCondition("isAwardsEnabled", false))))
            /**
             * Reads descriptors 0 to 15 in order, matching the constructor's parameter order.
             * __typename, id and isMobileVerified use !!, so a missing value throws
             * NullPointerException. Enum strings become enums through safeValueOf only when
             * present, so a null userType or relationStatus stays null. The three lists take no
             * !!, so both the lists and their items may be null.
             */
            operator fun invoke(reader: ResponseReader): MiniProfileQuery.User {
                return User(reader.readString(RESPONSE_FIELDS[0])!!, reader.readInt(
                        RESPONSE_FIELDS[1])!!,
                        reader.readString(RESPONSE_FIELDS[2]), reader.readString(
                        RESPONSE_FIELDS[3])?.let { UserType.safeValueOf(it) }, reader.readString(
                        RESPONSE_FIELDS[4]), reader.readString(RESPONSE_FIELDS[5]), reader.readString(
                        RESPONSE_FIELDS[6]), reader.readString(RESPONSE_FIELDS[7]),
                        reader.readList(RESPONSE_FIELDS[8]) { listItemReader ->
                            listItemReader.readObject { objectReader -> ProfilePic.invoke(objectReader) }
                        },
                        reader.readList(RESPONSE_FIELDS[9]) { listItemReader ->
                            listItemReader.readObject { objectReader -> OfficialTick.invoke(objectReader) }
                        },
                        reader.readObject(RESPONSE_FIELDS[10]) { objectReader ->
                            SkillScoreTotal.invoke(objectReader)
                        },
                        reader.readBoolean(RESPONSE_FIELDS[11])!!, reader.readString(
                        RESPONSE_FIELDS[12])?.let { MyConnectionStatus.safeValueOf(it) },
                        reader.readList(RESPONSE_FIELDS[13]) { listItemReader ->
                            listItemReader.readObject { objectReader -> CareerStat.invoke(objectReader) }
                        },
                        reader.readObject(RESPONSE_FIELDS[14]) { objectReader ->
                            ChannelInfo.invoke(objectReader)
                        }, reader.readObject(
                        RESPONSE_FIELDS[15]) { objectReader -> Awards.invoke(objectReader) })
            }

            fun Mapper(): ResponseFieldMapper<MiniProfileQuery.User> {
                return ResponseFieldMapper.invoke { reader ->
                    invoke(reader)
                }
            }
        }
    }

    /**
     * Holds one entry of User.profilePic. Both fields are required.
     */
    data class ProfilePic(val __typename: String = "Artwork",
                          val src: String) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@ProfilePic.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this@ProfilePic.src)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("src", "src", null, false, null))
            operator fun invoke(reader: ResponseReader): MiniProfileQuery.ProfilePic {
                // Both reads use !!, so a reply item with a null src throws NullPointerException,
                // as its descriptor marks it not optional.
                return ProfilePic(reader.readString(MiniProfileQuery.ProfilePic.RESPONSE_FIELDS[0])!!,
                        reader.readString(RESPONSE_FIELDS[1])!!)
            }

            fun Mapper(): ResponseFieldMapper<MiniProfileQuery.ProfilePic> {
                return ResponseFieldMapper.invoke { reader ->
                    invoke(reader)
                }
            }
        }
    }

    /**
     * Same shape and descriptors as ProfilePic, kept as its own type for the officialTick list.
     */
    data class OfficialTick(val __typename: String = "Artwork",
                            val src: String) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@OfficialTick.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this@OfficialTick.src)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("src", "src", null, false, null))
            operator fun invoke(reader: ResponseReader): MiniProfileQuery.OfficialTick {
                // As with ProfilePic, a null __typename or src throws NullPointerException while
                // reading.
                return OfficialTick(reader.readString(MiniProfileQuery.OfficialTick.RESPONSE_FIELDS[0])!!,
                        reader.readString(RESPONSE_FIELDS[1])!!)
            }

            fun Mapper(): ResponseFieldMapper<MiniProfileQuery.OfficialTick> {
                return ResponseFieldMapper.invoke { reader ->
                    invoke(reader)
                }
            }
        }
    }

    /**
     * totalScore is the only optional field here, so a null score is read and written as null
     * without failing.
     */
    data class SkillScoreTotal(val __typename: String = "SkillScoreTotal",
                               val totalScore: Int?) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@SkillScoreTotal.__typename)
                writer.writeInt(RESPONSE_FIELDS[1], this@SkillScoreTotal.totalScore)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forInt("totalScore", "totalScore", null, true, null))
            operator fun invoke(reader: ResponseReader): MiniProfileQuery.SkillScoreTotal {
                // There is no !! on the score, so a reply with no total still yields a
                // SkillScoreTotal whose totalScore is null.
                return SkillScoreTotal(reader.readString(MiniProfileQuery.SkillScoreTotal.RESPONSE_FIELDS[0])!!,
                        reader.readInt(RESPONSE_FIELDS[1]))
            }

            fun Mapper(): ResponseFieldMapper<MiniProfileQuery.SkillScoreTotal> {
                return ResponseFieldMapper.invoke { reader ->
                    invoke(reader)
                }
            }
        }
    }

    /**
     * All four fields are required, and statType holds an enum built from the reply string.
     */
    data class CareerStat(val __typename: String = "CareerStat",
                          val statName: String,
                          val statType: StatType,
                          val opp: String) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@CareerStat.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this@CareerStat.statName)
                writer.writeString(RESPONSE_FIELDS[2], this@CareerStat.statType.rawValue)
                writer.writeString(RESPONSE_FIELDS[3], this@CareerStat.opp)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("statName", "statName", null, false, null), ResponseField.forEnum("statType", "statType", null, false, null), ResponseField.forString("opp", "opp", null, false, null))
            operator fun invoke(reader: ResponseReader): MiniProfileQuery.CareerStat {
                // The statType string is asserted non-null before safeValueOf, so a null statType
                // throws NullPointerException rather than giving a null enum.
                return CareerStat(reader.readString(MiniProfileQuery.CareerStat.RESPONSE_FIELDS[0])!!,
                        reader.readString(RESPONSE_FIELDS[1])!!,
                        StatType.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!),
                        reader.readString(RESPONSE_FIELDS[3])!!)
            }

            fun Mapper(): ResponseFieldMapper<MiniProfileQuery.CareerStat> {
                return ResponseFieldMapper.invoke { reader ->
                    invoke(reader)
                }
            }
        }
    }

    /**
     * channelUrl and customType are both required, and customType is an enum.
     */
    data class ChannelInfo(val __typename: String = "ChannelInfo",
                           val channelUrl: String,
                           val customType: ChannelCustomType) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@ChannelInfo.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this@ChannelInfo.channelUrl)
                // customType is written as its rawValue, the reverse of safeValueOf in invoke.
                writer.writeString(RESPONSE_FIELDS[2], this@ChannelInfo.customType.rawValue)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("channelUrl", "channelUrl", null, false, null), ResponseField.forEnum("customType", "customType", null, false, null))
            operator fun invoke(reader: ResponseReader): MiniProfileQuery.ChannelInfo {
                // The customType string must be present; a null string throws before any
                // conversion.
                return ChannelInfo(reader.readString(MiniProfileQuery.ChannelInfo.RESPONSE_FIELDS[0])!!,
                        reader.readString(RESPONSE_FIELDS[1])!!,
                        ChannelCustomType.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!))
            }

            fun Mapper(): ResponseFieldMapper<MiniProfileQuery.ChannelInfo> {
                return ResponseFieldMapper.invoke { reader ->
                    invoke(reader)
                }
            }
        }
    }

    /**
     * totalAwards is required and edges may be null. When the list exists, its items may not be
     * null.
     */
    data class Awards(val __typename: String = "AwardsResponse",
                      val totalAwards: Int,
                      val edges: List<MiniProfileQuery.Edge>?) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@Awards.__typename)
                writer.writeInt(RESPONSE_FIELDS[1], this@Awards.totalAwards)
                // The edges items are non-null by type, so each one is marshalled with no null
                // check.
                writer.writeList(RESPONSE_FIELDS[2], this@Awards.edges) { value, listItemWriter ->
                    value?.forEach { edge -> listItemWriter.writeObject(edge.marshaller()) }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forInt("totalAwards", "totalAwards", null, false, null), ResponseField.forList("edges", "edges", null, true, null))
            operator fun invoke(reader: ResponseReader): MiniProfileQuery.Awards {
                // The ?.map { it!! } keeps a missing edges list as null but rejects null items.
                // Example: absent edges gives edges = null, while a list of one award and then
                // null throws NullPointerException on the second item.
                return Awards(reader.readString(MiniProfileQuery.Awards.RESPONSE_FIELDS[0])!!,
                        reader.readInt(RESPONSE_FIELDS[1])!!,
                        reader.readList(RESPONSE_FIELDS[2]) { listItemReader ->
                            listItemReader.readObject { objectReader -> Edge.invoke(objectReader) }
                        }?.map { it!! })
            }

            fun Mapper(): ResponseFieldMapper<MiniProfileQuery.Awards> {
                return ResponseFieldMapper.invoke { reader ->
                    invoke(reader)
                }
            }
        }
    }

    /**
     * Both the image list and its items are required, unlike the nullable lists in User.
     */
    data class Edge(val __typename: String = "Award",
                    val image: List<MiniProfileQuery.Image>) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@Edge.__typename)
                writer.writeList(RESPONSE_FIELDS[1], this@Edge.image) { value, listItemWriter ->
                    value?.forEach { image -> listItemWriter.writeObject(image.marshaller()) }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forList("image", "image", null, false, null))
            operator fun invoke(reader: ResponseReader): MiniProfileQuery.Edge {
                // The !! on the list and on every item means either a null image list or a null
                // item inside it throws NullPointerException.
                return Edge(reader.readString(MiniProfileQuery.Edge.RESPONSE_FIELDS[0])!!,
                        reader.readList(RESPONSE_FIELDS[1]) { listItemReader ->
                            listItemReader.readObject { objectReader -> Image.invoke(objectReader) }
                        }!!.map { it!! })
            }

            fun Mapper(): ResponseFieldMapper<MiniProfileQuery.Edge> {
                return ResponseFieldMapper.invoke { reader ->
                    invoke(reader)
                }
            }
        }
    }

    /**
     * Holds one image inside an award edge, with the same required fields as ProfilePic.
     */
    data class Image(val __typename: String = "Artwork",
                     val src: String) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@Image.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this@Image.src)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("src", "src", null, false, null))
            operator fun invoke(reader: ResponseReader): MiniProfileQuery.Image {
                return Image(reader.readString(MiniProfileQuery.Image.RESPONSE_FIELDS[0])!!,
                        reader.readString(RESPONSE_FIELDS[1])!!)
            }

            fun Mapper(): ResponseFieldMapper<MiniProfileQuery.Image> {
                return ResponseFieldMapper.invoke { reader ->
                    invoke(reader)
                }
            }
        }
    }

    /**
     * Returns the OPERATION_ID constant unchanged.
     */
    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Data is also the wrapped type, so nothing needs converting and null passes through.
     */
    override fun wrapData(data: MiniProfileQuery.Data?): MiniProfileQuery.Data? {
        return data
    }

    /**
     * Returns the one variables object built when this query was constructed, not a new one per
     * call.
     */
    override fun variables(): GraphQLOperation.Variables {
        return variables
    }

    /**
     * Used by the reply parser to build Data. It calls Data.invoke directly, which reads down
     * through User and its children.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<MiniProfileQuery.Data> {
        return ResponseFieldMapper.invoke { reader ->
            Data.invoke(reader)
        }
    }

    @Transient
    private val variables: GraphQLOperation.Variables = object : GraphQLOperation.Variables() {
        override fun valueMap(): Map<String, Any> {
            // LinkedHashMap keeps id before isAwardsEnabled, and each call builds a new map from
            // the current constructor values. Example: MiniProfileQuery(42, false) gives {id=42,
            // isAwardsEnabled=false}.
            val valueMap: MutableMap<String, Any> = LinkedHashMap()
            valueMap["id"] = this@MiniProfileQuery.id
            valueMap["isAwardsEnabled"] = this@MiniProfileQuery.isAwardsEnabled
            return valueMap
        }

        override fun marshaller(): InputFieldMarshaller {
            // Writes the same two values under the same names as valueMap. These names must match
            // the variables declared in QUERY_DOCUMENT for the server to bind them.
            return InputFieldMarshaller.invoke { writer ->
                writer.writeInt("id", this@MiniProfileQuery.id)
                writer.writeBoolean("isAwardsEnabled", this@MiniProfileQuery.isAwardsEnabled)
            }
        }
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Main parse path, where the other three overloads end up. SimpleOperationResponseParser reads
     * the source and uses this operation to map the data, and read failures come out as
     * IOException.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource,
              scalarTypeAdapters: ScalarTypeAdapters): Response<MiniProfileQuery.Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString,
              scalarTypeAdapters: ScalarTypeAdapters): Response<MiniProfileQuery.Data> {
        // Copies the bytes into a new okio Buffer so the source-based overload can read them.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<MiniProfileQuery.Data> {
        // ScalarTypeAdapters.DEFAULT suffices because the query selects only built-in scalars and
        // enums, with no custom scalar types.
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<MiniProfileQuery.Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Passes false and true as the two flags, the same pair composeRequestBody() uses with the
        // default adapters.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * The only overload that lets the caller choose the flags. It forwards both booleans to
     * compose in the order given, in the positions where the other overloads pass false and true.
     */
    override fun composeRequestBody(optimizeForNetwork: Boolean,
                                    autoPersistQuery: Boolean,
                                    scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, optimizeForNetwork, autoPersistQuery, scalarTypeAdapters)
    }
}
