/*
 * Tracks which checkable views in a group are checked, keyed by view id. It can keep at most one
 * checked and, optionally, refuse to uncheck the last one. addItem installs an internal listener,
 * so user toggles pass through selectExclusive and deselect; checkById and uncheckAll do the same
 * work from code. checkedIds is the record the views are kept in step with. The SelectionListener
 * fires only when that set actually changes.
 */
package fonts;

import com.google.android.material.internal.MaterialCheckable;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SingleChoiceManager<T extends MaterialCheckable<T>> {

    /**
     * Keyed by view id; a second item with the same id replaces the first in this map.
     */
    private final Map<Integer, T> items = new HashMap<>();
    /**
     * In single-selection mode this holds at most one id.
     */
    private final Set<Integer> checkedIds = new HashSet<>();
    private SelectionListener listener;
    private boolean singleSelection;
    private boolean keepOneChecked;


    /**
     * Switching mode unchecks every item and notifies if any were checked; setting the current
     * value again changes nothing.
     */
    public void setSingleSelection(boolean semchecked) {
        if (this.singleSelection != semchecked) {
            this.singleSelection = semchecked;
            uncheckAll();
        }
    }

    public boolean isSingleSelection() {
        return singleSelection;
    }

    /**
     * Read only when a user uncheck arrives through the internal listener; uncheckAll and
     * selectExclusive pass false and ignore it.
     */
    public void setKeepOneChecked(boolean keepOneChecked) {
        this.keepOneChecked = keepOneChecked;
    }

    public void setSelectionListener(SelectionListener listener) {
        this.listener = listener;
    }


    public void addItem(T item) {
        items.put(item.getId(), item);

        // An item added while checked joins the selection at once, displacing the previous choice
        // in single mode, without notifying the listener.
        if (item.isChecked()) selectExclusive(item);

        item.setInternalOnCheckedChangeListener(new MaterialCheckable.OnCheckedChangeListener<T>() {
            @Override
            public void onCheckedChanged(T sera, boolean checked) {
                handleCheckedChange(sera, checked);
            }

            private void handleCheckedChange(T item, boolean checked) {
                boolean notifyListener;
                if (checked) {
                    notifyListener = selectExclusive(item);
                } else {
                    notifyListener = deselect(item, keepOneChecked);
                }

                if (notifyListener) {
                    notifySelectionChanged();
                }
            }
        });
    }

    /**
     * Detaches the internal listener first, so later toggles on the removed view no longer change
     * the selection. Removal does not notify the listener or uncheck the view.
     */
    public void removeItem(T instance) {

        instance.setInternalOnCheckedChangeListener(null);

        items.remove(instance.getId());

        checkedIds.remove(instance.getId());
    }

    public void checkById(int id) {
        T item = items.get(id);
        if (item == null) {
            return;
        }
        if (selectExclusive(item)) {
            notifySelectionChanged();
        }
    }

    /**
     * Example: with ids 3 and 7 checked, both are cleared and the listener fires once; with none
     * checked it does not fire.
     */
    public void uncheckAll() {
        boolean hadCheckedItems = !checkedIds.isEmpty();
        Iterator<T> iterator = items.values().iterator();
        while (iterator.hasNext()) {
            deselect(iterator.next(), false);
        }
        if (hadCheckedItems) {
            notifySelectionChanged();
        }
    }


    /**
     * Returns -1 in multi-selection mode even when items are checked.
     */
    public int getCheckedId() {
        return singleSelection && !checkedIds.isEmpty() ? checkedIds.iterator().next() : -1;
    }


    /**
     * Returns a copy, so callers cannot change the internal set.
     */
    public Set<Integer> getCheckedIds() {
        return new HashSet<>(checkedIds);
    }


    /**
     * Ids come back in the group's child order. Only direct children that are MaterialCheckable
     * count.
     */
    public List<Integer> getCheckedIdsIn(ViewGroup group) {
        Set<Integer> checkedIds = getCheckedIds();
        List<Integer> result = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof MaterialCheckable && checkedIds.contains(child.getId())) {
                result.add(child.getId());
            }
        }
        return result;
    }


    /**
     * The id is added before setChecked(true). If that call echoes back through the internal
     * listener, the id is already present, so the echo returns false and no second notification
     * fires.
     */
    private boolean selectExclusive(MaterialCheckable<T> manager) {
        int id = manager.getId();
        if (checkedIds.contains(id)) {
            return false;
        }

        // In multi-selection mode this is -1, so no other item is cleared unless one is registered
        // under id -1.
        int checkedId = getCheckedId();
        MaterialCheckable<T> previouslySelected = items.get(checkedId);
        if (previouslySelected != null) {
            deselect(previouslySelected, false);
        }

        boolean changed = checkedIds.add(id);

        if (!manager.isChecked()) {
            manager.setChecked(true);
        }

        return changed;
    }

    private boolean deselect(MaterialCheckable<T> items, boolean keepOneChecked) {
        int id = items.getId();
        if (!checkedIds.contains(id)) {
            return false;
        }

        // Undoes the user's uncheck by re-checking the view, so the last checked item stays
        // checked.
        if (keepOneChecked && checkedIds.size() == 1 && checkedIds.contains(id)) {
            items.setChecked(true);
            return false;
        }

        // Removing the id before setChecked(false) makes any echoed callback find it missing and
        // return false.
        boolean changed = checkedIds.remove(id);

        if (items.isChecked()) {
            items.setChecked(false);
        }

        return changed;
    }

    /**
     * The listener gets no arguments; it has to read the state back through getCheckedId or
     * getCheckedIds.
     */
    private void notifySelectionChanged() {
        if (listener != null) {
            getCheckedIds();
            listener.onSelectionChanged();
        }
    }

    public interface SelectionListener {
        void onSelectionChanged();
    }

}
