/*
 * Holds the process-wide list of capture modes, which starts as
 * NestedScrollView$Api21Impl.values() and is read back through getModes. setModes turns the
 * caller's int types into a set and rejects a set that is empty or all zero. Otherwise it maps
 * each known type to a factory code, builds CaptureMode objects from those codes through
 * CaptureMode.FACTORY, and replaces the stored list. A rejected input resets the stored list to
 * the NestedScrollView$Api21Impl.values() default.
 */
package com.instabug.library.screenshot.instacapture;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import o.NestedScrollView$Api21Impl;
import o.onRequestFocusInDescendants;

public final class CaptureModeHolder implements CaptureModeSource {

    public static final CaptureModeHolder INSTANCE = new CaptureModeHolder();

    /**
     * Static and non-final so that setModes can swap it; getModes returns whatever list was stored
     * last.
     */
    private static List<CaptureMode> modes = NestedScrollView$Api21Impl.values();

    private CaptureModeHolder() {}

    @Override
    public List<CaptureMode> getModes() {
        return modes;
    }

    /**
     * Upon failure (all zero integers passed), this method ignores the passed arguments and sets to the default
     * mapping. @see CaptureMode for details about types
     *
     * @param types int array containing valid (1, 2, 3) values
     */
    @Override
    public void setModes(@NotNull int... types) {
        // Converting to a set collapses duplicate types, so passing 1, 1, 2 yields at most two
        // modes.
        Set<Integer> set = onRequestFocusInDescendants.InstrumentAction(types);
        if (CaptureModeHolder.INSTANCE.isAllZero(set)) {
            set = null;
        }
        List list;
        if (set != null) {
            final ArrayList<Integer> list2 = new ArrayList<Integer>();
            final Iterator<Integer> iterator = set.iterator();
            while (iterator.hasNext()) {
                // For example, types 1 and 3 map to codes 3 and 5; any other type maps to null and
                // is skipped here.
                final Integer n = CaptureModeHolder.INSTANCE.mapType(iterator.next());
                if (n != null) {
                    list2.add(n);
                }
            }
            final CaptureMode.CaptureModeFactory factory = CaptureMode.FACTORY;
            final Collection<CaptureMode> collection = new ArrayList<CaptureMode>();
            final Iterator iterator2 = list2.iterator();

            while (iterator2.hasNext()) {
                // Codes that the factory turns into null are skipped too, so the result holds only
                // modes the factory could build.
                final CaptureMode create = factory.create(((Number)iterator2.next()).intValue());
                if (create != null) {
                    collection.add(create);
                }
            }
            list = (List)collection;
        }
        else {
            list = null;
        }
        // Null comes only from the rejected all-zero case; a built list is stored as it is, even
        // when it is empty.
        modes = (list == null) ? NestedScrollView$Api21Impl.values() : list;
    }

    /**
     * Translates the public types 1, 2 and 3 into the codes 3, 4 and 5 that CaptureMode.FACTORY
     * expects; any other value yields null.
     */
    private Integer mapType(final int n) {
        Integer value;
        switch (n) {
            default: {
                value = null;
                break;
            }
            case 3: {
                value = 5;
                break;
            }
            case 2: {
                value = 4;
                break;
            }
            case 1: {
                value = 3;
                break;
            }
        }
        return value;
    }

    /**
     * Also returns true for an empty collection, so calling setModes with no arguments restores
     * the default list as well.
     */
    private boolean isAllZero(final Collection collection) {
        if (!collection.isEmpty()) {
            final Iterator iterator = collection.iterator();
            while (iterator.hasNext()) {
                if (((Number) iterator.next()).intValue() != 0) {
                    return false;
                }
            }
        }
        return true;
    }
}
