/*
 * Binds a user list row: a nullable UserItemModel supplies avatar, name, subtitle, description and
 * user type to five child views, and taps on the row and the action button go back to the model's
 * item handler. setModel and invalidateAll record dirty bits in mDirtyFlags under the object lock
 * and ask for a rebind. executeBindings later takes and clears those bits and updates only the
 * parts they cover. Bit 0x1 marks a model change; bit 0x2 marks a full rebind, which also attaches
 * the click listeners.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.core.service.graphql.api.type.UserType;
import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

public class ChatListGroupBindingImpl extends ChatListGroupBinding implements ActionCallback.Listener, ClickCallback.Listener {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps two extra view ids to slots 6 and 7 of the eight-slot bindings array; slots 0 to 5 hold
     * the root and the five bound views.
     */
    private static final SparseIntArray VIEW_ID_INDEX = new SparseIntArray();
    private final ActionHandler callback2;
    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1;
    private final View.OnClickListener callback1;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        ChatListGroupBindingImpl.VIEW_ID_INDEX.put(com.instabug.all.R.id.divider, 6);
        ChatListGroupBindingImpl.VIEW_ID_INDEX.put(com.app.dream11Pro.R.id.star_icon, 7);
    }

    public ChatListGroupBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings fills an array of 8 views, found through layout tags and the id index, which
        // the private constructor then casts slot by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, ChatListGroupBindingImpl.INCLUDES, ChatListGroupBindingImpl.VIEW_ID_INDEX));
    }

    private ChatListGroupBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (CircularImageView) bindings[1],
                (D11TextView) bindings[4], (D11TextView) bindings[3], (D11TextView) bindings[2], (D11TextView) bindings[5]);
        this.avatarImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.nameText.setTag(null);
        this.descriptionText.setTag(null);
        this.actionButton.setTag(null);
        this.setRootTag(root);
        // Both callbacks are created once with this binding as listener, so they lead to onAction
        // and onClick below; executeBindings attaches them on a full rebind.
        this.callback2 = new ActionCallback(this, 2);
        this.callback1 = new ClickCallback(this, 1);
        // Sets the full-rebind bit so the first executeBindings fills every view and attaches the
        // listeners.
        this.invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the initial -1.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x2 alone already drives both the data block (mask 0x3) and
            // the listener block, so an earlier 0x1 bit adds nothing.
            this.mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are tracked, so field changes never request a rebind; only setModel
        // and invalidateAll do.
        return false;
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = false;
        // 53 is the variable id for the model; any other id returns false so the caller knows the
        // variable is not used here.
        if (53 == variableId) {
            this.setModel((UserItemModel) variable);
            variableSet = true;
        }
        return variableSet;
    }

    public void setModel(@Nullable final UserItemModel model) {
        // The field is written before the flag so the rebind that follows reads the new model.
        this.model = model;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Uses the same id 53 as setVariable, so property listeners learn that the model changed.
        this.notifyPropertyChanged(53);
        super.requestRebind();
    }

    public void executeBindings() {
        long dirtyFlags;
        // Because the flags are taken and cleared under the lock, a setModel that arrives during
        // binding sets a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once into a local so that all views are filled from the same model even if setModel
        // runs meanwhile.
        final UserItemModel model = this.model;
        String getAvatarUrl = null;
        boolean isNotPageUser = false;
        String getSubtitle = null;
        String getBadge = null;
        UserType userType = null;
        boolean isRegularUser = false;
        String description = null;
        String getName = null;
        boolean isProListView = false;
        boolean isSubtitlePresent = false;
        if ((dirtyFlags & 0x3L) != 0x0L) {
            // With a null model every text and userType stay null; a null type counts as neither
            // page nor celebrity, so the subtitle stays visible.
            if (model != null) {
                getAvatarUrl = model.getAvatarUrl();
                getSubtitle = model.getSubtitle();
                getBadge = model.getBadge();
                userType = model.getUserType();
                description = model.getDescription();
                getName = model.getName();
            }
            isNotPageUser = (userType != UserType.PAGE);
            // Bits 0x20 and 0x10 live only in the local copy; 0x20 unlocks the celebrity check
            // below, so for a page user that check is skipped and isProListView stays false.
            if ((dirtyFlags & 0x3L) != 0x0L) {
                if (isNotPageUser) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0x0L) {
            isProListView = (userType != UserType.CELEBRITY);
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            // The subtitle is shown only for users that are neither pages nor celebrities.
            isRegularUser = (isNotPageUser && isProListView);
            if ((dirtyFlags & 0x3L) != 0x0L) {
                if (isRegularUser) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // Example: a CELEBRITY gives isNotPageUser true and isProListView false, so
            // isRegularUser is false and the subtitle hides; a PAGE already stops at isNotPageUser
            // false.
            isSubtitlePresent = isRegularUser;
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            // The same default profile drawable is passed for both drawable arguments, and the
            // avatar URL may be null.
            ImageBindingAdapters.loadImage(this.avatarImage, getAvatarUrl, AppCompatResources.getDrawable(this.avatarImage.getContext(), com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile), AppCompatResources.getDrawable(this.avatarImage.getContext(), com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile), false, null, null, null);
            TextViewBindingAdapter.setText(this.subtitleText, getSubtitle);
            // 0 is View.VISIBLE and 8 is View.GONE, so a hidden subtitle takes no layout space.
            this.subtitleText.setVisibility(isSubtitlePresent ? 0 : 8);
            TextViewBindingAdapter.setText(this.nameText, getName);
            TextViewBindingAdapter.setText(this.descriptionText, description);
            // The style depends on user type and badge; the float is a dimension read from the
            // description view's resources.
            UserBindingAdapters.applyUserStyle(this.descriptionText, userType, getBadge, Float.valueOf(this.descriptionText.getResources().getDimension(2131165346)));
        }
        // Listeners depend on the 0x2 bit alone because the callbacks never change; a model-only
        // change (0x1) skips reattaching them.
        if ((dirtyFlags & 0x2L) != 0x0L) {
            this.rootLayout.setOnClickListener(this.callback1);
            UserBindingAdapters.setClickListener(this.actionButton, this.callback2);
        }
    }

    @Override
    public final ActionResult onAction() {
        // The model is read at event time, so the handler receives the current model; with no
        // model or no handler the event does nothing.
        final UserItemModel model = this.model;
        if (model != null) {
            final UserItemHandler itemHandler = model.getItemHandler();
            if (itemHandler != null) {
                itemHandler.handleLongPress(model);
            }
        }
        // Returns null in every case, after handing the model to handleLongPress when possible.
        return null;
    }

    @Override
    public final void onClick(final int n, final View view) {
        // The callback id and view are ignored; any tap on the root passes the current model to
        // handleClick when both model and handler are non-null.
        final UserItemModel model = this.model;
        if (model != null) {
            final UserItemHandler itemHandler = model.getItemHandler();
            if (itemHandler != null) {
                itemHandler.handleClick(model);
            }
        }
    }
}
