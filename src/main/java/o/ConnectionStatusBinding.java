/*
 * Binds a connection-status view model to a single status text view inside a frame. The observable
 * isOnline and status fields, replacing the view model, and a full invalidate each set a dirty
 * bit. requestRebind later runs executeBindings, which takes and clears the bits under the lock.
 * It then re-registers both observables and passes the current status and online flag to the
 * shared bindStatus helper. A click on the text reaches onBindingClick, which forwards it to the
 * view model's click listener when both exist.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.app.dream11.social.SocialHelper;
import com.garmeza.design.textview.D11TextView;

public class ConnectionStatusBinding extends ConnectionStatusViewBinding implements BindingClickListener.Listener {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener callback;
    /**
     * The bits mean: 1 isOnline changed, 2 status changed, 4 view model replaced, 8 full
     * invalidate. The mask 15 covers all four.
     */
    private long dirtyFlags;

    public ConnectionStatusBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ConnectionStatusBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // mapBindings returns two views: index 0 is the root frame and index 1 is the status text.
        // Clearing their tags removes the layout markers.
        super(dataBindingComponent, view, 2, (D11TextView) objArr[1]);
        this.dirtyFlags = -1L;
        this.statusText.setTag(null);
        ((FrameLayout) objArr[0]).setTag(null);
        setRootTag(view);
        this.callback = new BindingClickListener(this, 1);
        // invalidateAll replaces the -1 set above with 8, so the first executeBindings attaches
        // the click listener and binds the status once.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Variable id 11 is the view model, the same id that setViewModel reports through
        // notifyPropertyChanged. Any other id is refused with false.
        if (11 != i) {
            return false;
        }
        setViewModel((ConnectionStatusViewModel) obj);
        return true;
    }

    public void setViewModel(ConnectionStatusViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Local field 0 is the registered isOnline observable and 1 is the status observable,
        // matching the ids passed to updateRegistration.
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            return onChangeStatus(i2);
        }
        return onChangeIsOnline(i2);
    }

    private boolean onChangeIsOnline(int i) {
        // Only field id 0 sets the dirty bit; any other id returns false and leaves the flags
        // alone.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeStatus(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        boolean z;
        long j;
        SocialHelper.ConnectionStatus connectionStatus;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ConnectionStatusViewModel viewModel = this.viewModel;
        // Any of the four bits rebinds the text. A null view model or null fields pass a null
        // status and a false online flag, because safeUnbox turns a null Boolean into false.
        if ((15 & j) != 0) {
            androidx.databinding.ObservableField<Boolean> isOnline = viewModel != null ? viewModel.getIsOnline() : null;
            updateRegistration(0, isOnline);
            Boolean bool = isOnline != null ? isOnline.get() : null;
            androidx.databinding.ObservableField<SocialHelper.ConnectionStatus> status = viewModel != null ? viewModel.getStatus() : null;
            updateRegistration(1, status);
            boolean safeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(bool);
            connectionStatus = status != null ? status.get() : null;
            z = safeUnbox;
        } else {
            z = false;
            connectionStatus = null;
        }
        // The click listener is attached only on a full invalidate, not on each data change.
        if ((8 & j) != 0) {
            this.statusText.setOnClickListener(this.callback);
        }
        if ((j & 15) != 0) {
            SocialHelper.bindStatus(this.statusText, connectionStatus, z);
        }
    }

    @Override // o.BindingClickListener.Listener
    public final void onBindingClick(int i, View view) {
        boolean z;
        ConnectionStatusViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            ConnectionStatusViewModel.ClickListener listener = viewModel.getClickListener();
            if (listener != null) {
                listener.onStatusClick(viewModel);
            }
        }
    }
}
