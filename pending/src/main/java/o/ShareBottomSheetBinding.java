/*
 * Inflates the share bottom-sheet layout and holds typed references to its child views. The static
 * inflate builds the view tree, looks up each required child by ID, and fails if any is absent, so
 * a constructed binding always has non-null view fields. Callers reach the tree through getRoot or
 * getConstraintLayout, both returning the same ConstraintLayout, and read the remaining fields to
 * wire up the sheet's text, link rows and list.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShareBottomSheetBinding implements ViewBinding {
    public final TextView cancel;
    public final ImageView copyLinkImage;
    public final LinearLayout copyLinkLayout;
    public final TextView copyLinkText;
    public final RecyclerView recyclerView;
    public final ConstraintLayout root;
    public final LinearLayout shareLinkViaLayout;
    public final TextView shareLinkViaText;
    public final LinearLayout shareScreenshotViaLayout;
    public final TextView shareScreenshotViaText;
    public final TextView title;

    /**
     * Arguments arrive in the order inflate finds them, not the field declaration order; the first
     * parameter becomes root.
     */
    public ShareBottomSheetBinding(ConstraintLayout constraintLayout, TextView textView, ImageView imageView, LinearLayout linearLayout, TextView textView2, RecyclerView recyclerView2, LinearLayout linearLayout2, TextView textView3, LinearLayout linearLayout3, TextView textView4, TextView textView5) {
        this.root = constraintLayout;
        this.cancel = textView;
        this.copyLinkImage = imageView;
        this.copyLinkLayout = linearLayout;
        this.copyLinkText = textView2;
        this.recyclerView = recyclerView2;
        this.shareLinkViaLayout = linearLayout2;
        this.shareLinkViaText = textView3;
        this.shareScreenshotViaLayout = linearLayout3;
        this.shareScreenshotViaText = textView4;
        this.title = textView5;
    }

    public final View getRoot() {
        return this.root;
    }

    /**
     * Same object as getRoot, typed as ConstraintLayout so callers need no cast.
     */
    public final ConstraintLayout getConstraintLayout() {
        return this.root;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root to a
     * container itself; the root's layout parameters are not resolved against any parent here.
     */
    public static ShareBottomSheetBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.st_share_bottom_sheet, null, false);
        // i always holds the ID currently being looked up, so when a lookup fails the exception
        // below can name exactly that view.
        int i = R.id.st_bottom_sheet_indicator;
        // The indicator, divider and space views are checked for presence but not stored, so
        // removing any of them from the layout still makes inflate fail.
        if (((ImageView) ViewBindings.findChildViewById(inflate, i)) != null) {
            i = R.id.st_cancel;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
            if (textView != null) {
                i = R.id.st_copy_link_image;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
                if (imageView != null) {
                    i = R.id.st_copy_link_layout;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                    if (linearLayout != null) {
                        i = R.id.st_copy_link_text;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
                        if (textView2 != null) {
                            i = R.id.st_divider;
                            if (ViewBindings.findChildViewById(inflate, i) != null) {
                                i = R.id.st_recycler_view;
                                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(inflate, i);
                                if (recyclerView2 != null) {
                                    i = R.id.st_share_link_via_layout;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                                    if (linearLayout2 != null) {
                                        i = R.id.st_share_link_via_text;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                        if (textView3 != null) {
                                            i = R.id.st_share_screenshot_via_layout;
                                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                                            if (linearLayout3 != null) {
                                                i = R.id.st_share_screenshot_via_text;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                if (textView4 != null) {
                                                    i = R.id.st_space_view;
                                                    // Like the divider above, this view only has to
                                                    // exist; its reference is dropped.
                                                    if (ViewBindings.findChildViewById(inflate, i) != null) {
                                                        i = R.id.st_title;
                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                        if (textView5 != null) {
                                                            // Reached only after all thirteen lookups succeed;
                                                            // the cast assumes the layout's root element is a
                                                            // ConstraintLayout, otherwise a ClassCastException
                                                            // is thrown here.
                                                            return new ShareBottomSheetBinding((ConstraintLayout) inflate, textView, imageView, linearLayout, textView2, recyclerView2, linearLayout2, textView3, linearLayout3, textView4, textView5);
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
        // Any failed lookup falls through the nested ifs to here; for example, a missing title
        // leaves i set to R.id.st_title and the message ends with that resource's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
