/*
 * Binds an ExitOrBlockUserVM to a layout with a description text and three tappable text views.
 * The description comes from the view model, and each tappable view gets a listener that runs the
 * matching command. Setters and change callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings reads and clears the bits and rebinds all four views whenever either bit is set.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.viewmodels.ExitOrBlockUserVM;
import com.app.dream11.ui.CustomTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ExitBlockBinding extends ExitBlockBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, all five slots are filled from tagged views.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    private final CustomTextView mDescriptionView;
    private final CustomTextView mExitAndBlockView;

    public ExitBlockBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ExitBlockBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is cancelView, 2 exitView and 0 rootLayout; slots 1 and 3 are kept in the private
        // fields below. The count 1 is the observed field that setVm registers.
        super(bindingComponent, root, 1, (CustomTextView) bindings[4], (CustomTextView) bindings[2], (LinearLayout) bindings[0]);
        this.mDirtyFlags = -1;
        this.cancelView.setTag((Object) null);
        this.exitView.setTag((Object) null);
        this.rootLayout.setTag((Object) null);
        this.mDescriptionView = (CustomTextView) bindings[1];
        this.mDescriptionView.setTag((Object) null);
        this.mExitAndBlockView = (CustomTextView) bindings[3];
        this.mExitAndBlockView.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 53 sets the view model; any other id returns false.
        if (53 != variableId) {
            return false;
        }
        setVm((ExitOrBlockUserVM) variable);
        return true;
    }

    public void setVm(ExitOrBlockUserVM vm) {
        // Observing the view model as local field 0 routes its notifications to onFieldChange,
        // where only field id 0 marks it dirty.
        updateRegistration(0, vm);
        this.vm = vm;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onVmChanged(fieldId);
    }

    private boolean onVmChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        String description;
        Function0<Unit> exitClicked;
        Function0<Unit> exitAndBlockClicked;
        Function0<Unit> cancelClicked;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ExitOrBlockUserVM vm = this.vm;
        long vmFlags = 3 & dirtyFlags;
        // With a null view model but flags set, every command is null and the description is
        // cleared. The views still get listeners, and their taps do nothing.
        if (vmFlags == 0 || vm == null) {
            exitClicked = null;
            description = null;
            exitAndBlockClicked = null;
            cancelClicked = null;
        } else {
            exitAndBlockClicked = vm.getExitAndBlockClicked();
            description = vm.getDescription();
            exitClicked = vm.getExitClicked();
            cancelClicked = vm.getCancelClicked();
        }
        // invalidateAll's bit 2 also passes the mask of 3, so a full invalidation rebinds
        // everything just as a view-model change does.
        if (vmFlags != 0) {
            bindClick(this.cancelView, cancelClicked);
            bindClick(this.exitView, exitClicked);
            TextViewBindingAdapter.setText(this.mDescriptionView, description);
            bindClick(this.mExitAndBlockView, exitAndBlockClicked);
        }
    }

    /** The click adapter of o/BindingAdapters.kt (View.setOnClick), which waits in pending/: a tap runs the command, if any. */
    private static void bindClick(android.view.View view, Function0<Unit> command) {
        // Each rebind installs a new listener in place of the old one and captures the command at
        // that moment. A command the view model changes later is picked up only on the next
        // rebind.
        view.setOnClickListener(v -> {
            if (command != null) {
                command.invoke();
            }
        });
    }
}
