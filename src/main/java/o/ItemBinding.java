/*
 * Data-binding class for a LinearLayout root with four id-mapped child views and no bound
 * variables. One dirty flag tracks whether a rebind is pending: invalidateAll sets it and requests
 * a rebind, executeBindings clears it, and hasPendingBindings reports it. Each read and write of
 * the flag holds the lock on this.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

public class ItemBinding extends ItemBindingBase {
	private static final IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	private long mDirtyFlags;

	static {
		sViewsWithIds.put(2131363043, 1);
		sViewsWithIds.put(2131363880, 2);
		sViewsWithIds.put(2131363890, 3);
		sViewsWithIds.put(2131363897, 4);
	}

	public ItemBinding(final DataBindingComponent dataBindingComponent, final View view) {
		// The array has five slots: index 0 holds the root and indexes 1 to 4 hold the views
		// listed in sViewsWithIds.
		this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, sIncludes, ItemBinding.sViewsWithIds));
	}

	private ItemBinding(final DataBindingComponent dataBindingComponent, final View view,
			final Object[] array) {
		super(dataBindingComponent, view, 0);
		this.mDirtyFlags = -1L;
		((LinearLayout)array[0]).setTag((Object)null);
		this.setRootTag(view);
		this.invalidateAll();
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			this.mDirtyFlags = 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 1L;
		}
		this.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags == 0L) {
				return false;
			}
		}
		return true;
	}

	@Override
	public boolean onFieldChange(final int n, final Object o, final int n2) {
		return false;
	}

	@Override
	public boolean setVariable(final int n, final Object o) {
		// Accepts any variable id without storing it.
		return true;
	}
}
