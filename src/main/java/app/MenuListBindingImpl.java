/*
 * Connects a MenuViewModel to a menu layout: container visibility, title text, subtitle visibility
 * and click, and the recycler view's items, item binder and position callback. Each watched
 * observable sets one bit in mDirtyFlags: 0x1 container-visible field, 0x2 items list, 0x4
 * subtitle-visible field, 0x8 the menu itself, 0x10 title field, and 0x20 full invalidation.
 * executeBindings takes and clears those bits under the lock. It then re-reads only the groups
 * whose mask matches and applies the matching binding adapters.
 */
package app;

import android.util.SparseIntArray;
import android.view.View;

import com.app.dream11.ui.DreamRecyclerView;
import com.garmeza.design.textview.D11TextView;
import com.app.dream11Pro.R;

import kotlin.jvm.functions.Function2;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import o.ActionResult;
import o.ItemOffsets;

public class MenuListBindingImpl extends MenuListBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The recycler view is found by id and stored at index 4 of the bindings array. The other
        // views come from their layout tags.
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    private final D11TextView mSubtitle;

    /**
     * Kept across rebinds so a single listener object is reused and only rebound to the current
     * click action.
     */
    private ActionListenerImpl actionHelper;

    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;
    public MenuListBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MenuListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (DreamRecyclerView) bindings[4]
                , (D11TextView) bindings[1]
                );
        // Clearing the binding tags from the views after mapping.
        this.rootLayout.setTag(null);
        this.mSubtitle = (D11TextView) bindings[2];
        this.mSubtitle.setTag(null);
        this.recyclerView.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every group mask (0x29, 0x28, 0x2a, 0x2c, 0x38) includes 0x20, so setting only
                // this bit reruns every binding block.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Variable id 53 is the only one accepted. Any other id returns false, so the caller
            // knows it was not set.
            if (53 == variableId) {
                setMenu((MenuViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setMenu(MenuViewModel Menu) {
        // Watching the menu as local field 3 means its own change notices arrive in onChange3 and
        // set bit 0x8.
        updateRegistration(3, Menu);
        this.mMenu = Menu;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId matches the slot passed to updateRegistration: 0 container, 1 items, 2
        // subtitle, 3 menu, 4 title. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChange0(fieldId);
            case 1 :
                return onChange1(fieldId);
            case 2 :
                return onChange2(fieldId);
            case 3 :
                return onChange3(fieldId);
            case 4 :
                return onChange4(fieldId);
        }
        return false;
    }
    private boolean onChange0(int fieldId) {
        // Only fieldId 0 marks the bit and returns true. Other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChange1(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChange2(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChange3(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChange4(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset together under the lock, so a change that arrives
            // during binding sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean ContainerVisible = null;
        Function2<Integer, Integer, ItemOffsets> ColumnsCallback = null;
        java.lang.String Title = null;
        ActionListenerImpl ClickListener = null;
        java.lang.Boolean SubtitleVisible = null;
        ItemBinding ItemBinder = null;
        MenuViewModel Menu = mMenu;
        androidx.databinding.ObservableField TitleField = null;
        androidx.databinding.ObservableField SubtitleVisibleField = null;
        MenuViewModel.ClickAction MenuClickAction = null;
        androidx.databinding.ObservableArrayList Items = null;
        androidx.databinding.ObservableField ContainerVisibleField = null;

        // 0x3f covers all six bits. With none set, no model value is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x29 is 0x20, 0x8 and 0x1 together: container visibility is recomputed on full
            // invalidation, a new menu, or a change to the field. A change to only the subtitle
            // field (0x4) skips it.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (Menu != null) {
                        ContainerVisibleField = Menu.getContainerVisible();
                    }
                    // The watcher is re-registered each time, so it follows whichever field the
                    // current menu returns, including none when the menu is null.
                    updateRegistration(0, ContainerVisibleField);


                    if (ContainerVisibleField != null) {
                        ContainerVisible = (java.lang.Boolean) ContainerVisibleField.get();
                    }
            }
            // The click action and columns callback are not watched, so they refresh only on a new
            // menu or full invalidation.
            if ((dirtyFlags & 0x28L) != 0) {

                    if (Menu != null) {
                        MenuClickAction = Menu.getClickAction();
                        ColumnsCallback = Menu.getColumnsCallback();
                    }


                    if (MenuClickAction != null) {
                        ClickListener = actionHelper;
                        if (ClickListener == null) {
                            ClickListener = new ActionListenerImpl();
                            this.actionHelper = ClickListener;
                        }
                        // bind returns null when the action is null, so the subtitle then gets no
                        // click listener.
                        ClickListener = ClickListener.bind(MenuClickAction);
                    }
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (Menu != null) {
                        Items = Menu.getItems();
                        ItemBinder = Menu.getItemBinder();
                    }
                    // Watching the list itself means additions or removals set bit 0x2 and rebuild
                    // the adapter.
                    updateRegistration(1, Items);


            }
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (Menu != null) {
                        SubtitleVisibleField = Menu.getSubtitleVisible();
                    }
                    updateRegistration(2, SubtitleVisibleField);


                    if (SubtitleVisibleField != null) {
                        SubtitleVisible = (java.lang.Boolean) SubtitleVisibleField.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (Menu != null) {
                        TitleField = Menu.getTitle();
                    }
                    updateRegistration(4, TitleField);


                    if (TitleField != null) {
                        Title = (java.lang.String) TitleField.get();
                    }
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {

            ViewBindingAdapters.setVisible(this.rootLayout, ContainerVisible);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            ViewBindingAdapters.setVisible(this.mSubtitle, SubtitleVisible);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // The click listener goes on the subtitle view, not the title.
            ViewBindingAdapters.setOnClick(this.mSubtitle, ClickListener);
            ViewBindingAdapters.setPositionCallback(this.recyclerView, ColumnsCallback);
        }
        // The orientation and item decoration do not depend on the model, so they are applied only
        // on full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {

            ViewBindingAdapters.setOrientation(this.recyclerView, 1);
            RecyclerViewBindingAdapters.setItemDecoration(this.recyclerView, ItemDecorations.create(0, false));
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // The adapter is rebound with the current binder and list. When the menu is null, both
            // are null.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, ItemBinder, Items, null, null, null, null);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, Title);
        }
    }
    // Listener Stub Implementations
    public static class ActionListenerImpl implements o.Invokable {
        private MenuViewModel.ClickAction menuAction;
        @Override
        public java.lang.Object invoke() {
            return getAction();
        }

        /**
         * Stores the action and returns this listener only when there is an action.
         */
        public ActionListenerImpl bind(MenuViewModel.ClickAction value) {
            this.menuAction = value;
            return (value == null) ? null : this;
        }

        /**
         * Runs the stored action and always returns null. invoke just forwards here.
         */
        public ActionResult getAction(){
            menuAction.invoke();
            return null;
        }
    }
}
