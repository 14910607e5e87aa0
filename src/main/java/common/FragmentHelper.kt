package common

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Shows a screen's fragments in one container of its activity, each under its flow state's name. */
class FragmentHelper(private val fragmentManager: FragmentManager, private val containerId: Int) {

    fun showFragment(fragment: Fragment, tag: String?) {
        fragmentManager.beginTransaction().replace(containerId, fragment, tag).commitNowAllowingStateLoss()
    }

    fun getCurrentFragment(): Fragment? = fragmentManager.findFragmentById(containerId)
}
