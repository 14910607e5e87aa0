package fonts;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog with a picture, a title, a message and one button; the button closes it and calls the
 * listener.
 */
public class ActionDialog extends Dialog {

    public interface OnActionListener {
        void onAction();
    }

    public ActionDialog(Activity activity, OnActionListener listener, String title, String message, String action, int drawable) {
        super(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(activity);
        image.setImageResource(drawable);
        content.addView(image);
        addText(content, title);
        addText(content, message);
        addButton(this, content, action, listener::onAction);
        setContentView(content);
    }

    static TextView addText(LinearLayout content, String text) {
        TextView view = new TextView(content.getContext());
        view.setText(text);
        content.addView(view);
        return view;
    }

    /** A button that closes the dialog, then runs the action. */
    static void addButton(Dialog dialog, LinearLayout content, String text, Runnable action) {
        Button button = new Button(content.getContext());
        button.setText(text);
        button.setOnClickListener(v -> {
            dialog.dismiss();
            action.run();
        });
        content.addView(button);
    }
}
