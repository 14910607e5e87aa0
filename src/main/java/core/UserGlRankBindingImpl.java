/*
 * Data binding for a leaderboard row; it copies values from a UserGlRankVm into rank, sport and
 * band images, four texts and the root layout. setVm and invalidateAll set bits in a shared dirty
 * mask and request a rebind. executeBindings then takes a snapshot of the mask and clears it under
 * the lock, reads each view model getter once and pushes the values to the views through binding
 * adapters. Bit 1 marks a new view model and bit 2 a full invalidation. Bits 4 and 8 record, only
 * in the snapshot, which branch of the incentivisation flag this pass took.
 */
package core;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.app.dream11.chat.viewmodels.UserGlRankVm;
import com.garmeza.design.textview.D11TextView;

import bindings.LayoutGroupLeaderboardRowBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import o.BindingAdaptersKt;
import o.ImageBindingAdapters;
import o.ViewBindingAdapters;

public class UserGlRankBindingImpl extends LayoutGroupLeaderboardRowBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final androidx.constraintlayout.widget.ConstraintLayout mBoundView0;
    private long mDirtyFlags;

    static {
        // Registers one extra view id under slot 8 of the mapped array; the constructor passes
        // only slots 0 to 7 on to views.
        sViewsWithIds.put(2131364132, 8);
    }

    public UserGlRankBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // Nine slots are mapped: slot 0 is the root layout, and slots 1 to 7 are the images and
        // texts handed to the superclass.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 9, sIncludes, sViewsWithIds));
        
    }

    private UserGlRankBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (ImageView)objArr[4], (ImageView)objArr[1], (ImageView)objArr[6], (D11TextView)objArr[3], (D11TextView)objArr[2], (D11TextView)objArr[5], (D11TextView)objArr[7]);
        // The all-ones value is replaced when invalidateAll runs at the end of construction, which
        // leaves bit 2 set for the first pass.
        mDirtyFlags = -1L;
        ivRankArrow.setTag(null);
        ivSportIcon.setTag(null);
        ivBandIcon.setTag(null);
        mBoundView0 = (androidx.constraintlayout.widget.ConstraintLayout) objArr[0];
        mBoundView0.setTag(null);
        tvRank.setTag(null);
        tvTourName.setTag(null);
        tvGlPotDesc.setTag(null);
        tvGlPotAmount.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;

        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        boolean variableSet = true;
        // Only variable id 53 is accepted; it is the same id passed to notifyPropertyChanged in
        // setVm. Any other id returns false.
        if (53 == i) {
            setVm((UserGlRankVm) obj);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(UserGlRankVm userGlRankVm) {
        // The field is written outside the lock; only the dirty bits are guarded.
        this.mVm = userGlRankVm;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The mask is cleared inside the lock, so a setVm arriving during binding sets a fresh
            // bit and causes another pass.
            mDirtyFlags = 0;
        }
        UserGlRankVm vm = this.mVm;
        String glPotAmount = null;
        String glPotDesc = null;
        String tourName = null;
        String sportIcon = null;
        Function0<Unit> onEntryPointBandClicked = null;
        Drawable rankArrow = null;
        Integer glBandIcon = null;
        Drawable backgroundShape = null;
        String rank = null;
        boolean showWinningsPot = false;
        boolean showIncentivisation = false;
        boolean potStatusVisibility = false;
        if ((dirtyFlags & 3) != 0) {

            // With a null view model every local keeps its null or false default, and those
            // defaults are what gets bound below.
            if (vm != null) {
                glPotDesc = vm.getGlPotDesc();
                showWinningsPot = vm.getShowWinningsPot();
                glBandIcon = vm.getGlBandIcon();
                tourName = vm.getTourName();
                showIncentivisation = vm.getShowIncentivisation();
                onEntryPointBandClicked = vm.getOnEntryPointBandClicked();
                sportIcon = vm.getSportIcon();
                rankArrow = vm.getRankArrow();
                glPotAmount = vm.getGlPotAmount();
                backgroundShape = vm.getBackgroundShape();
                rank = vm.getRank();
            }

            if ((dirtyFlags & 3) != 0) {

                // Bit 8 is set for true and bit 4 for false. Only the true branch leads to the
                // potStatusVisibility getter being called.
                if (showIncentivisation) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }

        }

        if ((dirtyFlags & 8) != 0 && vm != null) {
            potStatusVisibility = vm.getPotStatusVisibility();
        }

        // The pot description shows only on a rebind where incentivisation is on and
        // potStatusVisibility is true. For example, incentivisation true with status false shows
        // the amount but hides the description.
        boolean showPotStatus = (dirtyFlags & 3) != 0 ? showIncentivisation ? potStatusVisibility : false : false;
        if ((dirtyFlags & 3) != 0) {

            ImageViewBindingAdapter.setImageDrawable(ivRankArrow, rankArrow);
            ImageBindingAdapters.loadImageWithPlaceholders(ivSportIcon, sportIcon, null, null, false, null, null, null);
            // safeUnbox turns a null band icon into 0 before it is applied as a drawable resource.
            BindingAdaptersKt.setDrawableResource(ivBandIcon, androidx.databinding.ViewDataBinding.safeUnbox(glBandIcon));
            ViewBindingAdapters.setVisible(ivBandIcon, showWinningsPot);
            ViewBindingAdapter.setBackground(mBoundView0, backgroundShape);
            BindingAdaptersKt.setOnClick(mBoundView0, onEntryPointBandClicked);
            TextViewBindingAdapter.setText(tvRank, rank);
            TextViewBindingAdapter.setText(tvTourName, tourName);
            TextViewBindingAdapter.setText(tvGlPotDesc, glPotDesc);
            ViewBindingAdapters.setVisible(tvGlPotDesc, showPotStatus);
            TextViewBindingAdapter.setText(tvGlPotAmount, glPotAmount);
            ViewBindingAdapters.setVisible(tvGlPotAmount, showIncentivisation);
        }
    }


    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Returns false for every field change, so only setVm and invalidateAll set dirty bits
        // here.
        return false;
    }
}
