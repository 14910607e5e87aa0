/*
 * Binds the views of the attribution layout to typed fields so callers can reach them without
 * repeated lookups. inflate builds the layout from the inflater and passes the result to bind.
 * bind finds every required child by id and calls the private constructor only when all of them
 * are present. A missing child stops the lookup chain and raises a NullPointerException naming the
 * first absent resource. getRoot and getRootLayout both hand back the layout that was bound.
 */
package common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.giphy.sdk.ui.views.GifView;

public final class AttributionViewBinding implements ViewBinding {
    public final LinearLayout attributionBack;
    public final GifView avatar;
    public final ImageView backArrow;
    public final TextView backText;
    public final TextView channelName;
    public final ConstraintLayout channelView;
    public final GifView gifView;
    public final TextView giphyHandle;
    /**
     * Same object as root, since bind passes the bound layout for both; getRootLayout returns this
     * one.
     */
    private final ConstraintLayout rootView;
    public final Button selectGifButton;
    public final ConstraintLayout root;
    public final ImageView verifiedBadge;

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return getRootLayout();
    }

    private AttributionViewBinding(ConstraintLayout rootView, ConstraintLayout root, GifView avatar, TextView channelName, TextView giphyHandle, LinearLayout attributionBack, ImageView backArrow, TextView backText, ConstraintLayout channelView, GifView gifView, Button selectGifButton, ImageView verifiedBadge) {
        this.rootView = rootView;
        this.root = root;
        this.avatar = avatar;
        this.channelName = channelName;
        this.giphyHandle = giphyHandle;
        this.attributionBack = attributionBack;
        this.backArrow = backArrow;
        this.backText = backText;
        this.channelView = channelView;
        this.gifView = gifView;
        this.selectGifButton = selectGifButton;
        this.verifiedBadge = verifiedBadge;
    }

    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * The inflater is always told not to attach, so the view is added to the parent here only when
     * attachToParent is true. If attachToParent is true and viewGroup is null, the addView call
     * fails. Either way the returned binding wraps the newly inflated layout.
     */
    public static AttributionViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.gph_attribution_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static AttributionViewBinding bind(View view) {
        // The cast fails with ClassCastException when the passed view is not a ConstraintLayout,
        // before any child lookup runs.
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        // Holds the id of the view being looked up, for the error message.
        int id = R.id.channelAvatar;
        // Each lookup searches the whole tree under view and runs only if every earlier one
        // succeeded. This order decides which id is reported when several are missing.
        GifView avatar = (GifView) view.findViewById(id);
        if (avatar != null) {
            id = R.id.channelName;
            TextView channelName = (TextView) view.findViewById(id);
            if (channelName != null) {
                id = R.id.giphyHandle;
                TextView giphyHandle = (TextView) view.findViewById(id);
                if (giphyHandle != null) {
                    id = R.id.gphAttributionBack;
                    LinearLayout attributionBack = (LinearLayout) view.findViewById(id);
                    if (attributionBack != null) {
                        id = R.id.gphBackArrow;
                        ImageView backArrow = (ImageView) view.findViewById(id);
                        if (backArrow != null) {
                            id = R.id.gphBackText;
                            TextView backText = (TextView) view.findViewById(id);
                            if (backText != null) {
                                id = R.id.gphChannelView;
                                ConstraintLayout channelView = (ConstraintLayout) view.findViewById(id);
                                if (channelView != null) {
                                    id = R.id.gphGifView;
                                    GifView gifView = (GifView) view.findViewById(id);
                                    if (gifView != null) {
                                        id = R.id.gphSelectGifBtn;
                                        Button selectGifButton = (Button) view.findViewById(id);
                                        if (selectGifButton != null) {
                                            id = R.id.topHandle;
                                            // The top handle is required but not kept in the binding.
                                            ImageView topHandle = (ImageView) view.findViewById(id);
                                            if (topHandle != null) {
                                                id = R.id.verifiedBadge;
                                                ImageView verifiedBadge = (ImageView) view.findViewById(id);
                                                if (verifiedBadge != null) {
                                                    // Reached only when all eleven lookups returned
                                                    // non-null views.
                                                    return new AttributionViewBinding(rootLayout, rootLayout, avatar, channelName, giphyHandle, attributionBack, backArrow, backText, channelView, gifView, selectGifButton, verifiedBadge);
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
        // Any failed check falls through to here with id still holding the resource that was not
        // found. For example, if gphBackText is absent, id was last set to R.id.gphBackText, the
        // message names that resource, and the later lookups never run.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
