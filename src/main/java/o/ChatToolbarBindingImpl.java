/*
 * Data binding for the chat toolbar, linking a ChatToolbarVM to seven views. Five observable
 * fields on the view model are watched; each change sets one bit in dirtyFlags and asks for a
 * rebind. executeBindings takes and clears those bits under the lock, re-reads only the affected
 * fields, then updates the matching views. Three ClickListener instances send back, minimize and
 * menu clicks to onClick, which passes them to the view model's handler.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.ChatToolbarBinding;

import com.app.dream11.chat.viewmodels.ChatToolbarVM;
import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ChatToolbarBindingImpl extends ChatToolbarBinding implements ClickListener.Callback {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener backCallback;
    private final LinearLayout container;
    /**
     * Bits: 1 minimize visible, 2 chat title, 4 show-menu icon, 8 chat picture, 16 subtitle, 32
     * view model replaced, 64 full invalidation. Guarded by synchronized (this).
     */
    private long dirtyFlags;
    private final View.OnClickListener menuCallback;
    private final View.OnClickListener minimizeCallback;

    public ChatToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Seven views are mapped from the layout, so indices 0 to 6 of the bindings array are
        // filled.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, includes, sViewsWithIds));
    }

    private ChatToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 5 is the count of observed fields, matching registration ids 0 to 4 used in
        // executeBindings and onFieldChange.
        super(bindingComponent, view, 5, (D11TextView) bindings[4], (CircularImageView) bindings[2], (ImageView) bindings[1], (ImageView) bindings[6], (ImageView) bindings[5], (D11TextView) bindings[3]);
        this.dirtyFlags = -1L;
        this.subtitleText.setTag(null);
        this.profileImage.setTag(null);
        this.backButton.setTag(null);
        this.menuButton.setTag(null);
        this.minimizeButton.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.container = linearLayout;
        linearLayout.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(view);
        // The ids 3, 1 and 2 are the branch keys in onClick: 1 is back, 2 is minimize, 3 is menu.
        this.menuCallback = new ClickListener(this, 3);
        this.backCallback = new ClickListener(this, 1);
        this.minimizeCallback = new ClickListener(this, 2);
        // Bit 64 is part of every mask in executeBindings, so the first pass reads all fields and
        // attaches the click listeners.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed: 64 alone already makes every mask test true.
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Only variable id 7, the view model, is accepted; other ids return false so the caller
        // can treat them as unknown.
        if (7 != i) {
            return false;
        }
        setViewModel((ChatToolbarVM) obj);
        return true;
    }

    @Override // app.ChatToolbarBinding
    public void setViewModel(ChatToolbarVM chatToolbarVM) {
        this.viewModel = chatToolbarVM;
        synchronized (this) {
            // Bit 32 is in masks 96 to 112, so a new view model makes every field and the click
            // action be read again.
            this.dirtyFlags |= 32;
        }
        // Uses the same id 7 that setVariable accepts.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // The case numbers match the updateRegistration ids in executeBindings, e.g. id 3 is the
        // chat picture and sets bit 8.
        switch (i) {
            case 0:
                return onChangeMinimizeButtonVisible(i2);
            case 1:
                return onChangeChatTitle(i2);
            case 2:
                return onChangeShowMenuIcon(i2);
            case 3:
                return onChangeChatPic(i2);
            case 4:
                return onChangeSubtitle(i2);
            default:
                return false;
        }
    }

    private boolean onChangeMinimizeButtonVisible(int i) {
        // Only property id 0 marks the field dirty; any other id returns false and leaves
        // dirtyFlags unchanged.
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeChatTitle(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShowMenuIcon(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeChatPic(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        String chatPicUrl;
        String subtitle;
        Boolean showMenu;
        String title;
        Boolean minimizeVisible;
        Function0<Unit> clickAction;
        // Taking and clearing the bits in one locked step means a change that arrives during
        // binding sets a new bit for the next pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ChatToolbarVM chatToolbarVM = this.viewModel;
        androidx.databinding.ObservableField<String> observableField = null;
        // 127 covers all seven bits; with none set, every value stays null and no view is touched
        // below.
        if ((j & 127) != 0) {
            // Example: a new view model gives j = 32, and 32 & 97 is nonzero, so this field is
            // registered again; a title-only change gives j = 2, which skips it.
            if ((j & 97) != 0) {
                androidx.databinding.ObservableField<Boolean> isMinimizeButtonVisible = chatToolbarVM != null ? chatToolbarVM.isMinimizeButtonVisible() : null;
                // Registering under id 0 routes later changes of this field to onFieldChange case
                // 0.
                updateRegistration(0, isMinimizeButtonVisible);
                if (isMinimizeButtonVisible != null) {
                    minimizeVisible = isMinimizeButtonVisible.get();
                } else {
                    minimizeVisible = null;
                }
            } else {
                minimizeVisible = null;
            }
            // The click action is not observable, so only a new view model (32) or a full
            // invalidation (64) refreshes it.
            if ((j & 96) != 0 && chatToolbarVM != null) {
                clickAction = chatToolbarVM.getOnClick();
            } else {
                clickAction = null;
            }
            if ((j & 98) != 0) {
                androidx.databinding.ObservableField<String> chatTitle = chatToolbarVM != null ? chatToolbarVM.getChatTitle() : null;
                updateRegistration(1, chatTitle);
                if (chatTitle != null) {
                    title = chatTitle.get();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((j & 100) != 0) {
                androidx.databinding.ObservableField<Boolean> showMenuIcon = chatToolbarVM != null ? chatToolbarVM.getShowMenuIcon() : null;
                updateRegistration(2, showMenuIcon);
                if (showMenuIcon != null) {
                    showMenu = showMenuIcon.get();
                } else {
                    showMenu = null;
                }
            } else {
                showMenu = null;
            }
            if ((j & 104) != 0) {
                androidx.databinding.ObservableField<String> chatPic = chatToolbarVM != null ? chatToolbarVM.getChatPic() : null;
                updateRegistration(3, chatPic);
                if (chatPic != null) {
                    chatPicUrl = chatPic.get();
                } else {
                    chatPicUrl = null;
                }
            } else {
                chatPicUrl = null;
            }
            if ((j & 112) != 0) {
                if (chatToolbarVM != null) {
                    observableField = chatToolbarVM.getSubtitle();
                }
                updateRegistration(4, observableField);
                if (observableField != null) {
                    subtitle = observableField.get();
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
        } else {
            chatPicUrl = null;
            subtitle = null;
            clickAction = null;
            minimizeVisible = null;
            title = null;
            showMenu = null;
        }
        // The subtitle field goes to subtitleText, while the title goes to subtitleView further
        // down.
        if ((j & 112) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((j & 104) != 0) {
            // The default profile drawable is passed as the placeholder, and the URL is passed
            // even when null.
            ImageBindingAdapters.loadImageWithPlaceholders(this.profileImage, chatPicUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.profileImage.getContext(), com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile), null, false, null, null, null);
        }
        // Listeners are attached only on full invalidation, not on field or view model changes.
        if ((j & 64) != 0) {
            this.backButton.setOnClickListener(this.backCallback);
            this.menuButton.setOnClickListener(this.menuCallback);
            this.minimizeButton.setOnClickListener(this.minimizeCallback);
        }
        if ((j & 100) != 0) {
            // showMenu may be null when there is no view model or no field; bindFlag receives it
            // unchanged.
            ViewBindingAdapters.bindFlag(this.menuButton, showMenu);
        }
        if ((j & 97) != 0) {
            ViewBindingAdapters.bindFlag(this.minimizeButton, minimizeVisible);
        }
        if ((j & 96) != 0) {
            ViewBindingAdapters.setClickAction(this.container, clickAction);
        }
        if ((j & 98) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, title);
        }
    }

    @Override // o.ClickListener.Callback
    public final void onClick(int i, View view) {
        ChatToolbarVM.Handler handler;
        if (i == 1) {
            ChatToolbarVM chatToolbarVM = this.viewModel;
            boolean z = false;
            if (chatToolbarVM != null) {
                z = true;
            }
            if (z && (handler = chatToolbarVM.getHandler()) != null) {
                handler.onBackClicked();
            }
        } else if (i == 2) {
            ChatToolbarVM chatToolbarVM2 = this.viewModel;
            boolean z2 = false;
            if (chatToolbarVM2 != null) {
                z2 = true;
            }
            if (z2 && (handler = chatToolbarVM2.getHandler()) != null) {
                handler.onMinimizeClick();
            }
        } else if (i == 3) {
            ChatToolbarVM chatToolbarVM3 = this.viewModel;
            boolean z3 = false;
            if (chatToolbarVM3 != null) {
                z3 = true;
            }
            if (z3 && (handler = chatToolbarVM3.getHandler()) != null) {
                handler.onMenuItemClicked();
            }
        }
    }
}
