/*
 * Builds a prompt screen that has a question, an optional image, an optional description and a
 * single button, but no input of its own. The header, theming and progress calculation follow the
 * same steps as the open-text screen. Closing reports true with an empty list. The button reports
 * false with the fixed answer "SUBMIT", so every completed prompt produces the same response.
 */
package so.plotline.insights.Modal;

import android.content.Context;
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

public class PromptModal extends LinearLayout {
    public AdGroup item;

    /**
     * index must lie within items, or items.get(index) throws; items.size() also feeds the
     * progress value.
     */
    public PromptModal(Context context, Integer index, final List<AdGroup> items, final ModalQuestionInterface modalQuestionInterface, Boolean isPlotlineHidden) {
        super(context);
        this.item = items.get(index);

        // The layout is inflated into this view first so that the findViewById calls below can
        // find its children.
        inflate(getContext(), Layouts.plotline_prompt_layout, this);

        LinearLayout llQuestion = findViewById(Ids.prompt_layout);
        int bgcolor = ThemeHelper.getColor(getContext(),
                ThemeHelper.backgroundColor, Colors.plotline_background);
        llQuestion.setBackgroundColor(bgcolor);

        final ImageView closeButton = this.findViewById(Ids.close_button);
        closeButton.setOnClickListener(v -> onSkip(modalQuestionInterface,
                index));

        // textMedium is shared by the close icon tint, the description text and the branding
        // label.
        final int textMedium = ThemeHelper.getColor(getContext(),
                ThemeHelper.descriptionColor, Colors.plotline_description);
        closeButton.setImageDrawable(ThemeHelper.getTintedDrawable(getContext(),
                Drawables.plotline_ic_close, textMedium));

        // Question Image view
        ImageView questionImage = this.findViewById(Ids.question_image);

        if (item.imageUrl != null && !item.imageUrl.isEmpty()) {
            int minWidth = (int) FileHelper.dpToPx((float) item.imageWidth);
            // A non-positive converted width keeps the width given in the layout file.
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
        // An empty description hides the view instead of showing a blank line.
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

        // Integer division over items.size() + 1: with 4 items, index 3 gives 400 / 5 = 80, so the
        // bar never reaches 100.
        int progress = Integer.valueOf((index + 1) * 100 / (items.size() + 1));
        pbar.setProgress(progress);

        //Plotline
        final TextView plotline = this.findViewById(Ids.plotline);
        plotline.setTextColor(textMedium);
        if (isPlotlineHidden) {
            plotline.setVisibility(GONE);
        }

        final TextView submitButton = this.findViewById(Ids.finish_button);
        int textColor2 = ThemeHelper.getColor(getContext(),
                ThemeHelper.buttonBackgroundColor, Colors.plotline_button_background);
        submitButton.setBackground(ThemeHelper.getTintedDrawable(getContext(),
                Drawables.plotline_button_black, textColor2));
        submitButton.setTextColor(ThemeHelper.getColor(getContext(),
                ThemeHelper.buttonTextColor, Colors.plotline_button_text));
        submitButton.setText(item.buttonText);
        submitButton.setVisibility(VISIBLE);

        // There is no input to read, so the button handler needs only the callback and the index.
        submitButton.setOnClickListener(v -> submitDefault(modalQuestionInterface,
                index));
    }

    private void onSkip(final ModalQuestionInterface modalQuestionInterface, Integer index) {
        modalQuestionInterface.onQuestionResponse(item.questionId, index, true, new ArrayList<String>());
    }

    private void submitDefault(final ModalQuestionInterface modalQuestionInterface, Integer index) {
        List<String> answer = new ArrayList<>();
        // A fixed answer, so the receiver sees "SUBMIT" where another screen would put typed text
        // or a rating.
        String ANSWER = "SUBMIT";
        answer.add(ANSWER);
        modalQuestionInterface.onQuestionResponse(item.questionId, index, false, answer);
    }
}
