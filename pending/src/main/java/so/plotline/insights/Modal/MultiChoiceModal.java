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
import o.NotificationCompat$Api15Impl;
import o.copyDurationsUsWithSpaceForAdCount;
import o.createMediaStyle;
import o.getAdGroup;
import o.setMediaSession;

import org.json.JSONException;
import org.json.JSONObject;

import so.plotline.insights.OptionModals.MultiChoiceOptionView;

public class MultiChoiceModal extends LinearLayout {
    public getAdGroup question;
    public List<JSONObject> optionJsons;

    public MultiChoiceModal(Context context, Integer currentQuestionId, List<getAdGroup> questions, createMediaStyle cb, Boolean hideBranding) {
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

        inflate(getContext(), o.Layouts.plotline_multi_choice_multi_correct_layout, this);
        LinearLayout modalLayout = findViewById(o.Ids.plotline_multi_choice_multi_correct_layout);
        modalLayout.setBackgroundColor(MediaSessionManagerImplApi28.valueOf(getContext(),MediaSessionManagerImplApi28.valueOf, copyDurationsUsWithSpaceForAdCount.Colors.plotline_background));

        ImageView closeButton = findViewById(o.Ids.close_button);
        closeButton.setOnClickListener(new NotificationCompat$Api15Impl(this,cb,currentQuestionId));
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

        LinearLayout optionLayout = findViewById(o.Ids.options_layout);
        for (JSONObject option: optionJsons) {
            try {
                JSONObject optionIcon = option.has("icon") && !option.isNull("icon") ? option.getJSONObject("icon") : null;
                String optionIconUrl = optionIcon != null ? optionIcon.getString("url") : "";
                int optionIconSize = optionIcon != null ? optionIcon.getInt("size") : 0;
                optionLayout.addView(new MultiChoiceOptionView(context, option.getString("optionId"), option.getString("optionText"), optionIconUrl, optionIconSize));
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

        TextView plotlineTextView = findViewById(o.Ids.plotline);
        plotlineTextView.setTextColor(color2);
        if (hideBranding) {
            plotlineTextView.setVisibility(GONE);
        }

        TextView finishBtn = findViewById(o.Ids.finish_button);
        int backgroundColor = MediaSessionManagerImplApi28.valueOf(getContext(),MediaSessionManagerImplApi28.toString,copyDurationsUsWithSpaceForAdCount.Colors.plotline_button_background);
        finishBtn.setBackground(MediaSessionManagerImplApi28.InstrumentAction(getContext(),copyDurationsUsWithSpaceForAdCount.valueOf.plotline_button_black,backgroundColor));
        finishBtn.setTextColor(MediaSessionManagerImplApi28.valueOf(getContext(),MediaSessionManagerImplApi28.buttonTextColor,copyDurationsUsWithSpaceForAdCount.Colors.plotline_button_text));
        finishBtn.setText(question.buttonText);
        finishBtn.setVisibility(VISIBLE);
        finishBtn.setOnClickListener(new setMediaSession(this,optionLayout,cb,currentQuestionId));
    }



    private void submitSelected(LinearLayout optionLayout, createMediaStyle createMediaStyle, Integer currentQuestionId) {
        // Gather selected ids
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < optionLayout.getChildCount(); i++) {
            MultiChoiceOptionView optionView = (MultiChoiceOptionView)optionLayout.getChildAt(i);
            if (optionView.isSelected()) {
                ids.add(optionView.getOptionId());
            }
        }

        createMediaStyle.onQuestionAnswered(this.question.questionId, currentQuestionId, false, ids);
    }

    private void submitEmpty(createMediaStyle createMediaStyle, Integer currentQuestionId) {
        createMediaStyle.onQuestionAnswered(this.question.questionId, currentQuestionId, true, new ArrayList<String>());
    }

    public static void submitSelected(MultiChoiceModal multiChoiceModal, LinearLayout linearLayout, createMediaStyle createMediaStyle, Integer num) {
        multiChoiceModal.submitSelected(linearLayout, createMediaStyle, num);
    }

    public static void submitEmpty(MultiChoiceModal multiChoiceModal, createMediaStyle createMediaStyle, Integer num) {
        multiChoiceModal.submitEmpty(createMediaStyle,num);
    }
}
