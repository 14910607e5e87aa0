package com.fentavio.storyly.storylypresenter

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.fentavio.storyly.PlayMode
import common.BounceBackTouchListener

/**
 * The groups' pager: a page for each group the presenter plays (one in [PlayMode.StoryGroup]), the presenter in the
 * shown group's page. A drag that settles on another page shows its group; a drag past the first or last page pulls the
 * pager, which bounces back ([BounceBackTouchListener]), and one of a fifth of the width past the last closes the stories.
 */
class StoryGroupPager(context: Context, val presenter: StorylyPresenter) : RecyclerView(context) {
    private val pages = LinearLayoutManager(context, HORIZONTAL, false)

    init {
        layoutManager = pages
        adapter = Pages()
        PagerSnapHelper().attachToRecyclerView(this)
        BounceBackTouchListener(this).setSwipeListener { downRawX, event ->
            val dx = event.rawX - downRawX
            if (Math.abs(dx) > width / 5f) presenter.showGroup(if (dx < 0) presenter.groupIndex + 1 else presenter.groupIndex - 1)
        }
        presenter.onGroupShown = {
            adapter?.notifyDataSetChanged()
            scrollToPosition(shownPage())
        }
    }

    private fun shownPage() = if (presenter.playMode == PlayMode.Default) presenter.groupIndex else 0

    override fun onScrollStateChanged(state: Int) {
        val page = pages.findFirstCompletelyVisibleItemPosition()
        if (state == SCROLL_STATE_IDLE && page != NO_POSITION && page != shownPage()) presenter.showGroup(page)
    }

    private inner class Pages : Adapter<ViewHolder>() {
        override fun getItemCount() = if (presenter.playMode == PlayMode.Default) presenter.groups.size else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : ViewHolder(StoryGroupView(context, presenter).apply { layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT) }) {}

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val page = holder.itemView as FrameLayout
            page.removeView(presenter)
            if (position != shownPage()) return
            (presenter.parent as? ViewGroup)?.removeView(presenter)
            page.addView(presenter, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        }
    }
}
