package o

import android.os.Bundle
import androidx.fragment.app.Fragment

/** Gives a new fragment an arguments bundle, in which the state it is handed is kept across re-creation. */
class FragmentStateHelper(fragment: Fragment) {
    init {
        if (fragment.arguments == null) fragment.arguments = Bundle()
    }
}
