package so.plotline.insights.Modal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fonts.ColorUtils;
import fonts.ModalStyle;
import fonts.R;

/**
 * Final screen showing a message and a tick tinted in the title color. It reports itself to the
 * ModalStyle 1.5 s after construction.
 */
public class ThankYouView extends LinearLayout {
    public ThankYouView(final Context context, final Integer position, final String message, final ModalStyle style, final Boolean badgeEnabled) {
        super(context);

        inflate(getContext(), R.Layouts.plotline_thank_you_layout, this);

        LinearLayout layout = (LinearLayout)findViewById(R.Ids.thank_you_layout);
        layout.setBackgroundColor(ColorUtils.resolveColor(getContext(), ColorUtils.backgroundColor, R.Colors.plotline_background));

        TextView thankYouText = (TextView) findViewById(R.Ids.thank_you_screen_text);
        int titleColor = ColorUtils.resolveColor(getContext(), ColorUtils.titleColor, R.Colors.plotline_title);
        thankYouText.setTextColor(titleColor);
        thankYouText.setText(message);

        // tick image
        ImageView tickImage = (ImageView)findViewById(R.Ids.thank_you_imgv);
        Drawable tickDrawable = ColorUtils.tintDrawable(getContext(), R.Drawables.plotline_ic_check, titleColor);
        tickImage.setImageDrawable(tickDrawable);

        // optional badge text
        TextView plotline = (TextView)findViewById(R.Ids.plotline);
        plotline.setTextColor(ColorUtils.resolveColor(getContext(), ColorUtils.descriptionColor, R.Colors.plotline_description));

        // As on the rating screen, true hides the badge text.
        if (badgeEnabled) {
            plotline.setVisibility(View.GONE);
        }
        // report the thank-you screen after 1.5s
        new Handler().postDelayed(new ThankYouRunnable(style, position), 1500);
    }
}
