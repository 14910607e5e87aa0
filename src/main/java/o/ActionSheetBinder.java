/*
 * Adapts the common.ModalQuestionInterface callback into a static PlotlineModalDialog.handleAction
 * call. The dialog, content LinearLayout and NestedScrollView captured at construction go with
 * each response's number, flag and item list.
 */
package o;

import android.widget.LinearLayout;

import java.util.List;

public final class ActionSheetBinder implements common.ModalQuestionInterface {
    /**
     * Public final fields, so every response goes to the same three objects.
     */
    public final PlotlineModalDialog presenter;
    public final LinearLayout contentLayout;
    public final androidx.core.widget.NestedScrollView layout;

    public ActionSheetBinder(PlotlineModalDialog presenter, LinearLayout contentLayout, androidx.core.widget.NestedScrollView layout) {
        super();
        this.presenter = presenter;
        this.contentLayout = contentLayout;
        this.layout = layout;
    }

    @Override // common.ModalQuestionInterface
    public final void onQuestionResponse(String text, Integer number, Boolean flag, List items) {
        // the text argument is not passed on
        PlotlineModalDialog.handleAction(this.presenter, this.contentLayout, this.layout, number, flag, items);
    }
}
