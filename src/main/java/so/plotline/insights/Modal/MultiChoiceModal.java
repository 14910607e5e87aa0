/*
 * Builds a multiple-choice question screen, with any number of options selectable, from the
 * question at currentQuestionId. The constructor copies the options into optionJsons and inflates
 * the layout. It themes each part through ThemeHelper with resource colours as fallbacks, and adds
 * one MultiChoiceOptionView per option. Nothing is sent until the user acts: the finish button
 * reports the selected option ids, and the close button reports an empty list with the flag true.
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

import so.plotline.insights.OptionModals.MultiChoiceOptionView;

public class MultiChoiceModal extends LinearLayout {
    public AdGroup question;
    public List<JSONObject> optionJsons;

    public MultiChoiceModal(Context context, Integer currentQuestionId, List<AdGroup> questions, ModalQuestionInterface cb, Boolean hideBranding) {
        super(context);

        // currentQuestionId is a zero-based index into questions and must be in range, or get
        // throws.
        this.question = questions.get(currentQuestionId);
        this.optionJsons = new ArrayList<>();
        // An entry that is not a JSON object is logged and skipped, so optionJsons can be shorter
        // than the option array.
        for (int i = 0; i < this.question.options.length(); i++) {
            try {
                this.optionJsons.add(this.question.options.getJSONObject(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        inflate(getContext(), PlotlineResourceIds.Layouts.plotline_multi_choice_multi_correct_layout, this);
        LinearLayout modalLayout = findViewById(PlotlineResourceIds.Ids.plotline_multi_choice_multi_correct_layout);
        modalLayout.setBackgroundColor(ThemeHelper.getColor(getContext(),ThemeHelper.backgroundColor, PlotlineResourceIds.Colors.plotline_background));

        ImageView closeButton = findViewById(PlotlineResourceIds.Ids.close_button);
        // The lambdas call the static overloads with this; the question index is captured when the
        // modal is built.
        closeButton.setOnClickListener(v -> submitEmpty(this, cb, currentQuestionId));
        int color2 = ThemeHelper.getColor(getContext(),ThemeHelper.descriptionColor,PlotlineResourceIds.Colors.plotline_description);
        closeButton.setImageDrawable(ThemeHelper.getTintedDrawable(getContext(),PlotlineResourceIds.Drawables.plotline_ic_close,color2));

        ImageView questionImageView = findViewById(PlotlineResourceIds.Ids.question_image);
        final String imageUrl = question.imageUrl;
        if (imageUrl != null && !imageUrl.isEmpty()) {
            // The image keeps the layout's own width unless the converted width is positive.
            int questionWidth = (int) FileHelper.dpToPx(question.imageWidth);
            if (questionWidth > 0) {
                questionImageView.getLayoutParams().width = questionWidth;
            }
            FileHelper.loadImage(question.imageUrl, context, questionImageView);
            questionImageView.setVisibility(VISIBLE);
        } else {
            questionImageView.setVisibility(GONE);
        }

        TextView questionText = findViewById(PlotlineResourceIds.Ids.question_text);
        int color = ThemeHelper.getColor(getContext(),ThemeHelper.titleColor,PlotlineResourceIds.Colors.plotline_title);
        questionText.setTextColor(color);
        questionText.setText(question.questionText);
        TextView questionDescription = findViewById(PlotlineResourceIds.Ids.description_text);
        questionDescription.setTextColor(color2);
        // Only an exactly empty description hides the view; any other text is shown.
        if (question.description.equals("")) {
            questionDescription.setVisibility(GONE);
        } else {
            questionDescription.setText(question.description);
        }

        LinearLayout optionLayout = findViewById(PlotlineResourceIds.Ids.options_layout);
        for (JSONObject option: optionJsons) {
            try {
                // The icon is optional: a missing or JSON-null icon gives an empty URL and size 0.
                // An option lacking optionId or optionText, or an icon lacking url or size, throws
                // and is left out.
                JSONObject optionIcon = option.has("icon") && !option.isNull("icon") ? option.getJSONObject("icon") : null;
                String optionIconUrl = optionIcon != null ? optionIcon.getString("url") : "";
                int optionIconSize = optionIcon != null ? optionIcon.getInt("size") : 0;
                optionLayout.addView(new MultiChoiceOptionView(context, option.getString("optionId"), option.getString("optionText"), optionIconUrl, optionIconSize));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        ProgressBar progressBar = findViewById(PlotlineResourceIds.Ids.progressbar);
        int progressValue = ThemeHelper.getColor(getContext(),ThemeHelper.progressValueColor,PlotlineResourceIds.Colors.plotline_progress_value);
        int progressBackground = ThemeHelper.getColor(getContext(),ThemeHelper.progressBackgroundColor,PlotlineResourceIds.Colors.plotline_progress_background);
        ThemeHelper.setProgressColor(progressBar, progressValue);
        ThemeHelper.setProgressBackgroundColor(progressBar, progressBackground);
        // Progress counts one step beyond the questions, and integer division rounds down.
        // Example: index 1 of 4 questions gives 2*100/5 = 40, and the last index, 3, gives 80.
        progressBar.setProgress(Integer.valueOf((currentQuestionId + 1) * 100 / (questions.size() + 1)).intValue());

        TextView plotlineTextView = findViewById(PlotlineResourceIds.Ids.plotline);
        plotlineTextView.setTextColor(color2);
        if (hideBranding) {
            plotlineTextView.setVisibility(GONE);
        }

        TextView finishBtn = findViewById(PlotlineResourceIds.Ids.finish_button);
        int backgroundColor = ThemeHelper.getColor(getContext(),ThemeHelper.buttonBackgroundColor,PlotlineResourceIds.Colors.plotline_button_background);
        finishBtn.setBackground(ThemeHelper.getTintedDrawable(getContext(),PlotlineResourceIds.Drawables.plotline_button_black,backgroundColor));
        finishBtn.setTextColor(ThemeHelper.getColor(getContext(),ThemeHelper.buttonTextColor,PlotlineResourceIds.Colors.plotline_button_text));
        finishBtn.setText(question.buttonText);
        finishBtn.setVisibility(VISIBLE);
        finishBtn.setOnClickListener(v -> submitSelected(this, optionLayout, cb, currentQuestionId));
    }



    /**
     * Reads selection from the views, not from optionJsons, in child order. Every child of
     * optionLayout must be a MultiChoiceOptionView, or the cast throws. With nothing selected it
     * still sends an empty list, with the flag false, which sets it apart from a close.
     */
    private void submitSelected(LinearLayout optionLayout, ModalQuestionInterface ModalQuestionInterface, Integer currentQuestionId) {
        // Gather selected ids
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < optionLayout.getChildCount(); i++) {
            MultiChoiceOptionView optionView = (MultiChoiceOptionView)optionLayout.getChildAt(i);
            if (optionView.isSelected()) {
                ids.add(optionView.getOptionId());
            }
        }

        ModalQuestionInterface.onQuestionResponse(this.question.questionId, currentQuestionId, false, ids);
    }

    private void submitEmpty(ModalQuestionInterface ModalQuestionInterface, Integer currentQuestionId) {
        ModalQuestionInterface.onQuestionResponse(this.question.questionId, currentQuestionId, true, new ArrayList<String>());
    }

    /**
     * Static entry points used by the click lambdas; each forwards to the instance method on the
     * given modal.
     */
    public static void submitSelected(MultiChoiceModal multiChoiceModal, LinearLayout linearLayout, ModalQuestionInterface ModalQuestionInterface, Integer num) {
        multiChoiceModal.submitSelected(linearLayout, ModalQuestionInterface, num);
    }

    public static void submitEmpty(MultiChoiceModal multiChoiceModal, ModalQuestionInterface ModalQuestionInterface, Integer num) {
        multiChoiceModal.submitEmpty(ModalQuestionInterface,num);
    }
}
