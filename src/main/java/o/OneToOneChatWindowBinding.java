/*
 * Binds a one-to-one chat screen layout to a OneToOneChatVM. The screen has a head-to-head score
 * banner, a chat window with a reaction overlay, a toolbar, an accept/reject/block panel, a bottom
 * CTA strip, a loader, and either an input bar or a no-input bar. setViewModel and invalidateAll
 * set a dirty bit and request a rebind. Each observable the model exposes is subscribed under a
 * slot number through updateRegistration, and a change on that slot reaches onFieldChange, which
 * sets that slot's bit. executeBindings takes and clears the bits, re-reads only the values whose
 * masks are hit, pushes them into views and four included child bindings, and then runs those
 * children. mDirtyFlags is read and changed under the lock on this binding.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.models.ReactionViewPositionData;
import com.app.dream11.chat.reaction.ChatReactionOverlayView;
import com.app.dream11.chat.reaction.ChatReactionOverlayViewKt;
import com.app.dream11.chat.reaction.IChatReactionOverlayListener;
import com.app.dream11.chat.viewmodels.BaseChatWindowVM;
import com.app.dream11.chat.viewmodels.ChatToolbarVM;
import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM;
import com.app.dream11.chat.viewmodels.H2hBannerVm;
import com.app.dream11.chat.viewmodels.OneToOneChatAcceptanceVM;
import com.app.dream11.chat.viewmodels.OneToOneChatBottomInfo;
import com.app.dream11.chat.viewmodels.OneToOneChatVM;
import com.app.dream11Pro.BR;
import com.garmeza.design.textview.D11TextView;

import bindings.LayoutChatWindowBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Slots 0 to 23 are the observables tracked by onFieldChange. Bit 24 means a new view model and
 * bit 25 means a full invalidation. Every view update mask in executeBindings contains bits 24 and
 * 25, so either one re-applies everything.
 */
public class OneToOneChatWindowBinding extends OneToOneChatWindowBaseBinding {

  /**
   * Holds 28 view slots: the root and its children, three included layout bindings at slots 21 to
   * 24, and plain id'd views at slots 25 to 27.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(28);

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each setIncludes call maps a parent view index to the binding slot or slots that the
    // included layouts fill. Index 10 holds both the input bar (slot 23) and the no-input bar
    // (slot 24), and their visibility is switched later.
    sIncludes.setIncludes(0, new String[] {"layout_chat_window"}, new int[] {22}, new int[] {2131558807});
    sIncludes.setIncludes(1, new String[] {"layout_chat_toolbar_header"}, new int[] {21}, new int[] {2131558805});
    sIncludes.setIncludes(10, new String[] {"layout_chat_input_bar", "layout_chat_no_input_bar"}, new int[] {23, 24}, new int[] {2131558797, 2131558803});

    // These views have ids but no binding expressions. mapBindings puts them at slots 25 to 27,
    // and this class never reads those slots.
    sViewsWithIds.put(2131362089, 25);
    sViewsWithIds.put(2131362795, 26);
    sViewsWithIds.put(2131362685, 27);
  }

  /**
   * These are included bindings and views that the base class does not expose as fields. They are
   * cast from the mapped array in the constructor and are only touched by executeBindings and the
   * lifecycle and pending-binding methods.
   */
  private final ChatToolbarBindingImpl chatToolbarHeader;
  private final LayoutChatNoInputBarBinding chatNoInputBarContainer;
  /**
   * The accept, reject and block buttons only receive click actions, taken from the acceptance
   * view model.
   */
  private final D11TextView rejectButton;
  private final D11TextView blockButton;
  private final D11TextView acceptButton;
  private final LinearLayout ctaContainer;
  private final FrameLayout loaderContainer;
  /**
   * These two images are shown or hidden by the boxed winning flags of the banner model.
   */
  private final ImageView opponentWinningImage;
  private final ImageView selfWinningImage;

  public OneToOneChatWindowBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // mapBindings walks the inflated root once and fills a 28-slot array, using the include and id
    // tables above. The private constructor then casts each slot into its field.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }

  private OneToOneChatWindowBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                    View root, Object[] bindings) {
    // The 24 passed to super is the number of observable slots, matching the cases 0 to 23 handled
    // in onFieldChange. The array indices here must match the layout's slot numbering, or the
    // casts fail.
    super(bindingComponent, root, 24
        , (LinearLayout) bindings[1], (FrameLayout) bindings[10], (LayoutChatWindowBinding) bindings[22]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (ChatWindowInputBarBinding) bindings[23], (LinearLayout) bindings[11]
        , (ChatReactionOverlayView) bindings[20], (D11TextView) bindings[7]
        , (D11TextView) bindings[4], (D11TextView) bindings[8]
        , (D11TextView) bindings[5], (D11TextView) bindings[12]
        , (D11TextView) bindings[18], (D11TextView) bindings[17]
        );
    // Tags on bound views are cleared so they are not mistaken for binding markers after mapping.
    this.toolbarContainer.setTag(null);
    this.inputBarContainer.setTag(null);
    // setContainedBinding links a child binding to this one, so the child's pending work is
    // reported through hasPendingBindings and run from executeBindings.
    setContainedBinding(this.header);
    this.h2hBannerContainer.setTag(null);
    this.h2hBannerLayout.setTag(null);
    setContainedBinding(this.chatInputbarContainer);
    this.bottomAcceptanceContainer.setTag(null);
    this.reactionOverlayView.setTag(null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    this.chatToolbarHeader = (ChatToolbarBindingImpl) bindings[21];
    setContainedBinding(this.chatToolbarHeader);
    this.chatNoInputBarContainer = (LayoutChatNoInputBarBinding) bindings[24];
    setContainedBinding(this.chatNoInputBarContainer);
    this.rejectButton = (D11TextView) bindings[13];
    this.rejectButton.setTag(null);
    this.blockButton = (D11TextView) bindings[14];
    this.blockButton.setTag(null);
    this.acceptButton = (D11TextView) bindings[15];
    this.acceptButton.setTag(null);
    this.ctaContainer = (LinearLayout) bindings[16];
    this.ctaContainer.setTag(null);
    this.loaderContainer = (FrameLayout) bindings[19];
    this.loaderContainer.setTag(null);
    this.opponentWinningImage = (ImageView) bindings[6];
    this.opponentWinningImage.setTag(null);
    this.selfWinningImage = (ImageView) bindings[9];
    this.selfWinningImage.setTag(null);
    this.opponentNameText.setTag(null);
    this.opponentScoreText.setTag(null);
    this.selfNameText.setTag(null);
    this.selfScoreText.setTag(null);
    this.acceptanceDescriptionText.setTag(null);
    this.ctaTextView.setTag(null);
    this.messageTextView.setTag(null);
    // setRootTag stores this binding on the root view, so it can be found from the view.
    // invalidateAll then schedules the first full bind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is an assignment, not an OR. It replaces any pending bits with bit 25 alone, and
        // because every update mask contains bit 25, the next pass refreshes every view.
        mDirtyFlags = 0x2000000L;
    }
    // Children are invalidated as well, so a forced refresh of this screen also fully rebinds the
    // toolbar, chat window, input bar and no-input bar.
    this.chatToolbarHeader.invalidateAll();
    this.header.invalidateAll();
    this.chatInputbarContainer.invalidateAll();
    this.chatNoInputBarContainer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Returns true if this binding has any dirty bit, or if any of the four children still has
    // pending work. The children are checked after the lock is released.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (chatToolbarHeader.hasPendingBindings()) {
        return true;
    }
    if (header.hasPendingBindings()) {
        return true;
    }
    if (chatInputbarContainer.hasPendingBindings()) {
        return true;
    }
    if (chatNoInputBarContainer.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable id 60 is accepted. Any other id leaves the binding unchanged and returns
    // false, so the caller can tell the variable does not belong to this layout.
    if (60 == variableId) {
      setViewModel((OneToOneChatVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(OneToOneChatVM viewModel) {
    // The model is stored before the bit is set, so a rebind that sees bit 24 also reads the new
    // model.
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1000000L;
    }
    // notifyPropertyChanged(60) tells observers of this binding that its view model variable
    // changed. requestRebind then schedules executeBindings.
    notifyPropertyChanged(60);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // The owner is passed to every child binding, so LiveData bound inside them follows the same
    // lifecycle as this screen.
    super.setLifecycleOwner(lifecycleOwner);
    this.chatToolbarHeader.setLifecycleOwner(lifecycleOwner);
    this.header.setLifecycleOwner(lifecycleOwner);
    this.chatInputbarContainer.setLifecycleOwner(lifecycleOwner);
    this.chatNoInputBarContainer.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slot number is the one given to updateRegistration for the observable that fired. Each
    // case sets that slot's bit and returns true when the change matters. Unknown slots return
    // false.
    switch (localFieldId) {
      case 0 :
        return onChangeHeaderH2hViewModelOpponentScore(fieldId);
      case 1 :
        return onChangeToolbarVisibility(fieldId);
      case 2 :
        return onChangeViewModelBottomCTA(fieldId);
      case 3 :
        return onChangeHeaderH2hViewModelSelfTeamName(fieldId);
      case 4 :
        return onChangeHeaderH2hViewModelShouldShowH2HBanner(fieldId);
      case 5 :
        return onChangeHeaderH2hViewModelSelfWinning(fieldId);
      case 6 :
        return onChangeBaseChatWindowVmShouldShowReaction(fieldId);
      case 7 :
        return onChangeHeaderH2hViewModelBackground(fieldId);
      case 8 :
        return onChangeHeaderH2hViewModelOpponentScoreFontColor(fieldId);
      case 9 :
        return onChangeHeaderH2hViewModelOpponentWinning(fieldId);
      case 10 :
        return onChangeViewModelOneToOneChatAcceptanceVM(fieldId);
      case 11 :
        return onChangeBaseChatWindowVmReactions(fieldId);
      case 12 :
        return onChangeViewModelChatToolbarVM(fieldId);
      case 13 :
        return onChangeHeaderH2hViewModelSelfScore(fieldId);
      case 14 :
        return onChangeHeaderH2hViewModel(fieldId);
      case 15 :
        return onChangeViewModelShouldShowBottomAcceptance(fieldId);
      case 16 :
        return onChangeViewModelShouldShowChatInputbar(fieldId);
      case 17 :
        return onChangeViewModelShouldShowBottomLoader(fieldId);
      case 18 :
        return onChangeHeaderH2hViewModelSelfScoreFontColor(fieldId);
      case 19 :
        return onChangeViewModelShouldShowBottomCTA(fieldId);
      case 20 :
        return onChangeViewModelChatInputbarVM(fieldId);
      case 21 :
        return onChangeHeaderH2hViewModelOpponentTeamName(fieldId);
      case 22 :
        return onChangeBaseChatWindowVmLongPressOption(fieldId);
      case 23 :
        return onChangeViewModelBaseChatWindowVM(fieldId);
    }
    return false;
  }
  /**
   * Every single-field handler below follows one pattern: property id 0, which data binding uses
   * for a whole-value change, sets bit 1 shifted left by the slot number. Any other property id
   * returns false and marks nothing. For example, slot 13 sets 0x2000.
   */
  private boolean onChangeHeaderH2hViewModelOpponentScore(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToolbarVisibility(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelBottomCTA(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHeaderH2hViewModelSelfTeamName(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHeaderH2hViewModelShouldShowH2HBanner(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHeaderH2hViewModelSelfWinning(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeBaseChatWindowVmShouldShowReaction(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHeaderH2hViewModelBackground(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHeaderH2hViewModelOpponentScoreFontColor(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHeaderH2hViewModelOpponentWinning(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelOneToOneChatAcceptanceVM(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeBaseChatWindowVmReactions(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelChatToolbarVM(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHeaderH2hViewModelSelfScore(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2000L;
      }
      return true;
    }
    return false;
  }
  /**
   * The banner model is itself observable. A whole change sets bit 14, and every banner field mask
   * contains bit 14, so replacing the model refreshes the banner fields.
   */
  private boolean onChangeHeaderH2hViewModel(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4000L;
      }
      return true;
    }
    // property ids that map onto the background and score font colour flags
    else if (fieldId == 2) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == 61) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    else if (fieldId == 69) {
      // Property id 69 sets the self score font colour bit 0x40000, the same bit that slot 18
      // sets. Either route re-colours the self score text.
      synchronized(this) {
        mDirtyFlags |= 0x40000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelShouldShowBottomAcceptance(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelShouldShowChatInputbar(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelShouldShowBottomLoader(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHeaderH2hViewModelSelfScoreFontColor(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelShouldShowBottomCTA(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x80000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelChatInputbarVM(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x100000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHeaderH2hViewModelOpponentTeamName(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x200000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeBaseChatWindowVmLongPressOption(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x400000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelBaseChatWindowVM(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x800000L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // The flags are copied and cleared in one locked step. A change that arrives while views are
    // being updated sets fresh bits and triggers another pass instead of being lost.
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    OneToOneChatVM viewModel = mViewModel;
    androidx.databinding.ObservableArrayList<ReactionItem> baseChatWindowVmReactions = null;
    ChatToolbarVM viewModelChatToolbarVM;
    IChatReactionOverlayListener baseChatWindowVmReactionOverlayListener;
    BaseChatWindowVM viewModelBaseChatWindowVM;
    Function0<Unit> headerH2hViewModelOnH2HClicked;
    Boolean headerH2hViewModelShouldShowH2HBanner;
    ReactionViewPositionData baseChatWindowVmLongPressOption;
    ChatWindowInputBarVM viewModelChatInputbarVM;
    Function0<Unit> acceptanceVMOnBlocked;
    Function0<Unit> acceptanceVMOnAccept;
    String acceptanceVMDescription;
    String bottomCTACtaText;
    Function0<Unit> bottomCTAOnCTAClicked;
    String bottomCTAMessageText;
    Boolean headerH2hViewModelOpponentWinning;
    Boolean headerH2hViewModelSelfWinning;
    String headerH2hViewModelOpponentTeamName;
    String headerH2hViewModelOpponentScoreString;
    String headerH2hViewModelSelfTeamName;
    String headerH2hViewModelSelfScoreString;
    boolean viewModelShouldShowChatInputbar;
    boolean baseChatWindowVmShouldShowReaction;
    int headerH2hViewModelBackground;
    int headerH2hViewModelSelfScoreFontColor;
    int headerH2hViewModelOpponentScoreFontColor;
    int bottomCTABackgroundColor;
    boolean viewModelShouldShowBottomAcceptance;
    boolean viewModelShouldShowBottomCTA;
    boolean viewModelShouldShowBottomLoader;
    boolean bottomCTAShouldShowCTA;
    int bottomCTAMessageTextColor;
    int bottomCTACtaColor;
    Function0<Unit> acceptanceVMOnReject;

    // This mask leaves out bits 1 and 12. A dirty set that holds only those bits takes the else
    // branch, so every value keeps its default and no view update mask is hit.
    if ((dirtyFlags & 0x3ffeffdL) != 0L) {

        if ((dirtyFlags & 0x3000004L) != 0L) {
            // The bottom CTA holder is re-subscribed on slot 2 each pass, so replacing its content
            // sets bit 0x4. If the model or holder is null, every CTA value falls back to null,
            // false or 0.
            androidx.databinding.ObservableField viewModelBottomCTA = viewModel != null ? viewModel.getBottomCTA() : null;
            updateRegistration(2, viewModelBottomCTA);
            OneToOneChatBottomInfo bottomCTAInfo = viewModelBottomCTA != null ? (OneToOneChatBottomInfo) viewModelBottomCTA.get() : null;
            Integer bottomCTACtaColorValue;
            if (bottomCTAInfo != null) {
                bottomCTAMessageText = bottomCTAInfo.getMessageText();
                bottomCTACtaText = bottomCTAInfo.getCtaText();
                bottomCTAMessageTextColor = bottomCTAInfo.getMessageTextColor();
                bottomCTABackgroundColor = bottomCTAInfo.getBackgroundColor();
                bottomCTAOnCTAClicked = bottomCTAInfo.getOnCTAClicked();
                bottomCTACtaColorValue = bottomCTAInfo.getCtaColor();
                bottomCTAShouldShowCTA = bottomCTAInfo.getShouldShowCTA();
            }
            else {
                bottomCTAMessageText = null;
                bottomCTACtaText = null;
                bottomCTAOnCTAClicked = null;
                bottomCTACtaColorValue = null;
                bottomCTAShouldShowCTA = false;
                bottomCTAMessageTextColor = 0;
                bottomCTABackgroundColor = 0;
            }
            // safeUnbox turns a null colour into 0, so setTextColor later receives 0 instead of
            // throwing on unboxing.
            bottomCTACtaColor = ViewDataBinding.safeUnbox(bottomCTACtaColorValue);
        }
        else {
            bottomCTAMessageText = null;
            bottomCTACtaText = null;
            bottomCTAOnCTAClicked = null;
            bottomCTAShouldShowCTA = false;
            bottomCTAMessageTextColor = 0;
            bottomCTABackgroundColor = 0;
            bottomCTACtaColor = 0;
        }

        // acceptanceVM starts null and is only filled when its mask is hit. Outside that mask the
        // four acceptance values stay null, but they are only applied under the same mask.
        OneToOneChatAcceptanceVM acceptanceVM = null;
        if ((dirtyFlags & 0x3000400L) != 0L) {
            androidx.databinding.ObservableField<OneToOneChatAcceptanceVM> viewModelOneToOneChatAcceptanceVM = viewModel != null ? viewModel.getOneToOneChatAcceptanceVM() : null;
            updateRegistration(10, viewModelOneToOneChatAcceptanceVM);
            acceptanceVM = viewModelOneToOneChatAcceptanceVM != null ? viewModelOneToOneChatAcceptanceVM.get() : null;
        }
        if (acceptanceVM != null) {
            acceptanceVMOnAccept = acceptanceVM.getOnAccept();
            acceptanceVMOnReject = acceptanceVM.getOnReject();
            acceptanceVMDescription = acceptanceVM.getDescription();
            acceptanceVMOnBlocked = acceptanceVM.getOnBlocked();
        }
        else {
            acceptanceVMOnBlocked = null;
            acceptanceVMOnAccept = null;
            acceptanceVMOnReject = null;
            acceptanceVMDescription = null;
        }

        // The toolbar model is a plain getter with no registration, so a new toolbar model is only
        // picked up when bit 24 or 25 is set.
        viewModelChatToolbarVM = (dirtyFlags & 0x3000000L) != 0L && viewModel != null ? viewModel.getChatToolbarVM() : null;

        if ((dirtyFlags & 0x32463b9L) != 0L) {
            // The banner model is read and registered on slot 14 whenever any of its fields or the
            // model itself is dirty. Each field below is then re-registered on its own slot so it
            // can report changes individually.
            H2hBannerVm headerH2hViewModel = viewModel != null ? viewModel.getH2hBannerVm() : null;
            updateRegistration(14, headerH2hViewModel);

            if ((dirtyFlags & 0x3004001L) != 0L) {
                androidx.databinding.ObservableField opponentScore = headerH2hViewModel != null ? headerH2hViewModel.getOpponentScore() : null;
                updateRegistration(0, opponentScore);
                Integer opponentScoreValue = opponentScore != null ? (Integer) opponentScore.get() : null;
                // Concatenation turns the boxed score into text. For example, 3 becomes "3", and a
                // missing holder or value becomes "null".
                headerH2hViewModelOpponentScoreString = "" + opponentScoreValue;
            }
            else {
                headerH2hViewModelOpponentScoreString = null;
            }

            if ((dirtyFlags & 0x3004008L) != 0L) {
                androidx.databinding.ObservableField<String> selfTeamName = headerH2hViewModel != null ? headerH2hViewModel.getSelfTeamName() : null;
                updateRegistration(3, selfTeamName);
                headerH2hViewModelSelfTeamName = selfTeamName != null ? selfTeamName.get() : null;
            }
            else {
                headerH2hViewModelSelfTeamName = null;
            }

            if ((dirtyFlags & 0x3004010L) != 0L) {
                androidx.databinding.ObservableField shouldShowH2HBanner = headerH2hViewModel != null ? headerH2hViewModel.getShouldShowH2HBanner() : null;
                updateRegistration(4, shouldShowH2HBanner);
                // The flag stays a boxed Boolean, so null can reach bindFlag when the holder or
                // model is missing.
                headerH2hViewModelShouldShowH2HBanner = shouldShowH2HBanner != null ? (Boolean) shouldShowH2HBanner.get() : null;
            }
            else {
                headerH2hViewModelShouldShowH2HBanner = null;
            }

            if ((dirtyFlags & 0x3004020L) != 0L) {
                androidx.databinding.ObservableField selfWinning = headerH2hViewModel != null ? headerH2hViewModel.isSelfWinning() : null;
                updateRegistration(5, selfWinning);
                headerH2hViewModelSelfWinning = selfWinning != null ? (Boolean) selfWinning.get() : null;
            }
            else {
                headerH2hViewModelSelfWinning = null;
            }

            if ((dirtyFlags & 0x3004080L) != 0L) {
                androidx.databinding.ObservableField background = headerH2hViewModel != null ? headerH2hViewModel.getBackground() : null;
                updateRegistration(7, background);
                // Colours are unboxed with safeUnbox, so a missing background gives 0, which
                // setBackgroundColor draws as fully transparent.
                headerH2hViewModelBackground = ViewDataBinding.safeUnbox(background != null ? (Integer) background.get() : null);
            }
            else {
                headerH2hViewModelBackground = 0;
            }

            if ((dirtyFlags & 0x3004100L) != 0L) {
                androidx.databinding.ObservableField opponentScoreFontColor = headerH2hViewModel != null ? headerH2hViewModel.getOpponentScoreFontColor() : null;
                updateRegistration(8, opponentScoreFontColor);
                headerH2hViewModelOpponentScoreFontColor = ViewDataBinding.safeUnbox(opponentScoreFontColor != null ? (Integer) opponentScoreFontColor.get() : null);
            }
            else {
                headerH2hViewModelOpponentScoreFontColor = 0;
            }

            if ((dirtyFlags & 0x3004200L) != 0L) {
                androidx.databinding.ObservableField opponentWinning = headerH2hViewModel != null ? headerH2hViewModel.isOpponentWinning() : null;
                updateRegistration(9, opponentWinning);
                headerH2hViewModelOpponentWinning = opponentWinning != null ? (Boolean) opponentWinning.get() : null;
            }
            else {
                headerH2hViewModelOpponentWinning = null;
            }

            if ((dirtyFlags & 0x3006000L) != 0L) {
                androidx.databinding.ObservableField selfScore = headerH2hViewModel != null ? headerH2hViewModel.getSelfScore() : null;
                updateRegistration(13, selfScore);
                Integer selfScoreValue = selfScore != null ? (Integer) selfScore.get() : null;
                headerH2hViewModelSelfScoreString = "" + selfScoreValue;
            }
            else {
                headerH2hViewModelSelfScoreString = null;
            }

            // The click callback is not observable. It is refreshed only when the banner model
            // itself changes (bit 14) or on bits 24 and 25.
            if ((dirtyFlags & 0x3004000L) != 0L && headerH2hViewModel != null) {
                headerH2hViewModelOnH2HClicked = headerH2hViewModel.getOnH2HClicked();
            }
            else {
                headerH2hViewModelOnH2HClicked = null;
            }

            // Bit 18 is in this mask, so either the colour holder changing or property id 69 on
            // the banner model re-reads the self score colour.
            if ((dirtyFlags & 0x3044000L) != 0L) {
                androidx.databinding.ObservableField selfScoreFontColor = headerH2hViewModel != null ? headerH2hViewModel.getSelfScoreFontColor() : null;
                updateRegistration(18, selfScoreFontColor);
                headerH2hViewModelSelfScoreFontColor = ViewDataBinding.safeUnbox(selfScoreFontColor != null ? (Integer) selfScoreFontColor.get() : null);
            }
            else {
                headerH2hViewModelSelfScoreFontColor = 0;
            }

            if ((dirtyFlags & 0x3204000L) != 0L) {
                androidx.databinding.ObservableField<String> opponentTeamName = headerH2hViewModel != null ? headerH2hViewModel.getOpponentTeamName() : null;
                updateRegistration(21, opponentTeamName);
                headerH2hViewModelOpponentTeamName = opponentTeamName != null ? opponentTeamName.get() : null;
            }
            else {
                headerH2hViewModelOpponentTeamName = null;
            }
        }
        else {
            headerH2hViewModelOnH2HClicked = null;
            headerH2hViewModelOpponentTeamName = null;
            headerH2hViewModelOpponentScoreString = null;
            headerH2hViewModelSelfTeamName = null;
            headerH2hViewModelShouldShowH2HBanner = null;
            headerH2hViewModelOpponentWinning = null;
            headerH2hViewModelSelfWinning = null;
            headerH2hViewModelSelfScoreString = null;
            headerH2hViewModelSelfScoreFontColor = 0;
            headerH2hViewModelBackground = 0;
            headerH2hViewModelOpponentScoreFontColor = 0;
        }

        if ((dirtyFlags & 0x3008000L) != 0L) {
            androidx.databinding.ObservableBoolean shouldShowBottomAcceptance = viewModel != null ? viewModel.getShouldShowBottomAcceptance() : null;
            updateRegistration(15, shouldShowBottomAcceptance);
            // A missing model or holder yields false, so the container is hidden rather than left
            // in its last state.
            viewModelShouldShowBottomAcceptance = shouldShowBottomAcceptance != null ? shouldShowBottomAcceptance.get() : false;
        }
        else {
            viewModelShouldShowBottomAcceptance = false;
        }

        if ((dirtyFlags & 0x3010000L) != 0L) {
            androidx.databinding.ObservableBoolean shouldShowChatInputbar = viewModel != null ? viewModel.getShouldShowChatInputbar() : null;
            updateRegistration(16, shouldShowChatInputbar);
            viewModelShouldShowChatInputbar = shouldShowChatInputbar != null ? shouldShowChatInputbar.get() : false;

            if ((dirtyFlags & 0x3010000L) != 0L) {
                if (viewModelShouldShowChatInputbar) {
                    // Bits above 25 live only in the local copy and are never written back to
                    // mDirtyFlags. Here they record the input bar branch: 0x20000000 and
                    // 0x80000000 when it should show, and 0x10000000 and 0x40000000 when it should
                    // not.
                    dirtyFlags |= 0x20000000L;
                    dirtyFlags |= 0x80000000L;
                }
                else {
                    dirtyFlags |= 0x10000000L;
                    dirtyFlags |= 0x40000000L;
                }
            }
        }
        else {
            viewModelShouldShowChatInputbar = false;
        }

        if ((dirtyFlags & 0x3020000L) != 0L) {
            androidx.databinding.ObservableBoolean shouldShowBottomStateLoader = viewModel != null ? viewModel.getShouldShowBottomStateLoader() : null;
            updateRegistration(17, shouldShowBottomStateLoader);
            viewModelShouldShowBottomLoader = shouldShowBottomStateLoader != null ? shouldShowBottomStateLoader.get() : false;
        }
        else {
            viewModelShouldShowBottomLoader = false;
        }

        if ((dirtyFlags & 0x3080000L) != 0L) {
            androidx.databinding.ObservableBoolean shouldShowBottomCTA = viewModel != null ? viewModel.getShouldShowBottomCTA() : null;
            updateRegistration(19, shouldShowBottomCTA);
            viewModelShouldShowBottomCTA = shouldShowBottomCTA != null ? shouldShowBottomCTA.get() : false;
        }
        else {
            viewModelShouldShowBottomCTA = false;
        }

        if ((dirtyFlags & 0x3100000L) != 0L) {
            // The input bar model is registered on slot 20, so its own whole-value change sets
            // 0x100000 and both input bar children get it again.
            viewModelChatInputbarVM = viewModel != null ? viewModel.getChatInputbarVM() : null;
            updateRegistration(20, viewModelChatInputbarVM);
        }
        else {
            viewModelChatInputbarVM = null;
        }

        if ((dirtyFlags & 0x3c00840L) != 0L) {
            // The base chat window model is registered on slot 23. Its change sets 0x800000, which
            // is in the masks for the listener, reactions, show flag and long-press position.
            viewModelBaseChatWindowVM = viewModel != null ? viewModel.getBaseChatWindowVM() : null;
            updateRegistration(23, viewModelBaseChatWindowVM);

            if ((dirtyFlags & 0x3800000L) != 0L && viewModelBaseChatWindowVM != null) {
                // The overlay listener is a plain getter, refreshed only on bits 23, 24 and 25.
                baseChatWindowVmReactionOverlayListener = viewModelBaseChatWindowVM.getReactionOverlayListener();
            }
            else {
                baseChatWindowVmReactionOverlayListener = null;
            }

            if ((dirtyFlags & 0x3c00040L) != 0L) {
                androidx.databinding.ObservableBoolean shouldShowReaction;
                androidx.databinding.ObservableField<ReactionViewPositionData> longPressOption;
                if (viewModelBaseChatWindowVM != null) {
                    shouldShowReaction = viewModelBaseChatWindowVM.getShouldShowReaction();
                    longPressOption = viewModelBaseChatWindowVM.getLongPressOption();
                }
                else {
                    shouldShowReaction = null;
                    longPressOption = null;
                }
                // Both slots are registered together, even when the model is null, so a change to
                // either the show flag or the long-press position marks the binding dirty (the
                // overlay's own show call waits with its view).
                updateRegistration(6, shouldShowReaction);
                updateRegistration(22, longPressOption);
                baseChatWindowVmShouldShowReaction = shouldShowReaction != null ? shouldShowReaction.get() : false;
                baseChatWindowVmLongPressOption = longPressOption != null ? longPressOption.get() : null;
            }
            else {
                baseChatWindowVmLongPressOption = null;
                baseChatWindowVmShouldShowReaction = false;
            }

            if ((dirtyFlags & 0x3800800L) != 0L) {
                // The reaction list is observed on slot 11, so adding or removing reactions sets
                // 0x800 and re-applies the list to the overlay.
                baseChatWindowVmReactions = viewModelBaseChatWindowVM != null ? viewModelBaseChatWindowVM.getReactions() : null;
                updateRegistration(11, baseChatWindowVmReactions);
            }
        }
        else {
            // Outside the mask the reaction list keeps its initial null from the declaration,
            // while the other chat window values are reset here.
            viewModelBaseChatWindowVM = null;
            baseChatWindowVmLongPressOption = null;
            baseChatWindowVmReactionOverlayListener = null;
            baseChatWindowVmShouldShowReaction = false;
        }
    }
    else {
        viewModelChatToolbarVM = null;
        baseChatWindowVmReactionOverlayListener = null;
        acceptanceVMOnReject = null;
        viewModelBaseChatWindowVM = null;
        headerH2hViewModelOnH2HClicked = null;
        headerH2hViewModelShouldShowH2HBanner = null;
        baseChatWindowVmReactions = null;
        baseChatWindowVmLongPressOption = null;
        viewModelChatInputbarVM = null;
        acceptanceVMOnBlocked = null;
        acceptanceVMOnAccept = null;
        acceptanceVMDescription = null;
        bottomCTACtaText = null;
        bottomCTAOnCTAClicked = null;
        bottomCTAMessageText = null;
        headerH2hViewModelOpponentWinning = null;
        headerH2hViewModelSelfWinning = null;
        headerH2hViewModelOpponentTeamName = null;
        headerH2hViewModelOpponentScoreString = null;
        headerH2hViewModelSelfTeamName = null;
        headerH2hViewModelSelfScoreString = null;
        viewModelShouldShowChatInputbar = false;
        baseChatWindowVmShouldShowReaction = false;
        headerH2hViewModelBackground = 0;
        headerH2hViewModelSelfScoreFontColor = 0;
        headerH2hViewModelOpponentScoreFontColor = 0;
        bottomCTABackgroundColor = 0;
        viewModelShouldShowBottomAcceptance = false;
        viewModelShouldShowBottomCTA = false;
        viewModelShouldShowBottomLoader = false;
        bottomCTAShouldShowCTA = false;
        bottomCTAMessageTextColor = 0;
        bottomCTACtaColor = 0;
    }

    boolean viewModelIsOneToOneChatDisabled;
    boolean showChatInputbar;
    // This branch runs only when the input bar should show, because only then were 0x20000000 and
    // 0x80000000 set. The input bar then shows unless one-to-one chat is disabled.
    if ((dirtyFlags & 0xa0000000L) != 0L) {
        viewModelIsOneToOneChatDisabled = viewModel != null ? viewModel.isOneToOneChatDisabled() : false;
        if ((dirtyFlags & 0x20000000L) != 0L) {
            showChatInputbar = !viewModelIsOneToOneChatDisabled;
        }
        else {
            showChatInputbar = false;
        }
    }
    else {
        viewModelIsOneToOneChatDisabled = false;
        showChatInputbar = false;
    }

    int viewModelChatNoInputBarContainerVisibility;
    int viewModelChatInputbarVMVisibility;
    if ((dirtyFlags & 0x3010000L) != 0L) {
        // both depend on the input bar being enabled at all
        if (!viewModelShouldShowChatInputbar) {
            showChatInputbar = false;
        }
        if (!viewModelShouldShowChatInputbar) {
            viewModelIsOneToOneChatDisabled = false;
        }
        if ((dirtyFlags & 0x3010000L) != 0L) {
            dirtyFlags |= showChatInputbar ? 0x200000000L : 0x100000000L;
        }
        if ((dirtyFlags & 0x3010000L) != 0L) {
            dirtyFlags |= viewModelIsOneToOneChatDisabled ? 0x8000000L : 0x4000000L;
        }
        // Exactly one of the two bars can be VISIBLE at a time, and both are GONE when the input
        // bar flag is false.
        viewModelChatInputbarVMVisibility = showChatInputbar ? View.VISIBLE : View.GONE;
        viewModelChatNoInputBarContainerVisibility = viewModelIsOneToOneChatDisabled ? View.VISIBLE : View.GONE;
    }
    else {
        // These zeros are placeholders. The visibility update below uses the same mask, so they
        // are never applied.
        viewModelChatNoInputBarContainerVisibility = 0;
        viewModelChatInputbarVMVisibility = 0;
    }

    if ((dirtyFlags & 0x3800000L) != 0L) {
        // The chat window child receives the base model through its chatWindowVM variable, and
        // runs with it when executeBindingsOn(header) is called at the end.
        this.header.setVariable(BR.chatWindowVM, viewModelBaseChatWindowVM);
        ChatReactionOverlayViewKt.setChatReactionOverlayListener(this.reactionOverlayView, baseChatWindowVmReactionOverlayListener);
    }
    if ((dirtyFlags & 0x3004010L) != 0L) {
        // bindFlag receives the banner flag as a Boolean. The same value is also handed to the
        // overlay through setAvailableReaction.
        ViewBindingAdapters.bindFlag(this.h2hBannerContainer, headerH2hViewModelShouldShowH2HBanner);
        ChatReactionOverlayViewKt.setAvailableReaction(this.reactionOverlayView, headerH2hViewModelShouldShowH2HBanner);
    }
    if ((dirtyFlags & 0x3004000L) != 0L) {
        ViewBindingAdapters.setClickAction(this.h2hBannerContainer, headerH2hViewModelOnH2HClicked);
    }
    if ((dirtyFlags & 0x3004080L) != 0L) {
        this.h2hBannerLayout.setBackgroundColor(headerH2hViewModelBackground);
    }
    if ((dirtyFlags & 0x3010000L) != 0L) {
        // Visibility is set on the roots of the included bindings, because the children are
        // separate bindings rather than views of this layout.
        this.chatInputbarContainer.getRoot().setVisibility(viewModelChatInputbarVMVisibility);
        this.chatNoInputBarContainer.getRoot().setVisibility(viewModelChatNoInputBarContainerVisibility);
    }
    if ((dirtyFlags & 0x3100000L) != 0L) {
        this.chatInputbarContainer.setVariable(BR.inputbarVM, viewModelChatInputbarVM);
        // Both bars share one input bar model. The no-input bar gets it through its typed setter,
        // and the input bar through its BR variable.
        this.chatNoInputBarContainer.setChatInputbarVM(viewModelChatInputbarVM);
    }
    if ((dirtyFlags & 0x3008000L) != 0L) {
        // Boolean.valueOf wraps the primitive because bindFlag takes a Boolean; a missing source
        // was already turned into false above.
        ViewBindingAdapters.bindFlag(this.bottomAcceptanceContainer, Boolean.valueOf(viewModelShouldShowBottomAcceptance));
    }
    if ((dirtyFlags & 0x3800800L) != 0L) {
        ChatReactionOverlayViewKt.setAvailableReaction(this.reactionOverlayView, baseChatWindowVmReactions);
    }
    if ((dirtyFlags & 0x3800040L) != 0L) {
        ViewBindingAdapters.bindFlag(this.reactionOverlayView, Boolean.valueOf(baseChatWindowVmShouldShowReaction));
    }
    if ((dirtyFlags & 0x3c00040L) != 0L) {
        // Both the long-press position and the show flag are passed together whenever either one,
        // or the model, changes. The overlay therefore always gets a consistent pair.
        ChatReactionOverlayViewKt.showReactionView(this.reactionOverlayView, baseChatWindowVmLongPressOption, baseChatWindowVmShouldShowReaction);
    }
    if ((dirtyFlags & 0x3000000L) != 0L) {
        // A null toolbar model is passed through as is when the screen model is null.
        this.chatToolbarHeader.setViewModel(viewModelChatToolbarVM);
    }
    if ((dirtyFlags & 0x3000400L) != 0L) {
        // All four acceptance values are applied together, so when the acceptance model becomes
        // null, every button loses its action and the description is cleared.
        ViewBindingAdapters.setClickAction(this.rejectButton, acceptanceVMOnReject);
        ViewBindingAdapters.setClickAction(this.blockButton, acceptanceVMOnBlocked);
        ViewBindingAdapters.setClickAction(this.acceptButton, acceptanceVMOnAccept);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.acceptanceDescriptionText, acceptanceVMDescription);
    }
    if ((dirtyFlags & 0x3000004L) != 0L) {
        // convertColorToDrawable wraps the int colour in a ColorDrawable. A missing CTA gives 0,
        // which is a transparent background.
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ctaContainer,
            androidx.databinding.adapters.Converters.convertColorToDrawable(bottomCTABackgroundColor));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctaTextView, bottomCTACtaText);
        this.ctaTextView.setTextColor(bottomCTACtaColor);
        // The CTA text is hidden by the info object's own flag, while the whole container is
        // controlled separately by shouldShowBottomCTA below.
        ViewBindingAdapters.bindFlag(this.ctaTextView, Boolean.valueOf(bottomCTAShouldShowCTA));
        ViewBindingAdapters.setClickAction(this.ctaTextView, bottomCTAOnCTAClicked);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageTextView, bottomCTAMessageText);
        this.messageTextView.setTextColor(bottomCTAMessageTextColor);
    }
    if ((dirtyFlags & 0x3080000L) != 0L) {
        // This outer flag decides whether the CTA strip is visible at all, independently of its
        // content.
        ViewBindingAdapters.bindFlag(this.ctaContainer, Boolean.valueOf(viewModelShouldShowBottomCTA));
    }
    if ((dirtyFlags & 0x3020000L) != 0L) {
        ViewBindingAdapters.bindFlag(this.loaderContainer, Boolean.valueOf(viewModelShouldShowBottomLoader));
    }
    if ((dirtyFlags & 0x3004200L) != 0L) {
        ViewBindingAdapters.bindFlag(this.opponentWinningImage, headerH2hViewModelOpponentWinning);
    }
    if ((dirtyFlags & 0x3004020L) != 0L) {
        ViewBindingAdapters.bindFlag(this.selfWinningImage, headerH2hViewModelSelfWinning);
    }
    if ((dirtyFlags & 0x3204000L) != 0L) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.opponentNameText, headerH2hViewModelOpponentTeamName);
    }
    if ((dirtyFlags & 0x3004100L) != 0L) {
        // The score colour and the score text have separate masks, so a colour change alone does
        // not reset the text.
        this.opponentScoreText.setTextColor(headerH2hViewModelOpponentScoreFontColor);
    }
    if ((dirtyFlags & 0x3004001L) != 0L) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.opponentScoreText, headerH2hViewModelOpponentScoreString);
    }
    if ((dirtyFlags & 0x3004008L) != 0L) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selfNameText, headerH2hViewModelSelfTeamName);
    }
    if ((dirtyFlags & 0x3006000L) != 0L) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selfScoreText, headerH2hViewModelSelfScoreString);
    }
    if ((dirtyFlags & 0x3044000L) != 0L) {
        this.selfScoreText.setTextColor(headerH2hViewModelSelfScoreFontColor);
    }
    // The children run after this binding has set their variables, so they apply the new models in
    // the same pass rather than waiting for their own scheduled rebind.
    executeBindingsOn(chatToolbarHeader);
    executeBindingsOn(header);
    executeBindingsOn(chatInputbarContainer);
    executeBindingsOn(chatNoInputBarContainer);
  }
    // dirty flags; each bit marks an observable whose bindings must be re-evaluated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
