/*
 * Wraps an immutable list of BundleItem and converts it to and from an Android Bundle. toBundle
 * keeps only the items whose value is null, turns them into a bundle list and stores it under key
 * "0". fromBundle reads the same key back and yields an empty list when the key is absent.
 */
package o;

import android.os.Bundle;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

public final class BundleItemList implements BundleSerializable {
    /**
     * Shared instance over an empty list.
     */
    public static final BundleItemList EMPTY = new BundleItemList(ImmutableList.of());
    public final ImmutableList<BundleItem> items;

    static {
        BundleSerializable.Creator creator = bundle -> fromBundle(bundle);
    }

    public BundleItemList(List<BundleItem> list) {
        // Copies the input, so later changes to the caller's list do not reach this object.
        this.items = ImmutableList.copyOf(list);
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(toKey(0), BundleListHelper.toBundleList(filterUnset(this.items)));
        return bundle;
    }

    private static final BundleItemList fromBundle(Bundle bundle) {
        ArrayList parcelableArrayList = bundle.getParcelableArrayList(toKey(0));
        // A missing list gives an empty result rather than null.
        ImmutableList list = parcelableArrayList == null ? ImmutableList.of() : BundleListHelper.fromBundleList(BundleItem.CREATOR, parcelableArrayList);
        return new BundleItemList(list);
    }

    /**
     * Renders the index in base 36, so 0 becomes "0" and 35 would become "z". Both toBundle and
     * fromBundle pass 0, so they agree on the key.
     */
    private static String toKey(int i) {
        return Integer.toString(i, 36);
    }

    // Keeps only the items whose value is not set.
    private static ImmutableList<BundleItem> filterUnset(List<BundleItem> list) {
        ImmutableList.Builder<BundleItem> builder = ImmutableList.builder();
        for (int i = 0; i < list.size(); i++) {
            if (((BundleItem) list.get(i)).value == null) {
                builder.add((BundleItem) list.get(i));
            }
        }
        return builder.build();
    }
}
