/*
 * Builds one free-text question screen for a question flow from the item at the given index,
 * colouring each view through ThemeHelper with a resource colour as the fallback. The close button
 * and the submit button both report through ModalQuestionInterface.onQuestionResponse with the
 * item's questionId and the same index. Closing sends true with an empty answer list. Submitting
 * sends false with a one-element list holding the typed text. The layout has to be inflated before
 * any findViewById call can find the child views.
 */
package so.plotline.insights.Modal;

import android.content.Context;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import common.FileHelper;
import common.ModalQuestionInterface;
import o.AdGroup;
import o.PlotlineResourceIds.Colors;
import o.PlotlineResourceIds.Drawables;
import o.PlotlineResourceIds.Ids;
import o.PlotlineResourceIds.Layouts;
import common.ThemeHelper;

public class OpenTextModal extends LinearLayout {
    /**
     * The question shown by this screen, taken from items at the constructor's index; both click
     * handlers read its questionId after construction.
     */
    public AdGroup item;

    /**
     * index must lie within items, since items.get(index) throws otherwise; items.size() is also
     * used to place the progress bar.
     */
    public OpenTextModal(Context context, Integer index, final List<AdGroup> items, final ModalQuestionInterface modalQuestionInterface, Boolean isPlotlineHidden) {
        super(context);
        this.item = items.get(index);

        // Inflating attaches the layout's views as children of this view, so it must come before
        // every findViewById below.
        inflate(getContext(), Layouts.plotline_open_text_layout, this);

        LinearLayout llOpenText = findViewById(Ids.open_text_layout);
        int bgcolor = ThemeHelper.getColor(getContext(),
                ThemeHelper.backgroundColor, Colors.plotline_background);
        llOpenText.setBackgroundColor(bgcolor);

        final ImageView closeButton = this.findViewById(Ids.close_button);
        closeButton.setOnClickListener(v -> onSkip(modalQuestionInterface, index));

        // textMedium, the description colour, is reused for the close icon tint, the description
        // text, the branding label and the input hint.
        final int textMedium = ThemeHelper.getColor(getContext(),
                ThemeHelper.descriptionColor, Colors.plotline_description);
        closeButton.setImageDrawable(ThemeHelper.getTintedDrawable(getContext(),
                Drawables.plotline_ic_close, textMedium));

        // Question Image view
        ImageView questionImage = this.findViewById(Ids.question_image);

        // The image view is shown only for a non-null, non-empty URL; otherwise it is GONE and
        // takes no space.
        if (item.imageUrl != null && !item.imageUrl.isEmpty()) {
            int minWidth = (int) FileHelper.dpToPx((float) item.imageWidth);
            // A converted width of zero or less, as when imageWidth is 0, leaves the width from
            // the layout file unchanged.
            if (minWidth > 0) {
                questionImage.getLayoutParams().width = minWidth;
            }
            FileHelper.loadImage(item.imageUrl, context, questionImage);
            questionImage.setVisibility(VISIBLE);
        } else {
            questionImage.setVisibility(GONE);
        }

        // Question Text view
        TextView questionText = this.findViewById(Ids.question_text);
        questionText.setTextColor(ThemeHelper.getColor(getContext(),
                ThemeHelper.titleColor, Colors.plotline_title));
        questionText.setText(item.questionText);

        // Description Text view
        TextView descriptionText = this.findViewById(Ids.description_text);
        descriptionText.setTextColor(textMedium);
        // An empty description hides the view instead of leaving a blank line.
        if (item.description.equals("")) {
            descriptionText.setVisibility(GONE);
        } else {
            descriptionText.setText(item.description);
        }

        // Handle progressbar
        ProgressBar pbar = this.findViewById(Ids.progressbar);

        int color1 = ThemeHelper.getColor(getContext(),
                ThemeHelper.progressValueColor, Colors.plotline_progress_value);
        int color2 = ThemeHelper.getColor(getContext(),
                ThemeHelper.progressBackgroundColor, Colors.plotline_progress_background);

        ThemeHelper.setProgressColor(pbar, color1);
        ThemeHelper.setProgressBackgroundColor(pbar, color2);

        // Dividing by items.size() + 1 with integer division keeps the bar below 100 even on the
        // last question: with 3 items, index 0 gives 100 / 4 = 25 and index 2 gives 300 / 4 = 75.
        int progress = Integer.valueOf((index + 1) * 100 / (items.size() + 1));
        pbar.setProgress(progress);

        //Plotline
        final TextView plotline = this.findViewById(Ids.plotline);
        plotline.setTextColor(textMedium);
        if (isPlotlineHidden) {
            plotline.setVisibility(GONE);
        }

        final EditText editText = this.findViewById(Ids.open_text);
        editText.setHint(item.textPlaceholder);

        final int textLow = ThemeHelper.getColor(getContext(),
                ThemeHelper.optionBorderColor, Colors.plotline_option_border);
        final int textHigh = ThemeHelper.getColor(getContext(),
                ThemeHelper.optionBackgroundColor, Colors.plotline_option_background);
        int textMax = ThemeHelper.getColor(getContext(),
                ThemeHelper.optionTextColor, Colors.plotline_option_text);
        // The input box background is built from the option border and option background theme
        // colours, with 1 as the width argument.
        editText.setBackground(ThemeHelper.getStrokedDrawable(getContext(),
                Drawables.plotline_textbg, textLow, 1, textHigh));
        editText.setHintTextColor(textMedium);
        editText.setTextColor(textMax);

        final TextView submitButton = this.findViewById(Ids.finish_button);
        int textColor2 = ThemeHelper.getColor(getContext(),
                ThemeHelper.buttonBackgroundColor, Colors.plotline_button_background);
        submitButton.setBackground(ThemeHelper.getTintedDrawable(getContext(),
                Drawables.plotline_button_black, textColor2));
        submitButton.setTextColor(ThemeHelper.getColor(getContext(),
                ThemeHelper.buttonTextColor, Colors.plotline_button_text));
        submitButton.setText(item.buttonText);
        submitButton.setVisibility(VISIBLE);
        // editText is captured so its text is read when the button is tapped, not when the screen
        // is built.
        submitButton.setOnClickListener(v -> onSubmit(editText, modalQuestionInterface, index));
    }

    private void onSkip(final ModalQuestionInterface modalQuestionInterface, Integer index) {
        // true marks a skip, and the answer list is empty rather than null.
        modalQuestionInterface.onQuestionResponse(item.questionId, index, true, new ArrayList<String>());
    }

    private void onSubmit(EditText editText, final ModalQuestionInterface modalQuestionInterface, Integer index) {
        List<String> answerList = new ArrayList<>();

        // The text is added as it stands, with no trimming, so submitting an untouched box sends a
        // list holding one empty string.
        answerList.add(editText.getText().toString());

        modalQuestionInterface.onQuestionResponse(item.questionId, index, false, answerList);
    }
}
