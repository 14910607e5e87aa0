/*
 * Fills an admin message row from a ChatMessageVM, its AdminMessageTemplateVM and its
 * ChatReactionsVM, and rebinds only what changed. Each observable is registered under a local
 * field id: 0 reactions, 1 template, 2 view model, 3 highlight flag. A change sets the matching
 * bit 0x1, 0x2, 0x4 or 0x8 in mDirtyFlags, and bit 0x10 means rebind everything. requestRebind
 * later runs executeBindings, which snapshots and clears the flags, reads the values whose masks
 * overlap them, and applies those values to the views. The included reactions binding is
 * invalidated, given the lifecycle owner, and executed together with this one.
 */
package o;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.AdminMessageTemplateVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.garmeza.design.textview.D11TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AdminMessageBindingImpl extends AdminMessageBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit set of stale inputs: 0x1 reactions, 0x2 template, 0x4 view model, 0x8 highlight field,
     * 0x10 full rebind. It is read and written only while holding this object's lock.
     */
    private long mDirtyFlags;
    private final LinearLayout reactionsLayout;
    private final ChatReactionsBinding reactionsBinding;
    private final LinearLayout ctaContainer;
    
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The root, position 0, includes the reactions layout, whose binding lands in slot 6 of
        // the mapped-view array.
        sIncludes.setIncludes(0, new String[] { "layout_chat_message_reactions" }, new int[] { 6 }, new int[] { 2131558802 });
        // No view is looked up by resource id, so every bound view is found through its binding
        // tag.
        sViewsWithIds = null;
    }
    
    public AdminMessageBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        // mapBindings walks the inflated tree into a 7-slot array, and the private constructor
        // below fixes what each index means.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, AdminMessageBindingImpl.sIncludes, AdminMessageBindingImpl.sViewsWithIds));
    }
    
    private AdminMessageBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Four local observable slots match the four ids handled in onFieldChange. Array slots 5,
        // 1, 4 and 3 hold the cta, icon, subtitle and title views.
        super(dataBindingComponent, view, 4, (D11TextView)array[5], (ImageView)array[1], (D11TextView)array[4], (D11TextView)array[3]);
        // All bits stay set only until invalidateAll narrows the state to the single full-rebind
        // bit.
        this.mDirtyFlags = -1L;
        (this.reactionsLayout = (LinearLayout)array[0]).setTag(null);
        // Registering the included binding makes the framework treat the reactions strip as part
        // of this binding.
        this.setContainedBinding(this.reactionsBinding = (ChatReactionsBinding)array[6]);
        this.ctaContainer = (LinearLayout)array[2];
        this.ctaContainer.setTag(null);
        this.ctaText.setTag(null);
        this.icon.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(view);
        // Schedules the first executeBindings, so the views get their defaults even before a view
        // model is set.
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is contained in every mask executeBindings tests (0x15, 0x16, 0x14 and 0x1C),
            // so one full rebind refreshes every view group.
            this.mDirtyFlags = 16L;
        }
        this.reactionsBinding.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included reactions binding also counts as pending here.
        if (this.reactionsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean handled = true;
        // Variable id 1 is the only one this layout accepts. Any other id returns false, so the
        // caller can tell the variable was not applied.
        if (1 == variableId) {
            this.setViewModel((ChatMessageVM)variable);
        }
        else {
            handled = false;
        }
        return handled;
    }
    
    public void setViewModel(final ChatMessageVM viewModel) {
        // Moves the observer on local field 2 to the new view model, so later changes on it arrive
        // through onFieldChange.
        this.updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 is in every mask that reads from the model, so setting a new model refreshes
            // all derived views.
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }
    
    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.reactionsBinding.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Routes a change on a registered observable, by its local field id, to the handler that
        // marks that observable's dirty bit. A true result asks the framework to rebind.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 3: {
                return this.onHighlightChanged(fieldId);
            }
            case 2: {
                return this.onViewModelChanged(fieldId);
            }
            case 1: {
                return this.onTemplateChanged(fieldId);
            }
            case 0: {
                return this.onReactionsChanged(fieldId);
            }
        }
    }
    
    private boolean onReactionsChanged(final int fieldId) {
        // The handlers here react only to a whole-object change, field id 0, and mark one bit
        // each. Any specific property id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onTemplateChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onViewModelChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onHighlightChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change that arrives while the
            // rest of this method runs sets fresh bits and causes another pass instead of being
            // lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ChatMessageVM viewModel = this.viewModel;
        Drawable background = null;
        Function0<Unit> onCtaClicked = null;
        CharSequence cta = null;
        Drawable infoIconBackground = null;
        String iconUrl = null;
        String subtitle = null;
        float subtitleTopMargin = 0.0f;
        String title = null;
        float titleTopMargin = 0.0f;
        int hightlightDrawble = 0;
        boolean shouldShowCta = false;
        boolean shouldShowIcon = false;
        boolean shouldShowSubtitle = false;
        boolean shouldShowTitle = false;
        IMessageViewTouchListener viewLongPressListener = null;
        boolean messageHighlight = false;
        ChatReactionsVM reactions = null;
        // 0x1F spans all five bits. With none of them set, the reading phase is skipped and every
        // value keeps the default declared above.
        if ((0x1FL & mDirtyFlags) != 0x0L) {
            // Mask 0x15 covers a reactions change, a view model change or a full rebind. A null
            // model yields null reactions, which also clears the observer.
            if ((mDirtyFlags & 0x15L) != 0x0L) {
                ChatReactionsVM reactionsVM;
                if (viewModel != null) {
                    reactionsVM = viewModel.getReactions();
                }
                else {
                    reactionsVM = null;
                }
                // Registering again on each read keeps the observer attached to whatever reactions
                // object the model currently returns.
                this.updateRegistration(0, reactionsVM);
                reactions = reactionsVM;
            }
            // Mask 0x16 covers a template change, a view model change or a full rebind. A null
            // template leaves every text null, every show flag false and both margins 0.
            if ((mDirtyFlags & 0x16L) != 0x0L) {
                AdminMessageTemplateVM adminMessageTemplate;
                if (viewModel != null) {
                    adminMessageTemplate = viewModel.getAdminMessageTemplate();
                }
                else {
                    adminMessageTemplate = null;
                }
                this.updateRegistration(1, adminMessageTemplate);
                if (adminMessageTemplate != null) {
                    subtitle = adminMessageTemplate.getSubtitle();
                    shouldShowCta = adminMessageTemplate.getShouldShowCta();
                    subtitleTopMargin = adminMessageTemplate.getSubtitleTopMargin();
                    iconUrl = adminMessageTemplate.getIconUrl();
                    title = adminMessageTemplate.getTitle();
                    shouldShowIcon = adminMessageTemplate.getShouldShowIcon();
                    shouldShowTitle = adminMessageTemplate.getShouldShowTitle();
                    shouldShowSubtitle = adminMessageTemplate.getShouldShowSubtitle();
                    background = adminMessageTemplate.getBackground();
                    titleTopMargin = adminMessageTemplate.getTitleTopMargin();
                    infoIconBackground = adminMessageTemplate.getInfoIconBackground();
                    onCtaClicked = adminMessageTemplate.getOnCtaClicked();
                    cta = adminMessageTemplate.getCta();
                }
            }
            // Mask 0x14: the long-press listener depends only on the view model itself, so no
            // observable of its own is registered.
            if ((mDirtyFlags & 0x14L) != 0x0L && viewModel != null) {
                viewLongPressListener = viewModel.getViewLongPressListener();
            }
            // Mask 0x1C covers a highlight-field change, a view model change or a full rebind.
            // Without a model, hightlightDrawble stays 0 and messageHighlight stays false.
            if ((mDirtyFlags & 0x1CL) != 0x0L) {
                ObservableBoolean messageHighlightField;
                if (viewModel != null) {
                    messageHighlightField = viewModel.isMessageHighlight();
                    hightlightDrawble = viewModel.getHightlightDrawble();
                }
                else {
                    messageHighlightField = null;
                }
                this.updateRegistration(3, messageHighlightField);
                if (messageHighlightField != null) {
                    messageHighlight = messageHighlightField.get();
                }
            }
        }
        // Writes start only after every read is done, each group guarded by the same mask that
        // produced its values.
        if ((0x14L & mDirtyFlags) != 0x0L) {
            BindingAdaptersKt.setChatMessageViewTouchListener(this.reactionsLayout, viewLongPressListener);
        }
        if ((0x1CL & mDirtyFlags) != 0x0L) {
            final LinearLayout layout = this.reactionsLayout;
            // This row passes a zero duration, no highlight-needed flag and no animator listener.
            // The two message rows below pass a duration and a listener from the model instead.
            BindingAdaptersKt.setBackgroundAnimation(layout, getColorFromResource(layout, 2131099702), getColorFromResource(this.reactionsLayout, 2131100810), 0L, false, null, messageHighlight, Integer.valueOf(hightlightDrawble));
        }
        if ((mDirtyFlags & 0x15L) != 0x0L) {
            // Shares the mask of the reactions read, so the child gets a new model only when that
            // value was recomputed.
            this.reactionsBinding.setViewModel(reactions);
        }
        if ((mDirtyFlags & 0x16L) != 0x0L) {
            // Values from a missing template, which are null, false or 0, reach the adapters
            // unchanged, so the cta, icon and texts are reset rather than left stale.
            ViewBindingAdapter.setBackground(this.ctaContainer, background);
            BindingAdaptersKt.setOnClick(this.ctaText, onCtaClicked);
            TextViewBindingAdapter.setText(this.ctaText, cta);
            ViewBindingAdapters.setVisible(this.ctaText, Boolean.valueOf(shouldShowCta));
            ViewBindingAdapter.setBackground(this.icon, infoIconBackground);
            ViewBindingAdapters.setVisible(this.icon, Boolean.valueOf(shouldShowIcon));
            ImageBindingAdapters.loadImageWithPlaceholders(this.icon, iconUrl, null, null, false, null, null, null);
            ViewBindingAdapter.setPaddingTop(this.subtitleText, subtitleTopMargin);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            ViewBindingAdapters.setVisible(this.subtitleText, Boolean.valueOf(shouldShowSubtitle));
            ViewBindingAdapter.setPaddingTop(this.titleText, titleTopMargin);
            TextViewBindingAdapter.setText(this.titleText, title);
            ViewBindingAdapters.setVisible(this.titleText, Boolean.valueOf(shouldShowTitle));
        }
        // Flushes the child's pending work in the same pass, so the reactions update together with
        // this row.
        ViewDataBinding.executeBindingsOn(this.reactionsBinding);
    }
}
