/*
 * Binds a MenuViewModel to a FrameLayout and a title text view. Setters and field-change callbacks
 * set bits in mDirtyFlags under the object's lock and request a rebind; executeBindings copies and
 * clears those bits under the same lock, then reads only the menu parts whose bits are set and
 * pushes them to the views. Bit 1 marks the title field, bit 2 the visible field, bit 4 the menu
 * itself and bit 8 a full invalidation.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.garmeza.design.textview.D11TextView;

public class PromoBannerBinding extends BaseBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the layoutBt1 view into slot 2 of the three-slot array from mapBindings; slots 0 and 1
     * become the container and the title.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final FrameLayout container;
    private final D11TextView mTitleView;
    private ActionCache actionCache;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.garmeza.home.R.id.layoutBt1, 2);
    }

    public PromoBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PromoBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.mTitleView = (D11TextView) bindings[1];
        this.mTitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 8 rather than OR-ing it; since every mask in executeBindings includes 8,
            // this alone refreshes title, visibility and action.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 11 is accepted, the same id notifyPropertyChanged announces for the
        // menu; other ids return false.
        if (11 == variableId) {
            setMenu((MenuViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMenu(MenuViewModel menu) {
        // Registering under local id 2 routes the menu's own change events to onFieldTwoChanged.
        updateRegistration(2, menu);
        this.mMenu = menu;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1 and 2 match the registrations of the title field, the visible field and
        // the menu; returning false leaves the flags untouched.
        switch (localFieldId) {
            case 0:
                return onFieldZeroChanged(fieldId);
            case 1:
                return onFieldOneChanged(fieldId);
            case 2:
                return onFieldTwoChanged(fieldId);
        }
        return false;
    }

    private boolean onFieldZeroChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldOneChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldTwoChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshotting and clearing under the lock means changes arriving during binding set fresh
        // bits for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MenuViewModel menu = mMenu;
        java.lang.String menuTitle = null;
        androidx.databinding.ObservableField<String> menuTitle1 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> menuVisible1 = null;
        ActionCache action = null;
        MenuViewModel.MenuAction menuAction = null;
        java.lang.Boolean menuVisible = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 1, 4 and 8: the title is re-read when its field changed, the menu changed or
            // all was invalidated.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (menu != null) {
                        // read menu.title
                        menuTitle1 = menu.getTitle();
                    }
                    // Registers whatever field was just read, possibly null, under local id 0 so
                    // title notifications follow the current menu.
                    updateRegistration(0, menuTitle1);

                if (menuTitle1 != null) {
                    // read menu.title.get()
                    menuTitle = menuTitle1.get();
                }
            }
            // 0xe is 2, 4 and 8, selecting the visibility path the same way.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (menu != null) {
                        // read menu.visible
                        menuVisible1 = menu.isVisible();
                    }
                    updateRegistration(1, menuVisible1);

                if (menuVisible1 != null) {
                    // read menu.visible.get()
                    menuVisible = menuVisible1.get();
                }
            }
            // 0xc is 4 and 8: the action depends on the menu alone, not on either observable
            // field.
            if ((dirtyFlags & 0xcL) != 0) {


                    // read menu.action
                    if (menu != null) {
                        menuAction = menu.getAction();
                    }

                if (menuAction != null) {

                    // Created once and then rebound, so the container keeps receiving the same
                    // instance; with no menu or action, setAction receives null.
                    if (this.actionCache == null) {
                        this.actionCache = new ActionCache();
                    }
                    action = this.actionCache.bind(menuAction);
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            BindingAdapters.setVisible(this.container, menuVisible);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            BindingAdapters.setAction(this.container, action);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleView, menuTitle);
        }
    }

    /**
     * Adapts a MenuAction to Invokable: bind stores it and returns this, or null for a null
     * action, and invoke runs it and returns null.
     */
    public static class ActionCache implements Invokable  {
        private MenuViewModel.MenuAction mAction;

        @Override
        public Object invoke() {
            return compute();
        }

        public ActionCache bind(MenuViewModel.MenuAction action) {
            this.mAction = action;
            return action == null ? null : this;
        }

        public ActionResult compute() {
            mAction.invoke();
            return null;
        }

    }

}
