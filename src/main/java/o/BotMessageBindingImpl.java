/*
 * Binds a bot-message layout: its views are found once by id and handed to the parent binding. No
 * variables or observed fields are wired, so binding only clears a dirty flag. The static map
 * gives child view ids their binding slots, mapBindings fills a six-slot array from the root, and
 * the private constructor casts slots into the view fields. invalidateAll sets the flag and
 * requests a rebind, and executeBindings later resets the flag.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.R;
import com.garmeza.design.button.D11Button;
import com.garmeza.design.textview.D11TextView;

public class BotMessageBindingImpl extends BotMessageBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private long mDirtyFlags = -1L;
    public BotMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has six slots: slot 0 is the root layout and slots 1 to 5 come from viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, viewIdMap));
    }
    private BotMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are tracked by this binding.
        super(bindingComponent, root, 0
            , (D11TextView) bindings[3]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[0]
            , (D11Button) bindings[4]
            , (D11TextView) bindings[1]
            );
        // Clears the tag left on the root layout, then setRootTag records this binding on the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass runs executeBindings.
        invalidateAll();
    }

    static {
        viewIdMap.put(R.id.type_tv, 1);
        viewIdMap.put(R.id.close_btn, 2);
        viewIdMap.put(R.id.msg_tv, 3);
        viewIdMap.put(R.id.launch_bot_btn, 4);
        viewIdMap.put(R.id.launch_bot_tv, 5);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single dirty bit this layout uses.
                mDirtyFlags = 0x1L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id, although nothing is stored.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flags; no view values are written.
            mDirtyFlags = 0;
        }
    }
}
