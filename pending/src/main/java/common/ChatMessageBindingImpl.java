/*
 * Binds a chat message view model onto a row that shows an optional icon, title, subtitle and
 * call-to-action, plays a highlight animation, and hosts two included layouts for reactions and a
 * contest card. Setting the message model, or a change in any of four observed objects, ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under
 * the lock, reads only the values whose masks match, pushes them to the views and child bindings,
 * and finally runs the child bindings.
 */
package common;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.AdminMessageTemplateVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.DynamicChatContestCardVM;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.garmeza.design.textview.D11TextView;

public class ChatMessageBindingImpl extends ChatMessageBinding {
   /**
    * Records which child layouts are included under which view slot, so mapBindings can create
    * their bindings.
    */
   private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
   private static final SparseIntArray sViewsWithIds = null;
   // Bits: 1 reactions, 2 admin template, 4 message VM, 8 highlight flag, 16 full rebind.
   private long mDirtyFlags;
   private final LinearLayout mboundView0;
   private final LayoutChatMessageReactionsBinding reactionsBinding;
   private final LayoutChatDynamicContestCardBinding contestCardBinding;

   static {
      // Sized for the eight slots mapBindings fills: slots 0 to 5 are views of this layout, slots
      // 6 and 7 receive the two included child bindings.
      androidx.databinding.ViewDataBinding.IncludedLayouts includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
      sIncludes = includes;
      // The reactions layout is included directly under the root view (slot 0), and its binding is
      // stored in slot 7; the last array holds its layout resource id.
      includes.setIncludes(0, new String[]{"layout_chat_message_reactions"}, new int[]{7}, new int[]{2131558802});
      // The contest card is included inside the inner container at slot 5, and its binding is
      // stored in slot 6.
      sIncludes.setIncludes(5, new String[]{"layout_chat_dynamic_contest_card"}, new int[]{6}, new int[]{2131558793});
   }

   public ChatMessageBindingImpl(DataBindingComponent component, View root) {
      // mapBindings walks the root's view tree and returns the slot array that the private
      // constructor casts into typed fields.
      this(component, root, mapBindings(component, root, 8, sIncludes, sViewsWithIds));
   }

