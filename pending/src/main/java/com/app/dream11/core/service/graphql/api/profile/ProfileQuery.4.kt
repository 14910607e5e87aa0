package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.StatType
import o.Marshaller
import o.Operation
import o.OperationName
import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Root of a query that takes no arguments, where the parsed Data is also the result type. Each
 * nested class reads and writes its fields by position in its own RESPONSE_FIELDS.
 */
class ProfileQuery() : Query<ProfileQuery.Data, ProfileQuery.Data, Operation.Variables> {
    override fun operationId(): String {
        return "f2e36316bffdc1fc10ecf67a132b1666f9f9bf304605ec998e1bfbbf6a952b55"
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * The parsed data and the wrapped result share one type, so data passes through unchanged,
     * including null.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * QUERY_DOCUMENT declares no variables, so the shared empty set is returned.
     */
    override fun variables(): Operation.Variables {
        return Operation.EMPTY_VARIABLES
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return Data.Mapper()
    }

    data class Data(
        override val __typename: String = "Query",
            val userInfo: UserInfo?,
            val allTimeStats: AllTimeStat?,
            val commonMatchesStats: CommonMatchesStats?,
            val supportGroup: SupportGroup?,
            val countOfFollowers: List<CountOfFollowers?>?,
    ) : PersistedQueryRoot {

        fun marshaller(): Marshaller {
            return Marshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeObject(RESPONSE_FIELDS[1], this.userInfo?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[2], this.allTimeStats?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[3], this.commonMatchesStats?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[4], this.supportGroup?.marshaller())
                // A null list is handed to writeList as is, and a null item is written as a null
                // object.
                writer.writeList(RESPONSE_FIELDS[5], this.countOfFollowers) { value, listItemWriter ->
                    value?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
                }
            }
        }

        companion object {
            /**
             * The position of each entry is its index in both marshaller and invoke. Reordering or
             * inserting a field here shifts every RESPONSE_FIELDS[n] use. The keys are the alias
             * names from QUERY_DOCUMENT, not the schema field names.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("userInfo", "userInfo", null, true, null),
                    ResponseField.forObject("allTimeStats", "allTimeStats", null, true, null),
                    ResponseField.forObject("commonMatchesStats", "commonMatchesStats", null, false, null),
                    ResponseField.forObject("supportGroup", "supportGroup", null, true, null),
                    ResponseField.forList("countOfFollowers", "countOfFollowers", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Data {
                // The `!!` turns a missing or null __typename into a NullPointerException that
                // aborts parsing of the whole Data. The "Query" default is therefore never used on
                // this path.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val userInfo = reader.readObject<UserInfo>(RESPONSE_FIELDS[1]) { reader ->
                    UserInfo.invoke(reader)
                }
                val allTimeStats = reader.readObject<AllTimeStat>(RESPONSE_FIELDS[2]) { reader ->
                    AllTimeStat.invoke(reader)
                }
                val commonMatchesStats = reader.readObject<CommonMatchesStats>(RESPONSE_FIELDS[3]) { reader ->
                    CommonMatchesStats.invoke(reader)
                }
                val supportGroup = reader.readObject<SupportGroup>(RESPONSE_FIELDS[4]) { reader ->
                    SupportGroup.invoke(reader)
                }
                // Entries of countOfFollowers are read one at a time and may each be null. The
                // list itself is kept nullable.
                val countOfFollowers = reader.readList<CountOfFollowers>(RESPONSE_FIELDS[5]) { reader ->
                    reader.readObject<CountOfFollowers>(ResponseField.CustomTypeField.Builder(type = "ProfileSchema").build()) { reader ->
                        CountOfFollowers.invoke(reader)
                    }
                }
                // A nested object read as null is kept as null rather than replaced with a
                // default.
                return Data(
                        __typename = __typename,
                        userInfo = userInfo,
                        allTimeStats = allTimeStats,
                        commonMatchesStats = commonMatchesStats,
                        supportGroup = supportGroup,
                        countOfFollowers = countOfFollowers
                )
            }

            /**
             * Each call builds a new mapper that delegates to invoke; no state is held between
             * reads.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { reader ->
                    invoke(reader)
                }
            }
        }



    }

    data class CommonMatchesStats(
            val __typename: String = "CommonMatchesStats",
            val commonMatchesCount: Int,
            val commonStats: List<CommonStat>,
    ) {
        fun marshaller(): Marshaller {
            return Marshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeInt(RESPONSE_FIELDS[1], this.commonMatchesCount)
                // Each item is non-null here and writes its own marshaller output.
                writer.writeList(RESPONSE_FIELDS[2], this.commonStats) { value, listItemWriter ->
                    value?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("commonMatchesCount", "commonMatchesCount", null, false, null),
                    ResponseField.forList("commonStats", "commonStats", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): CommonMatchesStats {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val commonMatchesCount = reader.readInt(RESPONSE_FIELDS[1])!!
                // A null list or any null element throws at the `!!`, so commonStats is never null
                // and holds no nulls.
                val commonStats = reader.readList<CommonStat>(RESPONSE_FIELDS[2]) { reader ->
                    CommonStat.invoke(reader)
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

    data class CommonStat(
            val __typename: String = "CareerStat",
            val you: String,
            val opp: String,
            val statName: String,
            val statType: StatType,
            val youDisplayName: String?,
            val oppDisplayName: String?,
    ) {
        fun marshaller(): Marshaller {
            return Marshaller { writer ->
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

            operator fun invoke(reader: ResponseReader): CommonStat {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val you = reader.readString(RESPONSE_FIELDS[1])!!
                val opp = reader.readString(RESPONSE_FIELDS[2])!!
                val statName = reader.readString(RESPONSE_FIELDS[3])!!
                // The enum is read as its raw string and mapped through StatType.safeValueOf. The
                // marshaller writes statType.rawValue back, so a round trip depends on rawValue
                // matching the string that was read.
                val statType = StatType.safeValueOf(reader.readString(RESPONSE_FIELDS[4])!!)
                // The two display names are marked optional in RESPONSE_FIELDS and stay nullable,
                // unlike you, opp and statName, which throw when null.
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

    data class CountOfFollowers(
            val __typename: String = "Count",
            val count: Double,
    ) {
        fun marshaller(): Marshaller {
            return Marshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeDouble(RESPONSE_FIELDS[1], this.count)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forDouble("count", "count", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): CountOfFollowers {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // count is a Double, so a whole-number count such as 12 arrives as 12.0. A null
                // count throws at the `!!`.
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

    companion object {
        val QUERY_DOCUMENT: String = """
        query profileQuery {
        	userInfo: userInfoBasic {
        		user {
        			id
        			email
        			createdAt
        			username
        			name
        			surname
        			profilePicURL
        			bio
        		}
        	}
        	allTimeStats: allTimeStatsV2 {
        		totalPoint
        		totalPointRank
        		totalScoreDisplayName
        		leagueName
        		leagueLevel
        		tournamentsLeaguesWon
        		tournamentsLeaguesWonRank
        		leagueIconUrl
        	}
        	commonMatchesStats {
        		commonMatchesCount
        		commonStats {
        			you
        			opp
        			statName
        			statType
        			youDisplayName
        			oppDisplayName
        		}
        	}
        	supportGroup {
        		supports {
        			profilePic
        		}
        	}
        	countOfFollowers {
        		count
        	}
        }
        """.trimIndent()

        /**
         * Reported operation name; it matches the name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "profileQuery"
            }
        }
    }
}
