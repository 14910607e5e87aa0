/*
 * Keeps a single GIF view in step with its GifMediaVM. Setting the view model, directly or through
 * setVariable, ORs in bit 0x1 and requests a rebind, while invalidateAll replaces the flags with
 * 0x2. executeBindings takes and zeroes the flags under the lock. If either bit was set, it reads
 * the GIF id and both listeners and hands them to the binding adapters, passing all three as null
 * when there is no view model.
 */
package o;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.gif.IGifMediaListener;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.giphy.sdk.ui.views.GifView;

/**
 * layout_gif_player's binding (in no file; written from the GIF and sticker rows that include it): the GIF view shows
 * the media of its view model (variable 22, o.GifMediaVM) by id, telling the view model's listener how the load
 * went, and hands its touches to the view model. Dirty bits: 0x1 view model, 0x2 full rebind.
 */
public class LayoutGifPlayerBinding extends ViewDataBinding {
    public final GifView gifView;
    @Bindable
    protected GifMediaVM gifMediaVM;
    /**
     * Starts at -1 with every bit set, but the constructor's invalidateAll overwrites it with 0x2
     * before any bind runs.
     */
    private long mDirtyFlags = -1L;

    public LayoutGifPlayerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private LayoutGifPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((FrameLayout) bindings[0]).setTag(null);
        this.gifView = (GifView) bindings[1];
        this.gifView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: any pending 0x1 is folded into the full rebind, which reads the
            // view model anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (22 != variableId) {
            return false;
        }
        setGifMediaVM((GifMediaVM) variable);
        return true;
    }

    public void setGifMediaVM(GifMediaVM gifMediaVM) {
        this.gifMediaVM = gifMediaVM;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 22 are notified, and the views are also scheduled for a rebind.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GifMediaVM gifMediaVM = this.gifMediaVM;
        if ((dirtyFlags & 0x3L) != 0) {
            String gifId = gifMediaVM != null ? gifMediaVM.getGifId() : null;
            IGifMediaListener listener = gifMediaVM != null ? gifMediaVM.getGifMediaListener() : null;
            IMessageViewTouchListener touchListener = gifMediaVM != null ? gifMediaVM.getMessageViewTouchListener() : null;
            // The second argument is always null here; only the id and the load listener vary.
            BindingAdaptersKt.setGifMedia(this.gifView, gifId, null, listener);
            BindingAdaptersKt.setChatMessageViewTouchListener(this.gifView, touchListener);
        }
    }
}
