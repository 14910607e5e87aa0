/*
 * Builds analytics events for team cards shared in chat and sends them through the social
 * feature's trackEvent, inside an execute block. The message-based methods first copy values from
 * the message and its TeamShareCardModel into the lateinit properties, then build the event from
 * those properties. Those properties therefore hold the values from the most recent message
 * tracked. The overload of useThisButtonClickedEvent that takes raw values reads none of this
 * state. The button state depends on the loading flag, the team-share flag read at construction,
 * and the match status.
 */
package com.app.dream11.chat.dynamiccard.teamshare

import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import o.TeamButtonStates as ButtonState
import o.TeamCardClickedEvent as CardClickedEvent
import o.TeamCardLoaded as CardLoadedEvent
import o.ChannelUrl
import o.CreationFlow
import o.SocialManager as Feature
import app.IsCaptionBoolean as IsCaption
import app.FavouritedByYou
import app.FilterSelection
import app.SortSelection
import app.TeamCardSortingRank
import app.UseThisTeamClicked
import o.GuruSortingRank
import o.ChannelUrlString
import o.GuruTeamCount
import o.MessageId
import fonts.RoundId
import o.RoundStatusString as RoundStatus
import o.SenderId
import o.SnapshotId
import o.SportsName
import o.TourId
import o.AsyncUtils.execute
import o.toInt
import o.toLong

