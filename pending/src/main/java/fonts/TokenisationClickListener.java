/*
 * Adapts a TokenisationBottomSheet to View.OnClickListener: each click passes the held sheet to
 * the static handleClick, whichever view was clicked.
 */
package fonts;

import android.view.View;

import com.alralin.ui.bottomsheets.TokenisationBottomSheet;

public final class TokenisationClickListener implements View.OnClickListener {
    public final TokenisationBottomSheet sheet;

    public TokenisationClickListener(TokenisationBottomSheet tokenisationBottomSheet) {
        this.sheet = tokenisationBottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TokenisationBottomSheet.handleClick(this.sheet);
    }
}
