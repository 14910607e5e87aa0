package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.Behaviour
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.RoundLineupStatus
import java.util.Date
import o.Marshaller
import o.Operation
import o.OperationName
import o.ResponseFieldMapper
import o.ResponseReader

class ShmeUpcomingMatchesQuery :
		Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {
	public class DisplayContest(
		public val __typename: String,
		public val id: String?,
		public val needsBonusDisplay: Boolean,
		public val entryFeeCurrency: String?,
		public val isBonusApplicable: Boolean?,
		public val maxMultipleEntries: String,
		public val contestId: String?,
		public val totalSpots: Int,
		public val prizeAmount: PrizeAmount,
		public val winnerBreakup: List<WinnerBreakup>?,
		public val currentPrizeAmount: CurrentPrizeAmount?,
		public val isFreeContest: Boolean,
		public val sportId: Int,
		public val teamSize: Int,
		public val entryFee: EntryFee,
		public val lastUpdate: String?,
		public val needsATextDisplay: Boolean,
		public val contestType: String,
		public val contestCategory: ContestCategory,
		public val text: String?,
		public val image: String?,
		public val behaviour: Behaviour?,
		public val competitive: Boolean?,
		public val effectiveEntryFee: EffectiveEntryFee?,
		public val joinedTeamId: Int,
		public val name1: String,
		public val name2: String?,
		public val srTourId: Int?,
		public val suid: Int?,
		public val isH2hSaferContest: Boolean,
		public val isUserJoined: Boolean,
		public val match: Match
	) {
		public companion object {
			private val RESPONSE_FIELDS: Array<ResponseField>

			/**
			 * Reads fields by position, so RESPONSE_FIELDS must list them in the same order as the
			 * constructor parameters. Each `!!` throws if the response leaves out a non-null field
			 * instead of building a partial contest.
			 */
			public fun invoke(reader: ResponseReader): DisplayContest = DisplayContest(
			    reader.readString(RESPONSE_FIELDS[0])!!,
			    reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
			    reader.readBoolean(RESPONSE_FIELDS[2])!!,
			    reader.readString(RESPONSE_FIELDS[3]),
			    reader.readBoolean(RESPONSE_FIELDS[4]),
			    reader.readString(RESPONSE_FIELDS[5])!!,
			    reader.readString(RESPONSE_FIELDS[6]),
			    reader.readInt(RESPONSE_FIELDS[7])!!,
			    reader.readObject<PrizeAmount>(RESPONSE_FIELDS[8]) { p1 ->
			            PrizeAmount.invoke(p1)
			        }!!,
			    reader.readList<WinnerBreakup>(RESPONSE_FIELDS[9]) { p1 ->
			            p1.readObject<WinnerBreakup> { p2 -> WinnerBreakup.invoke(p2) }
			        }?.map { p1 ->
			            p1!!
			        },
			    reader.readObject<CurrentPrizeAmount>(RESPONSE_FIELDS[10]) { p1 ->
			            CurrentPrizeAmount.invoke(p1)
			        },
			    reader.readBoolean(RESPONSE_FIELDS[11])!!,
			    reader.readInt(RESPONSE_FIELDS[12])!!,
			    reader.readInt(RESPONSE_FIELDS[13])!!,
			    reader.readObject<EntryFee>(RESPONSE_FIELDS[14]) { p1 ->
			            EntryFee.invoke(p1)
			        }!!,
			    reader.readCustomType<String>(RESPONSE_FIELDS[15] as ResponseField.CustomTypeField),
			    reader.readBoolean(RESPONSE_FIELDS[16])!!,
			    reader.readString(RESPONSE_FIELDS[17])!!,
			    ContestCategory.safeValueOf(reader.readString(RESPONSE_FIELDS[18])!!),
			    reader.readString(RESPONSE_FIELDS[19]),
			    reader.readString(RESPONSE_FIELDS[20]),
			    reader.readString(RESPONSE_FIELDS[21])?.let{p1 ->
			            Behaviour.safeValueOf(p1)
			        },
			    reader.readBoolean(RESPONSE_FIELDS[22]),
			    reader.readObject<EffectiveEntryFee>(RESPONSE_FIELDS[23]) { p1 ->
			            EffectiveEntryFee.invoke(p1)
			        },
			    reader.readInt(RESPONSE_FIELDS[24])!!,
			    reader.readString(RESPONSE_FIELDS[25])!!,
			    reader.readString(RESPONSE_FIELDS[26]),
			    reader.readInt(RESPONSE_FIELDS[27]),
			    reader.readInt(RESPONSE_FIELDS[28]),
			    reader.readBoolean(RESPONSE_FIELDS[29])!!,
			    reader.readBoolean(RESPONSE_FIELDS[30])!!,
			    reader.readObject<Match>(RESPONSE_FIELDS[31]) { p1 ->
			            Match.invoke(p1)
			        }!!
			)

			/**
			 * Wraps invoke so Apollo can call it as a ResponseFieldMapper.
			 */
			public fun Mapper(): ResponseFieldMapper<DisplayContest> = ResponseFieldMapper {
				invoke(it)
			}
		}
	}

	public data class Edge(
		public val __typename: String = "Match",
		public val marqueePlayers: MarqueePlayers?,
		public val id: Int,
		public val name: String,
		public val startTime: Date,
		public val matchDetail: String?,
		public val contestSummary: ContestSummary?,
		public val status: MatchStatus,
		public val lineupStatus: RoundLineupStatus?,
		public val isFantasyLiveMatchAvailable: Boolean?,
		public val matchHighlight: MatchHighlight?,
		public val squads: List<Squad>,
		public val tour: Tour,
		public val liveBroadcast: LiveBroadcast?,
		public val isNotificationSubscribed: Boolean?,
		public val notificationSubscriptions: List<NotificationSubscription>?
	) {
		/**
		 * Writes fields in the order of RESPONSE_FIELDS, and each index must point to the field of
		 * the same name. Enums are written as their rawValue.
		 */
		public fun marshaller(): Marshaller = Marshaller {
			it.writeString(RESPONSE_FIELDS[0], this@Edge.__typename)
			it.writeObject(RESPONSE_FIELDS[1], this@Edge.marqueePlayers?.marshaller())
			it.writeInt(RESPONSE_FIELDS[2], this@Edge.id)
			it.writeString(RESPONSE_FIELDS[3], this@Edge.name)
			// Serialising startTime needs a custom type adapter registered for CustomType.DATE.
			it.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, this@Edge.startTime)
			it.writeString(RESPONSE_FIELDS[5], this@Edge.matchDetail)
			it.writeObject(RESPONSE_FIELDS[6], this@Edge.contestSummary?.marshaller())
			it.writeString(RESPONSE_FIELDS[7], this@Edge.status.rawValue)
			it.writeString(RESPONSE_FIELDS[8], this@Edge.lineupStatus?.rawValue)
			it.writeBoolean(RESPONSE_FIELDS[9], this@Edge.isFantasyLiveMatchAvailable)
			it.writeObject(RESPONSE_FIELDS[10], this@Edge.matchHighlight?.marshaller())
			// The null check inside covers the writer's nullable value, though squads itself is
			// non-null here.
			it.writeList(RESPONSE_FIELDS[11], this@Edge.squads) { value, listItemWriter ->
			        value?.forEach { obj ->
			            listItemWriter.writeObject(obj.marshaller())
			        }
			    }
			it.writeObject(RESPONSE_FIELDS[12], this@Edge.tour.marshaller())
			it.writeObject(RESPONSE_FIELDS[13], this@Edge.liveBroadcast?.marshaller())
			it.writeBoolean(RESPONSE_FIELDS[14], this@Edge.isNotificationSubscribed)
			it.writeList(RESPONSE_FIELDS[15], this@Edge.notificationSubscriptions) { value, listItemWriter ->
			        value?.forEach { obj ->
			            listItemWriter.writeObject(obj.marshaller())
			        }
			    }
		}

		public companion object {
			/**
			 * Each entry gives the response name, field name, arguments, whether the field may be
			 * null, and its conditions.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
			          ResponseField.forString("__typename", "__typename", null, false, null),
			          ResponseField.forObject("marqueePlayers", "marqueePlayers", null, true,
			        listOf(ResponseField.Condition.booleanCondition("shouldShowMarqueePlayers", false))),
			          ResponseField.forInt("id", "id", null, false, null),
			          ResponseField.forString("name", "name", null, false, null),
			          ResponseField.forCustomType("startTime", "startTime", null, false,
			        CustomType.DATE, null),
			          ResponseField.forString("matchDetail", "matchDetail", null, true, null),
			          ResponseField.forObject("contestSummary", "contestSummary", null, true, null),
			          ResponseField.forEnum("status", "status", null, false, null),
			          ResponseField.forEnum("lineupStatus", "lineupStatus", null, true, null),
			          ResponseField.forBoolean("isFantasyLiveMatchAvailable",
			        "isFantasyLiveMatchAvailable", null, true, null),
			          ResponseField.forObject("matchHighlight", "matchHighlight", null, true, null),
			          ResponseField.forList("squads", "squads", null, false, null),
			          ResponseField.forObject("tour", "tour", null, false, null),
			          ResponseField.forObject("liveBroadcast", "liveBroadcast", null, true, null),
			          ResponseField.forBoolean("isNotificationSubscribed", "isNotificationSubscribed",
			        null, true, null),
			          ResponseField.forList("notificationSubscriptions", "notificationSubscriptions",
			        null, true, null))
		}
	}

	public companion object {
		public val QUERY_DOCUMENT: String

		public val OPERATION_NAME: OperationName
	}
}
