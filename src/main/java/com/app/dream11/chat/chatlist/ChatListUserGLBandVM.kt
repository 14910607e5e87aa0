/*
 * Derives the values a chat-list band binds to from one ChatListGLModel: rank, its change, tour
 * name, pot amount, pot status and icon. Each derived field maps the stream of data, so a new
 * model set through setData refreshes them all together. setData also raises shouldShowAnimation,
 * and animListener lowers it when the fade-in ends.
 */
package com.app.dream11.chat.chatlist

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import o.AnimationEndListener
import com.app.dream11.R
import com.app.dream11.core.service.graphql.api.type.RankChange
import com.app.dream11.ui.databinding.RxObservableField

class ChatListUserGLBandVM : BaseObservable() {
  var data: RxObservableField<ChatListGLModel> = RxObservableField()

  /**
   * startWith(false) keeps this flag and the empty-band flag both false until the first model
   * arrives, so neither band shows before then.
   */
  val isActiveGl: RxObservableField<Boolean> = RxObservableField(data.asObservable()
      .map { it.rank != null }
      .startWith(false))

  val shouldShowGLEmptyBand: RxObservableField<Boolean> = RxObservableField(
      data.asObservable()
          .map { it.rank == null }
          .startWith(false))

  val tourName: RxObservableField<String> = RxObservableField(
      data.asObservable().map { it.tourName })

  /**
   * A null rank yields an empty string.
   */
  val rank: RxObservableField<String> = RxObservableField(data.asObservable()
      .map { it.rank?.toString() ?: "" })

  val rankChange: RxObservableField<RankChange?> = RxObservableField(
      data.asObservable().map { it.rankChange })

  val fadeInAnimation = R.anim.fade_in

  val shouldShowAnimation = ObservableBoolean(false)

  val animListener: AnimationEndListener = object : AnimationEndListener {
    override fun onAnimationEnd() {
      shouldShowAnimation.set(false)
    }
  }

  val potStatusVisibility: RxObservableField<Boolean> = RxObservableField(
      data.asObservable().map { !it.potStatus.isNullOrEmpty() })

  val showIncentivisation: RxObservableField<Boolean> =
      RxObservableField(data.asObservable().map {
        // An empty potStatus still counts here, though potStatusVisibility treats it as hidden.
        it.enableIncentivisation && (it.potStatus != null || it.potAmount != null)
      })

  val glPotAmount: RxObservableField<String?> = RxObservableField(data.asObservable()
      .map { it.potAmount })

  val showWinningsPot =
      RxObservableField(data.asObservable().map { it.enableIncentivisation && it.potAmount != null })

  val glPotDesc: RxObservableField<String?> = RxObservableField(data.asObservable()
      .map { it.potStatus })

  val glIcon: RxObservableField<Int> = RxObservableField(data.asObservable()
      .map { it.glIcon })

  // Updates and animates only when there is no data yet or the rank or its change differs
  fun setData(groupData: ChatListGLModel) {
    // Ranks and rank changes are compared by rawValue, so two null changes count as equal; a model
    // differing only in pot or tour fields is dropped.
    if ((data.get() == null) || (data.get()?.rank != groupData.rank || data.get()?.rankChange?.rawValue != groupData.rankChange?.rawValue)) {
      data.set(groupData)
      shouldShowAnimation.set(true)
    }
  }

}
