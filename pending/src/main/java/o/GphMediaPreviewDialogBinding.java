/*
 * Binds the views of the media preview dialog layout to typed fields so callers can reach each
 * child without their own lookups. inflate builds the layout and hands its root to bind. bind
 * looks up every required child by id in a fixed order and stops at the first one that is missing.
 * If all are found, it builds a binding that holds the root as a FrameLayout plus one reference
 * per child, so a binding never exists with a null field.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.giphy.sdk.ui.views.GPHMediaView;
import com.giphy.sdk.ui.views.GPHVideoPlayerView;

public final class GphMediaPreviewDialogBinding implements ViewBinding {
    public final ConstraintLayout actionsContainer;
    public final TextView channelName;
    public final ConstraintLayout dialogBody;
    public final ConstraintLayout dialogContainer;
    public final LinearLayout gphActionRemove;
    public final TextView gphActionRemoveText;
    public final LinearLayout gphActionSelect;
    public final TextView gphActionSelectText;
    public final LinearLayout gphActionViewGiphy;
    public final TextView gphActionViewGiphyText;
    public final GPHMediaView mainGif;
    /**
     * Kept private and exposed through getRootView and getRoot. The root is the view passed to
     * bind, cast to FrameLayout, so the layout's top element must be a FrameLayout.
     */
    private final FrameLayout rootView;
    public final ConstraintLayout userAttrContainer;
    public final GPHMediaView userChannelGifAvatar;
    public final ImageView verifiedBadge;
    public final GPHVideoPlayerView videoPlayerView;

    /**
     * Satisfies the ViewBinding contract by returning the same object as getRootView, typed only
     * as View.
     */
    @Override
    public View getRoot() {
        return getRootView();
    }

    /**
     * Private, so bind is the only path that creates a binding, and it passes a non-null argument
     * for every view.
     */
    private GphMediaPreviewDialogBinding(FrameLayout rootView, ConstraintLayout actionsContainer, TextView channelName, ConstraintLayout dialogBody, ConstraintLayout dialogContainer, LinearLayout gphActionRemove, TextView gphActionRemoveText, LinearLayout gphActionSelect, TextView gphActionSelectText, LinearLayout gphActionViewGiphy, TextView gphActionViewGiphyText, GPHMediaView mainGif, ConstraintLayout userAttrContainer, GPHMediaView userChannelGifAvatar, ImageView verifiedBadge, GPHVideoPlayerView videoPlayerView) {
        this.rootView = rootView;
        this.actionsContainer = actionsContainer;
        this.channelName = channelName;
        this.dialogBody = dialogBody;
        this.dialogContainer = dialogContainer;
        this.gphActionRemove = gphActionRemove;
        this.gphActionRemoveText = gphActionRemoveText;
        this.gphActionSelect = gphActionSelect;
        this.gphActionSelectText = gphActionSelectText;
        this.gphActionViewGiphy = gphActionViewGiphy;
        this.gphActionViewGiphyText = gphActionViewGiphyText;
        this.mainGif = mainGif;
        this.userAttrContainer = userAttrContainer;
        this.userChannelGifAvatar = userChannelGifAvatar;
        this.verifiedBadge = verifiedBadge;
        this.videoPlayerView = videoPlayerView;
    }

    public FrameLayout getRootView() {
        return this.rootView;
    }

    /**
     * Inflates with attachToRoot false so LayoutInflater returns the layout's own root rather than
     * the parent; passing a non-null parent still lets the root take layout params from it. When
     * attachToParent is true the root is added to the parent by hand, so parent must then be
     * non-null or addView throws. Either way, the root is then bound.
     */
    public static GphMediaPreviewDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.gph_media_preview_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * view must be the root of this layout: each child is found with findViewById beneath it, and
     * the final cast to FrameLayout fails on any other root type.
     */
    public static GphMediaPreviewDialogBinding bind(View view) {
        // id always holds the id being looked up, so when a lookup fails the exception can name
        // that exact view.
        int id = R.id.actionsContainer;
        ConstraintLayout actionsContainer = (ConstraintLayout) view.findViewById(id);
        if (actionsContainer != null) {
            id = R.id.channelName;
            TextView channelName = (TextView) view.findViewById(id);
            if (channelName != null) {
                id = R.id.dialog_body;
                ConstraintLayout dialogBody = (ConstraintLayout) view.findViewById(id);
                if (dialogBody != null) {
                    id = R.id.dialog_container;
                    ConstraintLayout dialogContainer = (ConstraintLayout) view.findViewById(id);
                    if (dialogContainer != null) {
                        id = R.id.gphActionMore;
                        LinearLayout gphActionMore = (LinearLayout) view.findViewById(id);
                        if (gphActionMore != null) {
                            id = R.id.gphActionRemove;
                            LinearLayout gphActionRemove = (LinearLayout) view.findViewById(id);
                            if (gphActionRemove != null) {
                                id = R.id.gphActionRemoveText;
                                TextView gphActionRemoveText = (TextView) view.findViewById(id);
                                if (gphActionRemoveText != null) {
                                    id = R.id.gphActionSelect;
                                    LinearLayout gphActionSelect = (LinearLayout) view.findViewById(id);
                                    if (gphActionSelect != null) {
                                        id = R.id.gphActionSelectText;
                                        TextView gphActionSelectText = (TextView) view.findViewById(id);
                                        if (gphActionSelectText != null) {
                                            id = R.id.gphActionViewGiphy;
                                            LinearLayout gphActionViewGiphy = (LinearLayout) view.findViewById(id);
                                            if (gphActionViewGiphy != null) {
                                                id = R.id.gphActionViewGiphyText;
                                                TextView gphActionViewGiphyText = (TextView) view.findViewById(id);
                                                if (gphActionViewGiphyText != null) {
                                                    id = R.id.mainGif;
                                                    GPHMediaView mainGif = (GPHMediaView) view.findViewById(id);
                                                    if (mainGif != null) {
                                                        id = R.id.userAttrContainer;
                                                        ConstraintLayout userAttrContainer = (ConstraintLayout) view.findViewById(id);
                                                        if (userAttrContainer != null) {
                                                            id = R.id.userChannelGifAvatar;
                                                            GPHMediaView userChannelGifAvatar = (GPHMediaView) view.findViewById(id);
                                                            if (userChannelGifAvatar != null) {
                                                                id = R.id.verifiedBadge;
                                                                ImageView verifiedBadge = (ImageView) view.findViewById(id);
                                                                if (verifiedBadge != null) {
                                                                    id = R.id.videoPlayerView;
                                                                    GPHVideoPlayerView videoPlayerView = (GPHVideoPlayerView) view.findViewById(id);
                                                                    if (videoPlayerView != null) {
                                                                        // Reached only when all lookups succeeded, which is
                                                                        // the single success path; every other branch falls
                                                                        // through to the throw.
                                                                        return new GphMediaPreviewDialogBinding((FrameLayout) view, actionsContainer, channelName, dialogBody, dialogContainer, gphActionRemove, gphActionRemoveText, gphActionSelect, gphActionSelectText, gphActionViewGiphy, gphActionViewGiphyText, mainGif, userAttrContainer, userChannelGifAvatar, verifiedBadge, videoPlayerView);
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
        // id is the id of the first lookup that returned null, e.g. if channelName is missing the
        // message names R.id.channelName, because the search stops there before id is reassigned.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
