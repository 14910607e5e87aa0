package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.AwardType
import com.app.dream11.core.service.graphql.api.type.TierType
import o.`ComponentActivity$2$1`
import o.`ComponentActivity$3`
import o.onLaunch
import o.onRequestPermissionsResult
import o.onRetainNonConfigurationInstance

/**
 * Input.absent() leaves a variable out of the request entirely, which is not the same as sending
 * it as an explicit null.
 */
class ProfileQuery(
    val id: Input<String> = Input.absent(),
    val username: Input<String> = Input.absent()
) : Query<ProfileQuery.Data, ProfileQuery.Data, onRequestPermissionsResult.valueOf> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): onRequestPermissionsResult.valueOf = Variables(id, username)

    /**
     * The response data is used as is; nothing is unwrapped or copied.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): onLaunch<Data> = Data.Companion.Mapper()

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
        // Writes the same fields in RESPONSE_FIELDS order; the enums are written back as their
        // rawValue, so reading that output again gives the same AwardType and TierType.
        public fun marshaller(): `ComponentActivity$3` = `ComponentActivity$3` { writer ->
            writer.valueOf(RESPONSE_FIELDS[0], __typename)
            writer.values(RESPONSE_FIELDS[1], id)
            // A null tag list writes no items, which mirrors the nullable read in invoke().
            writer.InstrumentAction(RESPONSE_FIELDS[2], tag) { value, listItemWriter ->
                value?.forEach { value ->
                    listItemWriter.writeObject(value.marshaller())
                }
            }
            writer.valueOf(RESPONSE_FIELDS[3], isSeen)
            writer.InstrumentAction(RESPONSE_FIELDS[4], image) { value, listItemWriter ->
                value?.forEach { value ->
                    listItemWriter.writeObject(value.marshaller())
                }
            }
            writer.valueOf(RESPONSE_FIELDS[5], awardType.rawValue)
            writer.valueOf(RESPONSE_FIELDS[6], labelDisplayName)
            writer.valueOf(RESPONSE_FIELDS[7], tierType.rawValue)
        }

        public companion object {
            /**
             * Each index here is shared with marshaller() and invoke(), so reordering or inserting
             * an entry means updating every RESPONSE_FIELDS[n] reference in this class.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.`ag$a`("__typename", "__typename", null, false, null),
                    ResponseField.Instrument("id", "id", null, false, null),
                    ResponseField.values("tag", "tag", null, true, null),
                    ResponseField.InstrumentAction("isSeen", "isSeen", null, true, null),
                    ResponseField.values("image", "image", null, false, null),
                    ResponseField.valueOf("awardType", "awardType", null, false, null),
                    ResponseField.`ag$a`("labelDisplayName", "labelDisplayName", null, false,
                    null),
                    ResponseField.valueOf("tierType", "tierType", null, false, null)
                    )

            public operator fun invoke(reader: `ComponentActivity$2$1`): AwardEdge {
                // The !! turns a missing non-null field into a NullPointerException instead of a
                // partial AwardEdge.
                val __typename = reader.`$values`(RESPONSE_FIELDS[0])!!
                val id = reader.Instrument(RESPONSE_FIELDS[1])!!
                // A null tag list stays null, but a null element inside a present list throws at
                // it!!.
                val tag = reader.InstrumentAction(RESPONSE_FIELDS[2]) { reader ->
                    reader.readObject<Tag> { reader ->
                        Tag(reader)
                    }
                }?.map { it!! }
                val isSeen = reader.InstrumentAction(RESPONSE_FIELDS[3])
                // Unlike tag, image is non-null: a missing list fails at the first !!, and a null
                // element fails at it!!.
                val image = reader.InstrumentAction(RESPONSE_FIELDS[4]) { reader ->
                    reader.readObject<Image> { reader ->
                        Image(reader)
                    }
                }!!.map { it!! }
                // How an unrecognised raw value is handled depends on safeValueOf, so the server
                // may send enum values newer than AwardType.
                val awardType = reader.`$values`(RESPONSE_FIELDS[5])!!.let { AwardType.safeValueOf(
                        it) }
                val labelDisplayName = reader.`$values`(RESPONSE_FIELDS[6])!!
                val tierType = reader.`$values`(RESPONSE_FIELDS[7])!!.let { TierType.safeValueOf(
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

            public fun Mapper(): onLaunch<AwardEdge> = onLaunch { invoke(it) }
        }
    }

    public data class Badges(
        public val __typename: String = "AwardsResponse",
        public val totalAwards: Int,
        public val awardEdge: List<AwardEdge>?
    ) {
        public fun marshaller(): `ComponentActivity$3` = `ComponentActivity$3` { writer ->
            writer.valueOf(RESPONSE_FIELDS[0], __typename)
            writer.values(RESPONSE_FIELDS[1], totalAwards)
            writer.InstrumentAction(RESPONSE_FIELDS[2], awardEdge) { value, listItemWriter ->
                value?.forEach { value ->
                    listItemWriter.writeObject(value.marshaller())
                }
            }
        }

        public companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.`ag$a`("__typename", "__typename", null, false, null),
                    ResponseField.Instrument("totalAwards", "totalAwards", null, false, null),
                    ResponseField.values("AwardEdge", "edges", null, true, null)
                    )

            public operator fun invoke(reader: `ComponentActivity$2$1`): Badges {
                val __typename = reader.`$values`(RESPONSE_FIELDS[0])!!
                val totalAwards = reader.Instrument(RESPONSE_FIELDS[1])!!
                // A null edges list is kept as null, not an empty list, so callers must handle
                // both.
                val awardEdge = reader.InstrumentAction(RESPONSE_FIELDS[2]) { reader ->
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

            public fun Mapper(): onLaunch<Badges> = onLaunch { invoke(it) }
        }
    }

    public companion object {
        /**
         * Returned by operationId(). It must change whenever QUERY_DOCUMENT changes, so the two
         * stay paired.
         */
        public const val OPERATION_ID: String =
                "1518bc970b71c8ecba9fe3fb80eb010b1c66a9c90e3045ccbf19ffaadb1a4bce"

        /**
         * In this string, ${'$'} and \$ both give a literal $, so the GraphQL variables read $id
         * and $username. The selected names under badges must match the field names in the
         * RESPONSE_FIELDS arrays, or those fields read as missing.
         */
        public val QUERY_DOCUMENT: String = "query me (\$id: ID,${'$'}username: String\n  ) {\n  " +
                "me(id: ${'$'}id, username: ${'$'}username) {\n    __typename\n    username\n    " +
                "available\n    userId\n    displayName\n    countryIso\n    score\n    phoneNumber\n   " +
                " imageS3Url\n    email\n    dob\n    address {\n      __typename\n      address\n    " +
                "}\n    pin\n    gender\n    joined\n    kycStatus\n    kycUpgradePreference\n    " +
                "bankAccountUpgradeRequested\n    bankAccountEnabled\n    doubleVerifyMobile\n    " +
                "onboardingData {\n      __typename\n      complete\n    }\n    accountStatus\n    " +
                "toastMessage\n    imageUrl {\n      __typename\n      url\n      textValue\n    " +
                "}\n    shareUrl\n    shareText\n    logo\n    colorCode\n    isOptimyTeam\n    " +
                "tier {\n      __typename\n      colorCode\n      textValue\n      progressPercent\n  " +
                "  }\n    badges {\n      __typename\n      totalAwards\n      edges {\n        " +
                "__typename\n        id\n        tag {\n          __typename\n          tagId\n    " +
                "      colorCode\n          displayText\n        }\n        isSeen\n        image {\n" +
                "          __typename\n          awardType\n          url\n          hash\n          " +
                "type\n        }\n        awardType\n        labelDisplayName\n        tierType\n      " +
                "}\n    }\n    bbNudgeFlow\n  }\n}"

        /**
         * This must stay "me", the operation name declared in QUERY_DOCUMENT.
         */
        public val OPERATION_NAME: onRetainNonConfigurationInstance =
                object : onRetainNonConfigurationInstance {
                    override fun name(): String = "me"
                }
    }
}
