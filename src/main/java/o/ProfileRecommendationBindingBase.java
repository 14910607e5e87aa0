/*
 * Keeps the card's four views, passed in by a subclass through the protected constructor and fixed
 * once set, plus the item they show.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

/** The suggested people card's binding base (in no file): its views and its item (variable obj). */
public abstract class ProfileRecommendationBindingBase extends ViewDataBinding {
    public final ImageView userTypeIcon;
    public final CircularImageView profileImage;
    public final D11TextView subtitleText;
    public final D11TextView titleText;
    /**
     * The bound item is protected and not final, so a subclass sets it after construction; it
     * stays null until then.
     */
    protected ProfileRecommendationItem offsetData;

    protected ProfileRecommendationBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView userTypeIcon,
            CircularImageView profileImage, D11TextView subtitleText, D11TextView titleText) {
        // The binding component, root view and local field count go to ViewDataBinding unchanged.
        super(bindingComponent, root, localFieldCount);
        this.userTypeIcon = userTypeIcon;
        this.profileImage = profileImage;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
