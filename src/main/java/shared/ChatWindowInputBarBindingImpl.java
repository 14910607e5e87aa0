/*
 * Binds a chat input bar layout to ChatWindowInputBarVM with AndroidX data binding. The view model
 * and its observable fields are registered under local ids 0 to 6. Their changes arrive through
 * onFieldChange, which sets bits in dirtyFlags. executeBindings then takes those bits and
 * refreshes only the views tied to them. Two included layouts, a URL preview and a reply-to
 * message, get their view models from this binding and run at the end of each pass. Input flows
 * back the other way: a text watcher writes typed text into the view model, and focus changes and
 * the reply close click call view model methods.
 */
package shared;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM;
import com.app.dream11.chat.viewmodels.ReplyToMessageVM;
import com.app.dream11.chat.viewmodels.UrlPreviewVM;
import com.app.dream11.ui.CustomEditTextView;
import com.app.dream11Pro.R;
import com.garmeza.design.textview.D11TextView;

import o.UrlPreviewBinding;
import bindings.LayoutReplyToInputParentMessageBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import o.ChatWindowInputBarBinding;
import o.ClickListener;
import o.KeyboardBackListener;
import o.ViewBindingAdapters;

/**
 * Implements ClickListener.Callback so the close listener created in the constructor can call back
 * into onClick.
 */
public class ChatWindowInputBarBindingImpl extends ChatWindowInputBarBinding implements ClickListener.Callback {

    /**
     * Fourteen binding slots: 0 is the root, 1 is the frame holding two included layouts, 2 to 7
     * are the bound views, 8 and 9 are the included bindings, and 10 to 13 are views that are
     * looked up only by id.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(14);

    /**
     * Maps view ids to slots 10 to 13 so mapBindings can find these views, which have no binding
     * expressions.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;

    /* Writes the edited text back into the view model */
    private InverseBindingListener typedTextListener;

    /**
     * Pending work bits, read and written only under the instance lock: 0x1 URL preview field, 0x2
     * challenge CTA visibility, 0x4 view model, 0x8 GIF flag, 0x10 reply-to message, 0x20 file
     * sending flag, 0x40 message sending flag, 0x80 typed text, 0x100 full rebind.
     */
    private long dirtyFlags;

    /**
     * Included URL preview layout from slot 8; it receives its view model in executeBindings.
     */
    private final UrlPreviewBinding urlPreviewBinding;

    /**
     * Included reply-to layout from slot 9; its close click, visibility and view model are all set
     * from this binding.
     */
    private final LayoutReplyToInputParentMessageBinding replyToMessageBinding;

    /**
     * Given to the reply-to layout as its close handler; it is created once and attached only on a
     * full rebind.
     */
    private final View.OnClickListener clickListener;

    /**
     * Forwards message input focus changes to handleFocusChange, which reads the view model at
     * event time, so this listener never needs rebinding when the view model changes.
     */
    private final View.OnFocusChangeListener focusChangeListener;

