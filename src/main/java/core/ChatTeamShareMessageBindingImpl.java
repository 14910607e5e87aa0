/*
 * Binds a chat message view model to a team-share message row: the avatar, sender name, timestamp,
 * caption, reactions strip and an included team card. Observable sources report changes through
 * onFieldChange, which sets bits in mDirtyFlags. executeBindings takes and clears those bits,
 * reads only the values whose bits are set, and writes them to views under the same masks. Bit
 * 0x100 marks a full rebind and is set by invalidateAll. The two included bindings are
 * invalidated, checked for pending work, given the lifecycle owner and executed together with this
 * one.
 */
package core;

import android.animation.Animator;
import android.view.View;

import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel;
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardVm;
import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageHandler;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import o.BindingAdaptersKt;
import o.ChatMessageIconBinding;
import o.ChatReactionsBinding;
import o.ClickListener;
import o.ImageBindingAdapters;
import o.LinkableTextBindingAdapters;
import o.TeamSharePreviewBinding;
import o.ViewBindingAdapters;

public class ChatTeamShareMessageBindingImpl extends ChatMessageIconBinding implements ClickListener.Callback {
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
	private static final android.util.SparseIntArray viewIdMap;
	private final android.widget.LinearLayout mboundView1;
	private final android.widget.FrameLayout mboundView11;
	private final android.widget.FrameLayout mboundView12;
	private final CustomTextView mboundView13;
	private final ChatReactionsBinding mboundView131;
	private final TeamSharePreviewBinding mboundView132;
	private final androidx.cardview.widget.CardView mboundView133;
	private final android.widget.FrameLayout mboundView134;
	/**
	 * Click listener built with this binding as callback and source id 1; it is attached to the
	 * avatar only on a full rebind.
	 */
	private final android.view.View.OnClickListener mCallback60;
	/**
	 * Pending-work bits: 0x1 highlight flag, 0x2 reactions count, 0x4 reactions model, 0x8
	 * pre-round lock flag, 0x10 view model, 0x20, 0x40 and 0x80 for view model properties 48, 73
	 * and 77, and 0x100 full rebind.
	 */
	private long mDirtyFlags;
	static {
		// The 15 is the size of the binding array, slots 0 to 14. The reactions layout sits inside
		// the view in slot 3 and takes binding slot 13; the team card layout sits in slot 5 and
		// takes slot 12.
		includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
		includedLayouts.setIncludes(3, new String[]{"layout_chat_message_reactions"}, new int[]{13}, new int[]{2131558802});
		includedLayouts.setIncludes(5, new String[]{"layout_chat_dynamic_team_card"}, new int[]{12}, new int[]{2131558794});
		viewIdMap = new android.util.SparseIntArray();
		// The view with this id is placed in slot 14 by id rather than by binding tag, and no
		// field keeps it.
		viewIdMap.put(com.app.dream11Pro.R.id.layout_message, 14);
	}
	public ChatTeamShareMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, viewIdMap));
	}
	private ChatTeamShareMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
		// The 5 is the number of local observable slots, ids 0 to 4, used by updateRegistration
		// and onFieldChange.
		super(bindingComponent, root, 5
			, (android.widget.LinearLayout) bindings[5]
			, (CircularImageView) bindings[2]
			, (LinkableCustomTextView) bindings[9]
			, (CustomTextView) bindings[8]
			, (CustomTextView) bindings[4]
			);
		// Starts with every bit set; invalidateAll at the end of the constructor replaces this
		// with only the full-rebind bit.
		this.mDirtyFlags = -1L;
		this.container.setTag(null);
		this.avatar.setTag(null);
		this.mboundView1 = (android.widget.LinearLayout) bindings[0];
		this.mboundView1.setTag(null);
		this.mboundView11 = (android.widget.FrameLayout) bindings[1];
		this.mboundView11.setTag(null);
		this.mboundView12 = (android.widget.FrameLayout) bindings[10];
		this.mboundView12.setTag(null);
		this.mboundView13 = (CustomTextView) bindings[11];
		this.mboundView13.setTag(null);
		android.widget.LinearLayout mboundView3 = (android.widget.LinearLayout) bindings[3];
		mboundView3.setTag(null);
		this.mboundView131 = (ChatReactionsBinding) bindings[13];
		setContainedBinding(this.mboundView131);
		this.mboundView132 = (TeamSharePreviewBinding) bindings[12];
		setContainedBinding(this.mboundView132);
		this.mboundView133 = (androidx.cardview.widget.CardView) bindings[6];
		this.mboundView133.setTag(null);
		this.mboundView134 = (android.widget.FrameLayout) bindings[7];
		this.mboundView134.setTag(null);
		this.messageText.setTag(null);
		this.timeText.setTag(null);
		this.statusText.setTag(null);
		setRootTag(root);
		// listeners
		this.mCallback60 = new ClickListener(this, 1);
		invalidateAll();
	}
	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Assigning rather than OR-ing is enough because every mask in executeBindings
				// includes 0x100, so this bit alone forces every value to be recomputed.
				mDirtyFlags = 0x100L;
		}
		mboundView132.invalidateAll();
		mboundView131.invalidateAll();
		requestRebind();
	}
	@Override
	public boolean hasPendingBindings() {
		// Returns true if this binding or either included binding has changes not yet applied.
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (mboundView132.hasPendingBindings()) {
			return true;
		}
		if (mboundView131.hasPendingBindings()) {
			return true;
		}
		return false;
	}
	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		// Only variable id 6, the message view model, is accepted; any other id returns false so
		// the caller knows it was not set here.
		if (6 == variableId) {
			setMessage((com.app.dream11.chat.viewmodels.ChatMessageVM) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}
	public void setMessage(com.app.dream11.chat.viewmodels.ChatMessageVM Message) {
		// Moves the observer in local slot 4 to the new view model before storing it, so later
		// property changes on it reach onViewModelChanged.
		updateRegistration(4, Message);
		this.viewModel = Message;
		synchronized(this) {
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(6);
		super.requestRebind();
	}
	@Override
	public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		mboundView132.setLifecycleOwner(lifecycleOwner);
		mboundView131.setLifecycleOwner(lifecycleOwner);
	}
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Local ids follow the updateRegistration calls in executeBindings: 0 is the highlight
		// flag, 1 the reactions count, 2 the reactions model, 3 the pre-round lock flag and 4 the
		// view model. Handlers for ids 0 to 3 set bits 0x1, 0x2, 0x4 and 0x8 in that order.
		switch (localFieldId) {
			case 0 :
				return onMessageChanged(fieldId);
			case 1 :
				return onHighlightChanged(fieldId);
			case 2 :
				return onReactionsChanged(fieldId);
			case 3 :
				return onTeamShareChanged(fieldId);
			case 4 :
				return onViewModelChanged(fieldId);
		}
		return false;
	}
	private boolean onMessageChanged(int fieldId) {
		// Field id 0 means the whole object changed; any other id is ignored and returns false.
		switch (fieldId) {
			case 0 :
				synchronized(this) {
						mDirtyFlags |= 0x1L;
				}
				return true;
		}
		return false;
	}
	private boolean onHighlightChanged(int fieldId) {
		switch (fieldId) {
			case 0 :
				synchronized(this) {
						mDirtyFlags |= 0x2L;
				}
				return true;
		}
		return false;
	}
	private boolean onReactionsChanged(int fieldId) {
		switch (fieldId) {
			case 0 :
				synchronized(this) {
						mDirtyFlags |= 0x4L;
				}
				return true;
		}
		return false;
	}
	private boolean onTeamShareChanged(int fieldId) {
		switch (fieldId) {
			case 0 :
				synchronized(this) {
						mDirtyFlags |= 0x8L;
				}
				return true;
		}
		return false;
	}
	private boolean onViewModelChanged(int fieldId) {
		// Besides a whole-object change, view model properties 48, 73 and 77 each get their own
		// bit, so only the views that depend on them rebind.
		switch (fieldId) {
			case 0 :
				synchronized(this) {
						mDirtyFlags |= 0x10L;
				}
				return true;
			case 48 :
				synchronized(this) {
						mDirtyFlags |= 0x20L;
				}
				return true;
			case 73 :
				synchronized(this) {
						mDirtyFlags |= 0x40L;
				}
				return true;
			case 77 :
				synchronized(this) {
						mDirtyFlags |= 0x80L;
				}
				return true;
		}
		return false;
	}
	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		// Taking and clearing the flags under the lock means a change that arrives during binding
		// sets fresh bits and schedules another pass.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		ChatMessageVM viewModel = this.viewModel;
		float reactionsPadding = 0.0F;
		String readableTimestamp;
		Function0<Unit> onGetTeamClickedListener;
		int cardBackgroundColor;
		String teamShareCaptionMessage;
		IMessageViewTouchListener viewLongPressListener;
		LinkableCustomTextView.OnLinkClickListener onLinkClickListener;
		String senderName;
		ChatReactionsVM reactions;
		TeamShareCardVm dynamicTeamShareCard;
		boolean showUserTeamName;
		boolean showProfilePic;
		String profilePicUrl;
		int tagId;
		int hightlightDrawble;
		boolean captionEmpty;
		boolean teamShareInChatEnabled;
		boolean hasCaption;
		boolean messageHighLightNeeded;
		Animator.AnimatorListener animatorListener;
		boolean messageHighlighted;
		// 0x1ff covers every observable bit plus the full rebind; with none of them set, all
		// locals fall back to defaults and no view is touched.
		if ((dirtyFlags & 0x1ffL) != 0) {
			// Mask 0x110 means the view model was replaced or a full rebind is due. A null at any
			// step (view model, message, sender) gives null text, null listeners and tag id 0.
			if ((dirtyFlags & 0x110L) != 0) {
				IMessage message;
				if (viewModel != null) {
					message = viewModel.getIMessage();
					onLinkClickListener = viewModel.getOnLinkClickListener();
					tagId = viewModel.getTagID();
					viewLongPressListener = viewModel.getViewLongPressListener();
				} else {
					message = null;
					onLinkClickListener = null;
					tagId = 0;
					viewLongPressListener = null;
				}
				IChatUser messageSender;
				if (message != null) {
					messageSender = message.getSender();
					senderName = message.getSenderName();
					readableTimestamp = message.getReadableTimestamp();
				} else {
					readableTimestamp = null;
					messageSender = null;
					senderName = null;
				}
				if (messageSender != null) {
					profilePicUrl = messageSender.getProfilePicUrl();
				} else {
					profilePicUrl = null;
				}
			} else {
				readableTimestamp = null;
				onLinkClickListener = null;
				tagId = 0;
				viewLongPressListener = null;
				profilePicUrl = null;
				senderName = null;
			}
			// Mask 0x131 adds the highlight flag and property 48. The highlight observable is
			// re-registered in slot 0 on each pass, so the binding follows whichever flag the
			// current view model returns.
			if ((dirtyFlags & 0x131L) != 0) {
				androidx.databinding.ObservableBoolean messageHighlight;
				if (viewModel != null) {
					messageHighlight = viewModel.isMessageHighlight();
					hightlightDrawble = viewModel.getHightlightDrawble();
					messageHighLightNeeded = viewModel.isMessageHighLightNeeded();
					animatorListener = viewModel.getAnimatorListener();
				} else {
					messageHighlight = null;
					hightlightDrawble = 0;
					messageHighLightNeeded = false;
					animatorListener = null;
				}
				updateRegistration(0, messageHighlight);
				if (messageHighlight != null) {
					messageHighlighted = messageHighlight.get();
				} else {
					messageHighlighted = false;
				}
			} else {
				messageHighlighted = false;
				hightlightDrawble = 0;
				messageHighLightNeeded = false;
				animatorListener = null;
			}
			// Mask 0x150 adds property 73; a null view model means no profile picture.
			if ((dirtyFlags & 0x150L) != 0 && viewModel != null) {
				showProfilePic = viewModel.getShowProfilePic();
			} else {
				showProfilePic = false;
			}
			// Mask 0x116 adds the reactions model and its count, re-registered on each pass in
			// slots 2 and 1 respectively.
			long reactionsFlags = dirtyFlags & 0x116L;
			if (reactionsFlags != 0) {
				if (viewModel != null) {
					reactions = viewModel.getReactions();
				} else {
					reactions = null;
				}
				updateRegistration(2, reactions);
				androidx.databinding.ObservableField reactionsCount;
				if (reactions != null) {
					reactionsCount = reactions.getCount();
				} else {
					reactionsCount = null;
				}
				updateRegistration(1, reactionsCount);
				// safeUnbox turns a null count into 0, so a missing model or count means no
				// reactions; a count of 3 gives true.
				boolean hasReactions = androidx.databinding.ViewDataBinding.safeUnbox(reactionsCount != null ? (Integer) reactionsCount.get() : null) > 0;
				if (reactionsFlags != 0) {
					if(hasReactions) {
						dirtyFlags |= 0x400L;
					}
					else {
						dirtyFlags |= 0x200L;
					}
				}
				// extra bottom padding leaves room for the reactions row
				reactionsPadding = this.mboundView11.getResources().getDimension(hasReactions ? 2131165387 : 2131165379);
			} else {
				reactions = null;
			}
			// Mask 0x190 adds property 77.
			if ((dirtyFlags & 0x190L) != 0 && viewModel != null) {
				showUserTeamName = viewModel.getShowUserTeamName();
			} else {
				showUserTeamName = false;
			}
			long teamShareFlags = dirtyFlags & 0x118L;
			if (teamShareFlags != 0) {
				if (viewModel != null) {
					dynamicTeamShareCard = viewModel.getDynamicTeamShareCard();
				} else {
					dynamicTeamShareCard = null;
				}
				// Card text, listener and visibility depend only on the view model, so they are
				// read under 0x110; a lock change alone only recolours the card.
				if ((dirtyFlags & 0x110L) != 0) {
					TeamShareCardModel teamShareCardModel;
					if (dynamicTeamShareCard != null) {
						teamShareCardModel = dynamicTeamShareCard.getTeamShareCardModel();
						onGetTeamClickedListener = dynamicTeamShareCard.getOnGetTeamClickedListener();
						teamShareInChatEnabled = dynamicTeamShareCard.isTeamShareInChatEnabled();
						teamShareCaptionMessage = dynamicTeamShareCard.getTeamShareCaptionMessage();
					} else {
						teamShareCardModel = null;
						onGetTeamClickedListener = null;
						teamShareInChatEnabled = false;
						teamShareCaptionMessage = null;
					}
					String caption;
					if (teamShareCardModel != null) {
						caption = teamShareCardModel.getCaption();
					} else {
						caption = null;
					}
					// A null caption leaves captionEmpty false and hasCaption true; an empty
					// string gives captionEmpty true and hasCaption false.
					if (caption != null) {
						captionEmpty = caption.isEmpty();
					} else {
						captionEmpty = false;
					}
					hasCaption = !captionEmpty;
				} else {
					captionEmpty = false;
					onGetTeamClickedListener = null;
					teamShareInChatEnabled = false;
					teamShareCaptionMessage = null;
					hasCaption = false;
				}
				androidx.databinding.ObservableField preRoundLock;
				if (dynamicTeamShareCard != null) {
					preRoundLock = dynamicTeamShareCard.isPreRoundLock();
				} else {
					preRoundLock = null;
				}
				updateRegistration(3, preRoundLock);
				// A null lock flag unboxes to false, which picks the unlocked colour.
				boolean preRoundLocked = androidx.databinding.ViewDataBinding.safeUnbox(preRoundLock != null ? (Boolean) preRoundLock.get() : null);
				if (teamShareFlags != 0) {
					if(preRoundLocked) {
						dirtyFlags |= 0x1000L;
					}
					else {
						dirtyFlags |= 0x800L;
					}
				}
				cardBackgroundColor = getColorFromResource(this.mboundView133, preRoundLocked ? 2131099825 : 2131099819);
			} else {
				cardBackgroundColor = 0;
				teamShareCaptionMessage = null;
				dynamicTeamShareCard = null;
				captionEmpty = false;
				teamShareInChatEnabled = false;
				hasCaption = false;
				onGetTeamClickedListener = null;
			}
		} else {
			readableTimestamp = null;
			onGetTeamClickedListener = null;
			cardBackgroundColor = 0;
			teamShareCaptionMessage = null;
			viewLongPressListener = null;
			onLinkClickListener = null;
			senderName = null;
			reactions = null;
			dynamicTeamShareCard = null;
			showUserTeamName = false;
			showProfilePic = false;
			profilePicUrl = null;
			tagId = 0;
			hightlightDrawble = 0;
			captionEmpty = false;
			teamShareInChatEnabled = false;
			hasCaption = false;
			messageHighLightNeeded = false;
			animatorListener = null;
			messageHighlighted = false;
			reactionsPadding = 0.0F;
		}
		// The avatar listener and the card's highlight reset depend on no observable state, so
		// they are set only on a full rebind.
		if ((dirtyFlags & 0x100L) != 0) {
			this.avatar.setOnClickListener(mCallback60);
			this.mboundView132.setHighlighted(false);
		}
		if ((dirtyFlags & 0x150L) != 0) {
			BindingAdaptersKt.setInvisibility(this.avatar, !showProfilePic);
		}
		if ((dirtyFlags & 0x110L) != 0) {
			ImageBindingAdapters.loadImageWithPlaceholders(this.avatar, profilePicUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatar.getContext(), com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatar.getContext(), com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile), false, null, null, null);
			BindingAdaptersKt.setChatMessageViewTouchListener(this.mboundView1, viewLongPressListener);
			BindingAdaptersKt.setTagWithId(this.mboundView1, viewModel, tagId);
			// captionEmpty and hasCaption are computed as complements, so these two frames always
			// get opposite flags.
			BindingAdaptersKt.setVisibilityFlag(this.mboundView12, captionEmpty);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, readableTimestamp);
			this.mboundView132.setVm(dynamicTeamShareCard);
			BindingAdaptersKt.setVisibilityFlag(this.mboundView133, teamShareInChatEnabled);
			ViewBindingAdapters.setClickAction(this.mboundView133, onGetTeamClickedListener);
			BindingAdaptersKt.setVisibilityFlag(this.mboundView134, hasCaption);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, teamShareCaptionMessage);
			LinkableTextBindingAdapters.setUrlLinkClickListener(this.messageText, onLinkClickListener);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, readableTimestamp);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, senderName);
		}
		if ((dirtyFlags & 0x131L) != 0) {
			// Passes two resource colours, a 5000 ms duration and the highlight values read under
			// 0x131 to the background animation adapter.
			BindingAdaptersKt.setBackgroundAnimation(this.mboundView1, getColorFromResource(this.mboundView1, 2131099702), getColorFromResource(this.mboundView1, 2131100810), 5000L, messageHighLightNeeded, animatorListener, messageHighlighted, hightlightDrawble);
		}
		if ((dirtyFlags & 0x116L) != 0) {
			androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.mboundView11, reactionsPadding);
		}
		if ((dirtyFlags & 0x114L) != 0) {
			this.mboundView131.setViewModel(reactions);
		}
		if ((dirtyFlags & 0x118L) != 0) {
			this.mboundView133.setCardBackgroundColor(cardBackgroundColor);
		}
		if ((dirtyFlags & 0x190L) != 0) {
			BindingAdaptersKt.setVisibilityFlag(this.statusText, showUserTeamName);
		}
		// Included bindings execute after this one, so they see the view models just handed to
		// them.
		executeBindingsOn(this.mboundView132);
		executeBindingsOn(this.mboundView131);
	}
	// Asks the message handler to open the sender's profile when the profile picture is clicked.
	@Override
	public final void onClick(int sourceId, View view) {
		ChatMessageVM viewModel = this.viewModel;
		// Reads the view model at click time; nothing happens if it, its message handler or its
		// message is null.
		if (viewModel != null) {
			IMessageHandler viewModelMessageHandler = viewModel.getMessageHandler();
			if (viewModelMessageHandler != null) {
				IMessage message = viewModel.getIMessage();
				if (message != null) {
					viewModelMessageHandler.onUserProfileRequested(message.getSenderId(), message.getSenderTeamName());
				}
			}
		}
	}
}
