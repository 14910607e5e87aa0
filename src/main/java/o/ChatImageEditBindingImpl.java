/*
 * Binds an EditChatImageVM to an image-edit layout: title text and visibility, preview image,
 * message field and send button state. Setters and observed vm property changes record which parts
 * are stale as bits in mDirtyFlags and request a rebind. executeBindings then takes and clears
 * those bits under the lock and updates only the views whose masks overlap them. The message field
 * is two-way, so edits flow back into the vm through typedMessageListener. Clicks on cancel,
 * rotate and send reach onClick by callback id and are forwarded to the vm's handler when both
 * exist.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.EditChatImageVM;
import com.app.dream11Pro.R;

public class ChatImageEditBindingImpl extends ChatImageEditBinding implements ClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 7 to 10 of the 11-slot bindings array are filled by view id through this table;
        // the constructor casts only slots 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.group_image_edit_bottom, 7);
        sViewsWithIds.put(R.id.et_message, 8);
        sViewsWithIds.put(R.id.iv_rotate, 9);
        sViewsWithIds.put(R.id.iv_cancel, 10);
    }

    /**
     * Created once in the constructor: id 1 goes on the cancel view, 2 on rotate and 3 on send,
     * and each ends in onClick(int, View) with that id.
     */
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    /**
     * Two-way path for the message field: on each text change it copies the field's text into
     * vm.setTypedMessage, and does nothing while no vm is set.
     */
    private InverseBindingListener typedMessageListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String typedMessageVmTypedMessage = TextViewBindingAdapter.getTextString(etMessage);
            // vm.setTypedMessage if vm is not null
            EditChatImageVM androidDatabindingLibraryAppsDream11ChatEditChatImageVM = mVm;
            boolean androidDatabindingLibraryAppsDream11ChatEditChatImageVMJavaLangObjectNull = (androidDatabindingLibraryAppsDream11ChatEditChatImageVM != null);
            if (androidDatabindingLibraryAppsDream11ChatEditChatImageVMJavaLangObjectNull) {
                androidDatabindingLibraryAppsDream11ChatEditChatImageVM.setTypedMessage(typedMessageVmTypedMessage);
            }
        }
    };
    /**
     * Bits: 0x1 vm object, 0x2 title, 0x4 showTitle, 0x8 imagePath, 0x10 typedMessage, 0x20
     * fileSendingEnabled, 0x40 full rebind including listener setup. Guarded by
     * synchronized(this); the initial -1 is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ChatImageEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private ChatImageEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that setVm registers the vm
        // in.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[1]
                , (com.app.dream11.ui.CustomEditTextView) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[6]
                , (com.garmeza.design.textview.D11TextView) bindings[2]
        );
        // These views are already captured from the bindings array, so the tags that mapBindings
        // used to find them are cleared.
        this.ivCancel.setTag(null);
        this.ivImage.setTag(null);
        this.ivRotate.setTag(null);
        this.ivSend.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.tvTitle.setTag(null);
        this.etMessage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        // Schedules the first full pass; the views stay unbound until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 alone is enough, because every mask tested in executeBindings contains 0x40, so
            // all views and the listeners are rebound.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit, including a full-rebind request, has not yet been consumed by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 53 is the vm variable id; any other id returns false and leaves the binding untouched.
        if (53 == variableId) {
            setVm((EditChatImageVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable EditChatImageVM Vm) {
        // Registers the new vm as observable local field 0, which routes its property changes to
        // onFieldChange; a null vm unregisters the previous one.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            // Bit 0x1 is in every vm mask, so swapping the vm refreshes title, visibility, image,
            // message and send state, but not the listener block.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVm(fieldId);
        }
        return false;
    }

    private boolean onChangeVm(int fieldId) {
        // Field id 0 means the whole vm reported a change and is handled like a new vm; each
        // listed property id sets only its own bit, and unlisted ids return false so no rebind is
        // requested.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 83) {
            // vm.title
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 74) {
            // vm.showTitle
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 31) {
            // vm.imagePath
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 84) {
            // vm.typedMessage
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 20) {
            // vm.fileSendingEnabled
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared in one locked step, so a change arriving while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable ivSendAndroidJavaLangObjectNullD11DrawableCircularSendDarkTheme = null;
        int androidDatabindingLibraryAppsDream11ChatBRShowTitleViewVISIBLEViewGONE = 0;
        boolean vmFileSendingEnabled = false;
        java.lang.String vmTypedMessage = null;
        java.lang.String vmImagePath = null;
        java.lang.String vmTitle = null;
        boolean vmShowTitle = false;

        // Read once per pass; with no vm every getter below is skipped and the defaults stand, so
        // showTitle false yields GONE and the send button gets the disabled drawable.
        EditChatImageVM androidDatabindingLibraryAppsDream11ChatEditChatImageVM = mVm;
        // 0x7f covers bits 0x1 through 0x40; when none is set no vm value is read at all.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 means vm, fileSendingEnabled or full rebind. Example: a fileSendingEnabled
            // change leaves dirtyFlags at 0x20; 0x20 & 0x61 is non-zero while 0x43, 0x51, 0x49 and
            // 0x45 each give zero, so only the send drawable and its clickability are updated.
            if ((dirtyFlags & 0x61L) != 0) {

                    // read vm.fileSendingEnabled
                if (androidDatabindingLibraryAppsDream11ChatEditChatImageVM != null) {
                    vmFileSendingEnabled = androidDatabindingLibraryAppsDream11ChatEditChatImageVM.isFileSendingEnabled();
                }
                if ((dirtyFlags & 0x61L) != 0) {
                    if (vmFileSendingEnabled) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read vm.fileSendingEnabled ? @drawable/ic_vector_circular_send_black : @drawable/ic_vector_send_disabled
                ivSendAndroidJavaLangObjectNullD11DrawableCircularSendDarkTheme = vmFileSendingEnabled ? AppCompatResources.getDrawable(ivSend.getContext(), R.drawable.ic_vector_circular_send_black) : AppCompatResources.getDrawable(ivSend.getContext(), R.drawable.ic_vector_send_disabled);
            }
            // 0x43 means vm, title or full rebind.
            if ((dirtyFlags & 0x43L) != 0) {

                // read vm.title
                if (androidDatabindingLibraryAppsDream11ChatEditChatImageVM != null) {
                    vmTitle = androidDatabindingLibraryAppsDream11ChatEditChatImageVM.getTitle();
                }
            }
            // 0x51 means vm, typedMessage or full rebind.
            if ((dirtyFlags & 0x51L) != 0) {

                // read vm.typedMessage
                if (androidDatabindingLibraryAppsDream11ChatEditChatImageVM != null) {
                    vmTypedMessage = androidDatabindingLibraryAppsDream11ChatEditChatImageVM.getTypedMessage();
                }
            }
            // 0x49 means vm, imagePath or full rebind.
            if ((dirtyFlags & 0x49L) != 0) {

                // read vm.imagePath
                if (androidDatabindingLibraryAppsDream11ChatEditChatImageVM != null) {
                    vmImagePath = androidDatabindingLibraryAppsDream11ChatEditChatImageVM.getImagePath();
                }
            }
            // 0x45 means vm, showTitle or full rebind.
            if ((dirtyFlags & 0x45L) != 0) {


                // read vm.showTitle
                if (androidDatabindingLibraryAppsDream11ChatEditChatImageVM != null) {
                    vmShowTitle = androidDatabindingLibraryAppsDream11ChatEditChatImageVM.getShowTitle();
                }
                if ((dirtyFlags & 0x45L) != 0) {
                    if (vmShowTitle) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // read vm.showTitle ? View.VISIBLE : View.GONE
                androidDatabindingLibraryAppsDream11ChatBRShowTitleViewVISIBLEViewGONE = vmShowTitle ? View.VISIBLE : View.GONE;
            }
        }
        // Listeners are installed only on a full rebind, so vm swaps and property changes do not
        // reattach them.
        if ((dirtyFlags & 0x40L) != 0) {

            this.ivCancel.setOnClickListener(mCallback1);
            this.ivRotate.setOnClickListener(mCallback2);
            // Only the inverse listener is passed; the before, on and after text callbacks are
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMessage, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, typedMessageListener);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text is already equal,
            // so the value echoed back through typedMessageListener does not start another change
            // cycle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMessage, vmTypedMessage);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // Every option other than the path is passed as null or false; with no vm the path
            // arrives as null.
            ImageBindingAdapters.loadImageWithPlaceholders(this.ivImage, vmImagePath, null, null, false, null, null, null);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivSend, ivSendAndroidJavaLangObjectNullD11DrawableCircularSendDarkTheme);
            // The same flag drives clickability, so while sending is disabled the send callback
            // stays attached but the view is set not clickable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.ivSend, mCallback3, vmFileSendingEnabled);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, vmTitle);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // Applied apart from the title text, so a showTitle change leaves the text as it is.
            this.tvTitle.setVisibility(androidDatabindingLibraryAppsDream11ChatBRShowTitleViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void onClick(int callbackId, android.view.View callbackArg) {
        // Each case re-reads mVm at click time and calls the handler only when both the vm and its
        // handler are non-null; a click with either missing does nothing.
        switch (callbackId) {
            case 1: {
                EditChatImageVM androidDatabindingLibraryAppsDream11ChatEditChatImageVM = mVm;
                // vm != null
                boolean androidDatabindingLibraryAppsDream11ChatEditChatImageVMJavaLangObjectNull = false;
                // vm.handler
                com.app.dream11.chat.ImageEditHandler androidDatabindingLibraryAppsDream11ChatEditChatImageVMHandler = null;
                androidDatabindingLibraryAppsDream11ChatEditChatImageVMJavaLangObjectNull = (androidDatabindingLibraryAppsDream11ChatEditChatImageVM) != (null);
                if (androidDatabindingLibraryAppsDream11ChatEditChatImageVMJavaLangObjectNull) {


                    // vm.handler
                    androidDatabindingLibraryAppsDream11ChatEditChatImageVMHandler = androidDatabindingLibraryAppsDream11ChatEditChatImageVM.getHandler();

                    // vm.handler != null
                    boolean androidDatabindingLibraryAppsDream11ChatEditChatImageVMHandlerJavaLangObjectNull = (androidDatabindingLibraryAppsDream11ChatEditChatImageVMHandler) != (null);
                    if (androidDatabindingLibraryAppsDream11ChatEditChatImageVMHandlerJavaLangObjectNull) {



                        // Reached from the cancel view, callback id 1.
                        androidDatabindingLibraryAppsDream11ChatEditChatImageVMHandler.onCancelClick();
                    }
                }
                break;
            }
            case 2: {
                // vm.handler != null
                boolean androidDatabindingLibraryAppsDream11ChatEditChatImageVMHandlerJavaLangObjectNull = false;
                // vm != null
                boolean androidDatabindingLibraryAppsDream11ChatEditChatImageVMJavaLangObjectNull = false;
                // vm.handler
                com.app.dream11.chat.ImageEditHandler androidDatabindingLibraryAppsDream11ChatEditChatImageVMHandler = null;
                // vm
                EditChatImageVM androidDatabindingLibraryAppsDream11ChatEditChatImageVM = mVm;


                // vm != null
                androidDatabindingLibraryAppsDream11ChatEditChatImageVMJavaLangObjectNull = (androidDatabindingLibraryAppsDream11ChatEditChatImageVM) != (null);
                if (androidDatabindingLibraryAppsDream11ChatEditChatImageVMJavaLangObjectNull) {


                    // vm.handler
                    androidDatabindingLibraryAppsDream11ChatEditChatImageVMHandler = androidDatabindingLibraryAppsDream11ChatEditChatImageVM.getHandler();

                    // vm.handler != null
                    androidDatabindingLibraryAppsDream11ChatEditChatImageVMHandlerJavaLangObjectNull = (androidDatabindingLibraryAppsDream11ChatEditChatImageVMHandler) != (null);
                    if (androidDatabindingLibraryAppsDream11ChatEditChatImageVMHandlerJavaLangObjectNull) {



                        // Reached from the rotate view, callback id 2.
                        androidDatabindingLibraryAppsDream11ChatEditChatImageVMHandler.onRotateClick();
                    }
                }
                break;
            }
            case 3: {
                // vm.handler
                com.app.dream11.chat.ImageEditHandler androidDatabindingLibraryAppsDream11ChatEditChatImageVMHandler = null;
                // vm.handler != null
                boolean androidDatabindingLibraryAppsDream11ChatEditChatImageVMHandlerJavaLangObjectNull = false;
                // vm != null
                boolean androidDatabindingLibraryAppsDream11ChatEditChatImageVMJavaLangObjectNull = false;
                // vm
                EditChatImageVM androidDatabindingLibraryAppsDream11ChatEditChatImageVM = mVm;


                // vm != null
                androidDatabindingLibraryAppsDream11ChatEditChatImageVMJavaLangObjectNull = (androidDatabindingLibraryAppsDream11ChatEditChatImageVM) != (null);
                if (androidDatabindingLibraryAppsDream11ChatEditChatImageVMJavaLangObjectNull) {


                    // vm.handler
                    androidDatabindingLibraryAppsDream11ChatEditChatImageVMHandler = androidDatabindingLibraryAppsDream11ChatEditChatImageVM.getHandler();

                    // vm.handler != null
                    androidDatabindingLibraryAppsDream11ChatEditChatImageVMHandlerJavaLangObjectNull = (androidDatabindingLibraryAppsDream11ChatEditChatImageVMHandler) != (null);
                    if (androidDatabindingLibraryAppsDream11ChatEditChatImageVMHandlerJavaLangObjectNull) {



                        // Reached from the send view, callback id 3.
                        androidDatabindingLibraryAppsDream11ChatEditChatImageVMHandler.onSendClick();
                    }
                }
                break;
            }
        }
    }
}
