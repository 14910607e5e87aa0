/*
 * Binds an inflated layout to typed view references. inflate builds the view tree and passes it to
 * bind, which looks up the required children by id. bind throws NullPointerException naming the
 * first missing one. Only the root ConstraintLayout and the GifView are kept in the binding.
 */
package fonts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.giphy.sdk.ui.views.GifView;

public final class GphSmartVideoPreviewItemBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final GifView gifView;

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return rootLayout();
    }

    private GphSmartVideoPreviewItemBinding(ConstraintLayout rootView, GifView gifView) {
        this.rootView = rootView;
        this.gifView = gifView;
    }

    public ConstraintLayout rootLayout() {
        return this.rootView;
    }

    /**
     * Inflates with attachToRoot false, so viewGroup only supplies layout params, then adds the
     * view itself when attachToParent is set; viewGroup must be non-null in that case.
     */
    public static GphSmartVideoPreviewItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View viewInflate = layoutInflater.inflate(R.layout.gph_smart_video_preview_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public static GphSmartVideoPreviewItemBinding bind(View view) {
        // i holds the id being checked so the exception can name it. gifView is checked first, so
        // when both views are missing the message names gifView.
        int i = R.id.gifView;
        GifView gifView = (GifView) view.findViewById(i);
        if (gifView != null) {
            // The root view must itself be a ConstraintLayout, or this cast throws
            // ClassCastException.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            // The sound icon is not kept, but the layout must contain it.
            if (((ImageView) view.findViewById(R.id.soundIcon)) != null) {
                return new GphSmartVideoPreviewItemBinding(constraintLayout, gifView);
            }
            i = R.id.soundIcon;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