    static {
        // Both included layouts sit inside the view at slot 1 and fill slots 8 and 9.
        INCLUDED_LAYOUTS.setIncludes(1, new String[]{"layout_chat_url_preview_for_input", "layout_reply_to_input_parent_message"}, new int[]{8, 9}, new int[]{R.layout.layout_chat_url_preview_for_input, R.layout.layout_reply_to_input_parent_message});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.challenge_request_layout, 10);
        VIEWS_WITH_IDS.put(R.id.challenge_share_cta_layout, 11);
        VIEWS_WITH_IDS.put(R.id.layout_invite_friend, 12);
        VIEWS_WITH_IDS.put(R.id.ime_container, 13);
    }

    /**
     * Takes the slot array filled by mapBindings and casts each bound slot to its view or binding
     * type; slots 10 to 13 are not kept in fields.
     */
    private ChatWindowInputBarBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view, @Nullable Object[] bindings) {
        // The 7 passed to the parent is the number of observable local fields, ids 0 to 6, that
        // updateRegistration uses below.
        super(dataBindingComponent, view, 7, (D11TextView) bindings[3], (LinearLayout) bindings[2], (CustomEditTextView) bindings[4], (ImageView) bindings[6], (ImageView) bindings[5], (ImageView) bindings[7]);
        final ChatWindowInputBarBindingImpl binding = this;
        // Inverse binding for the message text: it reads the edit text's current string and stores
        // it in the view model, and does nothing while no view model is set.
        this.typedTextListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String textString = TextViewBindingAdapter.getTextString(binding.messageInput);
                ChatWindowInputBarVM chatWindowInputBarVM = binding.inputBarVM;
                if (chatWindowInputBarVM != null) {
                    chatWindowInputBarVM.setTypedText(textString);
                }
            }
        };
        // Marks everything dirty until invalidateAll at the end of the constructor narrows this to
        // the full-rebind bit.
        this.dirtyFlags = -1L;
        // Clears the tags that data binding used to locate these views; the create-contest button
        // instead keeps a fixed string tag.
        this.challengeCtaText.setTag(null);
        this.createContestButton.setTag("groupAdminIxtelinTagSet");
        this.messageInput.setTag(null);
        this.addImageButton.setTag(null);
        this.addGifButton.setTag(null);
        this.sendButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        ((FrameLayout) bindings[1]).setTag(null);
        this.urlPreviewBinding = (UrlPreviewBinding) bindings[8];
        // Registering each included binding as contained ties it to this binding as a child.
        setContainedBinding(this.urlPreviewBinding);
        this.replyToMessageBinding = (LayoutReplyToInputParentMessageBinding) bindings[9];
        setContainedBinding(this.replyToMessageBinding);
        // Links the root view back to this binding.
        setRootTag(view);
        this.clickListener = new ClickListener(this, 1);
        this.focusChangeListener = (v, hasFocus) -> handleFocusChange(hasFocus);
        // Schedules a first full pass, so every view is set even before a view model is assigned.
        invalidateAll();
    }

    /**
     * mapBindings walks the inflated view tree and fills the 14 slots described by the two static
     * tables.
     */
    public ChatWindowInputBarBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 14, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    /**
     * Sets only bit 0x100, which every mask in executeBindings includes, so this one bit forces
     * all views to be recomputed; the included layouts are invalidated as well before a rebind is
     * requested.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 256L;
        }
        this.urlPreviewBinding.invalidateAll();
        this.replyToMessageBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or either included binding has any; its own flags are
     * read under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.urlPreviewBinding.hasPendingBindings()) {
            return true;
        }
        if (this.replyToMessageBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for any variable id other than 33, so a caller can tell that the variable does
     * not belong to this layout.
     */
    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // 33 is the id of the input bar view model variable
        if (33 != i) {
            return false;
        }
        setChatInputBarVM((ChatWindowInputBarVM) obj);
        return true;
    }

    @Override
    public void setChatInputBarVM(@Nullable ChatWindowInputBarVM chatWindowInputBarVM) {
        // Observes the view model itself under local id 2, replacing any earlier registration, so
        // its property notifications reach onChangeViewModel.
        updateRegistration(2, chatWindowInputBarVM);
        this.inputBarVM = chatWindowInputBarVM;
        synchronized (this) {
            // Bit 0x4 makes every block that reads from the view model run again, which also
            // re-registers each of its observable fields for the new instance.
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.urlPreviewBinding.setLifecycleOwner(lifecycleOwner);
        this.replyToMessageBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from an observed object to the handler for its local id; true means the
     * change needs a rebind, and unknown ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeCurrentUrlPreview(fieldId);
        }
        if (localFieldId == 1) {
            return onChangeChallengeCtaVisibility(fieldId);
        }
        if (localFieldId == 2) {
            return onChangeViewModel(fieldId);
        }
        if (localFieldId == 3) {
            return onChangeGifEnabled(fieldId);
        }
        if (localFieldId == 4) {
            return onChangeCurrentReplyToMessage(fieldId);
        }
        if (localFieldId == 5) {
            return onChangeFileSendingEnabled(fieldId);
        }
        if (localFieldId != 6) {
            return false;
        }
        return onChangeMessageSending(fieldId);
    }

    /**
     * For single-value observables, field id 0 is the notification sent when the value is set; any
     * other id is ignored.
     */
    private boolean onChangeCurrentUrlPreview(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeChallengeCtaVisibility(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeViewModel(int fieldId) {
        // A whole-object change of the view model is treated the same as assigning a new one.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId != 85) {
            return false;
        } else {
            // the typed text of the view model changed
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
    }

    private boolean onChangeGifEnabled(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeCurrentReplyToMessage(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        return true;
    }

    private boolean onChangeFileSendingEnabled(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        return true;
    }

    private boolean onChangeMessageSending(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirty;
        // Copies the flags and clears them under the lock, so changes that arrive during this pass
        // set new bits and cause another pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Reads the view model once so the whole pass works on the same instance.
        ChatWindowInputBarVM chatWindowInputBarVM = this.inputBarVM;
        Boolean gifEnabled;
        Function0<Unit> onAddImageClicked;
        Function0<Unit> onCreateContestClicked;
        boolean fileSendingEnabled;
        Drawable sendDrawable;
        boolean challengeCtaVisible;
        boolean messageSendingEnabled;
        Function0<Unit> onSendButtonClicked;
        Function0<Unit> onAddGifClicked;
        KeyboardBackListener editTextKeyListener;
        String typedText;
        ReplyToMessageVM replyToMessageVM;
        UrlPreviewVM urlPreviewVM;
        boolean hasReplyToMessage;
        // 0x1ff covers all nine bits; when none is set every value keeps its default and the masks
        // below skip every view.
        if ((0x1ffL & dirty) != 0L) {
            // The callback getters are not observable, so they are read only when the view model
            // changes or on a full rebind, which are the two bits in 0x104.
            if ((dirty & 0x104L) != 0L && chatWindowInputBarVM != null) {
                onAddImageClicked = chatWindowInputBarVM.getOnAddImageClicked();
                onCreateContestClicked = chatWindowInputBarVM.getOnCreateContestClicked();
                editTextKeyListener = chatWindowInputBarVM.getEditTextKeyListener();
                onAddGifClicked = chatWindowInputBarVM.getOnAddGifClicked();
                onSendButtonClicked = chatWindowInputBarVM.getOnSendButtonClicked();
            } else {
                onAddImageClicked = null;
                onCreateContestClicked = null;
                editTextKeyListener = null;
                onAddGifClicked = null;
                onSendButtonClicked = null;
            }
            // Each mask below is 0x104 plus that field's own bit. For example, if only the URL
            // preview field fires, dirty is 0x1, so 0x105 matches and only the preview is
            // reloaded.
            if ((dirty & 0x105L) != 0L) {
                ObservableField<UrlPreviewVM> currentUrlPreview;
                if (chatWindowInputBarVM != null) {
                    currentUrlPreview = chatWindowInputBarVM.getCurrentUrlPreview();
                } else {
                    currentUrlPreview = null;
                }
                // Registers the field under local id 0 so its updates come back through
                // onChangeCurrentUrlPreview; with no view model, null is passed.
                updateRegistration(0, currentUrlPreview);
                if (currentUrlPreview != null) {
                    urlPreviewVM = currentUrlPreview.get();
                } else {
                    urlPreviewVM = null;
                }
            } else {
                urlPreviewVM = null;
            }
            if ((dirty & 0x106L) != 0L) {
                ObservableBoolean challengeCTATextVisibility;
                if (chatWindowInputBarVM != null) {
                    challengeCTATextVisibility = chatWindowInputBarVM.getChallengeCTATextVisibility();
                } else {
                    challengeCTATextVisibility = null;
                }
                updateRegistration(1, challengeCTATextVisibility);
                if (challengeCTATextVisibility != null) {
                    challengeCtaVisible = challengeCTATextVisibility.get();
                } else {
                    challengeCtaVisible = false;
                }
            } else {
                challengeCtaVisible = false;
            }
            // Typed text is a plain getter. It is refreshed by bit 0x80 when the view model
            // reports property 85, or by bits 0x4 and 0x100.
            typedText = (dirty & 0x184L) != 0L && chatWindowInputBarVM != null ? chatWindowInputBarVM.getTypedText() : null;
            if ((dirty & 0x10cL) != 0L) {
                ObservableField isGifEnabled;
                if (chatWindowInputBarVM != null) {
                    isGifEnabled = chatWindowInputBarVM.isGifEnabled();
                } else {
                    isGifEnabled = null;
                }
                updateRegistration(3, isGifEnabled);
                if (isGifEnabled != null) {
                    gifEnabled = (Boolean) isGifEnabled.get();
                } else {
                    gifEnabled = null;
                }
            } else {
                gifEnabled = null;
            }
            if ((dirty & 0x114L) != 0L) {
                ObservableField currentReplyToMessage;
                if (chatWindowInputBarVM != null) {
                    currentReplyToMessage = chatWindowInputBarVM.getCurrentReplyToMessage();
                } else {
                    currentReplyToMessage = null;
                }
                updateRegistration(4, currentReplyToMessage);
                if (currentReplyToMessage != null) {
                    replyToMessageVM = (ReplyToMessageVM) currentReplyToMessage.get();
                } else {
                    replyToMessageVM = null;
                }
                // The reply layout is shown only when a reply-to view model is present.
                hasReplyToMessage = replyToMessageVM != null;
            } else {
                replyToMessageVM = null;
                hasReplyToMessage = false;
            }
            if ((dirty & 0x124L) != 0L) {
                ObservableField isFileSendingEnabled;
                if (chatWindowInputBarVM != null) {
                    isFileSendingEnabled = chatWindowInputBarVM.isFileSendingEnabled();
                } else {
                    isFileSendingEnabled = null;
                }
                updateRegistration(5, isFileSendingEnabled);
                // safeUnbox turns a missing field or a null value into false, so file sending
                // counts as off until the view model sets it.
                fileSendingEnabled = ViewDataBinding.safeUnbox(isFileSendingEnabled != null ? (Boolean) isFileSendingEnabled.get() : null);
            } else {
                fileSendingEnabled = false;
            }
            long messageSendingDirty = dirty & 0x144L;
            if (messageSendingDirty != 0L) {
                ObservableField isMessageSendingEnabled;
                if (chatWindowInputBarVM != null) {
                    isMessageSendingEnabled = chatWindowInputBarVM.isMessageSendingEnabled();
                } else {
                    isMessageSendingEnabled = null;
                }
                updateRegistration(6, isMessageSendingEnabled);
                messageSendingEnabled = ViewDataBinding.safeUnbox(isMessageSendingEnabled != null ? (Boolean) isMessageSendingEnabled.get() : null);
                if (messageSendingDirty != 0L) {
                    dirty |= messageSendingEnabled ? 1024L : 512L;
                }
                // The send icon follows the same flag: the circular send drawable when sending is
                // allowed, and the disabled drawable otherwise.
                sendDrawable = AppCompatResources.getDrawable(this.sendButton.getContext(), messageSendingEnabled ? R.drawable.ic_vector_circular_send_black : R.drawable.ic_vector_send_disabled);
            } else {
                sendDrawable = null;
                messageSendingEnabled = false;
            }
        } else {
            gifEnabled = null;
            onAddImageClicked = null;
            onCreateContestClicked = null;
            fileSendingEnabled = false;
            sendDrawable = null;
            challengeCtaVisible = false;
            messageSendingEnabled = false;
            onSendButtonClicked = null;
            onAddGifClicked = null;
            editTextKeyListener = null;
            typedText = null;
            replyToMessageVM = null;
            urlPreviewVM = null;
            hasReplyToMessage = false;
        }
        // From here on, each view is written only when its mask matches, so unrelated changes
        // leave it untouched.
        if ((dirty & 0x106L) != 0L) {
            ViewBindingAdapters.setVisible(this.challengeCtaText, Boolean.valueOf(challengeCtaVisible));
        }
        if ((dirty & 0x104L) != 0L) {
            // With no view model, these callbacks are null and are handed to the adapters as null.
            ViewBindingAdapters.setClickAction(this.createContestButton, onCreateContestClicked);
            CustomEditTextView.setOnEditTextListener(this.messageInput, editTextKeyListener);
            ViewBindingAdapters.setClickAction(this.addImageButton, onAddImageClicked);
            ViewBindingAdapters.setClickAction(this.addGifButton, onAddGifClicked);
            ViewBindingAdapters.setClickAction(this.sendButton, onSendButtonClicked);
        }
        // Listeners that do not depend on the view model are attached only on a full rebind.
        if ((0x100L & dirty) != 0L) {
            this.messageInput.setOnFocusChangeListener(this.focusChangeListener);
            // Only the inverse listener is given and the three watcher callbacks are null, so text
            // edits reach the view model through typedTextListener.
            TextViewBindingAdapter.setTextWatcher(this.messageInput, null, null, null, this.typedTextListener);
            this.replyToMessageBinding.setOnCloseClick(this.clickListener);
        }
        // Pushes the view model's text into the field when the view model changes, on property 85,
        // or on a full rebind.
        if ((dirty & 0x184L) != 0L) {
            TextViewBindingAdapter.setText(this.messageInput, typedText);
        }
        if ((0x124L & dirty) != 0L) {
            // Only clickability follows the file sending flag; the button's image is not changed
            // here.
            this.addImageButton.setClickable(fileSendingEnabled);
        }
        if ((0x10cL & dirty) != 0L) {
            ViewBindingAdapters.bindFlag(this.addGifButton, gifEnabled);
        }
        // Send clickability and icon are updated together from the same flag.
        if ((0x144L & dirty) != 0L) {
            this.sendButton.setClickable(messageSendingEnabled);
            ImageViewBindingAdapter.setImageDrawable(this.sendButton, sendDrawable);
        }
        // The included bindings get their view models here, before they are executed at the end of
        // this method.
        if ((dirty & 0x105L) != 0L) {
            this.urlPreviewBinding.setUrlPreviewVM(urlPreviewVM);
        }
        if ((dirty & 0x114L) != 0L) {
            ViewBindingAdapters.setVisible(this.replyToMessageBinding.getRoot(), Boolean.valueOf(hasReplyToMessage));
            this.replyToMessageBinding.setReplyToMessageVM(replyToMessageVM);
        }
        // Runs the included bindings' own pending work after their variables were set above, so
        // they show the new values in this same pass.
        executeBindingsOn(this.urlPreviewBinding);
        executeBindingsOn(this.replyToMessageBinding);
    }

    /**
     * The reply close button is the only click source, so the source id is ignored and
     * resetReplyMessage is called when a view model is set.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        ChatWindowInputBarVM chatWindowInputBarVM = this.inputBarVM;
        if (chatWindowInputBarVM != null) {
            chatWindowInputBarVM.resetReplyMessage();
        }
    }

    /**
     * Reports focus changes of the message input to the view model; ignored while no view model is
     * set.
     */
    public final void handleFocusChange(boolean hasFocus) {
        ChatWindowInputBarVM chatWindowInputBarVM = this.inputBarVM;
        if (chatWindowInputBarVM != null) {
            chatWindowInputBarVM.onMessageTextFocusChanged(hasFocus);
        }
    }
}
