/*
 * Binds a layout holding a zoom view, a linear layout and a progress bar to one PdfViewerView
 * variable, and shows the progress bar according to that variable's progress-visible field. Bit 1
 * marks the field (local id 0), bit 2 the variable itself (local id 1) and bit 4 a full
 * invalidate. executeBindings snapshots and clears these bits under the lock, and mask 7 lets any
 * of them rebind the bar.
 */
package app;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.pdfviewer.ZoomView;

import fonts.PdfViewerView;
import o.ViewBindingAdapters;

public class PdfViewerBindingImpl extends PdfViewBinding {
    /**
     * Null because the layout has no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts pdfViewAndProgress = null;
    /**
     * Maps two view ids to slots 2 and 3, which the constructor casts to the ZoomView and the
     * LinearLayout.
     */
    private static final SparseIntArray zoomView;
    private long mDirtyFlags;

    static {
        // View ids mapped to their binding indices
        SparseIntArray sparseintarray = new SparseIntArray();
        zoomView = sparseintarray;
        sparseintarray.put(2131363371, 2);
        sparseintarray.put(2131363370, 3);
    }

    public PdfViewerBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, pdfViewAndProgress, zoomView));
    }

    private PdfViewerBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 2 is the number of local field ids, matching the two ids handled in onFieldChange.
        super(dataBindingComponent, view, 2, (LinearLayout) objArr[3], (ZoomView) objArr[2], (ProgressBar) objArr[1]);
        this.mDirtyFlags = -1L;
        ((FrameLayout) objArr[0]).setTag(null);
        this.progressBar.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        boolean value = true;
        if (63 != i) {
            value = false;
        } else {
            // Id 63 is the only accepted variable; any other id returns false.
            setThickness((PdfViewerView) obj);
        }
        return value;
    }

    public void setThickness(PdfViewerView thickness) {
        // Registered under id 1 before it is stored, so a whole-object change of the variable sets
        // bit 2 and re-reads the progress field.
        updateRegistration(1, thickness);
        this.mViewModel = thickness;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Id 0 is the progress-visible field and id 1 the variable; the handlers follow these ids
        // whatever their names say.
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            return onChangeThickness(i2);
        }
        return onChangeThicknessField(i2);
    }

    private boolean onChangeThicknessField(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeThickness(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        ObservableField<Boolean> observableField;
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PdfViewerView thickness = this.mViewModel;
        Boolean bool = null;
        // Any pending bit re-reads the field and re-registers it under id 0; a null variable or
        // field leaves bool null.
        if ((7 & j) != 0) {
            if (thickness != null) {
                observableField = thickness.getProgressVisible();
            } else {
                observableField = null;
            }
            updateRegistration(0, observableField);
            if (observableField != null) {
                bool = observableField.get();
            }
        }
        if ((j & 7) != 0) {
            // The Boolean, possibly null, is passed to bindFlag as it is.
            ViewBindingAdapters.bindFlag(this.progressBar, bool);
        }
    }
}
