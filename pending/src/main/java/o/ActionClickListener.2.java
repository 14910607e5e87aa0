/*
 * Dialog button listener that ignores which dialog and button fired it and hands its stored
 * DialogAction to the shared ActionRunner instance.
 */
package o;

import android.content.DialogInterface;

public final class ActionClickListener implements DialogInterface.OnClickListener {
    public final DialogAction column;

    public ActionClickListener(DialogAction column) {
        this.column = column;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ActionRunner.INSTANCE.run(this.column);
    }
}
