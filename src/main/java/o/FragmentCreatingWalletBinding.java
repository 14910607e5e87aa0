/*
 * Holds typed references to views of the fragment_creating_wallet layout. inflate creates the view
 * tree and bind walks it: bind looks up each required child id in a fixed order, fails on the
 * first one missing, and keeps only four of the found views as public fields beside the root
 * ConstraintLayout. The other ids are checked for presence only, so removing any of them from the
 * layout makes binding fail even though no field uses it.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.dreampay.R;

public final class FragmentCreatingWalletBinding implements ViewBinding {

    /**
     * Root of the layout; bind casts the passed view to ConstraintLayout, so the layout root must
     * be one.
     */
    private final ConstraintLayout rootView;

    /**
     * The loading group, image and text plus the balance text are the only children exposed; each
     * is non-null once bind has returned.
     */
    public final Group groupJitLoading;

    public final ImageView ivLoading;

    public final TextView tvLoading;

    public final TextView tvWalletBalance;

    private FragmentCreatingWalletBinding(ConstraintLayout rootView, Group groupJitLoading, ImageView ivLoading, TextView tvLoading, TextView tvWalletBalance) {
        this.rootView = rootView;
        this.groupJitLoading = groupJitLoading;
        this.ivLoading = ivLoading;
        this.tvLoading = tvLoading;
        this.tvWalletBalance = tvWalletBalance;
    }

    /**
     * Satisfies ViewBinding by returning the same root as getRootLayout, typed as View.
     */
    @Override
    public View getRoot() {
        return getRootLayout();
    }

    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    public static FragmentCreatingWalletBinding inflate
            (LayoutInflater inflater,
             ViewGroup parent,
             boolean attachToParent)
    {
        // Inflates with attachToRoot false and then adds the view by hand, so bind always receives
        // the layout root itself; parent must be non-null when attachToParent is true, since
        // addView is called on it.
        View root = inflater.inflate(R.layout.fragment_creating_wallet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCreatingWalletBinding bind(View rootView) {
        // id always holds the id being looked up; when a lookup returns null, control skips every
        // nested branch and reaches the throw below with that id still set.
        int id = R.id.bottomMargin;

        if (ViewBindings.findChildViewById(rootView, id) != null) {
            id = R.id.clWalletCard;

            // A view with this id but of another class fails the cast with ClassCastException
            // instead of producing the missing-view error.
            if (((CardView) ViewBindings.findChildViewById(rootView, id)) != null) {
                id = R.id.cllWalletCard;

                if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, id)) != null) {
                    id = R.id.d11AmountLoader;

                    if (ViewBindings.findChildViewById(rootView, id) != null) {
                        id = R.id.dreamXAmountLoader;

                        if (ViewBindings.findChildViewById(rootView, id) != null) {
                            id = R.id.groupJitLoading;
                            // groupJitLoading, ivLoading, tvLoading and tvWalletBalance are kept
                            // in locals because they become fields; the other lookups only test
                            // for null.
                            Group groupJitLoading = (Group) ViewBindings.findChildViewById(rootView, id);
                            {
                                if (groupJitLoading != null) {
                                    id = R.id.guideline60;

                                    if (((Guideline) ViewBindings.findChildViewById(rootView, id)) != null) {
                                        id = R.id.guidelineHalf;

                                        if (((Guideline) ViewBindings.findChildViewById(rootView, id)) != null) {
                                            id = R.id.guidelineThreeForth;

                                            if (((Guideline) ViewBindings.findChildViewById(rootView, id)) != null) {
                                                id = R.id.iv_loading;
                                                ImageView ivLoading = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (ivLoading != null) {
                                                    id = R.id.iv_success_logo;

                                                    if (((ImageView) ViewBindings.findChildViewById(rootView, id)) != null) {
                                                        id = R.id.loadingStateBarrier;

                                                        if (((Barrier) ViewBindings.findChildViewById(rootView, id)) != null) {
                                                            id = R.id.totalAmountLoader;

                                                            if (ViewBindings.findChildViewById(rootView, id) != null) {
                                                                id = R.id.tv_header;

                                                                if (((TextView) ViewBindings.findChildViewById(rootView, id)) != null) {
                                                                    id = R.id.tv_loading;
                                                                    TextView tvLoading = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvLoading != null) {
                                                                        id = R.id.tv_wallet_balance;
                                                                        TextView tvWalletBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvWalletBalance != null) {
                                                                            // Reached only when all sixteen lookups found a
                                                                            // view.
                                                                            return new FragmentCreatingWalletBinding((ConstraintLayout) rootView, groupJitLoading, ivLoading, tvLoading, tvWalletBalance);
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
        // Example: if iv_loading is missing, id is still R.id.iv_loading here, so the message ends
        // with that view's full resource name in package:id/iv_loading form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
