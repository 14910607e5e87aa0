/*
 * Base for helpers bound to a TextInputLayout: the constructor captures the layout, its context,
 * the button returned by ag$a() and an icon id, and subclasses supply initialize. By default every
 * box mode is accepted, the icon is not checkable and visibility changes are ignored.
 */
package o;

import android.content.Context;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class TextFieldHelper {

    Context context;
    TextInputLayout textInputLayout;
    final int iconId;
    CheckableImageButton endIconView;

    public abstract void initialize();

    public boolean supportsBoxMode(int i) {
        return true;
    }

    TextFieldHelper(TextInputLayout textInputLayout, int i) {
        this.textInputLayout = textInputLayout;
        this.context = textInputLayout.getContext();
        this.endIconView = textInputLayout.ag$a();
        this.iconId = i;
    }

    public boolean isIconCheckable() {
        return false;
    }

    public void onVisibilityChanged(boolean z) {
    }
}
