package so.plotline.insights.Modal;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import o.FileHelper;
import o.MediaSessionManagerImplApi28;
import o.copyDurationsUsWithSpaceForAdCount;
import o.createMediaStyle;
import o.getAdGroup;
import o.setMediaStyle;

import org.json.JSONException;
import org.json.JSONObject;

import so.plotline.insights.OptionModals.SingleChoiceOptionView;

public class SingleChoiceModal extends LinearLayout {
    public getAdGroup question;
    public List<JSONObject> optionJsons;

    public SingleChoiceModal(Context context, Integer currentQuestionId, List<getAdGroup> questions, createMediaStyle cb, Boolean hideBranding) {
        super(context);

        this.question = questions.get(currentQuestionId);
        this.optionJsons = new ArrayList<>();
        for (int i = 0; i < this.question.values.length(); i++) {
            try {
                this.optionJsons.add(this.question.values.getJSONObject(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        inflate(getContext(), o.Layouts.plotline_multi_choice_single_correct_layout, this);

        LinearLayout modalLayout = findViewById(o.Ids.plotline_multi_choice_single_correct_layout);
        modalLayout.setBackgroundColor(MediaSessionManagerImplApi28.valueOf(getContext(),MediaSessionManagerImplApi28.valueOf, copyDurationsUsWithSpaceForAdCount.Colors.plotline_background));

        ImageView closeButton = findViewById(o.Ids.close_button);
        closeButton.setOnClickListener(new setMediaStyle(this,cb,currentQuestionId));
        int color2 = MediaSessionManagerImplApi28.valueOf(getContext(),MediaSessionManagerImplApi28.Instrument,copyDurationsUsWithSpaceForAdCount.Colors.plotline_description);
        closeButton.setImageDrawable(MediaSessionManagerImplApi28.InstrumentAction(getContext(),copyDurationsUsWithSpaceForAdCount.valueOf.plotline_ic_close,color2));

        ImageView questionImageView = findViewById(o.Ids.question_image);
        final String imageUrl = question.valueOf;
        if (imageUrl != null && !imageUrl.isEmpty()) {
            int questionWidth = (int) FileHelper.dpToPx(question.InstrumentAction);
            if (questionWidth > 0) {
                questionImageView.getLayoutParams().width = questionWidth;
            }
            FileHelper.loadImage(question.valueOf, context, questionImageView);
            questionImageView.setVisibility(VISIBLE);
        } else {
            questionImageView.setVisibility(GONE);
        }

        LinearLayout optionLayout = findViewById(o.Ids.options_layout);

        TextView questionText = findViewById(o.Ids.question_text);
        int color = MediaSessionManagerImplApi28.valueOf(getContext(),MediaSessionManagerImplApi28.values,copyDurationsUsWithSpaceForAdCount.Colors.plotline_title);
        questionText.setTextColor(color);
        questionText.setText(question.toString);
        TextView questionDescription = findViewById(o.Ids.description_text);
        questionDescription.setTextColor(color2);
        if (question.description.equals("")) {
            questionDescription.setVisibility(GONE);
        } else {
            questionDescription.setText(question.description);
        }

        TextView plotlineTextView = findViewById(o.Ids.plotline);
        plotlineTextView.setTextColor(color2);
        if (hideBranding) {
            plotlineTextView.setVisibility(GONE);
        }

        for (JSONObject option: optionJsons) {
            try {
                JSONObject optionIcon = option.has("icon") && !option.isNull("icon") ? option.getJSONObject("icon") : null;
                String optionIconUrl = optionIcon != null ? optionIcon.getString("url") : "";
                int optionIconSize = optionIcon != null ? optionIcon.getInt("size") : 0;
                optionLayout.addView(new SingleChoiceOptionView(context, option.getString("optionId"), option.getString("optionText"), optionIconUrl, optionIconSize, (String optId) -> {
                    submitSingle(cb, currentQuestionId, optId);
                }));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        ProgressBar progressBar = findViewById(o.Ids.progressbar);
        int progressValue = MediaSessionManagerImplApi28.valueOf(getContext(),MediaSessionManagerImplApi28.progressValueColor,copyDurationsUsWithSpaceForAdCount.Colors.plotline_progress_value);
        int progressBackground = MediaSessionManagerImplApi28.valueOf(getContext(),MediaSessionManagerImplApi28.progressBackgroundColor,copyDurationsUsWithSpaceForAdCount.Colors.plotline_progress_background);
        MediaSessionManagerImplApi28.InstrumentAction(progressBar, progressValue);
        MediaSessionManagerImplApi28.setProgressBackgroundColor(progressBar, progressBackground);
        progressBar.setProgress(Integer.valueOf((currentQuestionId + 1) * 100 / (questions.size() + 1)).intValue());

    }

    private void submitEmpty(createMediaStyle createMediaStyle, Integer currentQuestionId) {
        createMediaStyle.onQuestionAnswered(this.question.questionId, currentQuestionId, true, new ArrayList<String>());
    }

    private void submitSingle(createMediaStyle cb, Integer currentQuestionId, String id) {
        List<String> ids = new ArrayList<>();
        ids.add(id);
        cb.onQuestionAnswered(this.question.questionId, currentQuestionId, false, ids);
    }

    public static void submitEmpty(SingleChoiceModal singleChoiceModal, createMediaStyle createMediaStyle, Integer num) {
        singleChoiceModal.submitEmpty(createMediaStyle,num);
    }
}
