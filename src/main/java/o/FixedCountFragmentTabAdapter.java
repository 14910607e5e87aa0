/*
 * Backs a pager with a page count fixed at construction. addFragment puts fragments into array
 * slots by index, but it appends titles in call order. Title i therefore matches slot i only when
 * pages are added in index order. instantiateItem overwrites a slot with the fragment the base
 * adapter actually returned, so getItem later hands back that instance.
 */
package o;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FixedCountFragmentTabAdapter extends androidx.fragment.app.FragmentPagerAdapter
{
    private final List<String> titles = new ArrayList<>();
    private final androidx.fragment.app.Fragment[] fragments;


    public FixedCountFragmentTabAdapter (
            androidx.fragment.app.FragmentManager fragmentManager,
            int totalPages
    )
    {
        super(
                fragmentManager
        );
        // The array length never changes, so an index outside 0..totalPages-1 throws. Slots that
        // were never filled stay null and are returned as null by getItem.
        fragments = new androidx.fragment.app.Fragment[totalPages];
    }

    @Override
    public int getCount()
    {
        return fragments.length;
    }

    @Override
    public androidx.fragment.app.Fragment getItem(int position)
    {
        return fragments[position];
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        return titles.get(
                position
        );
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        Object item = super.instantiateItem(
                container,
                position
        );
        // The base adapter may return a fragment the FragmentManager already holds instead of
        // calling getItem, so the slot is refreshed to match it.
        fragments[position] = (androidx.fragment.app.Fragment) item;
        return item;
    }

    public void addFragment(androidx.fragment.app.Fragment fragment, String title, int index)
    {
        fragments[index] = fragment;
        titles.add(
                title
        );
    }
}
