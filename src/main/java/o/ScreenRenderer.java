/*
 * Builds a modal view for one entry of a screen list, chosen by that entry's questionType string.
 * Whichever modal it builds gets the same context, index, whole list, callback and branding flag.
 * An unmatched type, like the no-argument constructor, leaves the view null, so getView callers
 * must handle null.
 */
package o;

import android.content.Context;
import android.view.View;

import java.util.List;

import common.ModalQuestionInterface;
import so.plotline.insights.Modal.MultiChoiceModal;
import so.plotline.insights.Modal.OpenTextModal;
import so.plotline.insights.Modal.PromptModal;
import so.plotline.insights.Modal.RatingModal;
import so.plotline.insights.Modal.SingleChoiceModal;

/** The view of a study's screen by its type; none for a type it doesn't know. */
public class ScreenRenderer {
    private final View view;

    public ScreenRenderer() {
        view = null;
    }

    public ScreenRenderer(Context context, int index, List<AdGroup> screens, ModalQuestionInterface callback, Boolean hideBranding) {
        // An index outside the list throws from get before any view is built. A null questionType
        // throws a NullPointerException from the string switch.
        switch (screens.get(index).questionType) {
            case "RATING":
                view = new RatingModal(context, index, screens, callback, hideBranding);
                break;
            case "MCQ_SINGLE_CHOICE":
                view = new SingleChoiceModal(context, index, screens, callback, hideBranding);
                break;
            case "MCQ_MULTIPLE_CHOICE":
                view = new MultiChoiceModal(context, index, screens, callback, hideBranding);
                break;
            case "OPEN_TEXT":
                view = new OpenTextModal(context, index, screens, callback, hideBranding);
                break;
            case "PROMPT":
                view = new PromptModal(context, index, screens, callback, hideBranding);
                break;
            default:
                view = null;
        }
    }

    public View getView() {
        return view;
    }
}
