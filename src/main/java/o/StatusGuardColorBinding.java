/*
 * Binds a root ConstraintLayout to two variables, a Boolean flag and a click listener, and tracks
 * in dirtyFlags what must be reapplied: bit 1 for the flag, bit 2 for the listener, bit 4 for
 * everything. Setters set a bit and request a rebind, and executeBindings takes and clears the
 * bits under the lock before applying only the changed parts. Clicks on the root go through one
 * fixed ClickListener that forwards to whatever clickListener holds at that moment.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class StatusGuardColorBinding extends StatusGuardColorBindingBase implements ClickListener.Callback {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 4.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener rootClickListener;

    static {
        // Maps two view ids to slots 1 and 2 of the array mapBindings fills; the root takes slot
        // 0.
        VIEWS_WITH_IDS.put(2131363095, 1);
        VIEWS_WITH_IDS.put(2131363080, 2);
    }

    public StatusGuardColorBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits rather than ORing into them; bit 4 alone makes the next
            // pass attach the root listener and reapply the flag.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // 9 and 56 are the ids of flag and clickListener, matching notifyPropertyChanged in the
        // setters; any other id returns false.
        if (9 == i) {
            setFlag((Boolean) obj);
        } else if (56 != i) {
            return false;
        } else {
            setClickListener((View.OnClickListener) obj);
        }
        return true;
    }

    @Override
    public void setFlag(Boolean bool) {
        this.flag = bool;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    private StatusGuardColorBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Callback id 1 is passed back to onClick, which ignores it.
        this.rootClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            // Copying and clearing under the lock means a setter running during this pass sets its
            // bit again for the next pass instead of losing it.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean flagValue = this.flag;
        // Bits 1 and 4 both mean the flag must be reapplied: after invalidateAll, 4 & 5 is
        // nonzero.
        long flagChanged = 5 & dirty;
        // The root listener is attached once. A new clickListener needs no rebind, because
        // onClick reads the field at click time.
        if ((dirty & 4) != 0) {
            this.rootLayout.setOnClickListener(this.rootClickListener);
        }
        if (flagChanged != 0) {
            ViewBindingAdapters.bindFlag(this.rootLayout, flagValue);
        }
    }

    @Override
    public final void onClick(int i, View view) {
        // Reads the field into a local so the null check and the call use the same value.
        View.OnClickListener onClickListener = this.clickListener;
        boolean hasListener = onClickListener != null;
        if (hasListener) {
            onClickListener.onClick(view);
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
