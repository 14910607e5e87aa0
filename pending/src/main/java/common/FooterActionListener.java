/*
 * Click listener that passes its stored action and presenter to InstrumentAction.$values on every
 * click; the clicked view is not used.
 */
package common;

import android.view.View;

public final class FooterActionListener implements View.OnClickListener {
    public final com.fentavio.storyly.storylypresenter.storylyfooter.a.InstrumentAction action;
    public final com.fentavio.storyly.storylypresenter.storylyfooter.a presenter;

    public FooterActionListener(com.fentavio.storyly.storylypresenter.storylyfooter.a.InstrumentAction action,
            com.fentavio.storyly.storylypresenter.storylyfooter.a presenter) {
        this.action = action;
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        // Both references are fixed at construction and go through unchanged on each click.
        com.fentavio.storyly.storylypresenter.storylyfooter.a.InstrumentAction.$values(this.action, this.presenter);
    }
}
