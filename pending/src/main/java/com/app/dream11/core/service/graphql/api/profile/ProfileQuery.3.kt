package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.ChannelCustomType
import com.app.dream11.core.service.graphql.api.type.StatType
import o.`ComponentActivity$2$1`
import o.`ComponentActivity$3`
import o.onLaunch
import o.onRequestPermissionsResult

data class ProfileQuery(
    val id: kotlin.String
) : Query<ProfileQuery.Data, ProfileQuery.Data, onRequestPermissionsResult.valueOf> {

    data class CareerStat(
        val __typename: kotlin.String = "CareerStat",
        val you: kotlin.String,
        val opp: kotlin.String,
        val statName: kotlin.String,
        val statType: StatType,
        val youDisplayName: kotlin.String?,
        val oppDisplayName: kotlin.String?
    ) {
        fun marshaller(): `ComponentActivity$3` = `ComponentActivity$3` {
            writer ->
            writer.valueOf(RESPONSE_FIELDS[0], this.__typename)
            writer.valueOf(RESPONSE_FIELDS[1], this.you)
            writer.valueOf(RESPONSE_FIELDS[2], this.opp)
            writer.valueOf(RESPONSE_FIELDS[3], this.statName)
            writer.valueOf(RESPONSE_FIELDS[4], this.statType.rawValue)
            writer.valueOf(RESPONSE_FIELDS[5], this.youDisplayName)
            writer.valueOf(RESPONSE_FIELDS[6], this.oppDisplayName)
        }

        companion object {
            /**
             * Indices into this array are shared by marshaller and invoke, so reordering entries
             * means updating both in step.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.`ag$a`("__typename", "__typename", null,
                        false, null),
                ResponseField.`ag$a`("you", "you", null, false, null),
                ResponseField.`ag$a`("opp", "opp", null, false, null),
                ResponseField.`ag$a`("statName", "statName", null,
                        false, null),
                ResponseField.valueOf("statType", "statType", null,
                        false, null),
                ResponseField.`ag$a`("youDisplayName", "youDisplayName", null,
                        true, null),
                ResponseField.`ag$a`("oppDisplayName", "oppDisplayName", null,
                        true, null)
            )

            operator fun invoke(reader: `ComponentActivity$2$1`): CareerStat {
                // Fields declared with false for the fourth argument in RESPONSE_FIELDS are read
                // with !!, so a missing value throws instead of producing a partial CareerStat.
                val __typename = reader.`$values`(RESPONSE_FIELDS[0])!!
                val you = reader.`$values`(RESPONSE_FIELDS[1])!!
                val opp = reader.`$values`(RESPONSE_FIELDS[2])!!
                val statName = reader.`$values`(RESPONSE_FIELDS[3])!!
                val statType = reader.`$values`(RESPONSE_FIELDS[4])!!
                return CareerStat(
                    __typename = __typename,
                    you = you,
                    opp = opp,
                    statName = statName,
                    statType = StatType.safeValueOf(statType),
                    youDisplayName = reader.`$values`(RESPONSE_FIELDS[5]),
                    oppDisplayName = reader.`$values`(RESPONSE_FIELDS[6])
                )
            }

            fun Mapper(): onLaunch<CareerStat> = onLaunch {
                    invoke(it) }
        }
    }

    data class ChannelInfo(
        val __typename: kotlin.String = "ChannelInfo",
        val channelUrl: kotlin.String,
        val customType: ChannelCustomType
    ) {
        fun marshaller(): `ComponentActivity$3` = `ComponentActivity$3` {
            writer ->
            writer.valueOf(RESPONSE_FIELDS[0], this.__typename)
            writer.valueOf(RESPONSE_FIELDS[1], this.channelUrl)
            writer.valueOf(RESPONSE_FIELDS[2], this.customType.rawValue)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.`ag$a`("__typename", "__typename", null,
                        false, null),
                ResponseField.`ag$a`("channelUrl", "channelUrl", null,
                        false, null),
                ResponseField.valueOf("customType", "customType", null,
                        false, null)
            )

            operator fun invoke(reader: `ComponentActivity$2$1`): ChannelInfo {
                // All three fields are non-null in RESPONSE_FIELDS, so any missing one throws at
                // its !!.
                val __typename = reader.`$values`(RESPONSE_FIELDS[0])!!
                val channelUrl = reader.`$values`(RESPONSE_FIELDS[1])!!
                val customType = reader.`$values`(RESPONSE_FIELDS[2])!!
                return ChannelInfo(
                    __typename = __typename,
                    channelUrl = channelUrl,
                    customType = ChannelCustomType.safeValueOf(customType)
                )
            }

            fun Mapper(): onLaunch<ChannelInfo> = onLaunch {
                    invoke(it) }
        }
    }

    data class CommonMatches(
        val __typename: kotlin.String = "PaginatedCommonMatches",
        val edges: List<Edge>?
    ) {
        fun marshaller(): `ComponentActivity$3` = `ComponentActivity$3` {
            writer ->
            writer.valueOf(RESPONSE_FIELDS[0], this.__typename)
            writer.InstrumentAction(RESPONSE_FIELDS[1], this.edges, { value, listItemWriter ->
                    if (value.isNullOrEmpty()) {
                        listItemWriter.writeNull()
                    } else {
                        value.forEach {
                            listItemWriter.writeObject(it.marshaller())
                        }
                    }
                })
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.`ag$a`("__typename", "__typename", null,
                        false, null),
                ResponseField.values("edges", "edges", null, true, null)
            )

            operator fun invoke(reader: `ComponentActivity$2$1`): CommonMatches {
                // Only __typename is required here; edges is marked true in RESPONSE_FIELDS and
                // may be absent.
                val __typename = reader.`$values`(RESPONSE_FIELDS[0])!!
                return CommonMatches(
                    __typename = __typename,
                    edges = reader.InstrumentAction(RESPONSE_FIELDS[1]) {
                            it.readObject<com.app.dream11.core.service.graphql.api.profile
                                    .ProfileQuery.Edge> { Edge(it) }
                    }?.map { it!! }
                )
            }

            fun Mapper(): onLaunch<CommonMatches> = onLaunch {
                    invoke(it) }
        }
    }
}
