/*
 * Turns a head-to-head score model into bindable band state. Every display field derives from
 * data, which only setData writes; setData also raises shouldShowAnimation, and animListener
 * clears it when the animation ends.
 */
package com.app.dream11.chat.chatlist

import android.view.animation.Animation
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import com.app.dream11.ui.databinding.RxObservableField
import com.app.dream11Pro.R
import io.reactivex.Observable

class ChatListH2HBandVM : BaseObservable() {
  val regularFont = R.font.d11_font_normal__400
  val mediumFont = R.font.d11_font_normal__500
  val boldFont = R.font.d11_font_normal__700

  val data = RxObservableField<ChatH2HModel>()
  val opponentTeamName = RxObservableField(
    data.asObservable().map { it.teamName }.startWith("")
  )
  /**
   * The -1 seed keeps both band flags false before data arrives, since -1 is neither above nor
   * equal to zero.
   */
  val opponentScore = RxObservableField(
    data.asObservable().map { it.opponentScore }.startWith(-1)
  )
  val selfScore = RxObservableField(
    data.asObservable().map { it.selfScore }.startWith(-1)
  )
  /**
   * Either score above zero shows the band: opponent 0 and self 3 gives true.
   */
  val shouldShowH2HBand = RxObservableField(
    Observable.combineLatest(
      opponentScore.asObservable(),
      selfScore.asObservable()
    ) { opponentScore, selfScore ->
      opponentScore > 0 || selfScore > 0
    }
  )
  /**
   * True only when both scores are exactly 0.
   */
  val shouldShowH2HEmptyBand = RxObservableField(
    Observable.combineLatest(
      opponentScore.asObservable(),
      selfScore.asObservable()
    ) { opponentScore, selfScore ->
      opponentScore == 0 && selfScore == 0
    }
      .startWith(false)
  )
  /**
   * A tie, such as 2 and 2, leaves both winning flags false.
   */
  val isOpponentWinning = RxObservableField(
    data.asObservable().map { it.opponentScore > it.selfScore }.startWith(false)
  )
  val isSelfWinning = RxObservableField(
    data.asObservable().map { it.selfScore > it.opponentScore }.startWith(false)
  )
  val fadeInAnimation = 2130772006

  val shouldShowAnimation = ObservableBoolean(false)
  val animListener = object : Animation.AnimationListener {
    override fun onAnimationEnd(p0: Animation?) {
      shouldShowAnimation.set(false)
    }

    override fun onAnimationStart(p0: Animation?) {}
    override fun onAnimationRepeat(p0: Animation?) {}
  }

  // Only updates and animates when either score has changed
  fun setData(dmData: ChatH2HModel) {
    val prevData = data.get()
    // On the first call prevData is null, so null != score holds and the model is stored.
    if (prevData?.opponentScore != dmData.opponentScore || prevData?.selfScore != dmData.selfScore) {
      data.set(dmData)
      // A model that differs only in team name is dropped.
      shouldShowAnimation.set(true)
    }
  }
}
