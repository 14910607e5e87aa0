/*
 * Abstract data binding that exposes the bot message layout's views as public final fields. The
 * constructor sets each field once, from views that its subclass has looked up.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garmeza.design.button.D11Button;
import com.garmeza.design.textview.D11TextView;

/** A bot message's binding (in no file: written from its impl, o.BotMessageBindingImpl): its text, type, close and launch views. */
public abstract class BotMessageBinding extends ViewDataBinding {
    public final D11TextView messageText;
    public final ImageView closeButton;
    public final LinearLayout rootLayout;
    public final D11Button launchBotButton;
    public final D11TextView typeText;

    protected BotMessageBinding(DataBindingComponent component, View root, int localFieldCount,
            D11TextView messageText, ImageView closeButton, LinearLayout rootLayout, D11Button launchBotButton,
            D11TextView typeText) {
        // The superclass gets the component, the root and the local field count first. The view
        // fields are assigned after it returns.
        super(component, root, localFieldCount);
        this.messageText = messageText;
        this.closeButton = closeButton;
        this.rootLayout = rootLayout;
        this.launchBotButton = launchBotButton;
        this.typeText = typeText;
    }
}
