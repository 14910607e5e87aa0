/*
 * A ViewPager that accepts only EventsFragmentStatePagerAdapter and reports tab switches to
 * analytics. setAdapter keeps a typed reference to the adapter. While the view is attached, a
 * page-change listener reads the tab name, the class name of the host activity's current fragment
 * and the adapter's event type. It then passes them to TabAnalytics.trackTabChange.
 */
package com.app.dream11.ui

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.app.dream11.dream11.BaseActivity
import shared.EventsFragmentStatePagerAdapter
import shared.TabAnalytics

open class EventsViewPager(context: Context, attributeSet: AttributeSet?) :
  ViewPager(context, attributeSet) {
  constructor(context: Context) : this(context, null)

  var eventsAdapter: EventsFragmentStatePagerAdapter? = null

  private val pageChangeListener: OnPageChangeListener =
    object : OnPageChangeListener {
      override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int,
      ) {}

      override fun onPageScrollStateChanged(state: Int) {}

      override fun onPageSelected(position: Int) {
        val eventsFragmentStatePagerAdapter = eventsAdapter
        if (eventsFragmentStatePagerAdapter != null) {
          // Positions outside the adapter's count are skipped without tracking.
          if (position > -1 && position < eventsFragmentStatePagerAdapter.count) {
            val currentTab = eventsFragmentStatePagerAdapter.getTabName(position)
            // The context must be a BaseActivity; any other context makes this cast throw.
            val baseActivity = context as BaseActivity
            val currentFragment = baseActivity.getCurrentFragment()
            val currentFragmentName =
              if (currentFragment != null) currentFragment::class.java.simpleName else ""

            TabAnalytics.trackTabChange(
                currentFragmentName,
                currentTab.toString(),
                eventsFragmentStatePagerAdapter.getEventType())
          }
        }
      }
    }

  override fun setAdapter(adapter: PagerAdapter?) {
    if (adapter is EventsFragmentStatePagerAdapter) {
      eventsAdapter = adapter
      super.setAdapter(adapter)
    } else {
      // Any other adapter, including null, is rejected with an exception.
      throw IllegalStateException(
        "Adapter should be a subclass of EventsFragmentStatePagerAdapter"
      )
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Added on attach and removed on detach, so repeated attach cycles never register the listener
    // twice.
    addOnPageChangeListener(pageChangeListener)
  }

  override fun onDetachedFromWindow() {
    removeOnPageChangeListener(pageChangeListener)
    super.onDetachedFromWindow()
  }
}
