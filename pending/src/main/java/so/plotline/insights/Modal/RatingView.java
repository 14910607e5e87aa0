/*
 * Builds one rating question of a modal flow as a view: it takes the question at position from the
 * list, inflates the rating layout and colors it through ColorUtils, shows the optional image and
 * description, fills a progress bar, and adds one tappable cell per option labeled with that
 * option's "smiley" string. A tap reaches highlightOption through onOptionClicked, which latches
 * optionSelected, outlines the cell and, 500 ms later, submits the option index through
 * ModalStyle.showScreen with false. onCloseClicked calls showScreen for the same question with
 * true and an empty response list.
 */
package so.plotline.insights.Modal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import fonts.ColorUtils;
import fonts.CloseClickListener;
import fonts.ModalStyle;
import fonts.OptionClickListener;
import fonts.R;
import fonts.RatingQuestion;
import o.ViewUtils2;

import org.json.JSONException;
import org.json.JSONObject;

public class RatingView extends LinearLayout {

    /**
     * Taken from ratingQuestions at position; submitOption and reshowRating send its id, and both
     * the constructor and highlightOption read its option count to pick the end-cell shapes.
     */
    public RatingQuestion question;

    /**
     * Set by the first highlightOption call and cleared nowhere in this class, so each RatingView
     * submits at most one option.
     */
    private boolean optionSelected;

    /**
     * position must be a valid index into ratingQuestions, or get throws IndexOutOfBoundsException
     * before any view is built; it is also passed unchanged to the close and option listeners.
     */
    public RatingView(final Context context, final Integer position, final List<RatingQuestion> ratingQuestions, final ModalStyle style, final Boolean badgeEnabled) {
        super(context);

        question = ratingQuestions.get(position);

        inflate(getContext(), R.Layouts.plotline_rating_layout, this);

        LinearLayout layout = (LinearLayout)findViewById(R.Ids.rating_layout);
        layout.setBackgroundColor(ColorUtils.resolveColor(getContext(), ColorUtils.backgroundColor, R.Colors.plotline_background));

        ImageView modalCloseButton = (ImageView) findViewById(R.Ids.close_button);
        modalCloseButton.setOnClickListener(new CloseClickListener(this, style, position));

        int descriptionColor = ColorUtils.resolveColor(getContext(), ColorUtils.descriptionColor, R.Colors.plotline_description);
        // The close icon is tinted with the description color, which is reused below for the
        // description text and the badge text.
        Drawable drawable = ColorUtils.tintDrawable(getContext(), R.Drawables.plotline_ic_close, descriptionColor);
        modalCloseButton.setImageDrawable(drawable);

        final ImageView imageView = (ImageView) findViewById(R.Ids.question_image);

        if (this.question.imageUrl == null || this.question.imageUrl.isEmpty()) {
            imageView.setVisibility(View.GONE);
        }
        else {
            // Only a positive scaled width is written into the existing layout params; zero or a
            // negative value keeps the width from the inflated layout.
            int intWidth = (int) ViewUtils2.scaleToPx(this.question.imageWidth);
            if (intWidth > 0) {
                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                params.width = intWidth;
            }

            ViewUtils2.loadImage(this.question.imageUrl, context, imageView);
            imageView.setVisibility(View.VISIBLE);
        }

        TextView titleText = (TextView) findViewById(R.Ids.question_text);
        titleText.setTextColor(ColorUtils.resolveColor(getContext(), ColorUtils.titleColor, R.Colors.plotline_title));
        titleText.setText(this.question.questionText);

        TextView descriptionText = (TextView) findViewById(R.Ids.description_text);
        descriptionText.setTextColor(descriptionColor);
        // Only an exactly empty string hides the description, so text made only of spaces is still
        // shown.
        if(this.question.description.equals("")){
            descriptionText.setVisibility(View.GONE);
        } else {
            descriptionText.setText(this.question.description);
        }

        ProgressBar progressBar = (ProgressBar) findViewById(R.Ids.progressbar);
        // set progress values
        int progressFilledColor = ColorUtils.resolveColor(getContext(), ColorUtils.progressValueColor, R.Colors.plotline_progress_value);
        int progressEmptyColor = ColorUtils.resolveColor(getContext(), ColorUtils.progressBackgroundColor, R.Colors.plotline_progress_background);
        ColorUtils.setProgressColor(progressBar, progressFilledColor);
        ColorUtils.setProgressBackgroundColor(progressBar, progressEmptyColor);
        // The denominator has one more step than there are questions, so even the last question
        // stays below 100: with 3 questions, position 0 gives 100 / 4 = 25 and position 2 gives
        // 300 / 4 = 75, with fractions truncated.
        progressBar.setProgress((int) (((position + 1) * 100) / (ratingQuestions.size() + 1)));

        // optional badge text
        TextView plotline = (TextView)findViewById(R.Ids.plotline);
        plotline.setTextColor(descriptionColor);

        if (badgeEnabled) {
            plotline.setVisibility(View.GONE);
        }

        LinearLayout ratingsLayout = (LinearLayout)findViewById(R.Ids.ll_ratings);
        // hide the rating label
        LinearLayout ll_label = findViewById(R.Ids.ll_label);
        ll_label.setVisibility(View.GONE);
        // rating smileys
        ArrayList<String> ratingSmileys = new ArrayList<String>();
        // The build loop below reads ratingSmileys by option index, so every option needs a string
        // "smiley". A parse failure here is logged and leaves an empty string in its place.
        for (int i = 0 ; i < this.question.options.length();i++) {
            try {
                JSONObject curOption = this.question.options.getJSONObject(i);
                String smiley = curOption.getString("smiley");
                ratingSmileys.add(smiley);
            } catch (JSONException e) {
                e.printStackTrace();
                ratingSmileys.add("");
            }
        }
        // rating option colors
        int ratingTextColor = ColorUtils.resolveColor(getContext(), ColorUtils.optionTextColor, R.Colors.plotline_option_text);
        int ratingBorderColor = ColorUtils.resolveColor(getContext(), ColorUtils.optionBorderColor, R.Colors.plotline_option_border);
        int ratingBgColor = ColorUtils.resolveColor(getContext(), ColorUtils.optionBackgroundColor, R.Colors.plotline_option_background);
        // add rating layout options

        final float scale = context.getResources().getDisplayMetrics().density;
        // Converts 60 dp to whole pixels, rounding to nearest: at density 1.5, 60 * 1.5 + 0.5 =
        // 90.5 truncates to 90 px.
        int ratingHeight =  (int) (60 * scale + 0.5f); /* pixels for 60 dp */
        // Cells are added in option order, so a cell's index is the option index it later submits;
        // ratingSmileys.get(i) has an entry because the loop above adds one per option, on success
        // or failure.
        for (int i = 0; i < this.question.options.length(); i++) {
            TextView ratingField = new TextView(context);
            // WRAP_CONTENT with weight 1 gives each cell an equal share of the row's leftover
            // width, while the height stays fixed.
            ratingField.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ratingHeight, 1.0f));
            ratingField.setText(ratingSmileys.get(i));
            ratingField.setGravity(Gravity.CENTER);
            ratingField.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
            ratingField.setTextColor(ratingTextColor);

