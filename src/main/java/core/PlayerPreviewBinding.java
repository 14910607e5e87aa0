/*
 * Declares the data-binding class for a player preview layout, holding the bound preview-info
 * variable and final references to three of its child views, which a generated subclass supplies.
 */
package core;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.teamselection.teampreivew.PreviewPlayerInfo;
import com.app.dream11.ui.CircularTextView;
import com.app.dream11.ui.TeamPreviewImageView;
import com.garmeza.design.textview.D11TextView;

public abstract class PlayerPreviewBinding extends ViewDataBinding {
    @Bindable
    protected PreviewPlayerInfo previewPlayerInfo;
    public final CircularTextView circularTextView;
    public final D11TextView d11TextView;
    public final TeamPreviewImageView teamPreviewImageView;

    /**
     * The arguments come in a different order from the field declarations: circular text view,
     * then image view, then text view.
     */
    protected PlayerPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, CircularTextView circularTextView2, TeamPreviewImageView teamPreviewImageView2, D11TextView d11TextView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circularTextView = circularTextView2;
        this.teamPreviewImageView = teamPreviewImageView2;
        this.d11TextView = d11TextView2;
    }
}
