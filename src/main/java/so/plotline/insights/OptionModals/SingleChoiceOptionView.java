/*
 * Inflates an option row, fills in its text and optional icon, and paints its border and
 * background from the selected state. The public constructor uses the single-choice layout and, on
 * a tap, marks the row selected and passes its id to the listener; nothing here clears the row
 * again. Subclasses pass their own layout to the protected constructor and set up their own tap
 * handling.
 */
package so.plotline.insights.OptionModals;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.FileHelper;
import common.ThemeHelper;
import o.PlotlineResourceIds.Colors;
import o.PlotlineResourceIds.Drawables;
import o.PlotlineResourceIds.Ids;
import o.PlotlineResourceIds.Layouts;

/** One option of a single-choice question: a tap selects it and hands its id on. */
public class SingleChoiceOptionView extends LinearLayout {
    public interface OnOptionSelected {
        void onSelected(String optionId);
    }

    protected final String optionId;
    protected final LinearLayout option;

    /**
     * The listener is captured by the click lambda and must not be null, or the first tap throws.
     */
    public SingleChoiceOptionView(Context context, String optionId, String optionText, String iconUrl, int iconSize, OnOptionSelected listener) {
        this(context, Layouts.plotline_single_correct_option_layout, optionId, optionText, iconUrl, iconSize);
        setOnClickListener(v -> {
            setSelected(true);
            listener.onSelected(optionId);
        });
    }

    protected SingleChoiceOptionView(Context context, int layout, String optionId, String optionText, String iconUrl, int iconSize) {
        super(context);
        this.optionId = optionId;
        inflate(context, layout, this);
        option = findViewById(Ids.ll_option);
        TextView text = findViewById(Ids.option_text);
        text.setText(optionText);
        text.setTextColor(ThemeHelper.getColor(context, ThemeHelper.optionTextColor, Colors.plotline_option_text));
        // iconUrl must not be null. An empty string leaves the icon view as inflated; any other
        // value sizes it as a square and loads the image into it.
        if (!iconUrl.isEmpty()) {
            ImageView icon = findViewById(Ids.option_image);
            // iconSize is given in dp, and the int cast drops the fraction of the pixel result.
            icon.getLayoutParams().width = (int) FileHelper.dpToPx(iconSize);
            icon.getLayoutParams().height = (int) FileHelper.dpToPx(iconSize);
            FileHelper.loadImage(iconUrl, context, icon);
            icon.setVisibility(VISIBLE);
        }
        // Paints the unselected look. In a subclass this call reaches the override, so any view
        // the override uses must be in the inflated layout.
        setSelected(false);
    }

    public String getOptionId() {
        return optionId;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        Context context = getContext();
        // A selected row uses the progress-value theme colour and the selected drawable; an
        // unselected one uses the option-border colour and the plain drawable. The stroke width of
        // 1 and the option background fill are the same in both states.
        int border = ThemeHelper.getColor(context, selected ? ThemeHelper.progressValueColor : ThemeHelper.optionBorderColor,
                selected ? Colors.plotline_progress_value : Colors.plotline_option_border);
        option.setBackground(ThemeHelper.getStrokedDrawable(context, selected ? Drawables.plotline_optionbgselected : Drawables.plotline_optionbg,
                border, 1, ThemeHelper.getColor(context, ThemeHelper.optionBackgroundColor, Colors.plotline_option_background)));
    }
}
