/*
 * Binds a ChatMessageVM to a chat message row for another sender: profile picture, sender name,
 * message text, timestamp, highlight animation, a URL preview and a reactions strip, the last two
 * as included child bindings. A new view model from setChatMessageVM, or an observable change
 * reported through onFieldChange, sets bits in dirtyFlags and requests a rebind. executeBindings
 * takes and clears those bits under the lock and refreshes only the views whose mask overlaps
 * them. Child bindings are invalidated, given the lifecycle owner and executed along with this
 * one, and a tap on the profile image goes through onClick to the view model's message handler.
 */
package o;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageHandler;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.chat.viewmodels.UrlPreviewVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.app.dream11Pro.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public class AlertDialog extends ChatMessageOtherBinding implements ClickListener.Handler {
   /**
    * Ten binding slots are declared. The container at index 3 includes the reactions layout into
    * slot 9, and the container at index 5 includes the URL preview layout into slot 8, which is
    * why the constructor casts those slots to child binding types.
    */
   private static final AlertDialog.IncludedLayouts includedLayouts;
   private static final SparseIntArray sViewsWithIds = null;
   /**
    * Bit set of pending work: 1 is the view model, 2 the URL preview binding, 4 the highlight
    * flag, 8 the reaction count and 16 the reactions object. 32, 64 and 128 are view model fields
    * 48, 73 and 77, and 256 is a full refresh from invalidateAll.
    */
   private long dirtyFlags;
   // Click callback for the profile image.
   private final View.OnClickListener mCallback;
   private final LinearLayout messageLayout;
   private final FrameLayout paddingContainer;
   private final ChatMessageReactionsBinding reactionsBinding;

   static {
      AlertDialog.IncludedLayouts layouts = new AlertDialog.IncludedLayouts(10);
      includedLayouts = layouts;
      layouts.setIncludes(3, new String[]{"layout_chat_message_reactions"}, new int[]{9}, new int[]{2131558802});
      includedLayouts.setIncludes(5, new String[]{"layout_url_preview_chat_message_other"}, new int[]{8}, new int[]{2131558840});
   }

   public AlertDialog(DataBindingComponent component, View view) {
      // Passing null for the id table means only tagged views and the included layouts are mapped
      // into the ten slots.
      this(component, view, mapBindings(component, view, 10, includedLayouts, sViewsWithIds));
   }

   private AlertDialog(DataBindingComponent component, View view, Object[] bindings) {
      // The 5 is the number of observed local fields and matches ids 0 to 4 handled in
      // onFieldChange.
      super(component, view, 5, (CircularImageView) bindings[2], (LinkableCustomTextView) bindings[6], (CustomTextView) bindings[7], (CustomTextView) bindings[4], (UrlPreviewChatMessageOtherBinding) bindings[8]);
      this.dirtyFlags = -1L;
      // Tags used by mapBindings to find views are cleared once the views are held in fields.
      this.profileImage.setTag(null);
      this.messageLayout = (LinearLayout) bindings[0];
      this.messageLayout.setTag(null);
      this.paddingContainer = (FrameLayout) bindings[1];
      this.paddingContainer.setTag(null);
      ((LinearLayout) bindings[3]).setTag(null);
      this.reactionsBinding = (ChatMessageReactionsBinding) bindings[9];
      // Marks the included binding as contained, so its rebinds go through this binding.
      this.setContainedBinding(this.reactionsBinding);
      ((LinearLayout) bindings[5]).setTag(null);
      this.messageText.setTag(null);
      this.timestampText.setTag(null);
      this.senderNameText.setTag(null);
      this.setContainedBinding(this.urlPreviewBinding);
      this.setRootTag(view);
      // Source id 1 comes back to onClick, which serves this single callback.
      this.mCallback = new ClickListener(this, 1);
      // Replaces the initial all-ones flags with 256 and schedules the first bind, so every bound
      // view is set once even before a view model arrives.
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Only bit 256 is set; every mask in executeBindings includes it, so the next pass
         // rewrites all bound values and also attaches the click listener.
         this.dirtyFlags = 256L;
      }

      // Child bindings keep their own flags, so they must be invalidated separately.
      this.urlPreviewBinding.invalidateAll();
      this.reactionsBinding.invalidateAll();
      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      // Work still pending in either included binding also counts.
      if (this.urlPreviewBinding.hasPendingBindings()) {
         return true;
      }

      if (this.reactionsBinding.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      boolean handled;
      // Variable id 6, the chat message view model, is the only one this layout accepts; any other
      // id returns false.
      if (6 == variableId) {
         this.setChatMessageVM((ChatMessageVM) value);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   public void setChatMessageVM(ChatMessageVM vm) {
      // Observes the new view model in slot 0 and drops the observer on any previous one, so a
      // replaced model's field changes stop reaching this binding.
      this.updateRegistration(0, vm);
      this.chatMessageVM = vm;
      synchronized (this) {
         // Bit 1 is in every mask in executeBindings, so a new view model refreshes all bound
         // values; only the click listener step, which is keyed on 256 alone, is skipped.
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(6);
      super.requestRebind();
   }

   @Override
   public void setLifecycleOwner(LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      // Included bindings need the owner passed on explicitly.
      this.urlPreviewBinding.setLifecycleOwner(owner);
      this.reactionsBinding.setLifecycleOwner(owner);
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // localFieldId is the slot given to updateRegistration: 0 is the view model, 1 the URL
      // preview binding, 2 the highlight flag, 3 the reaction count and 4 the reactions object. A
      // true result means a bit was set and a rebind is needed.
      switch(localFieldId) {
      case 0:
         return this.onChangeChatMessageVM(fieldId);
      case 1:
         return this.onChangeUrlPreviewBinding(fieldId);
      case 2:
         return this.onChangeMessageHighlight(fieldId);
      case 3:
         return this.onChangeReactionsCount(fieldId);
      case 4:
         return this.onChangeReactions(fieldId);
      default:
         return false;
      }
   }

   private boolean onChangeChatMessageVM(int fieldId) {
      // Field id 0 marks the whole object as changed and is treated like a new view model. Ids 48,
      // 73 and 77 set narrower bits that rerun only the highlight, profile picture or team name
      // step, since 32, 64 and 128 appear only in masks 293, 321 and 385.
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 1L;
         }
         return true;
      } else if (fieldId == 48) {
         synchronized (this) {
            this.dirtyFlags |= 32L;
         }
         return true;
      } else if (fieldId == 73) {
         synchronized (this) {
            this.dirtyFlags |= 64L;
         }
         return true;
      } else if (fieldId == 77) {
         synchronized (this) {
            this.dirtyFlags |= 128L;
         }
         return true;
      } else {
         return false;
      }
   }

   private boolean onChangeUrlPreviewBinding(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 2L;
         }
         return true;
      } else {
         return false;
      }
   }

   private boolean onChangeMessageHighlight(int fieldId) {
      // Like the other single-property observers, only a whole-object change (id 0) marks work;
      // any other id returns false.
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 4L;
         }
         return true;
      } else {
         return false;
      }
   }

   private boolean onChangeReactionsCount(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 8L;
         }
         return true;
      } else {
         return false;
      }
   }

   private boolean onChangeReactions(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 16L;
         }
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void executeBindings() {
      long dirty;
      synchronized (this) {
         // Flags are copied and cleared under the lock, so a change that arrives during this pass
         // sets new bits for another pass instead of being lost.
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      ChatMessageVM vm = this.chatMessageVM;
      Integer missingCount = null;
      boolean hasReactions = false;
      boolean showProfilePic = false;
      long messageHighlightDuration;
      String profilePicUrl;
      UrlPreviewVM urlPreviewVM;
      String senderName;
      String readableTimestamp;
      LinkableCustomTextView.OnLinkClickListener onLinkClickListener;
      String message;
      IMessageViewTouchListener viewLongPressListener;
      Animator.AnimatorListener animatorListener;
      int tagId;
      int highlightDrawable;
      boolean messageHighlightNeeded;
      boolean messageHighlighted;
      boolean showUserTeamName;
      float paddingBottom;
      ChatReactionsVM reactions;
      // 509 covers every bit except 2, and each step mask below is a subset of it; when none of
      // these bits is set, no step runs and only the child bindings execute.
      if ((dirty & 509L) != 0L) {
         // 257 means view model or full refresh. Text fields, listeners, tag and URL preview model
         // are read here, falling back to null or 0 wherever the view model, message or sender is
         // missing.
         if ((dirty & 257L) != 0L) {
            IMessage iMessage;
            if (vm != null) {
               tagId = vm.getTagID();
               iMessage = vm.getIMessage();
               viewLongPressListener = vm.getViewLongPressListener();
               urlPreviewVM = vm.getUrlPreviewVM();
               onLinkClickListener = vm.getOnLinkClickListener();
            } else {
               iMessage = null;
               viewLongPressListener = null;
               urlPreviewVM = null;
               onLinkClickListener = null;
               tagId = 0;
            }

            IChatUser sender;
            if (iMessage != null) {
               sender = iMessage.getSender();
               message = iMessage.getMessage();
               readableTimestamp = iMessage.getReadableTimestamp();
               senderName = iMessage.getSenderName();
            } else {
               senderName = null;
               sender = null;
               message = null;
               readableTimestamp = null;
            }

            if (sender != null) {
               profilePicUrl = sender.getProfilePicUrl();
            } else {
               profilePicUrl = null;
            }
         } else {
            senderName = null;
            viewLongPressListener = null;
            urlPreviewVM = null;
            onLinkClickListener = null;
            profilePicUrl = null;
            message = null;
            readableTimestamp = null;
            tagId = 0;
         }

         // 293 adds the highlight flag (4) and view model field 48 (32) to the view model and full
         // refresh bits.
         if ((dirty & 293L) != 0L) {
            ObservableBoolean messageHighlight;
            if (vm != null) {
               messageHighlightNeeded = vm.isMessageHighLightNeeded();
               animatorListener = vm.getAnimatorListener();
               messageHighlight = vm.isMessageHighlight();
               highlightDrawable = vm.getHightlightDrawble();
               messageHighlightDuration = vm.getMessageHighlightDuration();
            } else {
               messageHighlightDuration = 0L;
               messageHighlight = null;
               animatorListener = null;
               highlightDrawable = 0;
               messageHighlightNeeded = false;
            }

            // Re-registering on each pass moves the observer to the current ObservableBoolean, or
            // drops it when the view model is null.
            this.updateRegistration(2, messageHighlight);
            if (messageHighlight != null) {
               messageHighlighted = messageHighlight.get();
            } else {
               messageHighlighted = false;
            }
         } else {
            messageHighlightDuration = 0L;
            animatorListener = null;
            messageHighlighted = false;
            highlightDrawable = 0;
            messageHighlightNeeded = false;
         }

         // 385 adds field 77 (128), and 321 below adds field 73 (64); with a null view model both
         // flags stay false.
         if ((dirty & 385L) != 0L && vm != null) {
            showUserTeamName = vm.getShowUserTeamName();
         } else {
            showUserTeamName = false;
         }

         if ((dirty & 321L) != 0L && vm != null) {
            showProfilePic = vm.getShowProfilePic();
         } else {
            showProfilePic = false;
         }

         // 281 covers the view model, the reactions object (16) and the reaction count (8). It
         // includes every bit of the 273 mask used for setReactions, so reactions is always
         // computed when that step runs.
         long reactionsDirty = dirty & 281L;
         if (reactionsDirty != 0L) {
            if (vm != null) {
               reactions = vm.getReactions();
            } else {
               reactions = null;
            }

            this.updateRegistration(4, reactions);
            ObservableField count;
            if (reactions != null) {
               count = reactions.getCount();
            } else {
               count = null;
            }

            this.updateRegistration(3, count);
            // safeUnbox turns a missing count into 0. A count holding 3 makes hasReactions true
            // and picks the first dimension below, while a null field or a count of 0 picks the
            // second.
            if (safeUnbox(count != null ? (Integer) count.get() : missingCount) > 0) {
               hasReactions = true;
            }

            if (reactionsDirty != 0L) {
               dirty |= hasReactions ? 1024L : 512L;
            }

            paddingBottom = this.paddingContainer.getResources().getDimension(hasReactions ? 2131165387 : 2131165379);
         } else {
            paddingBottom = 0.0F;
            reactions = null;
         }
      } else {
         messageHighlightDuration = 0L;
         profilePicUrl = null;
         reactions = null;
         urlPreviewVM = null;
         senderName = null;
         readableTimestamp = null;
         onLinkClickListener = null;
         message = null;
         viewLongPressListener = null;
         animatorListener = null;
         paddingBottom = 0.0F;
         tagId = 0;
         highlightDrawable = 0;
         messageHighlightNeeded = false;
         messageHighlighted = false;
         showUserTeamName = false;
      }

      // mCallback is fixed at construction, so it only needs attaching on a full refresh.
      if ((dirty & 256L) != 0L) {
         this.profileImage.setOnClickListener(this.mCallback);
      }

      if ((dirty & 321L) != 0L) {
         ChatBindingAdapters.setProfilePicVisibility(this.profileImage, Boolean.valueOf(showProfilePic));
      }

      if ((dirty & 257L) != 0L) {
         ImageBindingAdapter.setProfileImage(this.profileImage, profilePicUrl, AppCompatResources.getDrawable(this.profileImage.getContext(), R.drawable.ic_one_to_one_default_profile), AppCompatResources.getDrawable(this.profileImage.getContext(), R.drawable.ic_one_to_one_default_profile), false, null, null, null);
         ChatBindingAdapters.setViewLongPressListener(this.messageLayout, viewLongPressListener);
         ChatBindingAdapters.setViewTag(this.messageLayout, vm, Integer.valueOf(tagId));
         TextViewBindingAdapter.setText(this.messageText, message);
         MenuBuilder.values(this.messageText, onLinkClickListener);
         TextViewBindingAdapter.setText(this.timestampText, readableTimestamp);
         TextViewBindingAdapter.setText(this.senderNameText, senderName);
         // Setting the child's variable marks it dirty, and the executeBindingsOn call at the end
         // applies it in this same pass.
         this.urlPreviewBinding.setUrlPreviewVM(urlPreviewVM);
      }

      if ((dirty & 293L) != 0L) {
         LinearLayout layout = this.messageLayout;
         // All highlight inputs are recomputed together under mask 293, so a change to the flag
         // alone still passes the current duration, drawable and listener.
         ChatBindingAdapters.setHighlight(layout, getColorFromResource(layout, 2131099702), getColorFromResource(this.messageLayout, 2131100810), messageHighlightDuration, messageHighlightNeeded, animatorListener, messageHighlighted, Integer.valueOf(highlightDrawable));
      }

      if ((dirty & 281L) != 0L) {
         ViewBindingAdapter.setPaddingBottom(this.paddingContainer, paddingBottom);
      }

      if ((dirty & 273L) != 0L) {
         this.reactionsBinding.setReactions(reactions);
      }

      if ((dirty & 385L) != 0L) {
         ChatBindingAdapters.setTeamNameVisibility(this.senderNameText, Boolean.valueOf(showUserTeamName));
      }

      // Included bindings run after this binding has pushed their variables.
      this.executeBindingsOn(this.urlPreviewBinding);
      this.executeBindingsOn(this.reactionsBinding);
   }

   @Override
   public final void onClick(int sourceId, View view) {
      // The view model, its handler and its message are each checked for null, and the tap does
      // nothing if any is missing; sourceId is not checked because only one callback exists.
      ChatMessageVM vm = this.chatMessageVM;
      boolean present;
      if (vm != null) {
         present = true;
      } else {
         present = false;
      }

      if (present) {
         IMessageHandler messageHandler = vm.getMessageHandler();
         if (messageHandler != null) {
            present = true;
         } else {
            present = false;
         }

         if (present) {
            IMessage iMessage = vm.getIMessage();
            if (iMessage != null) {
               present = true;
            } else {
               present = false;
            }

            if (present) {
               // Sender id and team name are read from the current message at tap time, not at
               // bind time.
               messageHandler.onUserProfileRequested(iMessage.getSenderId(), iMessage.getSenderTeamName());
            }
         }
      }

   }
}
