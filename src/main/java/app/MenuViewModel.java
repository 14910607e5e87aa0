package app;

import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import kotlin.jvm.functions.Function2;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import o.ItemOffsets;

/**
 * What the menu list binding (app.MenuListBindingImpl) reads and watches: whether it and its subtitle show, its title,
 * its items and their layouts, the items' spacing, and the action a tap on the subtitle runs.
 */
public interface MenuViewModel extends Observable {
    ObservableField<Boolean> getContainerVisible();

    ObservableField<Boolean> getSubtitleVisible();

    ObservableField<String> getTitle();

    ObservableArrayList getItems();

    ItemBinding getItemBinder();

    Function2<Integer, Integer, ItemOffsets> getColumnsCallback();

    ClickAction getClickAction();

    interface ClickAction {
        void invoke();
    }
}
