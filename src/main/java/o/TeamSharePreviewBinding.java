/*
 * Data binding that pushes a TeamShareCardVm and an isHighlighted flag into the views of a
 * team-share card. Setters, and change callbacks from the vm's eight ObservableFields, only set
 * bits in mDirtyFlags and ask for a rebind. executeBindings later snapshots and clears those bits
 * and reads just the values whose bits are set. It also re-registers listeners on the observable
 * fields in slots 0 to 7, then writes to the views. Every read and write of mDirtyFlags after its
 * initializer happens inside synchronized(this), and the constructor ends with invalidateAll, so
 * the first pass binds every view.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel;
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardVm;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.teamselection.teampreivew.PreviewPlayerInfo;
import com.app.dream11.ui.CountDownTimerTextView;
import com.garmeza.design.textview.D11TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Eleven views, among them the two flag images, eight text views and the countdown timer, are held
 * by DataBindingBase and filled by the super constructor; the eight fields below are the other
 * views this class binds.
 */
public class TeamSharePreviewBinding extends DataBindingBase {

  /**
   * Null means the layout has no included binding layouts for mapBindings to resolve.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Places five views found by id into slots 19 to 23 of the array that mapBindings returns; the
    // constructor reads only slots 0 to 18.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.app.dream11Pro.R.id.layout_match_status, 19);
    sViewsWithIds.put(com.app.dream11Pro.R.id.container_linear, 20);
    sViewsWithIds.put(com.app.dream11Pro.R.id.card_second, 21);
    sViewsWithIds.put(com.instabug.all.R.id.divider, 22);
    sViewsWithIds.put(com.app.dream11Pro.R.id.layout_pre_round, 23);
  }

  private final ImageView flagImage;
  private final CardView cardFirst;
  private final CardView cardSecond;
  private final ConstraintLayout layoutMatchStatus;
  private final ConstraintLayout layoutPreRound;
  private final D11TextView textFirstTeam;
  private final D11TextView textSecondTeam;
  private final LinearLayout containerLinear;
  // bits 0x1-0x80: observable fields of vm, 0x100: isHighlighted, 0x200: vm, 0x400: invalidate all
  private long mDirtyFlags = -1;

  /**
   * 24 is the size of the bindings array: the slots 0 to 18 read below plus the five id-mapped
   * slots.
   */
  public TeamSharePreviewBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }

  private TeamSharePreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 8 is the number of observable-field slots, matching localFieldId 0 to 7 in onFieldChange;
    // each cast throws ClassCastException if the inflated layout holds a different view type in
    // that slot.
    super(bindingComponent, root, 8
        , (ImageView) bindings[5]
        , (ImageView) bindings[10]
        , (D11TextView) bindings[12]
        , (D11TextView) bindings[4]
        , (D11TextView) bindings[8]
        , (D11TextView) bindings[14]
        , (D11TextView) bindings[15]
        , (D11TextView) bindings[16]
        , (D11TextView) bindings[17]
        , (D11TextView) bindings[3]
        , (CountDownTimerTextView) bindings[7]
    );
    // Each view's tag is cleared once mapBindings has used it to locate that view.
    this.firstFlagImage.setTag(null);
    this.secondFlagImage.setTag(null);
    this.cardFirst = (CardView) bindings[0];
    this.cardFirst.setTag(null);
    this.cardSecond = (CardView) bindings[1];
    this.cardSecond.setTag(null);
    this.layoutMatchStatus = (ConstraintLayout) bindings[11];
    this.layoutMatchStatus.setTag(null);
    this.layoutPreRound = (ConstraintLayout) bindings[13];
    this.layoutPreRound.setTag(null);
    this.containerLinear = (LinearLayout) bindings[18];
    this.containerLinear.setTag(null);
    this.flagImage = (ImageView) bindings[2];
    this.flagImage.setTag(null);
    this.textFirstTeam = (D11TextView) bindings[6];
    this.textFirstTeam.setTag(null);
    this.textSecondTeam = (D11TextView) bindings[9];
    this.textSecondTeam.setTag(null);
    this.textSharedPoints.setTag(null);
    this.textSiteTag.setTag(null);
    this.textFirstCount.setTag(null);
    this.textSecondCount.setTag(null);
    this.textFirstShortName.setTag(null);
    this.textSecondShortName.setTag(null);
    this.textMatchStatus.setTag(null);
    this.textTourName.setTag(null);
    this.countDownTimer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment instead of OR drops nothing: every mask tested in executeBindings
        // (0x500, 0x6ff, 0x600 and 0x601 to 0x680) contains 0x400, so this bit alone makes every
        // branch run.
        mDirtyFlags = 0x400L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, and there are no included child bindings to check as
        // well.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  // variable ids: 36 = isHighlighted, 81 = vm
  @Override
    public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (36 == variableId) {
      // The cast throws ClassCastException for a non-Boolean, while null passes and later unboxes
      // to false.
      setHighlighted((Boolean) variable);
    }
    else if (81 == variableId) {
      setVm((TeamShareCardVm) variable);
    }
    else {
      // An unknown id changes nothing and reports false, so the caller can tell the variable does
      // not belong to this layout.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHighlighted(@Nullable Boolean isHighlighted) {
    // Only bit 0x100 is set, so the next pass recomputes just the card background color;
    // notifyPropertyChanged(36) tells observers of this binding that the variable changed.
    this.isHighlighted = isHighlighted;
    synchronized(this) {
        mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }
  @Override
  public void setVm(@Nullable TeamShareCardVm vm) {
    // Bit 0x200 is in every vm mask of executeBindings, so a new or null vm re-reads all eight
    // fields and the plain vm properties and moves the field listeners; the highlight color is not
    // recomputed.
    this.vm = vm;
    synchronized(this) {
        mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(81);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration in executeBindings: 0 time until round
    // lock, 1 status text color, 2 status text, 3 pre-round lock, 4 shared points, 5 first short
    // name, 6 second short name, 7 tour name. A true result makes the base class request a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeRoundLock(fieldId);
      case 1 :
        return onChangeMatchStatusColor(fieldId);
      case 2 :
        return onChangeMatchStatusText(fieldId);
      case 3 :
        return onChangePreRoundLock(fieldId);
      case 4 :
        return onChangeSharedPoints(fieldId);
      case 5 :
        return onChangeFirstShortName(fieldId);
      case 6 :
        return onChangeSecondShortName(fieldId);
      case 7 :
        return onChangeShortName(fieldId);
    }
    // Unknown slots report no change, so no rebind follows.
    return false;
  }
  private boolean onChangeRoundLock(int fieldId) {
    // An ObservableField sends fieldId 0 when its value is set, so only that sets bit 0x1, which
    // drives the countdown timer date.
    if (fieldId == 0) {
      synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
    }
    return false;
  }
  private boolean onChangeMatchStatusColor(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
    }
    return false;
  }
  private boolean onChangeMatchStatusText(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
    }
    return false;
  }
  private boolean onChangePreRoundLock(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
    }
    return false;
  }
  private boolean onChangeSharedPoints(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
    }
    return false;
  }
  private boolean onChangeFirstShortName(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
    }
    return false;
  }
  private boolean onChangeSecondShortName(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
    }
    return false;
  }
  private boolean onChangeShortName(int fieldId) {
    // Slot 7 is the tourName field, and its bit 0x80 refreshes only textTourName.
    if (fieldId == 0) {
      synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Flags are copied and cleared under the lock before any view work, so a change that arrives
    // mid-pass sets a fresh bit that is kept for the next pass instead of being wiped.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each variable is read once into a local, so a setter running during this pass cannot mix old
    // and new values within it.
    Boolean isHighlighted = this.isHighlighted;
    TeamShareCardVm vm = this.vm;
    int isHighlightedCardColor = 0;
    String vmTeamShareCardModelSiteImgSrc = null;
    boolean notPreRoundLock = false;
    LinkedHashMap<Integer, PreviewPlayerInfo> vmSpecialPlayerListMap = null;
    String firstSelectedPlayersCountText = null;
    String secondSelectedPlayersCountText = null;
    IMessageViewTouchListener vmViewLongPressListener = null;
    String vmTeamShareCardModelSiteTag = null;
    Boolean vmPreRoundLockGet = null;
    Function1<Boolean, Unit> vmOnDynamicCardAttachedListener = null;
    Date vmTimeUntilRoundLockGet = null;
    String vmTourNameGet = null;
    String vmMatchStatusInTextGet = null;
    int vmMatchStatusTextColorGet = 0;
    String secondFlagSrc = null;
    String firstFlagSrc = null;
    String vmSharedTeamPointsGet = null;
    String vmSecondTeamShortNameGet = null;
    String vmFirstTeamShortNameGet = null;

    if ((dirtyFlags & 0x500L) != 0) {
        // read androidx.databinding.ViewDataBinding.safeUnbox(isHighlighted)
        boolean isHighlightedUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(isHighlighted);
        if ((dirtyFlags & 0x500L) != 0) {
            if (isHighlightedUnboxed) {
                dirtyFlags |= 0x1000L;
            }
            else {
                dirtyFlags |= 0x800L;
            }
        }
        // safeUnbox maps null to false, so an unset isHighlighted takes the second color resource;
        // cardFirst only supplies the context that resolves the color.
        isHighlightedCardColor = isHighlightedUnboxed ? getColorFromResource(this.cardFirst, 2131099837) : getColorFromResource(this.cardFirst, 2131099822);
    }
    // 0x6ff covers the eight field bits, the vm bit and invalidate-all, and each inner test
    // narrows this to one field's bit plus 0x600.
    if ((dirtyFlags & 0x6ffL) != 0) {

        if ((dirtyFlags & 0x601L) != 0) {
                ObservableField<Date> vmTimeUntilRoundLock = null;
                if (vm != null) {
                    // read vm.timeUntilRoundLock
                    vmTimeUntilRoundLock = vm.getTimeUntilRoundLock();
                }
                // Registration runs even when the field is null, in which case slot 0 drops its
                // listener, so a replaced or cleared vm stops driving this binding.
                updateRegistration(0, vmTimeUntilRoundLock);
                if (vmTimeUntilRoundLock != null) {
                    vmTimeUntilRoundLockGet = vmTimeUntilRoundLock.get();
                }
        }
        if ((dirtyFlags & 0x602L) != 0) {
                ObservableField<Integer> vmMatchStatusTextColor = null;
                if (vm != null) {
                    // read vm.matchStatusTextColor
                    vmMatchStatusTextColor = vm.getMatchStatusTextColor();
                }
                updateRegistration(1, vmMatchStatusTextColor);

                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.matchStatusTextColor.get())
                vmMatchStatusTextColorGet = androidx.databinding.ViewDataBinding.safeUnbox(vmMatchStatusTextColor != null ? vmMatchStatusTextColor.get() : null);
        }
        // 0x600 has no field bit: these plain vm properties are re-read only when vm is replaced
        // or everything is invalidated, so edits inside TeamShareCardModel alone do not reach the
        // views.
        if ((dirtyFlags & 0x600L) != 0) {
                TeamShareCardModel vmTeamShareCardModel = null;
                TeamShareCardModel.TeamShareMatchModel vmTeamShareCardModelMatch = null;
                List<TeamShareCardModel.TeamShareMatchModel.TeamShareSquadModel> vmTeamShareCardModelMatchSquad = null;
                TeamShareCardModel.TeamShareMatchModel.TeamShareSquadModel vmTeamShareCardModelMatchSquadGet0 = null;
                TeamShareCardModel.TeamShareMatchModel.TeamShareSquadModel vmTeamShareCardModelMatchSquadGet1 = null;
                int firstSelectedPlayersCount = 0;
                int secondSelectedPlayersCount = 0;

                if (vm != null) {
                    // read vm.viewLongPressListener
                    vmViewLongPressListener = vm.getViewLongPressListener();
                    // read vm.specialPlayerListMap
                    vmSpecialPlayerListMap = vm.getSpecialPlayerListMap();
                    // read vm.teamShareCardModel
                    vmTeamShareCardModel = vm.getTeamShareCardModel();
                    // read vm.onDynamicCardAttachedListener
                    vmOnDynamicCardAttachedListener = vm.getOnDynamicCardAttachedListener();
                }

                if (vmTeamShareCardModel != null) {
                    // read vm.teamShareCardModel.match
                    vmTeamShareCardModelMatch = vmTeamShareCardModel.getMatch();
                }
                if (vmTeamShareCardModelMatch != null) {
                    // read vm.teamShareCardModel.match.squad
                    vmTeamShareCardModelMatchSquad = vmTeamShareCardModelMatch.getSquad();
                    // read vm.teamShareCardModel.match.siteTag
                    vmTeamShareCardModelSiteTag = vmTeamShareCardModelMatch.getSiteTag();
                    // read vm.teamShareCardModel.match.siteImgSrc
                    vmTeamShareCardModelSiteImgSrc = vmTeamShareCardModelMatch.getSiteImgSrc();
                }
                // A non-null squad list needs at least two entries, since get(1) on a shorter
                // standard List throws IndexOutOfBoundsException; entry 0 feeds the first team and
                // entry 1 the second.
                if (vmTeamShareCardModelMatchSquad != null) {
                    // read vm.teamShareCardModel.match.squad.get(1)
                    vmTeamShareCardModelMatchSquadGet1 = vmTeamShareCardModelMatchSquad.get(1);
                    // read vm.teamShareCardModel.match.squad.get(0)
                    vmTeamShareCardModelMatchSquadGet0 = vmTeamShareCardModelMatchSquad.get(0);
                }
                if (vmTeamShareCardModelMatchSquadGet1 != null) {
                    secondFlagSrc = vmTeamShareCardModelMatchSquadGet1.getFlagSrc();
                    secondSelectedPlayersCount = vmTeamShareCardModelMatchSquadGet1.getSelectedPlayersCount();
                }
                if (vmTeamShareCardModelMatchSquadGet0 != null) {
                    firstSelectedPlayersCount = vmTeamShareCardModelMatchSquadGet0.getSelectedPlayersCount();
                    firstFlagSrc = vmTeamShareCardModelMatchSquadGet0.getFlagSrc();
                }
                // Counts default to 0, so a missing squad shows "0" rather than empty text, while
                // a squad with 11 selected players shows "11".
                secondSelectedPlayersCountText = java.lang.String.valueOf(secondSelectedPlayersCount);
                firstSelectedPlayersCountText = java.lang.String.valueOf(firstSelectedPlayersCount);
        }
        if ((dirtyFlags & 0x604L) != 0) {
                ObservableField<String> vmMatchStatusInText = null;
                if (vm != null) {
                    // read vm.matchStatusInText
                    vmMatchStatusInText = vm.getMatchStatusInText();
                }
                updateRegistration(2, vmMatchStatusInText);
                if (vmMatchStatusInText != null) {
                    vmMatchStatusInTextGet = vmMatchStatusInText.get();
                }
        }
        if ((dirtyFlags & 0x608L) != 0) {
                ObservableField<Boolean> vmPreRoundLock = null;
                if (vm != null) {
                    // read vm.isPreRoundLock
                    vmPreRoundLock = vm.isPreRoundLock();
                }
                updateRegistration(3, vmPreRoundLock);
                if (vmPreRoundLock != null) {
                    vmPreRoundLockGet = vmPreRoundLock.get();
                }
                // safeUnbox maps null to false, so with no pre-round value notPreRoundLock becomes
                // true while vmPreRoundLockGet itself stays null.
                notPreRoundLock = !androidx.databinding.ViewDataBinding.safeUnbox(vmPreRoundLockGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {
                ObservableField<String> vmSharedTeamPoints = null;
                if (vm != null) {
                    // read vm.sharedTeamPoints
                    vmSharedTeamPoints = vm.getSharedTeamPoints();
                }
                updateRegistration(4, vmSharedTeamPoints);
                if (vmSharedTeamPoints != null) {
                    vmSharedTeamPointsGet = vmSharedTeamPoints.get();
                }
        }
        if ((dirtyFlags & 0x620L) != 0) {
                ObservableField<String> vmFirstTeamShortName = null;
                if (vm != null) {
                    // read vm.firstTeamShortName
                    vmFirstTeamShortName = vm.getFirstTeamShortName();
                }
                updateRegistration(5, vmFirstTeamShortName);
                if (vmFirstTeamShortName != null) {
                    vmFirstTeamShortNameGet = vmFirstTeamShortName.get();
                }
        }
        if ((dirtyFlags & 0x640L) != 0) {
                ObservableField<String> vmSecondTeamShortName = null;
                if (vm != null) {
                    // read vm.secondTeamShortName
                    vmSecondTeamShortName = vm.getSecondTeamShortName();
                }
                updateRegistration(6, vmSecondTeamShortName);
                if (vmSecondTeamShortName != null) {
                    vmSecondTeamShortNameGet = vmSecondTeamShortName.get();
                }
        }
        if ((dirtyFlags & 0x680L) != 0) {
                ObservableField<String> vmTourName = null;
                if (vm != null) {
                    // read vm.tourName
                    vmTourName = vm.getTourName();
                }
                updateRegistration(7, vmTourName);
                if (vmTourName != null) {
                    vmTourNameGet = vmTourName.get();
                }
        }
    }
    // Each image gets one drawable for both of its drawable arguments; the card listeners and the
    // special player list are also rebound only here, on a vm change or a full invalidation.
    if ((dirtyFlags & 0x600L) != 0) {
        ImageBindingAdapters.loadImageWithPlaceholders(this.firstFlagImage, firstFlagSrc, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.firstFlagImage.getContext(), com.app.dream11Pro.R.drawable.new_flag_default), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.firstFlagImage.getContext(), com.app.dream11Pro.R.drawable.new_flag_default), false, null, null, null);
        ImageBindingAdapters.loadImageWithPlaceholders(this.secondFlagImage, secondFlagSrc, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.secondFlagImage.getContext(), com.app.dream11Pro.R.drawable.new_flag_default), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.secondFlagImage.getContext(), com.app.dream11Pro.R.drawable.new_flag_default), false, null, null, null);
        BindingAdaptersKt.setChatMessageViewTouchListener(this.cardFirst, vmViewLongPressListener);
        BindingAdaptersKt.setOnViewAttachedToWindowListener(this.cardSecond, vmOnDynamicCardAttachedListener, null);
        BindingAdaptersKt.setSpecialPlayerListInChatCard(this.containerLinear, vmSpecialPlayerListMap);
        ImageBindingAdapters.loadImageWithPlaceholders(this.flagImage, vmTeamShareCardModelSiteImgSrc, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.flagImage.getContext(), com.app.dream11Pro.R.drawable.ic_team_preview_place_holder), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.flagImage.getContext(), com.app.dream11Pro.R.drawable.ic_team_preview_place_holder), false, null, null, null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSiteTag, vmTeamShareCardModelSiteTag);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFirstCount, firstSelectedPlayersCountText);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSecondCount, secondSelectedPlayersCountText);
    }
    // The card color is written only when isHighlighted changed or everything was invalidated,
    // never on a vm change alone.
    if ((dirtyFlags & 0x500L) != 0) {
        this.cardFirst.setCardBackgroundColor(isHighlightedCardColor);
    }
    // One value shows one pair of views and hides the other. When isPreRoundLock is true, the
    // match status layout and text get false and the pre-round layout and timer get true. When it
    // is null, the first pair gets Boolean.TRUE and the second pair gets null.
    if ((dirtyFlags & 0x608L) != 0) {
        BindingAdaptersKt.setVisibilityFlag(this.layoutMatchStatus, Boolean.valueOf(notPreRoundLock));
        BindingAdaptersKt.setVisibilityFlag(this.layoutPreRound, vmPreRoundLockGet);
        BindingAdaptersKt.setVisibilityFlag(this.textMatchStatus, Boolean.valueOf(notPreRoundLock));
        BindingAdaptersKt.setVisibilityFlag(this.countDownTimer, vmPreRoundLockGet);
    }
    if ((dirtyFlags & 0x620L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFirstTeam, vmFirstTeamShortNameGet);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFirstShortName, vmFirstTeamShortNameGet);
    }
    if ((dirtyFlags & 0x640L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSecondTeam, vmSecondTeamShortNameGet);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSecondShortName, vmSecondTeamShortNameGet);
    }
    if ((dirtyFlags & 0x610L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSharedPoints, vmSharedTeamPointsGet);
    }
    // The status text color comes from bit 0x2 and its text from bit 0x4, so either can change
    // without redoing the other.
    if ((dirtyFlags & 0x602L) != 0) {
        this.textMatchStatus.setTextColor(vmMatchStatusTextColorGet);
    }
    if ((dirtyFlags & 0x604L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textMatchStatus, vmMatchStatusInTextGet);
    }
    if ((dirtyFlags & 0x680L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTourName, vmTourNameGet);
    }
    if ((dirtyFlags & 0x601L) != 0) {
        // The timer is reset from timeUntilRoundLock whenever bit 0x1 is set, and gets a null date
        // when vm or its field is absent.
        ViewBindingAdapters.setTimerDate(this.countDownTimer, vmTimeUntilRoundLockGet, false, null);
    }
  }
}
