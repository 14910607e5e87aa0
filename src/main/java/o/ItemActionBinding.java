/*
 * Abstract binding base that holds five views of an item-action layout in public final fields. The
 * constructor sets them once, so subclasses and callers reach the views directly.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.garmeza.design.button.D11Button;
import com.garmeza.design.textview.D11TextView;

public abstract class ItemActionBinding extends ViewDataBinding {

    /**
     * Arguments arrive in a different order from the field declarations: title, icon, container,
     * button, subtitle.
     */
    protected ItemActionBinding(Object object, View view, int n, D11TextView d11TextView, ImageView imageView, LinearLayout linearLayout, D11Button d11Button, D11TextView d11TextView2) {
        super(object, view, n);
        this.titleText = d11TextView;
        this.icon = imageView;
        this.container = linearLayout;
        this.actionButton = d11Button;
        this.subtitleText = d11TextView2;
    }

    public final LinearLayout container;
    public final D11Button actionButton;
    public final ImageView icon;
    public final D11TextView subtitleText;
    public final D11TextView titleText;
}
