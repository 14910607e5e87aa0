package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.RoundLineupStatus
import java.util.Date
import o.`ComponentActivity$2$1`
import o.`ComponentActivity$3`
import o.onLaunch
import o.onRequestPermissionsResult
import o.onRetainNonConfigurationInstance

class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data,
    onRequestPermissionsResult.valueOf> {
  companion object {
    // Public accessors for the query document and operation name of this query.
    fun getQUERY_DOCUMENT(): String = QUERY_DOCUMENT

    fun getOPERATION_NAME(): onRetainNonConfigurationInstance = OPERATION_NAME
  }

  data class Edge1(
    val __typename: String,
    val id: Int,
    val name: String,
    val startTime: Date,
    val matchDetail: String?,
    val contestSummary: ContestSummary1?,
    val status: MatchStatus,
    val lineupStatus: RoundLineupStatus?,
    val isFantasyLiveMatchAvailable: Boolean?,
    val matchHighlight: MatchHighlight1?,
    val squads: List<Squad1>,
    val tour: Tour1,
    val liveBroadcast: LiveBroadcast1?,
    val isNotificationSubscribed: Boolean?,
    val notificationSubscriptions: List<NotificationSubscription1>?,
    val foryouContests: ForyouContests?
  ) {
    fun marshaller(): `ComponentActivity$3` {
      // Each field is written at the same RESPONSE_FIELDS index it is read from in invoke().
      // Changing the order on one side alone swaps values between fields.
      return `ComponentActivity$3` { writer ->
        writer.valueOf(RESPONSE_FIELDS[0], __typename)
        writer.values(RESPONSE_FIELDS[1], id)
        writer.valueOf(RESPONSE_FIELDS[2], name)
        // The field at index 3 must be a CustomTypeField, or this cast (and the one in invoke)
        // throws ClassCastException.
        writer.valueOf(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, startTime)
        writer.valueOf(RESPONSE_FIELDS[4], matchDetail)
        writer.`$values`(RESPONSE_FIELDS[5], contestSummary?.marshaller())
        // Enums are written as their rawValue, which safeValueOf turns back into the enum on read.
        writer.valueOf(RESPONSE_FIELDS[6], status.rawValue)
        writer.valueOf(RESPONSE_FIELDS[7], lineupStatus?.rawValue)
        writer.valueOf(RESPONSE_FIELDS[8], isFantasyLiveMatchAvailable)
        writer.`$values`(RESPONSE_FIELDS[9], matchHighlight?.marshaller())
        writer.InstrumentAction(RESPONSE_FIELDS[10], squads) { value, listItemWriter ->
          listItemWriter.writeObject(value.marshaller())
        }
        writer.`$values`(RESPONSE_FIELDS[11], tour.marshaller())
        writer.`$values`(RESPONSE_FIELDS[12], liveBroadcast?.marshaller())
        writer.valueOf(RESPONSE_FIELDS[13], isNotificationSubscribed)
        writer.InstrumentAction(RESPONSE_FIELDS[14], notificationSubscriptions) { value, listItemWriter ->
          listItemWriter.writeObject(value.marshaller())
        }
        writer.`$values`(RESPONSE_FIELDS[15], foryouContests?.marshaller())
      }
    }

    companion object {
      /**
       * Must be assigned before marshaller() or invoke() runs; reading it earlier throws
       * UninitializedPropertyAccessException. Indices 0 to 15 follow the constructor's field
       * order, and the writer and reader depend on that order.
       */
      private lateinit var RESPONSE_FIELDS: Array<ResponseField>

      /**
       * Non-null fields use !!, so a missing __typename, id, name, startTime, status, squads or
       * tour throws NullPointerException instead of producing a partial Edge1.
       */
      operator fun invoke(reader: `ComponentActivity$2$1`): Edge1 {
        val __typename = reader.`$values`(RESPONSE_FIELDS[0])!!
        val id = reader.Instrument(RESPONSE_FIELDS[1])!!
        val name = reader.`$values`(RESPONSE_FIELDS[2])!!
        val startTime = reader.InstrumentAction<Date>(RESPONSE_FIELDS[3] as
            ResponseField.CustomTypeField)!!
        val matchDetail = reader.`$values`(RESPONSE_FIELDS[4])
        val contestSummary = reader.Instrument<ContestSummary1>(RESPONSE_FIELDS[5]) { reader ->
          ContestSummary1(reader)
        }
        val status = MatchStatus.safeValueOf(reader.`$values`(RESPONSE_FIELDS[6])!!)
        // safeValueOf runs only when a value is present, so an absent lineupStatus stays null.
        val lineupStatus = reader.`$values`(RESPONSE_FIELDS[7])?.let {
          RoundLineupStatus.safeValueOf(it)
        }
        val isFantasyLiveMatchAvailable = reader.InstrumentAction(RESPONSE_FIELDS[8])
        val matchHighlight =
            reader.Instrument<MatchHighlight1>(RESPONSE_FIELDS[9]) { reader ->
              MatchHighlight1(reader)
            }
        // The squads list is required, and so is every item in it; a null item also throws.
        val squads = reader.InstrumentAction<Squad1>(RESPONSE_FIELDS[10]) { reader ->
          reader.readObject<Squad1> { reader ->
            Squad1(reader)
          }
        }!!.map { it!! }
        val tour = reader.Instrument<Tour1>(RESPONSE_FIELDS[11]) { reader ->
          Tour1(reader)
        }!!
        val liveBroadcast = reader.Instrument<LiveBroadcast1>(RESPONSE_FIELDS[12]) { reader ->
          LiveBroadcast1(reader)
        }
        val isNotificationSubscribed = reader.InstrumentAction(RESPONSE_FIELDS[13])
        // Unlike squads, the list itself may be null, but any list that is present must not
        // contain null items.
        val notificationSubscriptions =
            reader.InstrumentAction<NotificationSubscription1>(RESPONSE_FIELDS[14]) { reader ->
          reader.readObject<NotificationSubscription1> { reader ->
            NotificationSubscription1(reader)
          }
        }?.map { it!! }
        val foryouContests = reader.Instrument<ForyouContests>(RESPONSE_FIELDS[15]) { reader ->
          ForyouContests(reader)
        }
        return Edge1(__typename, id, name, startTime, matchDetail, contestSummary, status,
            lineupStatus, isFantasyLiveMatchAvailable, matchHighlight, squads, tour, liveBroadcast,
            isNotificationSubscribed, notificationSubscriptions, foryouContests)
      }

      fun Mapper(): onLaunch<Edge1> = onLaunch { reader ->
        Edge1(reader)
      }
    }
  }
}
