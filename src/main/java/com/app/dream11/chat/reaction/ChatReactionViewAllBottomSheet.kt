/*
 * Shows a bottom sheet that lists who reacted to a chat message, using
 * ChatReactionViewAllPresenter for the reaction list and message details. The first page VM update
 * builds a pager adapter once. A DM channel gets a single page with every reaction, and any other
 * channel gets one page and one custom tab per reaction. Selecting a tab recolors the count labels
 * and passes the tab tag to the presenter for tracking. Presenter view events either dismiss the
 * sheet or rewrite one tab's count, and the sheet height is fixed at 60% of the screen once the
 * view exists.
 */
package com.app.dream11.chat.reaction

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.app.dream11.core.ui.NewBottomSheetFragment
import com.app.dream11Pro.BR
import com.app.dream11Pro.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import common.BasePresenter
import common.PresenterProvider
import common.ReactionPagerAdapter
import common.ReactionTabHelper
import common.ViewEvent

class ChatReactionViewAllBottomSheet
  :
  NewBottomSheetFragment<ReactionViewAllBottomSheetVM>(), TabLayout.OnTabSelectedListener {

  override val fragmentLayout = R.layout.fragment_chat_react_view_all_bottom_sheet

  // Taken from the shared PresenterProvider instance; setListener and
  // getReactionBottomSheetListener both route through this one object.
  val reactionViewAllPresenter: ChatReactionViewAllPresenter =
    PresenterProvider.getInstance().chatReactionViewAllPresenter

  // Stays null until the first onPageVMUpdate; the null check there means pages and tabs are built
  // once, and later VM updates only rebind the vm variable.
  private var adapter: ReactionPagerAdapter? = null

  fun setListener(listener: IReactionBottomSheetListener?) {
    reactionViewAllPresenter.setListener(listener)
  }

  override fun getPresenter(): BasePresenter<ReactionViewAllBottomSheetVM> = reactionViewAllPresenter

  override fun onPageVMUpdate(pageVM: ReactionViewAllBottomSheetVM?) {
    binding?.setVariable(BR.vm, pageVM)
    if (adapter == null) {
      adapter = ReactionPagerAdapter(childFragmentManager)
      val chatReactionList = reactionViewAllPresenter.chatReactionList
      // Besides returning the tabs, getReactionTabs writes the total reaction count into the page
      // VM, so the count is set before any page is added.
      val reactionTabs = reactionViewAllPresenter.getReactionTabs()

      if (reactionViewAllPresenter.isDMChannel) {
        // Direct messages show every reaction on a single page without tabs
        adapter?.addFlowState(
            ChatReactionUserListingFlowState(
                reactionViewAllPresenter.chatReactionList,
                reactionViewAllPresenter.messageId,
                reactionViewAllPresenter.channelUrl,
                reactionViewAllPresenter.senderId,
                true
            ), 0
        )
      } else {
        // Each page gets a one-item list holding only its reaction, at the same index the reaction
        // has in chatReactionList, so page n matches tab n built from that list; for reactions [A,
        // B], page 0 lists A's users and page 1 lists B's.
        chatReactionList.forEachIndexed { position, reaction ->
          adapter?.addFlowState(
              ChatReactionUserListingFlowState(
                  arrayListOf(
                      reaction
                  ),
                  reactionViewAllPresenter.messageId,
                  reactionViewAllPresenter.channelUrl,
                  reactionViewAllPresenter.senderId,
                  false
              ), position
          )
        }
      }

      view?.run {
        findViewById<ViewPager>(R.id.view_pager)?.run pager@{
          this.adapter = this@ChatReactionViewAllBottomSheet.adapter
          // Only non-DM channels get tabs; the DM layout shows its single page without a tab
          // strip.
          if (!reactionViewAllPresenter.isDMChannel) {
            view?.run {
              findViewById<TabLayout>(R.id.reactionsTabs)?.run {
                setupWithViewPager(this@pager)
                // setupWithViewPager creates default tabs from the adapter, and these are cleared
                // so the custom tabs with key, count text and drawable replace them.
                removeAllTabs()
                reactionTabs.forEachIndexed { index, vm: ReactionTabVM ->
                  ReactionTabHelper.addTab(
                      this, index, vm.key,
                      this@ChatReactionViewAllBottomSheet.resources.getString(R.string.reaction_count, vm.count),
                      vm.drawable
                  )

                }
                // Runs after the custom tabs are added, because it walks the tab views that exist
                // at that moment.
                setCustomMarginBetweenTabs(
                    this, this@ChatReactionViewAllBottomSheet.resources.getDimensionPixelOffset(R.dimen.margin_base),
                    this@ChatReactionViewAllBottomSheet.resources.getDimensionPixelOffset(R.dimen.margin_small_half)
                )
                addOnTabSelectedListener(this@ChatReactionViewAllBottomSheet)
                // When the reaction list is empty there are no tabs and nothing is selected.
                if (tabCount > 0) {
                  getTabAt(0)?.select()
                }
              }
            }
          }
        }
      }
    }
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    // Called after super so the binding root exists and is attached to the sheet container whose
    // layout params are read.
    setBottomSheetHeight()
  }

  override fun setSheetStyle() {
    setStyle(STYLE_NORMAL, R.style.DialogStyleLollipop)
  }

  // Sizes the sheet to 60% of the screen height
  private fun setBottomSheetHeight() {
    try {
      // Multiplies before dividing in integer math; a 2000 px tall screen gives 1200 px.
      val size = resources.displayMetrics.heightPixels * 60 / 100
      context?.run {
        // Expects the root's parent to carry CoordinatorLayout params with a BottomSheetBehavior;
        // a failed cast or a missing parent throws, is caught below, and leaves the default sheet
        // size.
        val layoutParams = (binding?.root?.parent as View)
          .layoutParams as CoordinatorLayout.LayoutParams
        binding?.root?.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            size
        )
        val behavior: BottomSheetBehavior<*> = layoutParams.behavior as BottomSheetBehavior<*>
        // The peek height equals the sheet height, so the sheet opens straight to its full 60%
        // size.
        behavior.peekHeight = size
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  override fun onViewEvent(viewEvent: Any?) {
    super.onViewEvent(viewEvent)
    if (viewEvent is ViewEvent) {
      when (viewEvent.type) {
        ChatReactionViewAllPresenter.DISMISS_BOTTOM_SHEET -> {
          dismiss()
        }
        ChatReactionViewAllPresenter.UPDATE_COUNT -> {
          // The presenter's removeReaction sends the reaction key and count as this pair.
          val pair = viewEvent.payload as? Pair<String, Int>
          pair?.run {
            updateReactionCount(this.first, this.second)
          }
        }
      }
    }
  }

  private fun updateReactionCount(
    key: String,
    count: Int
  ) {
    view?.run {
      findViewById<TabLayout>(R.id.reactionsTabs)?.run {
        // Updates only the first tab whose tag equals the key; if that tab has no count view, the
        // return leaves the TabLayout block and no later tab is checked.
        for (index in 0 until tabCount) {
          val tab = getTabAt(index)
          if (tab != null && tab.customView != null && tab.tag != null && tab.tag == key) {
            val countView = tab.customView?.findViewById<TextView>(R.id.tvTabCountValue)
            countView?.run {
              countView.text = this@ChatReactionViewAllBottomSheet.resources.getString(R.string.reaction_count, count)
            } ?: return@run
            break
          }
        }
      }
    }
  }

  // Clears each tab's minimum width and horizontal padding, gives the first tab a start margin,
  // and gives every tab endMargin except the last, which gets startMargin; with three tabs that is
  // base, half, half, base from left to right.
  private fun setCustomMarginBetweenTabs(
    tabLayout: TabLayout,
    startMargin: Int,
    endMargin: Int
  ) {
    val tabStrip = tabLayout.getChildAt(0)
    if (tabStrip is ViewGroup) {
      for (i in 0 until tabStrip.childCount) {
        val tabView = tabStrip.getChildAt(i)
        tabView.minimumWidth = 0
        tabView.setPadding(0, tabView.paddingTop, 0, tabView.paddingBottom)
        if (tabView.layoutParams is ViewGroup.MarginLayoutParams) {
          val layoutParams = tabView.layoutParams as ViewGroup.MarginLayoutParams
          if (i == 0) {
            layoutParams.marginStart = startMargin
          }
          layoutParams.marginEnd = if (i < tabStrip.childCount - 1) endMargin else startMargin
        }
      }
      tabLayout.requestLayout()
    }
  }

  override fun onTabReselected(tab: TabLayout.Tab?) {
  }

  override fun onTabUnselected(tab: TabLayout.Tab?) {
  }

  fun getReactionBottomSheetListener(): IChatReactionBottomSheetListener {
    return reactionViewAllPresenter
  }

  override fun onTabSelected(tab: TabLayout.Tab?) {
    // Colors come from selectedTabPosition rather than from the passed tab, and a tag that is not
    // a String reaches the presenter as null.
    changeTabTextColor()
    reactionViewAllPresenter.sendTabSelectedEvent(tab?.tag as? String)
  }

  private fun changeTabTextColor() {
    view?.run {
      findViewById<TabLayout>(R.id.reactionsTabs)?.run {
        val currentPosition = selectedTabPosition
        for (i in 0 until tabCount) {
          val tab = getTabAt(i)
          if (tab != null && tab.customView != null) {
            tab.customView?.findViewById<TextView>(R.id.tvTabCountValue)?.run {
              if (i == currentPosition) {
                // The selected tab's count uses the accent color and every other tab's count turns
                // gray, so only one tab is highlighted at a time.
                this.setTextColor(ContextCompat.getColor(context, R.color.colorSherpaBlueOrigin))
              } else {
                this.setTextColor(ContextCompat.getColor(context, R.color.text_gray))
              }
            }
          }
        }
      }
    }
  }

  override fun onDestroyView() {
    view?.run {
      findViewById<TabLayout>(R.id.reactionsTabs)?.run {
        // Removed before super.onDestroyView while the view, and so the TabLayout, can still be
        // found.
        removeOnTabSelectedListener(this@ChatReactionViewAllBottomSheet)
      }
    }
    super.onDestroyView()
  }
}
