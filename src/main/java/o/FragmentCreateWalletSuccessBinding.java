/*
 * Binds the views of the fragment_create_wallet_success layout to typed fields. inflate builds the
 * tree and passes its root to bind. bind walks a fixed chain of id lookups, each nested inside the
 * success of the one before, and builds the holder only when every lookup succeeds. The
 * btnDownloadApp entry is the root of an included layout, so bind hands it to
 * DownloadAppBinding.bind and stores that nested binding instead of the raw view. Any lookup that
 * yields null stops the chain and raises an exception naming that id, so callers never receive a
 * binding with null fields.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lib.dreampay.R;

public final class FragmentCreateWalletSuccessBinding implements ViewBinding {
    /**
     * Filled from the view with id tvBalanceInfoTitle. Field names here do not all match the
     * layout ids, so search the layout by id, not by field name.
     */
    public final TextView balanceInfoTitle;
    /**
     * Filled from the RecyclerView with id rvBenefits.
     */
    public final RecyclerView benefitsList;
    public final TextView benefitsHeading;
    public final MaterialButton btnGetApp;
    /**
     * This is the nested binding for the included layout whose root carries the id btnDownloadApp,
     * not a view itself. That layout's own views are reached through it.
     */
    public final DownloadAppBinding downloadApp;
    public final ConstraintLayout clDownloadAppContainer;
    public final CardView cvDxWalletCardContainer;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so toggling it
     * shows or hides those views together.
     */
    public final Group groupJitBalance;
    public final ImageView ivCross;
    /**
     * Callers reach this through getRoot, which returns it as a ConstraintLayout because bind
     * casts the root to that type.
     */
    private final ConstraintLayout rootView;
    public final TextView tvBonus;
    public final TextView tvDownloadAppDescription;
    public final TextView tvTotalBalance;
    public final TextView tvWalletBalance;
    public final TextView tvWinnings;

    /**
     * Parameters are not in field order: the nested binding comes second and the views are grouped
     * by type. Callers must match this sequence, not the field list.
     */
    private FragmentCreateWalletSuccessBinding(ConstraintLayout rootView, DownloadAppBinding downloadApp, MaterialButton btnGetApp, ConstraintLayout clDownloadAppContainer, CardView cvDxWalletCardContainer, Group groupJitBalance, ImageView ivCross, RecyclerView benefitsList, TextView balanceInfoTitle, TextView benefitsHeading, TextView tvBonus, TextView tvDownloadAppDescription, TextView tvTotalBalance, TextView tvWalletBalance, TextView tvWinnings) {
        this.rootView = rootView;
        this.downloadApp = downloadApp;
        this.btnGetApp = btnGetApp;
        this.clDownloadAppContainer = clDownloadAppContainer;
        this.cvDxWalletCardContainer = cvDxWalletCardContainer;
        this.groupJitBalance = groupJitBalance;
        this.ivCross = ivCross;
        this.benefitsList = benefitsList;
        this.balanceInfoTitle = balanceInfoTitle;
        this.benefitsHeading = benefitsHeading;
        this.tvBonus = tvBonus;
        this.tvDownloadAppDescription = tvDownloadAppDescription;
        this.tvTotalBalance = tvTotalBalance;
        this.tvWalletBalance = tvWalletBalance;
        this.tvWinnings = tvWinnings;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * parent only supplies layout parameters during inflation, and attaching is done separately.
     * That step needs a non-null parent when attachToParent is true. Either way bind receives the
     * layout's own root view.
     */
    public static FragmentCreateWalletSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_create_wallet_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCreateWalletSuccessBinding bind(View rootView) {
        // id is overwritten before each lookup, so at the throw it holds the first id that came
        // back null. When several views are absent, only the earliest in this order is reported.
        int id = R.id.balanceSummaryBarrier;
        // Every lookup in the chain is mandatory: a layout without this barrier makes bind fail
        // before any later view is checked.
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
        if (barrier != null) {
            id = R.id.bottomMargin;
            // This view is read as a plain View with no cast, so any view type under this id
            // passes. The typed lookups below throw ClassCastException if the view under their id
            // has another class.
            View bottomMargin = ViewBindings.findChildViewById(rootView, id);
            if (bottomMargin != null) {
                id = R.id.btnDownloadApp;
                View btnDownloadApp = ViewBindings.findChildViewById(rootView, id);
                if (btnDownloadApp != null) {
                    // The nested binding is built as soon as its root is found, before the
                    // remaining lookups. So a failure raised inside DownloadAppBinding.bind
                    // surfaces ahead of any later missing view in this layout.
                    DownloadAppBinding downloadAppBinding = DownloadAppBinding.bind(btnDownloadApp);
                    id = R.id.btnGetApp;
                    MaterialButton btnGetApp = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                    if (btnGetApp != null) {
                        id = R.id.clDownloadAppContainer;
                        ConstraintLayout clDownloadAppContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (clDownloadAppContainer != null) {
                            id = R.id.cvDxWalletCardContainer;
                            CardView cvDxWalletCardContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
                            if (cvDxWalletCardContainer != null) {
                                id = R.id.groupJitBalance;
                                Group groupJitBalance = (Group) ViewBindings.findChildViewById(rootView, id);
                                if (groupJitBalance != null) {
                                    id = R.id.guidelineGetButton;
                                    // Guidelines, barriers and groups are ConstraintLayout helper
                                    // views, yet they are found by id like visible views and are
                                    // just as required.
                                    Guideline guidelineGetButton = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                    if (guidelineGetButton != null) {
                                        id = R.id.ivCross;
                                        ImageView ivCross = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (ivCross != null) {
                                            id = R.id.ivDpLogoRed;
                                            ImageView ivDpLogoRed = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (ivDpLogoRed != null) {
                                                // Ids here mix snake case, such as iv_success_logo
                                                // and label_get_app, with camel case. Each R.id
                                                // constant must be spelled exactly as the layout
                                                // declares it.
                                                id = R.id.iv_success_logo;
                                                ImageView ivSuccessLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (ivSuccessLogo != null) {
                                                    id = R.id.label_get_app;
                                                    TextView labelGetApp = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (labelGetApp != null) {
                                                        id = R.id.label_rupee_symbol;
                                                        TextView labelRupeeSymbol = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (labelRupeeSymbol != null) {
                                                            id = R.id.llScrollContentParent;
                                                            LinearLayout llScrollContentParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (llScrollContentParent != null) {
                                                                id = R.id.rvBenefits;
                                                                // This becomes the benefitsList field. No adapter or
                                                                // layout manager is set on it here, so the caller
                                                                // supplies them.
                                                                RecyclerView rvBenefits = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                if (rvBenefits != null) {
                                                                    id = R.id.scrollView;
                                                                    ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (scrollView != null) {
                                                                        id = R.id.tvBalanceInfoTitle;
                                                                        TextView tvBalanceInfoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvBalanceInfoTitle != null) {
                                                                            id = R.id.tvBenefitsHeading;
                                                                            TextView tvBenefitsHeading = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvBenefitsHeading != null) {
                                                                                id = R.id.tvBonus;
                                                                                TextView tvBonus = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvBonus != null) {
                                                                                    id = R.id.tvBranding;
                                                                                    TextView tvBranding = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvBranding != null) {
                                                                                        id = R.id.tvDownloadAppDescription;
                                                                                        TextView tvDownloadAppDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tvDownloadAppDescription != null) {
                                                                                            // Example of the failure path: if tv_header is
                                                                                            // absent, id is R.id.tv_header when the chain
                                                                                            // breaks. Every view found above it is dropped, and
                                                                                            // the message reports that resource name.
                                                                                            id = R.id.tv_header;
                                                                                            TextView tvHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvHeader != null) {
                                                                                                id = R.id.tvTotalBalance;
                                                                                                TextView tvTotalBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvTotalBalance != null) {
                                                                                                    id = R.id.tvWalletBalance;
                                                                                                    TextView tvWalletBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (tvWalletBalance != null) {
                                                                                                        id = R.id.tvWalletBalanceTitle;
                                                                                                        TextView tvWalletBalanceTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (tvWalletBalanceTitle != null) {
                                                                                                            id = R.id.tvWinnings;
                                                                                                            TextView tvWinnings = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (tvWinnings != null) {
                                                                                                                id = R.id.tvWinningsTitle;
                                                                                                                TextView tvWinningsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (tvWinningsTitle != null) {
                                                                                                                    // The root is cast to ConstraintLayout here, so a
                                                                                                                    // root of any other type throws ClassCastException.
                                                                                                                    // Seven TextView arguments sit side by side, so
                                                                                                                    // swapping two still compiles but fills the wrong
                                                                                                                    // fields; keep this order aligned with the
                                                                                                                    // constructor.
                                                                                                                    return new FragmentCreateWalletSuccessBinding((ConstraintLayout) rootView, downloadAppBinding, btnGetApp, clDownloadAppContainer, cvDxWalletCardContainer, groupJitBalance, ivCross, rvBenefits, tvBalanceInfoTitle, tvBenefitsHeading, tvBonus, tvDownloadAppDescription, tvTotalBalance, tvWalletBalance, tvWinnings);
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check falls through to here, since none of the nested ifs has an else.
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown instead of returning null, so callers get either a
        // complete binding or none at all.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
