/*
 * Click listener that passes its stored action to InstrumentAction.values on each click, ignoring
 * which view was clicked.
 */
package common;

import android.view.View;

public final class FooterCloseListener implements View.OnClickListener {
    public final com.fentavio.storyly.storylypresenter.storylyfooter.a.InstrumentAction action;

    public FooterCloseListener(com.fentavio.storyly.storylypresenter.storylyfooter.a.InstrumentAction action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        com.fentavio.storyly.storylypresenter.storylyfooter.a.InstrumentAction.values(this.action);
    }
}
