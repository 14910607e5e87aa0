/*
 * Data binding for a chat user row. setUser stores the user and sets a dirty bit, and the
 * framework's rebind later calls executeBindings, which copies the user's picture URL, first name
 * and team name into a circular image and two text views. The dirty bits are guarded by the
 * object's lock and are read and cleared together, so a change made during binding schedules
 * another pass. Only the user variable affects the views.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.ui.CircularImageView;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11Pro.R;

public class ChatUserBinding extends ChatUserLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    private final CustomTextView teamNameView;
    private final CircularImageView profileImage;
    private final CustomTextView firstNameView;

    public ChatUserBinding(DataBindingComponent dataBindingComponent, View view) {
        // The root view is scanned into four slots: the LinearLayout root, the profile image, the
        // team text and the first-name text, in that order.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ChatUserBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        CircularImageView circularImageView = (CircularImageView) bindings[1];
        this.profileImage = circularImageView;
        circularImageView.setTag(null);
        CustomTextView teamTextView = (CustomTextView) bindings[2];
        this.teamNameView = teamTextView;
        teamTextView.setTag(null);
        CustomTextView firstNameTextView = (CustomTextView) bindings[3];
        this.firstNameView = firstNameTextView;
        firstNameTextView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks everything dirty and lies inside mask 5, so the next executeBindings
            // rewrites all three views even if no user was set.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        if (91 == variableId) {
            setUser((IChatUser) variable);
            return true;
        } else if (93 != variableId) {
            return false;
        } else {
            return true;
        }
    }

    public void setUser(IChatUser iChatUser) {
        this.user = iChatUser;
        synchronized (this) {
            // Bit 1 records a user change and is part of mask 5, which executeBindings checks.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        String profilePicUrl;
        String firstName;
        String teamName;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        IChatUser iChatUser = this.user;
        // If the dirty bits are set but the user is null, the view updates below still run, with
        // all three values null.
        if ((dirtyFlags & 5) == 0 || iChatUser == null) {
            profilePicUrl = null;
            firstName = null;
            teamName = null;
        } else {
            profilePicUrl = iChatUser.getProfilePicUrl();
            firstName = iChatUser.getFirstName();
            teamName = iChatUser.getTeamName();
        }
        if ((dirtyFlags & 5) != 0) {
            // The same default profile drawable is passed in both drawable positions.
            ImageBindingAdapters.loadImageWithPlaceholders(this.profileImage, profilePicUrl, AppCompatResources.getDrawable(this.profileImage.getContext(), R.drawable.ic_one_to_one_default_profile), AppCompatResources.getDrawable(this.profileImage.getContext(), R.drawable.ic_one_to_one_default_profile), false, null, null, null);
            TextViewBindingAdapter.setText(this.teamNameView, teamName);
            TextViewBindingAdapter.setText(this.firstNameView, firstName);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
