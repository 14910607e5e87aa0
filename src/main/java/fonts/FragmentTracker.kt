package fonts

import androidx.fragment.app.Fragment

/**
 * Keeps the fragment the user sees: set when one resumes, cleared when it pauses or stops.
 */
class FragmentTracker {
    var currentFragment: Fragment? = null
        private set

    fun onFragmentResumed(fragment: Fragment) {
        currentFragment = fragment
    }

    fun onFragmentPaused(fragment: Fragment) {
        if (currentFragment === fragment) currentFragment = null
    }

    fun onFragmentStopped(fragment: Fragment) {
        if (currentFragment === fragment) currentFragment = null
    }
}
