/*
 * Builds the closing screen of a modal flow: it inflates the thank-you layout, takes each of its
 * colors from ThemeHelper.getColor with a theme key and a resource color, shows the given message,
 * and posts a ThankYouRunnable that later calls onQuestionResponse on the same
 * ModalQuestionInterface with the same position.
 */
package so.plotline.insights.Modal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.ThemeHelper;
import common.ModalQuestionInterface;
import o.PlotlineResourceIds;

/**
 * Final screen showing a message and a tick tinted in the title color. It reports itself to the
 * ModalQuestionInterface 1.5 s after construction.
 */
public class ThankYouView extends LinearLayout {
    /**
     * position plays no part in what is drawn; it is only handed to ThankYouRunnable for the
     * delayed report.
     */
    public ThankYouView(final Context context, final Integer position, final String message, final ModalQuestionInterface style, final Boolean badgeEnabled) {
        super(context);

        inflate(getContext(), PlotlineResourceIds.Layouts.plotline_thank_you_layout, this);

        LinearLayout layout = (LinearLayout)findViewById(PlotlineResourceIds.Ids.thank_you_layout);
        layout.setBackgroundColor(ThemeHelper.getColor(getContext(), ThemeHelper.backgroundColor, PlotlineResourceIds.Colors.plotline_background));

        TextView thankYouText = (TextView) findViewById(PlotlineResourceIds.Ids.thank_you_screen_text);
        int titleColor = ThemeHelper.getColor(getContext(), ThemeHelper.titleColor, PlotlineResourceIds.Colors.plotline_title);
        thankYouText.setTextColor(titleColor);
        thankYouText.setText(message);

        // tick image
        ImageView tickImage = (ImageView)findViewById(PlotlineResourceIds.Ids.thank_you_imgv);
        Drawable tickDrawable = ThemeHelper.getTintedDrawable(getContext(), PlotlineResourceIds.Drawables.plotline_ic_check, titleColor);
        tickImage.setImageDrawable(tickDrawable);

        // optional badge text
        TextView plotline = (TextView)findViewById(PlotlineResourceIds.Ids.plotline);
        plotline.setTextColor(ThemeHelper.getColor(getContext(), ThemeHelper.descriptionColor, PlotlineResourceIds.Colors.plotline_description));

        if (badgeEnabled) {
            plotline.setVisibility(View.GONE);
        }
        // report the thank-you screen after 1.5s
        new Handler().postDelayed(new ThankYouRunnable(style, position), 1500);
    }
}
