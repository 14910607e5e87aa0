/*
 * Feeds a fragment pager from two lists that addFragment grows in step. Page i is the i-th
 * fragment, titled with the i-th string, and getCount follows the fragment list.
 */
package o;

import java.util.ArrayList;
import java.util.List;

public class FragmentTabAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    /**
     * Kept parallel with titles. Only addFragment changes either list, so the indexes always line
     * up.
     */
    private final List<androidx.fragment.app.Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public FragmentTabAdapter(androidx.fragment.app.FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public androidx.fragment.app.Fragment getItem(int i) {
        return this.fragments.get(i);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    public void addFragment(androidx.fragment.app.Fragment fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return this.titles.get(i);
    }
}
