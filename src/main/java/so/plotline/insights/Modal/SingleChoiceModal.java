/*
 * Builds a single-choice question screen from the question at currentQuestionId, where choosing an
 * option answers at once. It copies the options into optionJsons, inflates the single-correct
 * layout and themes it through ThemeHelper. It adds one SingleChoiceOptionView per option, each
 * with a lambda that submits an id. There is no finish button: responses go to onQuestionResponse
 * as a one-item list from an option, or as an empty list with the flag true from the close button.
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
import common.ThemeHelper;
import o.PlotlineResourceIds;
import common.ModalQuestionInterface;
import o.AdGroup;

import org.json.JSONException;
import org.json.JSONObject;

import so.plotline.insights.OptionModals.SingleChoiceOptionView;

public class SingleChoiceModal extends LinearLayout {
    public AdGroup question;
    public List<JSONObject> optionJsons;

    public SingleChoiceModal(Context context, Integer currentQuestionId, List<AdGroup> questions, ModalQuestionInterface cb, Boolean hideBranding) {
        super(context);

        this.question = questions.get(currentQuestionId);
        this.optionJsons = new ArrayList<>();
        // Entries that are not JSON objects are logged and skipped.
        for (int i = 0; i < this.question.options.length(); i++) {
            try {
                this.optionJsons.add(this.question.options.getJSONObject(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        inflate(getContext(), PlotlineResourceIds.Layouts.plotline_multi_choice_single_correct_layout, this);

        LinearLayout modalLayout = findViewById(PlotlineResourceIds.Ids.plotline_multi_choice_single_correct_layout);
        modalLayout.setBackgroundColor(ThemeHelper.getColor(getContext(),ThemeHelper.backgroundColor, PlotlineResourceIds.Colors.plotline_background));

        ImageView closeButton = findViewById(PlotlineResourceIds.Ids.close_button);
        // Routes through the static overload; the question index is fixed when the modal is built.
        closeButton.setOnClickListener(v -> submitEmpty(this, cb, currentQuestionId));
        int color2 = ThemeHelper.getColor(getContext(),ThemeHelper.descriptionColor,PlotlineResourceIds.Colors.plotline_description);
        closeButton.setImageDrawable(ThemeHelper.getTintedDrawable(getContext(),PlotlineResourceIds.Drawables.plotline_ic_close,color2));

        ImageView questionImageView = findViewById(PlotlineResourceIds.Ids.question_image);
        final String imageUrl = question.imageUrl;
        if (imageUrl != null && !imageUrl.isEmpty()) {
            // A non-positive converted width leaves the layout's width unchanged.
            int questionWidth = (int) FileHelper.dpToPx(question.imageWidth);
            if (questionWidth > 0) {
                questionImageView.getLayoutParams().width = questionWidth;
            }
            FileHelper.loadImage(question.imageUrl, context, questionImageView);
            questionImageView.setVisibility(VISIBLE);
        } else {
            questionImageView.setVisibility(GONE);
        }

        LinearLayout optionLayout = findViewById(PlotlineResourceIds.Ids.options_layout);

        TextView questionText = findViewById(PlotlineResourceIds.Ids.question_text);
        int color = ThemeHelper.getColor(getContext(),ThemeHelper.titleColor,PlotlineResourceIds.Colors.plotline_title);
        questionText.setTextColor(color);
        questionText.setText(question.questionText);
        TextView questionDescription = findViewById(PlotlineResourceIds.Ids.description_text);
        questionDescription.setTextColor(color2);
        if (question.description.equals("")) {
            questionDescription.setVisibility(GONE);
        } else {
            questionDescription.setText(question.description);
        }

        TextView plotlineTextView = findViewById(PlotlineResourceIds.Ids.plotline);
        plotlineTextView.setTextColor(color2);
        if (hideBranding) {
            plotlineTextView.setVisibility(GONE);
        }

        for (JSONObject option: optionJsons) {
            try {
                // A missing or JSON-null icon yields an empty URL and size 0. An option missing
                // optionId or optionText, or an icon missing url or size, is left out.
                JSONObject optionIcon = option.has("icon") && !option.isNull("icon") ? option.getJSONObject("icon") : null;
                String optionIconUrl = optionIcon != null ? optionIcon.getString("url") : "";
                int optionIconSize = optionIcon != null ? optionIcon.getInt("size") : 0;
                // The lambda receives an option id and submits it straight away as the sole
                // answer.
                optionLayout.addView(new SingleChoiceOptionView(context, option.getString("optionId"), option.getString("optionText"), optionIconUrl, optionIconSize, (String optId) -> {
                    submitSingle(cb, currentQuestionId, optId);
                }));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        ProgressBar progressBar = findViewById(PlotlineResourceIds.Ids.progressbar);
        int progressValue = ThemeHelper.getColor(getContext(),ThemeHelper.progressValueColor,PlotlineResourceIds.Colors.plotline_progress_value);
        int progressBackground = ThemeHelper.getColor(getContext(),ThemeHelper.progressBackgroundColor,PlotlineResourceIds.Colors.plotline_progress_background);
        ThemeHelper.setProgressColor(progressBar, progressValue);
        ThemeHelper.setProgressBackgroundColor(progressBar, progressBackground);
        // Integer division rounds down, with one step beyond the questions. Example: index 0 of 3
        // questions gives 100/4 = 25.
        progressBar.setProgress(Integer.valueOf((currentQuestionId + 1) * 100 / (questions.size() + 1)).intValue());

    }

    private void submitEmpty(ModalQuestionInterface ModalQuestionInterface, Integer currentQuestionId) {
        ModalQuestionInterface.onQuestionResponse(this.question.questionId, currentQuestionId, true, new ArrayList<String>());
    }

    /**
     * Wraps the chosen id in a one-element list with the flag false, the same list shape the close
     * path sends empty.
     */
    private void submitSingle(ModalQuestionInterface cb, Integer currentQuestionId, String id) {
        List<String> ids = new ArrayList<>();
        ids.add(id);
        cb.onQuestionResponse(this.question.questionId, currentQuestionId, false, ids);
    }

    /**
     * Static entry point used by the close button's lambda; forwards to the instance method.
     */
    public static void submitEmpty(SingleChoiceModal singleChoiceModal, ModalQuestionInterface ModalQuestionInterface, Integer num) {
        singleChoiceModal.submitEmpty(ModalQuestionInterface,num);
    }
}
