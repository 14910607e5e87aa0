/*
 * Binds the views of the gph_user_profile_item layout to typed fields. inflate creates the layout
 * and hands it to bind. bind looks up each required id in turn and builds the binding only when
 * every lookup succeeds; otherwise it throws with the first missing id. The root must be a
 * FrameLayout, and several views are checked for presence but not kept.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.giphy.sdk.ui.views.GifView;

public final class UserProfileItemBinding implements ViewBinding {
    public final GifView bannerImage;
    public final TextView channelName;
    public final ImageButton infoButton;
    /**
     * Held privately and exposed through getRootLayout; getRoot returns the same object typed as
     * View.
     */
    private final FrameLayout rootLayout;
    public final GifView userChannelGifAvatar;
    public final TextView userName;
    public final ImageView verifiedBadge;

    @Override
    public View getRoot() {
        return getRootLayout();
    }

    private UserProfileItemBinding(FrameLayout frameLayout, GifView gifView, TextView textView, ImageButton imageButton, GifView gifView2, TextView textView2, ImageView imageView) {
        this.rootLayout = frameLayout;
        this.bannerImage = gifView;
        this.channelName = textView;
        this.infoButton = imageButton;
        this.userChannelGifAvatar = gifView2;
        this.userName = textView2;
        this.verifiedBadge = imageView;
    }

    public FrameLayout getRootLayout() {
        return this.rootLayout;
    }

    /**
     * Inflates without attaching, then adds the view itself when attachToParent is true, so
     * viewGroup must be non-null in that case; the returned binding wraps the newly inflated root.
     */
    public static UserProfileItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.gph_user_profile_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * id is reassigned before each lookup, so when a check fails it still holds the missing id; a
     * missing bannerImage, for example, leaves id at R.id.bannerImage and the message names that
     * resource.
     */
    public static UserProfileItemBinding bind(View view) {
        int id = R.id.avatarTopGuideline;
        // avatarTopGuideline, channelAvatarContainer, darkOverlay, headerBackground and
        // headerLayout are only checked for presence; their views are not stored.
        if (((Guideline) view.findViewById(id)) != null) {
            id = R.id.bannerImage;
            GifView gifView = (GifView) view.findViewById(id);
            if (gifView != null) {
                id = R.id.channelAvatarContainer;
                if (((FrameLayout) view.findViewById(id)) != null) {
                    id = R.id.channelName;
                    TextView textView = (TextView) view.findViewById(id);
                    if (textView != null) {
                        id = R.id.darkOverlay;
                        if (view.findViewById(id) != null) {
                            id = R.id.headerBackground;
                            if (((FrameLayout) view.findViewById(id)) != null) {
                                id = R.id.headerLayout;
                                if (((ConstraintLayout) view.findViewById(id)) != null) {
                                    id = R.id.infoButton;
                                    ImageButton imageButton = (ImageButton) view.findViewById(id);
                                    if (imageButton != null) {
                                        id = R.id.userChannelGifAvatar;
                                        GifView gifView2 = (GifView) view.findViewById(id);
                                        if (gifView2 != null) {
                                            id = R.id.userName;
                                            TextView textView2 = (TextView) view.findViewById(id);
                                            if (textView2 != null) {
                                                id = R.id.verifiedBadge;
                                                ImageView imageView = (ImageView) view.findViewById(id);
                                                if (imageView != null) {
                                                    // Casts the root itself, so a layout whose root is
                                                    // not a FrameLayout fails here with
                                                    // ClassCastException even when every child exists.
                                                    return new UserProfileItemBinding((FrameLayout) view, gifView, textView, imageButton, gifView2, textView2, imageView);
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
        // Reached only when some lookup returned null; getResourceName turns the id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
