/*
 * Binds three plain variables, the text, text colour and background colour, onto a LinearLayout
 * root and its single text view. Each setter stores its value, sets its own dirty bit, notifies
 * observers with its variable id and requests a rebind. executeBindings then applies only the
 * views whose mask overlaps the bits it takes. No observable fields are registered, so inner
 * changes never trigger work.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garmeza.design.textview.D11TextView;

public class ColorModeBindingImpl extends ColorModeBinding {

    private final LinearLayout rootLayout;
    private final D11TextView textView;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No ids table: both views come from binding slots 0 and 1.
        sViewsWithIds = null;
    }

    /**
     * Bits: 0x1 textColor, 0x2 text, 0x4 backgroundColor, 0x8 full rebind; the constructor's
     * invalidateAll replaces the initial -1.
     */
    private long mDirtyFlags = -1L;



    public ColorModeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ColorModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so none of the three variables is observed for inner changes.
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (com.garmeza.design.textview.D11TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is in each of the masks 0x9, 0xa and 0xc, so a full rebind applies all three
            // values.
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 79, 78 and 3 map to text colour, text and background colour. The value is cast
        // without a check, so a wrong type throws ClassCastException, and unknown ids return
        // false.
        if (79 == variableId) {
            setTextColor((java.lang.Integer) variable);
        } else if (78 == variableId) {
            setText((java.lang.String) variable);
        } else if (3 == variableId) {
            setBackgroundColor((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTextColor(@Nullable java.lang.Integer textColor) {
        this.textColor = textColor;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    public void setText(@Nullable java.lang.String text) {
        this.text = text;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    public void setBackgroundColor(@Nullable java.lang.Integer backgroundColor) {
        this.backgroundColor = backgroundColor;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taken and cleared under the lock, so bits set during this pass survive for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer textColor = this.textColor;
        java.lang.String text = this.text;
        java.lang.Integer backgroundColor = this.backgroundColor;
        int androidViewViewTextColorTextColorParseColorTextColorGenericBlack = 0;
        int backgroundColorParseColorBackgroundColorGenericWhite = 0;

        if ((dirtyFlags & 0x9L) != 0) {
            // safeUnbox turns a null colour into 0, which as an ARGB int is fully transparent.
            androidViewViewTextColorTextColorParseColorTextColorGenericBlack = androidx.databinding.ViewDataBinding.safeUnbox(textColor);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            backgroundColorParseColorBackgroundColorGenericWhite = androidx.databinding.ViewDataBinding.safeUnbox(backgroundColor);
        }

        // Example: setBackgroundColor(c) leaves dirtyFlags at 0x4; 0x4 & 0xc is non-zero while 0x9
        // and 0xa give zero, so only the root background changes.
        if ((dirtyFlags & 0xcL) != 0) {
            this.rootLayout.setBackgroundColor(backgroundColorParseColorBackgroundColorGenericWhite);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.textView.setTextColor(androidViewViewTextColorTextColorParseColorTextColorGenericBlack);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so no inner change ever requests a rebind.
        return false;
    }
}
