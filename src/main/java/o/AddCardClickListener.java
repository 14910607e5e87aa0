/*
 * Forwards each click on the view it is attached to into AddCardFragment.onAddCardClicked for the
 * fragment given at construction, ignoring the clicked view.
 */
package o;

import android.view.View;

import com.alralin.ui.card.AddCardFragment;

public final class AddCardClickListener implements View.OnClickListener {
    public final AddCardFragment fragment;

    public AddCardClickListener(AddCardFragment addCardFragment) {
        this.fragment = addCardFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AddCardFragment.onAddCardClicked(this.fragment);
    }
}
