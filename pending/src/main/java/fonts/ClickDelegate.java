/*
 * Forwards every click on any view to BindingAdapters.dispatchClick with the handler given at
 * construction.
 */
package fonts;

import android.view.View;

public final class ClickDelegate implements android.view.View.OnClickListener {

    public final ClickHandler handler;

    public ClickDelegate(ClickHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        BindingAdapters.dispatchClick(this.handler);
    }
}
