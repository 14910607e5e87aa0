/*
 * Binds a reply-preview layout to a ReplyToMessageVM: sender name, message text, an optional
 * image, an optional GIF and a long-press listener on the container. Nothing is observed, because
 * the superclass is given zero observable fields and onFieldChange always returns false. Views
 * refresh only when setReplyToMessageVM or invalidateAll sets a dirty bit and requests a rebind,
 * and executeBindings then reads every property at once and writes all views together.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.app.dream11.chat.models.ReplyMessage;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.chat.viewmodels.ReplyToMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.Dream11GPHMediaView;
import com.app.dream11Pro.R;
import com.google.android.flexbox.FlexboxLayout;

public class ReplyToMessageBindingImpl extends ReplyParentMessageBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the reply container has an id without a binding, at slot 5, while slots 0 to 4 are
        // the bound views.
        sViewsWithIds.put(R.id.replyMessageContainer, 5);
    }
    private final FlexboxLayout mboundView0;

    public ReplyToMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ReplyToMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields. Slots 1 to 4 go to the superclass, which exposes them
        // as the named fields tagged below, and slot 0 is the root layout kept here.
        super(bindingComponent, root, 0
            , (Dream11GPHMediaView) bindings[4]
            , (ImageView) bindings[3]
            , (CustomTextView) bindings[2]
            , (CustomTextView) bindings[1]
            );
        this.gphMediaView.setTag(null);
        this.ivMessageCardCloseIcon.setTag(null);
        this.mboundView0 = (FlexboxLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.replyMessageText.setTag(null);
        this.senderName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind. Together with 0x1 from setReplyToMessageVM it forms
                // the 0x3 mask that gates all work in executeBindings.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 67 is accepted, and other ids return false and change nothing.
        if (67 == variableId) {
            setReplyToMessageVM((ReplyToMessageVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReplyToMessageVM(ReplyToMessageVM ReplyToMessageVM) {
        // No observer is registered for the view model, so later changes to its properties reach
        // the views only when it is set again or invalidateAll is called.
        this.mReplyToMessageVM = ReplyToMessageVM;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no fields are registered and so none can request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter call during binding
            // leaves fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReplyToMessageVM replyToMessageVM = this.mReplyToMessageVM;
        long replyDirtyFlags = dirtyFlags & 0x3L;
        String sName = null;
        String sMessageText = null;
        String senderTypeface = null;
        // These defaults stand when there is no view model: no GIF, no image, no listener, and
        // null text.
        boolean sShouldShowGif = false;
        boolean sHasImage = false;
        String sGifMediaId = null;
        IMessageViewTouchListener sViewLongPressListener = null;
        String sFilePath = null;
        int senderTextColor = 0;
        int messageMaxWidth = 0;
        boolean hasViewModel = false;

        if (replyDirtyFlags != 0) {
                ReplyMessage sReplyToMessage = null;
                // A null view model leaves every property at its default, but the block still runs
                // and resolves width, typeface and color from resources.
                if (replyToMessageVM != null) {
                    // read replyToMessageVM.senderName
                    sName = replyToMessageVM.getSenderName();
                    // read replyToMessageVM.shouldShowGif
                    sShouldShowGif = replyToMessageVM.getShouldShowGif();
                    // read replyToMessageVM.viewLongPressListener
                    sViewLongPressListener = replyToMessageVM.getViewLongPressListener();
                    // read replyToMessageVM.filePath
                    sFilePath = replyToMessageVM.getFilePath();
                    // read replyToMessageVM.hasImage
                    sHasImage = replyToMessageVM.getHasImage();
                    // read replyToMessageVM.replyToMessage
                    sReplyToMessage = replyToMessageVM.getReplyToMessage();
                    // read replyToMessageVM.messageText
                    sMessageText = replyToMessageVM.getMessageText();
                }

                if (replyDirtyFlags != 0) {
                    if(sHasImage) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read replyToMessageVM != null
                hasViewModel = (replyToMessageVM) != (null);
                // Image replies use one dimension resource and text-only replies another, and the
                // chosen float is truncated to whole pixels below.
                float maxWidthDimension = sHasImage ? replyMessageText.getResources().getDimension(2131165915) : replyMessageText.getResources().getDimension(2131165288);
                boolean sIsSupportedReplyMessage = false;
                // isSupportedReplyMessage stays false when there is no reply message, which
                // selects the second string and color resources below.
                if (sReplyToMessage != null) {
                    // read replyToMessageVM.replyToMessage.isSupportedReplyMessage
                    sIsSupportedReplyMessage = sReplyToMessage.isSupportedReplyMessage();
                    // read replyToMessageVM.replyToMessage.gifMediaId
                    sGifMediaId = sReplyToMessage.getMediaId();
                }

                if ((dirtyFlags & 0x3L) != 0) {
                    if(sIsSupportedReplyMessage) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }

                messageMaxWidth = (int) maxWidthDimension;
                // Example: with a null view model, sHasImage, sIsSupportedReplyMessage and
                // hasViewModel are all false. The text-only width, the second typeface string and
                // the second color therefore apply, while the whole container is hidden.
                senderTypeface = sIsSupportedReplyMessage ? senderName.getResources().getString(2131886094) : senderName.getResources().getString(2131886093);
                senderTextColor = sIsSupportedReplyMessage ? getColorFromResource(senderName, 2131099869) : getColorFromResource(senderName, 2131099864);
        }

        // All views are written together whenever a new view model or a full rebind is pending;
        // there is no finer per-property update.
        if ((dirtyFlags & 0x3L)  != 0) {
                ViewBindingAdapters.setVisible(this.gphMediaView, sShouldShowGif);
                // The GIF media id is set even when the GIF view is hidden, and it is null when
                // there is no reply message.
                BindingAdaptersKt.setGifMedia(this.gphMediaView, sGifMediaId, null, null);
                ViewBindingAdapters.setVisible(this.ivMessageCardCloseIcon, sHasImage);
                // The corner radius is 8 dp, converted to pixels for the current display density.
                ImageBindingAdapters.loadImageWithRadius(this.ivMessageCardCloseIcon, sFilePath, null,
                null, BindingAdapterNamesKt.dpToPx(getRoot().getContext(), 8.0F));
                // The container's visibility depends only on whether a view model is set, not on
                // what the reply contains.
                ViewBindingAdapters.setVisible(this.mboundView0, hasViewModel);
                BindingAdaptersKt.setChatMessageViewTouchListener(this.mboundView0, sViewLongPressListener);
                this.replyMessageText.setMaxWidth(messageMaxWidth);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.replyMessageText, sMessageText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.senderName, sName);
                this.senderName.setTextColor(senderTextColor);
                CustomTextView.setTypeface(this.senderName, senderTypeface);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
