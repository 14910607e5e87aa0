/*
 * Binds a ChatListBannerVM to a single MyPromotionView inside a frame. It passes the view the
 * model's listeners, source, promotion stream and scroll duration, and toggles the view from an
 * observable visibility flag. The model is local field 0 (bit 0x1) and the visibility field is
 * local field 1 (bit 0x2); bit 0x4 is the full rebind. executeBindings snapshots and clears these
 * bits and applies the settings whose masks match.
 */
package o;

import android.util.Pair;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.chatlist.ChatListBannerVM;
import com.app.dream11.offer.MyPromotionView;

import common.BannerListener;
import common.PromotionArguments;
import io.reactivex.Observable;

public class PromotionBannerBindingImpl extends ChatListBannerBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    
    static {
        sIncludes = null;
        // No included layouts and no lookups by id: both views are found through binding tags.
        sViewsWithIds = null;
    }
    
    public PromotionBannerBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, PromotionBannerBindingImpl.sIncludes, PromotionBannerBindingImpl.sViewsWithIds));
    }
    
    private PromotionBannerBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Two local observable slots. Slot 1 is the promotion view, and slot 0 is the root frame,
        // which is not kept.
        super(dataBindingComponent, view, 2, (MyPromotionView)array[1]);
        this.mDirtyFlags = -1L;
        ((FrameLayout)array[0]).setTag(null);
        this.promotionView.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-rebind bit, which is the only bit that makes the final setVisible call
            // run.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean handled;
        // Only variable id 53 is accepted, the same id passed to notifyPropertyChanged.
        if (53 == variableId) {
            this.setViewModel((ChatListBannerVM)variable);
            handled = true;
        }
        else {
            handled = false;
        }
        return handled;
    }
    
    public void setViewModel(final ChatListBannerVM viewModel) {
        // The model is observed on local field 0, and only a whole-object change on it marks bit
        // 0x1.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(53);
        super.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 1: {
                return this.onVisibilityChanged(fieldId);
            }
            case 0: {
                return this.onViewModelChanged(fieldId);
            }
        }
    }
    
    private boolean onViewModelChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Marks bit 0x2, which only the visibility read and the bindFlag write respond to.
     */
    private boolean onVisibilityChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            // The copy and clear happen under the lock, so changes arriving during the pass
            // schedule another rebind.
            this.mDirtyFlags = 0L;
        }
        final ChatListBannerVM viewModel = this.viewModel;
        long scrollDuration = 0L;
        Observable<Pair<Boolean, PromotionArguments>> fetchPromotions = null;
        MyPromotionView.PromotionListener promotionListener = null;
        BannerListener listener = null;
        String source = null;
        Boolean value = null;
        // Any pending bit re-reads the visibility flag, so it is registered again whenever 0x7
        // overlaps, not only on a visibility change (0x2).
        if ((0x7L & mDirtyFlags) != 0x0L) {
            // Mask 0x5 covers a model change or a full rebind. These five values have no
            // observers, so a change inside the model is not picked up until the model is set
            // again.
            if ((mDirtyFlags & 0x5L) != 0x0L && viewModel != null) {
                scrollDuration = viewModel.getScrollDuration();
                promotionListener = viewModel.getPromotionListener();
                listener = viewModel.getListener();
                source = viewModel.getSource();
                fetchPromotions = viewModel.getFetchPromotions();
            }
            ObservableField<Boolean> promotionVisibility = null;
            if (viewModel != null) {
                promotionVisibility = viewModel.getPromotionVisibility();
            }
            // Re-registering keeps the observer on the current model's field. With no model the
            // field is null, the observer is dropped and value stays null.
            this.updateRegistration(1, promotionVisibility);
            if (promotionVisibility != null) {
                value = promotionVisibility.get();
            }
        }
        if ((0x7L & mDirtyFlags) != 0x0L) {
            // The boxed flag is passed as is, so a null value reaches bindFlag unchanged.
            ViewBindingAdapters.bindFlag(this.promotionView, value);
        }
        // The listener, stream, source and scroll duration are pushed together, only when the
        // model changes or on a full rebind.
        if ((mDirtyFlags & 0x5L) != 0x0L) {
            PromotionBindingAdapters.setPromotionListener(this.promotionView, promotionListener);
            PromotionBindingAdapters.setFetchPromotions(this.promotionView, fetchPromotions);
            PromotionBindingAdapters.setSource(this.promotionView, source);
            PromotionBindingAdapters.setListener(this.promotionView, listener, scrollDuration);
        }
        // On a full rebind setVisible is also called with true, after bindFlag has applied the
        // model's flag.
        if ((mDirtyFlags & 0x4L) != 0x0L) {
            PromotionBindingAdapters.setVisible(this.promotionView, Boolean.valueOf(true));
        }
    }
}
