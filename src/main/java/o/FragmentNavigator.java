/*
 * Wraps a FragmentManager and one container view id so that fragments can be swapped in that
 * container, pushed on the back stack under their tag, popped, and looked up. A replace animates
 * only when the back stack already holds entries, so the first fragment appears without a
 * transition.
 */
package o;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.dream11.dream11.BaseFragment;

public class FragmentNavigator {

    private final FragmentManager fragmentManager;
    private final int containerId;

    public FragmentNavigator(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    public void replace(Fragment fragment, String tag) {
        replaceFragment(containerId, fragment, tag);
    }

    public int backStackCount() {
        return fragmentManager.getBackStackEntryCount();
    }

    public void popFragment(String fragmentName) {
        try {
            // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the entry named fragmentName
            // is popped along with every entry above it; an IllegalStateException is logged and
            // swallowed.
            fragmentManager.popBackStackImmediate(fragmentName, 1);
        } catch (IllegalStateException e) {
            common.AppLogger.log("RemoveFragment: " + e.getMessage());
        }
    }

    private void replaceFragment(int containerId, Fragment fragment, String tag) {
        // With an empty back stack the count is 0, the flag is false, and no animation is set.
        replaceFragment(containerId, fragment, tag, backStackCount() > 0);
    }

    public void replaceFragment(int containerId, Fragment fragment, String tag, boolean doAnimation) {
        try {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if (doAnimation) {
                // enter, exit, pop enter and pop exit animation resources
                fragmentTransaction.setCustomAnimations(
                        2130772012,
                        2130772013,
                        2130772011,
                        2130772014
                );
            }
            fragmentTransaction.replace(containerId, fragment, tag);
            fragmentTransaction.addToBackStack(tag);
            // Committing this way lets the transaction go through even after the host's state has
            // been saved.
            fragmentTransaction.commitAllowingStateLoss();
            // Runs the commit at once, so backStackCount and currentFragment reflect the new
            // fragment as soon as this method returns.
            fragmentManager.executePendingTransactions();

        } catch (Exception e) {
            // Any failure is only printed, and the container keeps its previous fragment.
            e.printStackTrace();
        }
    }

    public BaseFragment currentFragment() {
        // Returns null when the container is empty or holds a fragment that is not a BaseFragment.
        Fragment fragment = fragmentManager.findFragmentById(containerId);
        if (fragment instanceof BaseFragment) {
            return (BaseFragment) fragment;
        }
        return null;
    }

}
