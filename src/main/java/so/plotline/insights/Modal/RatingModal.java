/*
 * Builds a numeric rating question with one tappable cell for each value from scaleRangeStart to
 * scaleRangeEnd inclusive, optional low and high labels, and the same header as the other modal
 * screens. Tapping a cell sets the rated flag and restyles that cell. After 500 ms it sends the
 * value as a one-element string list through onQuestionResponse with false. The close button sends
 * true with an empty list. rated is the only state the cells share, and because of it only the
 * first tap submits. A 0 to 10 scale with isColored set is drawn in three colour bands, using the
 * item's detractor, passive and promoter colours.
 */
package so.plotline.insights.Modal;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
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

public class RatingModal extends LinearLayout {
    public AdGroup item;

    /**
     * Set by the first cell tap and never cleared, so one instance submits at most one rating; the
     * close button does not check it.
     */
    private boolean rated;

    /**
     * index must lie within items; items.size() also sets the progress value.
     */
    public RatingModal(final Context context, Integer index, final List<AdGroup> items, final ModalQuestionInterface modalQuestionInterface, Boolean isPlotlineHidden) {
        super(context);
        this.item = items.get(index);

        inflate(getContext(), Layouts.plotline_rating_layout, this);

        LinearLayout llRating = findViewById(Ids.rating_layout);
        int bgcolor = ThemeHelper.getColor(getContext(),
                ThemeHelper.backgroundColor, Colors.plotline_background);
        llRating.setBackgroundColor(bgcolor);

        final ImageView closeButton = this.findViewById(Ids.close_button);
        closeButton.setOnClickListener(v -> onSkip(modalQuestionInterface, index));

        final int textMedium = ThemeHelper.getColor(getContext(),
                ThemeHelper.descriptionColor, Colors.plotline_description);
        closeButton.setImageDrawable(ThemeHelper.getTintedDrawable(getContext(),
                Drawables.plotline_ic_close, textMedium));

        // Question Image view
        ImageView questionImage = this.findViewById(Ids.question_image);

        if (item.imageUrl != null && !item.imageUrl.isEmpty()) {
            int minWidth = (int) FileHelper.dpToPx((float) item.imageWidth);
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

        // Integer division over items.size() + 1: with 5 items, index 0 gives 100 / 6 = 16.
        int progress = Integer.valueOf((index + 1) * 100 / (items.size() + 1));
        pbar.setProgress(progress);

        //Plotline
        final TextView plotline = this.findViewById(Ids.plotline);
        plotline.setTextColor(textMedium);
        if (isPlotlineHidden) {
            plotline.setVisibility(GONE);
        }

        // Rating options
        LinearLayout llRatings = this.findViewById(Ids.ll_ratings);
        LinearLayout llLabel = this.findViewById(Ids.ll_label);
        TextView lowLabel = this.findViewById(Ids.low_label);
        TextView highLabel = this.findViewById(Ids.high_label);

        // textMax colours the digits and labels; textLow and textHigh go into each cell's drawable
        // and, later, into the selected style.
        final int textMax = ThemeHelper.getColor(getContext(),
                ThemeHelper.optionTextColor, Colors.plotline_option_text);
        final int textLow = ThemeHelper.getColor(getContext(),
                ThemeHelper.optionBorderColor, Colors.plotline_option_border);
        final int textHigh = ThemeHelper.getColor(getContext(),
                ThemeHelper.optionBackgroundColor, Colors.plotline_option_background);

        lowLabel.setTextColor(textMax);
        highLabel.setTextColor(textMax);

        // Both labels must be non-empty; if either one is empty the whole label row is hidden, not
        // just that side.
        if (item.lowLabel.equals("") || item.highLabel.equals("")) {
            llLabel.setVisibility(GONE);
        } else {
            lowLabel.setText(item.lowLabel);
            highLabel.setText(item.highLabel);
        }

        // Converts 60 dp to pixels; adding 0.5f before the int cast rounds to the nearest pixel:
        // density 1.33 gives 79.8 + 0.5 = 80.3, so 80, where truncation alone would give 79.
        int height = (int) (60 * context.getResources().getDisplayMetrics().density + 0.5f);

        // Colour-coded scale, only for a 0 to 10 rating
        boolean isEmojified = false;
        // Both checks are needed: a coloured 1 to 10 scale stays plain.
        if (item.isColored && item.scaleRangeStart == 0 && item.scaleRangeEnd == 10) {
            isEmojified = true;
        }

        // Inclusive bounds, so 0 to 10 makes 11 cells; if scaleRangeStart is greater than
        // scaleRangeEnd, no cells are added.
        for (int i = item.scaleRangeStart; i <= item.scaleRangeEnd; i++) {
            // add each rating item
            final TextView tv = new TextView(context);
            // A weight of 1 lets each cell take an equal share of the row's spare width.
            tv.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, height, 1));
            tv.setText(String.valueOf(i));
            tv.setTextColor(textMax);
            tv.setGravity(Gravity.CENTER);
            // 5 sp is converted to pixels for this display, and that number is passed to
            // setTextSize.
            tv.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5, getResources().getDisplayMetrics()));
            // The end cells get the left and right edge shapes; on a one-value scale the left test
            // matches first, so that cell gets the left shape.
            if (i == item.scaleRangeStart) { // left most rating
                tv.setBackground(ThemeHelper.getStrokedDrawable(getContext(),
                        Drawables.plotline_ratingitemleftbg, textLow, 1, textHigh));
            } else if (i == item.scaleRangeEnd) { // right most rating
                tv.setBackground(ThemeHelper.getStrokedDrawable(getContext(),
                        Drawables.plotline_ratingitemrightbg, textLow, 1, textHigh));
            } else {
                tv.setBackground(ThemeHelper.getStrokedDrawable(getContext(),
                        Drawables.plotline_ratingitembg, textLow, 1, textHigh));
            }
            // low, middle and high ratings get their own colour
            int color;
            // Banded mode overrides the text colour, size and background set just above.
            if (isEmojified) {
                tv.setTextColor(Color.WHITE);
                tv.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 6, getResources().getDisplayMetrics()));
                // Bands: 0 to 6 detractor, 7 and 8 passive, 9 and 10 promoter; Color.parseColor
                // throws IllegalArgumentException for a string it cannot parse.
                if (i <= 6) {
                    color = Color.parseColor(item.detractorColor);
                } else if (i <= 8) {
                    color = Color.parseColor(item.passiveColor);
                } else {
                    color = Color.parseColor(item.promoterColor);
                }
                // The same edge-shape choice as above, rebuilt with the page background colour and
                // the band colour.
                int mediumlyGreyedOut = Drawables.plotline_ratingitembg;
                if (i == item.scaleRangeStart) { // left most rating
                    mediumlyGreyedOut = Drawables.plotline_ratingitemleftbg;
                } else if (i == item.scaleRangeEnd) { // right most rating
                    mediumlyGreyedOut = Drawables.plotline_ratingitemrightbg;
                }
                tv.setBackground(ThemeHelper.getStrokedDrawable(getContext(),
                        mediumlyGreyedOut, bgcolor, 1, color));
            }
            // Copies of the loop variable and the flag, because the lambda can only capture
            // effectively final values.
            final int finalIndex = i;
            final boolean isHighlightEnabled = isEmojified;
            // textMax and textHigh arrive in highlightRating as its bgcolor and color parameters.
            tv.setOnClickListener(v -> highlightRating(finalIndex, tv, textMax,
                    textHigh, isHighlightEnabled, modalQuestionInterface, index));
            llRatings.addView(tv);
        }
    }

    private void onSkip(final ModalQuestionInterface modalQuestionInterface, Integer index) {
        modalQuestionInterface.onQuestionResponse(item.questionId, index, true, new ArrayList<String>());
    }

    /**
     * Marks the tapped cell as chosen and schedules its submission; only the tapped cell is
     * restyled, and the others keep their look.
     */
    private void highlightRating(int i, TextView tv, final int bgcolor, int color, boolean isEmojified, final ModalQuestionInterface modalQuestionInterface, Integer index) {
        // Only the first tap submits; later taps on this screen are ignored.
        if (rated) {
            return;
        }
        // Set before the delayed post, so taps during the 500 ms wait are ignored too.
        rated = true;
        if (i == item.scaleRangeStart) { // left most rating
            tv.setBackground(ThemeHelper.getStrokedDrawable(getContext(),
                    Drawables.plotline_ratingitemleftbgselected, bgcolor, 1, color));
        } else if (i == item.scaleRangeEnd) { // right most rating
            tv.setBackground(ThemeHelper.getStrokedDrawable(getContext(),
                    Drawables.plotline_ratingitemrightbgselected, bgcolor, 1, color));
        } else {
            tv.setBackground(ThemeHelper.getStrokedDrawable(getContext(),
                    Drawables.plotline_ratingitembgselected, bgcolor, 1, color));
        }
        // In banded mode, the selected shape set just above is replaced by the plain edge shape,
        // with both colour arguments set to the band colour: tapping 8 paints the cell in
        // passiveColor.
        if (isEmojified) {
            int intensifiedColor;
            if (i <= 6) {
                intensifiedColor = Color.parseColor(item.detractorColor);
            } else if (i <= 8) {
                intensifiedColor = Color.parseColor(item.passiveColor);
            } else {
                intensifiedColor = Color.parseColor(item.promoterColor);
            }
            int mediumlyGreyedOut = Drawables.plotline_ratingitembg;
            if (i == item.scaleRangeStart) { // left most rating
                mediumlyGreyedOut = Drawables.plotline_ratingitemleftbg;
            } else if (i == item.scaleRangeEnd) { // right most rating
                mediumlyGreyedOut = Drawables.plotline_ratingitemrightbg;
            }
            tv.setBackground(ThemeHelper.getStrokedDrawable(getContext(),
                    mediumlyGreyedOut, intensifiedColor, 1, intensifiedColor));
        }
        final int finalI = i;
        // new Handler() binds to the looper of the calling thread, here the UI thread that handled
        // the click, so the highlighted cell stays visible for 500 ms before the response is sent.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                submitRating(finalI, modalQuestionInterface, index);
            }
        }, 500);
    }

    private void submitRating(int finalI, final ModalQuestionInterface modalQuestionInterface, Integer index) {
        List<String> ratingList = new ArrayList<>();

        // The value is sent as a decimal string, for example "7".
        ratingList.add(String.valueOf(finalI));

        modalQuestionInterface.onQuestionResponse(item.questionId, index, false, ratingList);
    }
}
