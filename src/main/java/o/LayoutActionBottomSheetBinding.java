/*
 * View binding for layout_action_bottom_sheet: a LinearLayout root with cancel and done buttons,
 * an image, a RecyclerView, a header text and a HyperLinkTextView. inflate creates the view tree
 * and hands its root to bind, which finds each child by ID in a fixed order and builds the binding
 * only when all six are present; the first missing child ends with a NullPointerException naming
 * its resource.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alralin.ui.commons.HyperLinkTextView;
import com.google.android.material.button.MaterialButton;

public final class LayoutActionBottomSheetBinding implements ViewBinding {
    public final MaterialButton btnActionCancel;
    public final MaterialButton btnActionDone;
    public final ImageView ivActionImage;
    public final RecyclerView rvDescriptionPointers;
    private final LinearLayout rootView;
    public final TextView tvActionHeader;
    public final HyperLinkTextView tvHyperlink;

    @Override
    public View getRoot() {
        // Returns the same LinearLayout held in rootView.
        return getRootLayout();
    }

    private LayoutActionBottomSheetBinding(LinearLayout rootView, MaterialButton btnActionCancel, MaterialButton btnActionDone, ImageView ivActionImage, RecyclerView rvDescriptionPointers, TextView tvActionHeader, HyperLinkTextView tvHyperlink) {
        this.rootView = rootView;
        this.btnActionCancel = btnActionCancel;
        this.btnActionDone = btnActionDone;
        this.ivActionImage = ivActionImage;
        this.rvDescriptionPointers = rvDescriptionPointers;
        this.tvActionHeader = tvActionHeader;
        this.tvHyperlink = tvHyperlink;
    }

    public LinearLayout getRootLayout() {
        return this.rootView;
    }

    public static LayoutActionBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the inflated layout itself rather than the
        // parent, so bind always receives the sheet's own root; attaching is done by hand below.
        View root = inflater.inflate(PaymentSheetResources.Layout.layout_action_bottom_sheet, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutActionBottomSheetBinding bind(View rootView) {
        // Each found view is cast to its expected type, so a view of another class under the same
        // ID throws ClassCastException.
        int id = PaymentSheetResources.Id.btn_action_cancel;
        MaterialButton btnActionCancel = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (btnActionCancel != null) {
            id = PaymentSheetResources.Id.btn_action_done;
            MaterialButton btnActionDone = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnActionDone != null) {
                id = PaymentSheetResources.Id.iv_action_image;
                ImageView ivActionImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivActionImage != null) {
                    id = PaymentSheetResources.Id.rv_description_pointers;
                    RecyclerView rvDescriptionPointers = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (rvDescriptionPointers != null) {
                        id = PaymentSheetResources.Id.tv_action_header;
                        TextView tvActionHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvActionHeader != null) {
                            id = PaymentSheetResources.Id.tv_hyperlink;
                            HyperLinkTextView tvHyperlink = (HyperLinkTextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvHyperlink != null) {
                                // The root is cast only after all six children are found, so a
                                // root that is not a LinearLayout fails here with
                                // ClassCastException.
                                return new LayoutActionBottomSheetBinding((LinearLayout) rootView, btnActionCancel, btnActionDone, ivActionImage, rvDescriptionPointers, tvActionHeader, tvHyperlink);
                            }
                        }
                    }
                }
            }
        }
        // id holds the last ID looked up, the one whose view was missing, so the message names
        // that resource.
        String missingId = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }
}
