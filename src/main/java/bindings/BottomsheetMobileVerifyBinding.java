/*
 * Keeps the OTP sheet's resend link in step with the page view model. setObj, or a change in
 * either observed field, sets a dirty bit and asks for a rebind. executeBindings later takes and
 * clears all bits at once and refreshes only the parts those bits touch: the timer text fills the
 * link's label, and resendEnabled decides whether the link can be tapped.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.app.dream11Pro.R;

import o.MobileVerifyBinding;
import com.app.dream11.ui.OtpLayout;
import o.PageViewModel;

/**
 * Binding of bottomsheet_mobile_verify: the page view model (variable 53) shows its resend timer on
 * the resend link, which is enabled once the timer is over. Observes the timer text (local id 0) and
 * resendEnabled (1). Dirty bits: 0x1 timer text, 0x2 resendEnabled, 0x4 page view model, 0x8 full
 * invalidate.
 */
public class BottomsheetMobileVerifyBinding extends MobileVerifyBinding {

    /**
     * Holds views that have an id but no binding expression; the OTP layout gets slot 2 of the
     * array that mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.otp_layout, 2);
    }
    private PageViewModel mObj;

    public BottomsheetMobileVerifyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots are filled: 0 is the root LinearLayout, 1 is the resend text view and 2 is
        // the OTP layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private BottomsheetMobileVerifyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Sets up two observer slots: 0 for the timer text and 1 for resendEnabled.
        super(bindingComponent, root, 2, (OtpLayout) bindings[2], (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Clears the binding tags that mapBindings used to find these views.
        this.resendView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; because 0x8 is inside both masks in executeBindings, the
            // next pass redoes both the text and the enabled state.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (53 == variableId) {
            setObj((PageViewModel) variable);
            return true;
        }
        return false;
    }

    public void setObj(PageViewModel obj) {
        this.mObj = obj;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 means the observable's value changed.
        if (fieldId != 0 || localFieldId > 1) {
            // Any other field id, or any slot past 1, causes no rebind.
            return false;
        }
        synchronized(this) {
            // Slot 0 (the timer text) marks 0x1, and slot 1 (resendEnabled) marks 0x2.
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Takes and clears the bits together, so a change during this pass sets fresh bits and
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PageViewModel obj = mObj;
        // 0xd is 0x1|0x4|0x8: the text changed, the view model was replaced, or everything is
        // invalid. A lone resendEnabled change (0x2) gives 0x2 & 0xd = 0, so this block is
        // skipped.
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<String> timerText = obj != null ? obj.getTimerText() : null;
            // Re-points slot 0 to the current observable, or stops listening when there is none.
            updateRegistration(0, timerText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resendView, timerText != null ? timerText.get() : null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableBoolean resendEnabled = obj != null ? obj.getResendEnabled() : null;
            updateRegistration(1, resendEnabled);
            // With no view model or no field, the link stays disabled.
            this.resendView.setEnabled(resendEnabled != null && resendEnabled.get());
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
