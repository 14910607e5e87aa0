/*
 * Backs a chat card that shows a shared team's match. Each displayed field is an RxObservableField
 * that starts with a value taken from teamShareCardModel and then follows whatever matchData
 * emits. fetchDataOp is handed to the DynamicChatCardVm base. Card touches are routed through
 * viewLongPressListener to the constructor callbacks. One match status drives three private
 * helpers, which give the status text, its colour and the pre-round-lock flag.
 */
package com.app.dream11.chat.dynamiccard.teamshare

import android.view.MotionEvent
import com.app.dream11.R
import com.app.dream11.chat.dynamiccard.DynamicChatCardVm
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicTeamShareChatCardQuery
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.teamselection.teampreivew.PreviewPlayerInfo
import com.app.dream11.ui.databinding.RxObservableField
import o.DateFormatter as DateParser
import common.PlayerInfoHelper
import common.ResourceProvider
import io.reactivex.disposables.Disposable
import java.util.Date
import java.util.LinkedHashMap

data class TeamShareCardVm(
  val message: String?,
  val teamShareCardModel: TeamShareCardModel,
  val onTeamCardClicked: (TeamShareCardModel) -> Unit,
  val onGetTeamClicked: (TeamShareCardModel) -> Unit,
  val fetchDataOp: (DynamicChatCardVm) -> Unit,
  val resourceProvider: ResourceProvider,
  val isTeamShareInChatEnabled: Boolean,
  val onCardLongClicked: (MotionEvent) -> Unit,
  val onCardDoubleTapped: (MotionEvent) -> Unit
) : DynamicChatCardVm(fetchDataOp) {
  /**
   * Starts as null. Every derived field below maps the query data this emits and keeps its
   * startWith value until then.
   */
  val matchData = RxObservableField<DynamicTeamShareChatCardQuery.Data>(null);
  var disposable: Disposable? = null;
  /**
   * Used to strip the caption. With uniCode "X", the message "X | hi" becomes "hi". A message
   * without this prefix is left unchanged.
   */
  private val messagePrefixPattern = teamShareCardModel.uniCode + " | "
  // Built from the shared team's roles on first access while empty
  var specialPlayerListMap: LinkedHashMap<Int, PreviewPlayerInfo> = LinkedHashMap()
    get() {
      if (field.isEmpty()) {
        // Keyed by roleId, so a later role with the same roleId replaces an earlier one. Each
        // entry uses the first squad's id, so squad[0] must be a TeamShareSquadModel. When role is
        // empty, the map stays empty and is rebuilt on every access.
        field = teamShareCardModel.role
       .associateByTo(LinkedHashMap(), { it.roleId }, { PlayerInfoHelper.getPreviewPlayerInfo(it, (teamShareCardModel.match.squad[0] as TeamShareCardModel.TeamShareMatchModel.TeamShareSquadModel).id) })
      }
      return field
    }
  /**
   * The first value is the model's startTime parsed as a UTC ISO-8601 timestamp. Fetched data then
   * replaces it with the query's startTime.
   */
  val timeUntilRoundLock = RxObservableField(
      matchData.asObservable().map { it.match?.startTime }.startWith(Date(DateParser.parseGmtTime("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", teamShareCardModel.match.startTime)))
  )
  val teamShareCaptionMessage = message?.removePrefix(messagePrefixPattern)
  /**
   * Starts as an empty string until query data arrives.
   */
  val sharedTeamPoints = RxObservableField(matchData.asObservable().map { it.match?.sharedTeam?.points.toString() }.startWith(""))
  val onGetTeamClickedListener: () -> Unit = { onGetTeamClicked.invoke(teamShareCardModel) }
  /**
   * A fetched squad with no shortName falls back to the model's squad name at the same index.
   */
  val firstTeamShortName = RxObservableField(matchData.asObservable().map { it.match?.squads?.get(0)?.shortName ?: (teamShareCardModel.match.squad[0] as TeamShareCardModel.TeamShareMatchModel.TeamShareSquadModel).shortName }.startWith((teamShareCardModel.match.squad[0] as TeamShareCardModel.TeamShareMatchModel.TeamShareSquadModel).shortName))
  val secondTeamShortName = RxObservableField(matchData.asObservable().map { it.match?.squads?.get(1)?.shortName ?: (teamShareCardModel.match.squad[1] as TeamShareCardModel.TeamShareMatchModel.TeamShareSquadModel).shortName }.startWith((teamShareCardModel.match.squad[1] as TeamShareCardModel.TeamShareMatchModel.TeamShareSquadModel).shortName))
  val tourName = RxObservableField(matchData.asObservable().map { it.match?.tour?.name ?: teamShareCardModel.match.tour.name }.startWith(teamShareCardModel.match.tour.name))
  /**
   * A null matchStatus becomes "UNKNOWN__" before lookup. That yields empty text, the gray colour
   * and a true pre-round-lock flag.
   */
  val matchStatusInText = RxObservableField(matchData.asObservable().map { getMatchStatusInText(it.match?.status) }.startWith(getMatchStatusInText(MatchStatus.safeValueOf(teamShareCardModel.match.matchStatus ?: "UNKNOWN__"))))
  val matchStatusTextColor = RxObservableField(matchData.asObservable().map { getMatchStatusTextColor(it.match?.status) }.startWith(getMatchStatusTextColor(MatchStatus.safeValueOf(teamShareCardModel.match.matchStatus ?: "UNKNOWN__"))))
  val isPreRoundLock = RxObservableField(matchData.asObservable().map { getIsPreRLFromStatus(it.match?.status) }.startWith(getIsPreRLFromStatus(MatchStatus.safeValueOf(teamShareCardModel.match.matchStatus ?: "UNKNOWN__"))))
  /**
   * A single tap passes the card model to onTeamCardClicked, while a long press or double tap
   * forwards the raw MotionEvent.
   */
  val viewLongPressListener = object: IMessageViewTouchListener {
    override fun onMessageLongPressed(event: MotionEvent) {
      onCardLongClicked.invoke(event)
    }
    override fun onMessageDoubleTapped(event: MotionEvent) {
      onCardDoubleTapped.invoke(event)
    }
    override fun onMessageSingleClicked(event: MotionEvent) {
      onTeamCardClicked.invoke(teamShareCardModel)
    }
  }

  /**
   * Only these four statuses get a label. Any other value, including an explicit null, gives "".
   */
  private fun getMatchStatusInText(status: MatchStatus? = MatchStatus.UNKNOWN__): String = when (status) {
    MatchStatus.IN_PROGRESS -> resourceProvider.getString(R.string.match_status_live_txt)
    MatchStatus.WAITING_FOR_REVIEW -> resourceProvider.getString(R.string.match_status_review_txt)
    MatchStatus.COMPLETED -> resourceProvider.getString(R.string.match_status_completed_txt)
    MatchStatus.ABANDONED -> resourceProvider.getString(R.string.match_status_abandoned_txt)
    else -> ""
  }

  /**
   * Red only for ABANDONED, gray for every other status, including null.
   */
  private fun getMatchStatusTextColor(status: MatchStatus? = MatchStatus.UNKNOWN__): Int = if (status != MatchStatus.ABANDONED) {
    resourceProvider.getColor(R.color.d11_gray_31)
  } else {
    resourceProvider.getColor(R.color.d11_red_5f)
  }

  /**
   * The default applies only when the argument is omitted. An explicit null from fetched data
   * returns false, while UNKNOWN__ returns true.
   */
  private fun getIsPreRLFromStatus(status: MatchStatus? = MatchStatus.UNKNOWN__) =
      status == MatchStatus.UP_COMING || status == MatchStatus.NOT_STARTED || status == MatchStatus.UNKNOWN__

}
