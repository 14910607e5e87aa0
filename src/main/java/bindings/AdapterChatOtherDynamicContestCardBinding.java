/*
 * Binds a chat message view model to a row showing another user's contest card: sender picture and
 * name, timestamp, highlight background, and two included layouts for the card and its reactions.
 * Setters and observable callbacks only set bits in mDirtyFlags under a lock and request a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose mask overlaps
 * them. Bit 128 is part of every mask, so invalidateAll rewrites everything. Both child bindings
 * are invalidated, given the lifecycle owner and flushed along with this one, and a tap on the
 * sender picture reaches onClick.
 */
package bindings;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.DynamicChatContestCardVM;
import com.app.dream11.chat.viewmodels.IMessageHandler;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.ui.CustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import o.BaseChatMessageBinding;
import o.BindingAdaptersKt;
import o.ChatReactionsBinding;
import o.ClickListener;
import o.DynamicChatContestCardBinding;
import o.ImageBindingAdapters;

public class AdapterChatOtherDynamicContestCardBinding extends BaseChatMessageBinding implements ClickListener.Callback {
    /**
     * Maps the two included layouts into slots 7 and 8 of the bindings array; see the static
     * block.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 is the view model itself, 2 its highlight flag, 4 the reactions count and 8 the
     * reactions object. Bits 16, 32 and 64 are view-model properties 48, 73 and 77, and 128 is a
     * full invalidate. executeBindings sets higher bits only on its local copy.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private final FrameLayout mboundView1;
    private final ChatReactionsBinding mboundView81;
    private final DynamicChatContestCardBinding mboundView91;
    private final CustomTextView timeText;
    /**
     * Built with source id 1, it calls onClick on this binding.
     */
    private final View.OnClickListener mCallback11;
    /**
     * When false, every update of the sender picture and name views is skipped.
     */
    private final boolean hasSender;

    public AdapterChatOtherDynamicContestCardBinding(DataBindingComponent bindingComponent, View root) {
        // Nine view slots: the root, the containers, the sender views and the time text, plus the
        // two included bindings at 7 and 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, sViewsWithIds));
    }

    private AdapterChatOtherDynamicContestCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed local fields, ids 0 to 3, match the cases of onFieldChange. Slots 5, 2 and
        // 4 go to the base class as the contest container, user picture and user name.
        super(bindingComponent, root, 4, (LinearLayout) bindings[5], (CircularImageView) bindings[2], (CustomTextView) bindings[4]);
        this.mDirtyFlags = -1L;
        this.chatMessage_contestContainer.setTag(null);
        // The user's own row (AdapterChatSelfDynamicContestCardBinding) has no sender's picture and name.
        this.hasSender = this.chatMessage_userImage != null;
        if (this.hasSender) {
            this.chatMessage_userImage.setTag(null);
            this.chatMessage_userName.setTag(null);
        }
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        ((LinearLayout) bindings[3]).setTag(null);
        this.mboundView81 = (ChatReactionsBinding) bindings[8];
        setContainedBinding(this.mboundView81);
        this.mboundView91 = (DynamicChatContestCardBinding) bindings[7];
        setContainedBinding(this.mboundView91);
        this.timeText = (CustomTextView) bindings[6];
        this.timeText.setTag(null);
        this.setRootTag(root);
        this.mCallback11 = new ClickListener(this, 1);
        // Ends with a full invalidate, so the first executeBindings writes every view.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, leaving only bit 128, which every mask in executeBindings
            // includes.
            this.mDirtyFlags = 128L;
        }

        this.mboundView91.invalidateAll();
        this.mboundView81.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks its own flags first, then each included binding; any one pending makes the
            // answer true.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.mboundView91.hasPendingBindings()) {
            return true;
        } else if (this.mboundView81.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Only variable id 6, the chat message, is accepted; any other id reports false.
        if (6 == variableId) {
            this.setChatMessage((ChatMessageVM) variable);
        } else {
            handled = false;
        }

        return handled;
    }

    public void setChatMessage(ChatMessageVM chatMessage) {
        // Registers the view model as local field 0, so its property changes arrive through
        // onFieldChange.
        this.updateRegistration(0, chatMessage);
        this.mChatMessage = chatMessage;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        // Raises property id 6, the same id that setVariable accepts.
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on, so both included bindings share this owner.
        this.mboundView91.setLifecycleOwner(lifecycleOwner);
        this.mboundView81.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the registrations in setChatMessage and executeBindings: 0 view
        // model, 1 highlight flag, 2 reactions count, 3 reactions object.
        switch (localFieldId) {
            case 0:
                return this.onChangeChatMessage(fieldId);
            case 1:
                return this.onChangeChatMessageIsMessageHighlight(fieldId);
            case 2:
                return this.onChangeChatMessageReactionsCount(fieldId);
            case 3:
                return this.onChangeChatMessageReactions(fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeChatMessage(int fieldId) {
        // Id 0 means the whole view model changed (bit 1). Ids 48, 73 and 77 set bits 16, 32 and
        // 64, which only the highlight, profile-picture and team-name masks read.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else if (fieldId == 48) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else if (fieldId == 73) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }

            return true;
        } else if (fieldId == 77) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeChatMessageIsMessageHighlight(int fieldId) {
        // Only a change of the value itself, id 0, marks its bit; other ids report false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeChatMessageReactionsCount(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeChatMessageReactions(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so changes arriving mid-bind set fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ChatMessageVM chatMessage = this.mChatMessage;
        // first holds whether there are reactions, then the message tag id
        int tagId = 0;
        float paddingBottom;
        DynamicChatContestCardVM chatDynamicContestCard;
        int userImageVisibility;
        String senderName;
        IMessageViewTouchListener viewLongPressListener;
        Function1<Boolean, Unit> viewAttachedCallbackFun;
        ChatReactionsVM reactions;
        String readableTimestamp;
        boolean messageHighlighted;
        Animator.AnimatorListener animatorListener;
        int hightlightDrawble;
        boolean showUserTeamName;
        boolean messageHighLightNeeded;
        String profilePicUrl;
        // Mask 255 covers bits 1 to 128. With none set, every value keeps its default and no view
        // below is written; only the children are flushed.
        if ((255L & dirtyFlags) != 0L) {
            int messageTagId;
            // Mask 129 is the view model or a full invalidate. A null view model or message leaves
            // each derived value null or 0.
            if ((dirtyFlags & 129L) != 0L) {
                IMessage message;
                if (chatMessage != null) {
                    messageTagId = chatMessage.getTagID();
                    chatDynamicContestCard = chatMessage.getChatDynamicContestCard();
                    message = chatMessage.getIMessage();
                    viewLongPressListener = chatMessage.getViewLongPressListener();
                    viewAttachedCallbackFun = chatMessage.getViewAttachedCallbackFun();
                } else {
                    messageTagId = 0;
                    chatDynamicContestCard = null;
                    message = null;
                    viewLongPressListener = null;
                    viewAttachedCallbackFun = null;
                }

                IChatUser sender;
                if (message != null) {
                    sender = message.getSender();
                    readableTimestamp = message.getReadableTimestamp();
                    senderName = message.getSenderName();
                } else {
                    senderName = null;
                    sender = null;
                    readableTimestamp = null;
                }

                if (sender != null) {
                    profilePicUrl = sender.getProfilePicUrl();
                } else {
                    profilePicUrl = null;
                }
            } else {
                messageTagId = 0;
                chatDynamicContestCard = null;
                senderName = null;
                viewLongPressListener = null;
                viewAttachedCallbackFun = null;
                profilePicUrl = null;
                readableTimestamp = null;
            }

            // Mask 147 adds bits 2 and 16. The highlight observable is registered again as field 1
            // each time, so a swapped object is observed instead of the old one.
            if ((dirtyFlags & 147L) != 0L) {
                ObservableBoolean messageHighlight;
                if (chatMessage != null) {
                    messageHighLightNeeded = chatMessage.isMessageHighLightNeeded();
                    animatorListener = chatMessage.getAnimatorListener();
                    messageHighlight = chatMessage.isMessageHighlight();
                    hightlightDrawble = chatMessage.getHightlightDrawble();
                } else {
                    messageHighlight = null;
                    messageHighLightNeeded = false;
                    animatorListener = null;
                    hightlightDrawble = 0;
                }

                updateRegistration(1, messageHighlight);
                if (messageHighlight != null) {
                    messageHighlighted = messageHighlight.get();
                } else {
                    messageHighlighted = false;
                }
            } else {
                messageHighlighted = false;
                messageHighLightNeeded = false;
                animatorListener = null;
                hightlightDrawble = 0;
            }

            // Mask 193 adds bit 64 from property 77.
            showUserTeamName = (dirtyFlags & 193L) != 0L && chatMessage != null ? chatMessage.getShowUserTeamName() : false;

            long profilePicFlags = dirtyFlags & 161L;
            if (profilePicFlags != 0L) {
                boolean showProfilePic;
                if (chatMessage != null) {
                    showProfilePic = chatMessage.getShowProfilePic();
                } else {
                    showProfilePic = false;
                }

                if (profilePicFlags != 0L) {
                    if (showProfilePic) {
                        dirtyFlags |= 2048L;
                    } else {
                        dirtyFlags |= 1024L;
                    }
                }

                if (showProfilePic) {
                    // 0 and 4 are View.VISIBLE and View.INVISIBLE, so a hidden picture still keeps
                    // its space in the row.
                    userImageVisibility = 0;
                } else {
                    userImageVisibility = 4;
                }
            } else {
                userImageVisibility = 0;
            }

            // Mask 141 adds bits 4 and 8. The reactions object and its count are registered again
            // as fields 3 and 2.
            long reactionFlags = dirtyFlags & 141L;
            if (reactionFlags != 0L) {
                if (chatMessage != null) {
                    reactions = chatMessage.getReactions();
                } else {
                    reactions = null;
                }

                updateRegistration(3, reactions);
                ObservableField count;
                if (reactions != null) {
                    count = reactions.getCount();
                } else {
                    count = null;
                }

                updateRegistration(2, count);
                // safeUnbox turns a null count into 0. For example, a count of 3 picks the first
                // padding dimension, while 0 or null picks the second.
                if (ViewDataBinding.safeUnbox(count != null ? (Integer) count.get() : null) > 0) {
                    tagId = 1;
                }

                if (reactionFlags != 0L) {
                    if (tagId != 0) {
                        dirtyFlags |= 512L;
                    } else {
                        dirtyFlags |= 256L;
                    }
                }

                if (tagId != 0) {
                    paddingBottom = this.mboundView1.getResources().getDimension(2131165387);
                } else {
                    paddingBottom = this.mboundView1.getResources().getDimension(2131165379);
                }
                tagId = messageTagId;
            } else {
                tagId = messageTagId;
                paddingBottom = 0.0F;
                reactions = null;
            }
        } else {
            paddingBottom = 0.0F;
            chatDynamicContestCard = null;
            userImageVisibility = 0;
            senderName = null;
            viewLongPressListener = null;
            viewAttachedCallbackFun = null;
            reactions = null;
            readableTimestamp = null;
            messageHighlighted = false;
            animatorListener = null;
            hightlightDrawble = 0;
            showUserTeamName = false;
            messageHighLightNeeded = false;
            profilePicUrl = null;
        }

        // The click listener is attached only on a full invalidate, since mCallback11 never
        // changes.
        if ((dirtyFlags & 128L) != 0L && this.hasSender) {
            this.chatMessage_userImage.setOnClickListener(this.mCallback11);
        }

        if ((dirtyFlags & 161L) != 0L && this.hasSender) {
            this.chatMessage_userImage.setVisibility(userImageVisibility);
        }

        if ((dirtyFlags & 129L) != 0L && this.hasSender) {
            // Both placeholder slots get the same default profile drawable.
            ImageBindingAdapters.loadImageWithPlaceholders(this.chatMessage_userImage, profilePicUrl,
                    AppCompatResources.getDrawable(this.chatMessage_userImage.getContext(),
                            com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile),
                    AppCompatResources.getDrawable(this.chatMessage_userImage.getContext(),
                            com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile),
                    false, null, null, null);
            TextViewBindingAdapter.setText(this.chatMessage_userName, senderName);
        }

        if ((dirtyFlags & 129L) != 0L) {
            BindingAdaptersKt.setChatMessageViewTouchListener(this.mboundView0, viewLongPressListener);
            // Tags the root with the view model and messageTagId, which is 0 for a null model.
            BindingAdaptersKt.setTagWithId(this.mboundView0, chatMessage, Integer.valueOf(tagId));
            BindingAdaptersKt.setOnViewAttachedToWindowListener(this.mboundView0, viewAttachedCallbackFun, null);
            this.mboundView91.setViewModel(chatDynamicContestCard);
            TextViewBindingAdapter.setText(this.timeText, readableTimestamp);
        }

        if ((dirtyFlags & 147L) != 0L) {
            // Two resource colors and a 5000 ms duration go to the animation, along with the
            // highlight values from the 147 block.
            BindingAdaptersKt.setBackgroundAnimation(this.mboundView0, getColorFromResource(this.mboundView0, 2131099702),
                    getColorFromResource(this.mboundView0, 2131100810), 5000L, messageHighLightNeeded, animatorListener,
                    messageHighlighted, Integer.valueOf(hightlightDrawble));
        }

        if ((dirtyFlags & 141L) != 0L) {
            ViewBindingAdapter.setPaddingBottom(this.mboundView1, paddingBottom);
        }

        if ((dirtyFlags & 137L) != 0L) {
            // Mask 137 leaves out bit 4, so a count change alone updates the padding but does not
            // hand the reactions model over again.
            this.mboundView81.setViewModel(reactions);
        }

        if ((dirtyFlags & 193L) != 0L && this.hasSender) {
            BindingAdaptersKt.setVisibilityFlag(this.chatMessage_userName, Boolean.valueOf(showUserTeamName));
        }

        // Included bindings flush last, after the card and reactions models were handed over
        // above.
        executeBindingsOn(this.mboundView91);
        executeBindingsOn(this.mboundView81);
    }

    @Override
    public final void onClick(int sourceId, View view) {
        ChatMessageVM chatMessage = this.mChatMessage;
        boolean hasMessage = false;
        boolean notNull;
        // Goes ahead only when the view model, its handler and its message are all non-null;
        // sourceId and view are not read.
        if (chatMessage != null) {
            notNull = true;
        } else {
            notNull = false;
        }

        if (notNull) {
            IMessageHandler messageHandler = chatMessage.getMessageHandler();
            if (messageHandler != null) {
                notNull = true;
            } else {
                notNull = false;
            }

            if (notNull) {
                IMessage message = chatMessage.getIMessage();
                if (message != null) {
                    notNull = true;
                } else {
                    notNull = false;
                }

                if (notNull) {
                    hasMessage = true;
                }

                if (hasMessage) {
                    messageHandler.onUserProfileRequested(message.getSenderId(), message.getSenderTeamName());
                }
            }
        }
    }

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        // The view at index 3 hosts the reactions include in slot 8, and index 5 hosts the contest
        // card include in slot 7.
        includedLayouts.setIncludes(3, new String[]{"layout_chat_message_reactions"}, new int[]{8}, new int[]{2131558802});
        includedLayouts.setIncludes(5, new String[]{"layout_chat_dynamic_contest_card"}, new int[]{7}, new int[]{2131558793});
        sViewsWithIds = null;
    }
}