            // The first cell gets the left-end background, the last the right-end one and the rest
            // the middle one; with a single option, i == 0 matches first, so it gets only the
            // left-end shape.
            if (i == 0) {
                ratingField.setBackground(ColorUtils.createRatingBackground(getContext(), R.Drawables.plotline_ratingitemleftbg, ratingBorderColor, 1, ratingBgColor));
            }
            else if (i == this.question.options.length() - 1) {
                ratingField.setBackground(ColorUtils.createRatingBackground(getContext(), R.Drawables.plotline_ratingitemrightbg, ratingBorderColor, 1, ratingBgColor));
            }
            else {
                ratingField.setBackground(ColorUtils.createRatingBackground(getContext(), R.Drawables.plotline_ratingitembg, ratingBorderColor, 1, ratingBgColor));
            }

            final int curIdx = i;
            ratingField.setOnClickListener(new OptionClickListener(this, curIdx, (TextView)ratingField, ratingTextColor, ratingBgColor, style, position));
            ratingsLayout.addView(ratingField);
        }
    }

    /**
     * Redraws the tapped cell with the selected variant of the same end shape the constructor
     * chose, bordered in the option text color instead of the border color, and then schedules
     * submitOption.
     */
    private void highlightOption(final int optionIndex, final TextView optionView, final int ratingTextColor, final int ratingBgColor,
                                final ModalStyle style, final Integer position) {

        if (optionSelected) {
            return;
        }
        optionSelected = true;

        // the selected option is outlined in the option text color
        if(optionIndex == 0) {
            optionView.setBackground(ColorUtils.createRatingBackground(getContext(), R.Drawables.plotline_ratingitemleftbgselected, ratingTextColor, 1, ratingBgColor));
        }
        else if(optionIndex == this.question.options.length() - 1) {
            optionView.setBackground(ColorUtils.createRatingBackground(getContext(), R.Drawables.plotline_ratingitemrightbgselected, ratingTextColor, 1, ratingBgColor));
        }
        else {
            optionView.setBackground(ColorUtils.createRatingBackground(getContext(), R.Drawables.plotline_ratingitembgselected, ratingTextColor, 1, ratingBgColor));
        }

        // Handler() binds to the calling thread's Looper. Only the first tap schedules a submission;
        // later taps are ignored.
        new Handler().postDelayed(() -> submitOption(optionIndex, style, position), 500);
    }

    /**
     * The option index becomes the single entry of the response list as a decimal string, so the
     * third cell sends ["2"].
     */
    private void submitOption(int optionIndex, ModalStyle style, final Integer position) {
        List<String> responseValues = new ArrayList<String>();
        responseValues.add(String.valueOf(optionIndex));
        style.showScreen(question.id, position, false, responseValues);
    }

    /**
     * Sends the same question and position with true and no response values, so no option goes
     * with it.
     */
    private void reshowRating(ModalStyle style, Integer position) {
        style.showScreen(question.id, position, true, new ArrayList<>());
    }

    /**
     * Static entry point that forwards to the private highlightOption, letting code outside the
     * class act on a given view.
     */
    public static void onOptionClicked(RatingView view, int optionIndex, TextView optionView, int ratingTextColor, int ratingBgColor,
                                       ModalStyle style, Integer position) {
        view.highlightOption(optionIndex, optionView, ratingTextColor, ratingBgColor, style, position);
    }

    /**
     * Forwards to the private reshowRating without checking or setting optionSelected, so it still
     * runs after an option has been chosen.
     */
    public static void onCloseClicked(RatingView view, ModalStyle style, Integer position) {
        view.reshowRating(style, position);
    }
}
