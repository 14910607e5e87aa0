/*
 * Adapts an AddCardFragment to View.OnFocusChangeListener: each focus change passes the fragment
 * and the new hasFocus flag to the static handleFocusChange, dropping the view argument.
 */
package fonts;

import android.view.View;

import com.alralin.ui.card.AddCardFragment;

public final class AddCardFocusChangeListener implements View.OnFocusChangeListener {
    public final AddCardFragment fragment;

    public AddCardFocusChangeListener(AddCardFragment addCardFragment) {
        this.fragment = addCardFragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        AddCardFragment.handleFocusChange(this.fragment, hasFocus);
    }
}
