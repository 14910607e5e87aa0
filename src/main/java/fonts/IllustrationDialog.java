package fonts;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog with an illustration, a title, a message, two buttons and a close mark. Each button
 * closes it and tells the listener which one was pressed.
 */
public class IllustrationDialog extends Dialog {

    public interface Listener {
        void onPositiveButtonClicked();

        void onNegativeButtonClicked();

        void onCrossButtonClicked();
    }

    /** A cancelable one (the social components' and the chat window's confirmations). */
    public IllustrationDialog(Context context, Listener listener, String title, String message, String positive,
                              String negative, String subtitle, Integer illustration) {
        this(context, listener, title, message, positive, negative, subtitle, illustration, true);
    }

    /**
     * subtitle: a line under the title, none when null; illustration: a drawable, none when null.
     */
    public IllustrationDialog(Context activity, Listener listener, String title, String message, String positive,
                              String negative, String subtitle, Integer illustration, boolean cancelable) {
        super(activity);
        setCancelable(cancelable);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView cross = ActionDialog.addText(content, "\u2715");
        cross.setOnClickListener(v -> {
            dismiss();
            listener.onCrossButtonClicked();
        });
        if (illustration != null) {
            ImageView image = new ImageView(activity);
            image.setImageResource(illustration);
            content.addView(image);
        }
        ActionDialog.addText(content, title);
        if (subtitle != null) {
            ActionDialog.addText(content, subtitle);
        }
        ActionDialog.addText(content, message);
        ActionDialog.addButton(this, content, positive, listener::onPositiveButtonClicked);
        ActionDialog.addButton(this, content, negative, listener::onNegativeButtonClicked);
        setContentView(content);
    }
}
