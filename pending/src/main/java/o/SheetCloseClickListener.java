/*
 * Forwards every click on the attached view to the static TokenisationBottomSheet.handleClick,
 * passing the sheet captured at construction.
 */
package o;

import android.view.View;

import com.alralin.ui.bottomsheets.TokenisationBottomSheet;

public final class SheetCloseClickListener implements View.OnClickListener {
    public final TokenisationBottomSheet sheet;

    public SheetCloseClickListener(TokenisationBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View v) {
        TokenisationBottomSheet.handleClick(this.sheet);
    }
}