class TeamShareEventsHelper(
    val socialFeature: Feature,
    val chatChannel: IChatChannel? = null
) {

  /**
   * These lateinit properties are written only by setTeamShareMessageProperties, so a track call
   * must set them before any event reads them.
   */
  private lateinit var messageId: MessageId
  private lateinit var senderId: SenderId
  /**
   * Fixed when the helper is constructed; with no chat channel it wraps an empty string.
   */
  private val channelUrl: ChannelUrl = ChannelUrl(chatChannel?.channelUrl ?: "")
  private lateinit var isCaption: IsCaption
  private lateinit var roundId: RoundId
  private lateinit var tourId: TourId
  private lateinit var sportsName: SportsName
  private lateinit var snapshotId: SnapshotId
  private lateinit var buttonState: ButtonState
  private lateinit var creationFlow: CreationFlow
  private lateinit var roundStatus: RoundStatus

  /**
   * Read once at construction, so the button state for this instance follows the flag's value at
   * that moment.
   */
  private val isGetTeamButtonFeatureEnabled = socialFeature.isTeamShareEnabled()

  /**
   * Casts to TeamShareCardMessage and asserts that teamShareCard is non-null, so another message
   * type or a missing card throws before any event is queued.
   */
  private fun setTeamShareMessageProperties(message: IMessage, isLoading: Boolean) {
    messageId = MessageId(message.messageId)
    // A sender id that does not parse falls back to -1, for example "123" gives 123 and "abc"
    // gives -1.
    senderId = SenderId(message.senderId.toLong(defaultValue = -1L) ?: -1L)
    buttonState = getButtonState(
        model = (message as TeamShareCardMessage).teamShareCard!!,
        isLoading = isLoading
    )
    setTeamShareCardProperties(model = message.teamShareCard!!)
  }

  private fun setTeamShareCardProperties(model: TeamShareCardModel) {
    isCaption = IsCaption(model.caption.isNotEmpty())
    roundId = RoundId(model.match.id)
    // A non-numeric tour id becomes -1.
    tourId = TourId(value = model.match.tour.id.toInt(defaultValue = -1))
    sportsName = SportsName(value = model.match.site)

    snapshotId = SnapshotId(value = model.id)
    // A missing creationFlow becomes an empty string, and a missing match status becomes the raw
    // value of UNKNOWN__.
    creationFlow = CreationFlow(value = model.creationFlow ?: "")
    roundStatus = RoundStatus(model.match.matchStatus ?: MatchStatus.UNKNOWN__.rawValue)
  }

  /**
   * Returns an empty value while loading or when the feature is off. Otherwise it returns "active"
   * for UP_COMING, NOT_STARTED or UNKNOWN__, which includes a null status, and "disabled" for any
   * other status.
   */
  private fun getButtonState(model: TeamShareCardModel, isLoading: Boolean): ButtonState {
    val matchStatus =
      MatchStatus.safeValueOf(model.match.matchStatus ?: MatchStatus.UNKNOWN__.rawValue)

    return when {
      isLoading || !isGetTeamButtonFeatureEnabled -> ButtonState(value = "")
      else -> when (matchStatus) {
        MatchStatus.UP_COMING, MatchStatus.NOT_STARTED, MatchStatus.UNKNOWN__ -> ButtonState(
            value = "active"
        )
        else -> ButtonState(value = "disabled")
      }
    }
  }

  /**
   * The loaded and clicked events carry the same eleven fields and differ only in the event class.
   */
  fun trackTeamCardLoadedEvent(message: IMessage, isLoading: Boolean) {
    setTeamShareMessageProperties(
        message = message,
        isLoading = isLoading
    )

    // The event is constructed inside the block, so it reads the shared properties at the time the
    // block runs.
    execute {
      socialFeature.trackEvent(
          CardLoadedEvent(
              channelUrl,
              creationFlow,
              isCaption,
              messageId,
              roundId,
              roundStatus,
              senderId,
              snapshotId,
              sportsName,
              tourId,
              buttonState
          )
      )
    }
  }

  fun trackTeamCardClickedEvent(message: IMessage, isLoading: Boolean) {
    setTeamShareMessageProperties(
        message = message,
        isLoading = isLoading
    )
    execute {
      socialFeature.trackEvent(
          CardClickedEvent(
              channelUrl,
              creationFlow,
              isCaption,
              messageId,
              roundId,
              roundStatus,
              senderId,
              snapshotId,
              sportsName,
              tourId,
              buttonState
          )
      )
    }
  }

  /**
   * The source is "group_chat_window" only when a channel exists and is a group channel; otherwise
   * it is "chat_window". isLoading is false here, so the button state depends only on the feature
   * flag and the match status. The event's other fields are filled with nulls, zeros, false or
   * empty strings.
   */
  fun useThisButtonClickedEvent(message: IMessage, selection: String) {

    val channelType = if (chatChannel != null && chatChannel.isGroupChannel) {
      "group_chat_window"
    } else {
      "chat_window"
    }
    setTeamShareMessageProperties(
        message = message,
        isLoading = false
    )
    execute {
      socialFeature.trackEvent(
          UseThisTeamClicked(
              null,
              ChannelUrlString(channelUrl.value),
              null,
              FavouritedByYou(false),
              FilterSelection(""),
              null, null, null,
              GuruSortingRank(0),
              GuruTeamCount(0),
              null, null, null, null, null, null,
              app.RoundId(roundId.value),
              null,
              app.Selection(selection),
              app.SenderId(senderId.value),
              null,
              app.SnapshotId(snapshotId.value),
              SortSelection(""),
              app.Source(channelType),
              app.SportsName(sportsName.value),
              null,
              TeamCardSortingRank(0),
              null,
              app.TourId(tourId.value)
          )
      )
    }
  }

  /**
   * Takes every value from its parameters and leaves the helper's properties untouched, so it
   * needs no message. A null channel URL becomes an empty string, and a null or unparseable sender
   * id becomes -1.
   */
  fun useThisButtonClickedEvent(matchId: Int, snapshotIdFromFlow: String, channelUrlFromFlow: String?, senderIdFromFlow: String?, site: String, tourIdFromFlow: Int, selection: String, source: String) {
    execute {
      socialFeature.trackEvent(
        UseThisTeamClicked(
          null,
          ChannelUrlString(channelUrlFromFlow ?: ""),
          null,
          FavouritedByYou(false),
          FilterSelection(""),
          null, null, null,
          GuruSortingRank(0),
          GuruTeamCount(0),
          null, null, null, null, null, null,
          app.RoundId(matchId),
          null,
          app.Selection(selection),
          app.SenderId(senderIdFromFlow?.toLong(defaultValue = -1L) ?: -1L),
          null,
          app.SnapshotId(snapshotIdFromFlow),
          SortSelection(""),
          app.Source(source),
          app.SportsName(site),
          null,
          TeamCardSortingRank(0),
          null,
          app.TourId(tourIdFromFlow)
        )
      )
    }
  }
}