   private ChatMessageBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
      // The 4 is the number of observable local fields this binding registers (ids 0 to 3, routed
      // in onFieldChange); slots 4, 1, 3 and 2 are handed to the parent as its text and image view
      // fields.
      super(component, root, 4, (D11TextView)bindings[4], (ImageView)bindings[1], (D11TextView)bindings[3], (D11TextView)bindings[2]);
      // Every bit starts set until invalidateAll below narrows the flags to 16.
      this.mDirtyFlags = -1L;
      LinearLayout rootLayout = (LinearLayout)bindings[0];
      this.mboundView0 = rootLayout;
      rootLayout.setTag(null);
      LayoutChatMessageReactionsBinding reactions = (LayoutChatMessageReactionsBinding)bindings[7];
      this.reactionsBinding = reactions;
      // Registers the included binding as a child of this one.
      this.setContainedBinding(reactions);
      ((LinearLayout)bindings[5]).setTag(null);
      LayoutChatDynamicContestCardBinding contestCard = (LayoutChatDynamicContestCardBinding)bindings[6];
      this.contestCardBinding = contestCard;
      this.setContainedBinding(contestCard);
      // Views located by mapBindings have their binding tags cleared once they are held in fields.
      this.ctaView.setTag(null);
      this.iconView.setTag(null);
      this.subtitleView.setTag(null);
      this.titleView.setTag(null);
      this.setRootTag(root);
      // Schedules the first full bind so the views show the initial state.
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // This assigns rather than ORs, because 16 alone already selects every branch in
         // executeBindings, since each mask there includes 16.
         this.mDirtyFlags = 16L;
      }

      // The children are invalidated as well, so their own views are fully rebound when
      // executeBindingsOn runs them.
      this.contestCardBinding.invalidateAll();
      this.reactionsBinding.invalidateAll();
      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      // Pending work in either included layout also counts, so a caller waiting for bindings waits
      // for the children too.
      if (this.contestCardBinding.hasPendingBindings()) {
         return true;
      }

      if (this.reactionsBinding.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      // Only variable id 1 is accepted; any other id returns false so the caller can tell the
      // value was not consumed.
      if (1 != variableId) {
         return false;
      } else {
         this.setChatMessageVM((ChatMessageVM)value);
         return true;
      }
   }

   public void setChatMessageVM(ChatMessageVM chatMessageVM) {
      // Registers the new model as observed field 2 and drops the old one, so a later whole-object
      // change reaches onChatMessageChanged.
      this.updateRegistration(2, chatMessageVM);
      this.mChatMessageVM = chatMessageVM;
      synchronized(this) {
         // Bit 4 appears in masks 21, 22, 20 and 28, so a new model refreshes the reactions,
         // template, listeners and highlight.
         this.mDirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(1);
      super.requestRebind();
   }

   @Override
   public void setLifecycleOwner(LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      // The same owner is passed to both included bindings, so their lifecycle-aware observation
      // follows this row.
      this.contestCardBinding.setLifecycleOwner(owner);
      this.reactionsBinding.setLifecycleOwner(owner);
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Ids match the updateRegistration calls: 0 is the reactions model, 1 the admin template, 2
      // the message model and 3 the highlight boolean; any other id returns false.
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            if (localFieldId != 2) {
                if (localFieldId == 3) {
                    return this.onMessageHighlightChanged(fieldId);
                }

                return false;
            }

            return this.onChatMessageChanged(fieldId);
         }

         return this.onAdminMessageTemplateChanged(fieldId);
      } else {
         return this.onReactionsChanged(fieldId);
      }
   }

   private boolean onReactionsChanged(int fieldId) {
      // Only fieldId 0, a whole-object change, marks the reactions dirty; other property ids
      // return false and trigger no rebind, as in the three handlers below.
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }

         return true;
      }
   }

   private boolean onAdminMessageTemplateChanged(int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
         }

         return true;
      }
   }

   private boolean onChatMessageChanged(int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
         }

         return true;
      }
   }

   private boolean onMessageHighlightChanged(int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 8L;
         }

         return true;
      }
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // The flags are copied and cleared under the lock, so a change arriving during the bind
         // sets fresh bits for another pass instead of being lost.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      ChatMessageVM chatMessageVM = this.mChatMessageVM;
      ChatReactionsVM reactionsVM;
      CharSequence ctaText;
      String subtitleText;
      IMessageViewTouchListener longPressListener;
      ParamFunction<Boolean, NoResult> attachedCallback;
      Animator.AnimatorListener animatorListener;
      String iconUrl;
      String titleText;
      NoArgFunction<NoResult> ctaClickAction;
      DynamicChatContestCardVM contestCardVM;
      boolean showIcon;
      boolean showSubtitle;
      int highlightDrawable;
      boolean showCta;
      boolean highlighted;
      boolean showTitle;
      float subtitleTopMargin;
      float titleTopMargin;
      // 31 covers all five bits; when none are set every value keeps its default and no view is
      // touched, because each later block tests its own mask.
      if ((dirtyFlags & 31L) != 0L) {
         // 21 is 16|4|1: reactions are re-read on a full rebind, a new model or a reactions
         // change. Example: only bit 2 set gives 2 & 21 = 0, so this branch is skipped.
         if ((dirtyFlags & 21L) != 0L) {
            if (chatMessageVM != null) {
               reactionsVM = chatMessageVM.getReactions();
            } else {
               reactionsVM = null;
            }

            // Re-registering field 0 moves observation to the current reactions model, or drops it
            // when that model is null.
            this.updateRegistration(0, reactionsVM);
         } else {
            reactionsVM = null;
         }

         // When the template is present, the break skips the defaults below; a missed mask, a null
         // model or a null template falls through to null, false and 0.
         templateBlock: {
            // 22 is 16|4|2: a full rebind, a new model or a template change.
            if ((dirtyFlags & 22L) != 0L) {
               AdminMessageTemplateVM template;
               if (chatMessageVM != null) {
                  template = chatMessageVM.getAdminMessageTemplate();
               } else {
                  template = null;
               }

               // Observing the template as field 1 lets its changes set bit 2.
               this.updateRegistration(1, template);
               if (template != null) {
                  subtitleText = template.getSubtitle();
                  showCta = template.getShouldShowCta();
                  subtitleTopMargin = template.getSubtitleTopMargin();
                  iconUrl = template.getIconUrl();
                  titleText = template.getTitle();
                  showIcon = template.getShouldShowIcon();
                  showTitle = template.getShouldShowTitle();
                  showSubtitle = template.getShouldShowSubtitle();
                  titleTopMargin = template.getTitleTopMargin();
                  ctaClickAction = template.getOnCtaClicked();
                  ctaText = template.getCta();
                  break templateBlock;
               }
            }

            ctaText = null;
            subtitleText = null;
            iconUrl = null;
            titleText = null;
            ctaClickAction = null;
            showCta = false;
            subtitleTopMargin = 0.0F;
            showIcon = false;
            showTitle = false;
            showSubtitle = false;
            titleTopMargin = 0.0F;
         }

         // 20 is 16|4: the listeners and the contest card are re-read only when the model itself
         // changes, since none of them is observed separately.
         if ((dirtyFlags & 20L) != 0L && chatMessageVM != null) {
            longPressListener = chatMessageVM.getViewLongPressListener();
            attachedCallback = chatMessageVM.getViewAttachedCallbackFun();
            contestCardVM = chatMessageVM.getChatDynamicContestCard();
         } else {
            longPressListener = null;
            attachedCallback = null;
            contestCardVM = null;
         }

         // 28 is 16|8|4. Example: with only bit 8 set, 8 & 28 = 8, so this block runs, while 8 &
         // 21, 8 & 22 and 8 & 20 are all 0.
         if ((dirtyFlags & 28L) != 0L) {
            ObservableBoolean messageHighlight;
            if (chatMessageVM != null) {
               animatorListener = chatMessageVM.getAnimatorListener();
               messageHighlight = chatMessageVM.isMessageHighlight();
               highlightDrawable = chatMessageVM.getHightlightDrawble();
            } else {
               messageHighlight = null;
               animatorListener = null;
               highlightDrawable = 0;
            }

            // Observing the ObservableBoolean as field 3 makes each toggle set bit 8.
            this.updateRegistration(3, messageHighlight);
            if (messageHighlight != null) {
               highlighted = messageHighlight.get();
            } else {
               highlighted = false;
            }
         } else {
            animatorListener = null;
            highlightDrawable = 0;
            highlighted = false;
         }
      } else {
         reactionsVM = null;
         ctaText = null;
         subtitleText = null;
         longPressListener = null;
         attachedCallback = null;
         animatorListener = null;
         iconUrl = null;
         titleText = null;
         ctaClickAction = null;
         contestCardVM = null;
         showIcon = false;
         showSubtitle = false;
         highlightDrawable = 0;
         showCta = false;
         highlighted = false;
         showTitle = false;
         subtitleTopMargin = 0.0F;
         titleTopMargin = 0.0F;
      }

      // 0x14 equals 20, the same mask that read these three values above.
      if ((0x14L & dirtyFlags) != 0L) {
         CommonBindingAdapters.setLongPressListener(this.mboundView0, longPressListener);
         CommonBindingAdapters.setOnViewAttached(this.mboundView0, attachedCallback, null);
         this.contestCardBinding.setContestCardVM(contestCardVM);
      }

      if ((28L & dirtyFlags) != 0L) {
         LinearLayout rootLayout = this.mboundView0;
         // Both colors are resolved from resources against the root view on every pass; the
         // current highlight state and drawable id go along with them.
         CommonBindingAdapters.animateHighlight(rootLayout, getColorFromResource(rootLayout, 2131099702), getColorFromResource(this.mboundView0, 2131100810), 0L, false, animatorListener, highlighted, Integer.valueOf(highlightDrawable));
      }

      if ((dirtyFlags & 21L) != 0L) {
         this.reactionsBinding.setReactionsVM(reactionsVM);
      }

      // All template values are pushed together, so a row rebound with a model that lacks a
      // template gets null text and false visibility flags instead of keeping the previous row's
      // values.
      if ((dirtyFlags & 22L) != 0L) {
         CommonBindingAdapters.setOnClick(this.ctaView, ctaClickAction);
         TextViewBindingAdapter.setText(this.ctaView, ctaText);
         CommonBindingAdapters.setVisible(this.ctaView, Boolean.valueOf(showCta));
         CommonBindingAdapters.setVisible(this.iconView, Boolean.valueOf(showIcon));
         ImageBindingAdapters.loadImage(this.iconView, iconUrl, null, null, false, null, null, null);
         // The template's top margin values are applied as top padding.
         ViewBindingAdapter.setPaddingTop(this.subtitleView, subtitleTopMargin);
         TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
         CommonBindingAdapters.setVisible(this.subtitleView, Boolean.valueOf(showSubtitle));
         ViewBindingAdapter.setPaddingTop(this.titleView, titleTopMargin);
         TextViewBindingAdapter.setText(this.titleView, titleText);
         CommonBindingAdapters.setVisible(this.titleView, Boolean.valueOf(showTitle));
      }

      // The children run last, after their variables were set above, so they bind the new values
      // in the same pass.
      executeBindingsOn(this.contestCardBinding);
      executeBindingsOn(this.reactionsBinding);
   }
}
