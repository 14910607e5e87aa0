package fonts;

import android.app.Activity;

/**
 * A confirmation sheet (written from the group chat window, which asks with it before an admin change): the
 * illustration dialog with a title, a summary, the two buttons and the close mark, and no picture. Each closes it and
 * tells the listener which one was pressed.
 */
public class AlertDialogSheet extends IllustrationDialog {

    /** The sheet's three choices, as the illustration dialog's. */
    public interface Listener extends IllustrationDialog.Listener {
    }

    public AlertDialogSheet(Activity activity, Listener listener, String title, String summary, String positive,
                            String negative) {
        super(activity, listener, title, summary, positive, negative, null, null, true);
    }
}
