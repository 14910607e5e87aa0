/*
 * Static helpers convert dp to pixels by system density (8 dp at 2.5 gives 20), style a whole
 * text, color a button background, and start a deep link or named activity in a new task.
 */
package com.ixtelin.androidsdk.plugins.realtimeui.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

import com.ixtelin.androidsdk.plugins.realtimeui.models.InAppButtonAction;
import com.ixtelin.androidsdk.plugins.realtimeui.models.InAppButtonStyle;

/** Stand-in for the campaign SDK's in-app helpers: sizes, fonts, button text and background, redirection. */
public final class InAppUtils {
    private InAppUtils() {
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static Typeface getTypeface(String fontFamily, Context context) {
        return Typeface.create(fontFamily, Typeface.NORMAL);
    }

    /** "bold", "italic" or "bold_italic" style the whole text; any other style leaves it plain. */
    public static CharSequence formatText(String text, String style) {
        int typefaceStyle = "bold".equals(style) ? Typeface.BOLD : "italic".equals(style) ? Typeface.ITALIC
                : "bold_italic".equals(style) ? Typeface.BOLD_ITALIC : Typeface.NORMAL;
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new StyleSpan(typefaceStyle), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public static GradientDrawable createBackground(InAppButtonStyle style) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(style.getBackgroundColor());
        return drawable;
    }

    /** A deep link opens its URL; otherwise the named activity of the app starts. */
    public static void handleRedirection(boolean fromPush, String campaignId, String campaignTag, String buttonText,
                                         Context context, InAppButtonAction action, Bundle extras) {
        Intent intent = action.isDeepLink()
                ? new Intent(Intent.ACTION_VIEW, Uri.parse(action.getUrl()))
                : new Intent().setClassName(context, action.getActivityName());
        if (extras != null) intent.putExtras(extras);
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
