package shared

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * The pager adapter EventsViewPager takes (written from its calls): besides its fragments it names each tab and the
 * event type that a tab change is reported under.
 */
abstract class EventsFragmentStatePagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    abstract fun getTabName(position: Int): CharSequence

    abstract fun getEventType(): String
}
