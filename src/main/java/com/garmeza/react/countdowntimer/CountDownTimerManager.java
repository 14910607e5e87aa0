/*
 * Maps the props of the CountDownTimerText component onto a CountDownTimerTextView, creating one
 * view for each component instance. Each prop setter converts the JavaScript value (a start time
 * string, a color string, a font or gravity keyword, prefix and suffix strings, and several flags)
 * and forwards it to the view, which runs the countdown itself. It also registers onTimerEnd as a
 * bubbling event, so JavaScript can listen for it under that name.
 */
package com.garmeza.react.countdowntimer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import com.garmeza.react.countdowntimer.view.CountDownTimerTextView;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.views.text.ReactTextViewManager;

import java.util.Map;

import shared.FontCache;
import shared.NumberUtils;
import shared.R;

/**
 * CountDownTimerManager for CountDownTimerTextView
 */

public final class CountDownTimerManager extends ReactTextViewManager {
    private final ReactApplicationContext context;
    /**
     * This is the name JavaScript uses to find this view manager; getName returns it.
     */
    private final String REACT_CLASS = "CountDownTimerText";

    public CountDownTimerManager(ReactApplicationContext context) {
        super();
        this.context = context;
    }

    public final ReactApplicationContext getContext() {
        return this.context;
    }

    public final String getREACT_CLASS() {
        return this.REACT_CLASS;
    }

    @Override
    public String getName() {
        return this.REACT_CLASS;
    }

    @Override
    public CountDownTimerTextView createViewInstance(ThemedReactContext reactContext) {
        // React mounts one new timer view for every component instance.
        return new CountDownTimerTextView(reactContext);
    }

    @ReactProp(name = "shouldSetTimeOnEachTicker")
    public final void setShouldSetTimeOnEachTicker(CountDownTimerTextView countDownTimerTextView, boolean shouldSetTimeOnEachTicker) {
        countDownTimerTextView.setShouldSetTimeOnEachTicker(shouldSetTimeOnEachTicker);
    }

    @ReactProp(name = "matchStartTime")
    public final void setMatchStartTime(CountDownTimerTextView countDownTimerTextView, String startTime) {
        // The start time arrives as a string, and its parsed value becomes the view's end epoch,
        // so the countdown runs toward the match start; 0L is the fallback handed to the parser.
        long time = NumberUtils.parseLong(startTime, 0L);
        countDownTimerTextView.setEndTimeEpoch(time);
    }

    @ReactProp(name = "textSize")
    public final void setTextSize(CountDownTimerTextView countDownTimerTextView, int textSize) {
        countDownTimerTextView.setTextSize(textSize);
    }

    @ReactProp(name = "textColor")
    public final void setTextColor(CountDownTimerTextView countDownTimerTextView, String color) {
        // Color.parseColor accepts forms such as #RRGGBB or a color name and throws for anything
        // else, so a bad value leaves the view's current color in place.
        try {
            countDownTimerTextView.setTextColor(Color.parseColor(color));
        } catch (Exception e) {
            // Colors that cannot be parsed are ignored.
        }

    }

    @ReactProp(name = "typeface")
    public final void setTypeFace(CountDownTimerTextView countDownTimerTextView, String typeFace) {
        Context context = countDownTimerTextView.getContext();
        // The font and the style both come from the same keyword: BOLD gives the bold font with
        // style 1, and any other value gives the regular font with style 0.
        countDownTimerTextView.setTypeface(this.getTypeFace(context, typeFace), this.getFontType(typeFace));
    }

    @ReactProp(name = "gravity")
    public final void setGravity(CountDownTimerTextView countDownTimerTextView, String gravity) {
        // Each case value is the hash of the string compared inside it, and the equals check rules
        // out other strings that share that hash. Only END, START and CENTER change the gravity;
        // any other value leaves the current gravity as it is.
        switch (gravity.hashCode()) {
            case 68795:
                if (gravity.equals("END")) {
                    countDownTimerTextView.setGravity(8388613);
                }
                break;
            case 79219778:
                if (gravity.equals("START")) {
                    countDownTimerTextView.setGravity(8388611);
                }
                break;
            case 1984282709:
                if (gravity.equals("CENTER")) {
                    countDownTimerTextView.setGravity(17);
                }
        }
    }

    @ReactProp(name = "suffix")
    public final void setAppendText(CountDownTimerTextView countDownTimerTextView, String suffixText) {
        // An empty suffix turns the flag off and also clears the stored text, so an earlier suffix
        // does not linger.
        boolean shouldShowAppendText = suffixText.length() > 0;

        if (shouldShowAppendText) {
            countDownTimerTextView.setShouldShowSuffix(true);
            countDownTimerTextView.setSuffixText(suffixText);
        } else {
            countDownTimerTextView.setShouldShowSuffix(false);
            countDownTimerTextView.setSuffixText("");
        }

    }

    @ReactProp(name = "prefix")
    public final void setPrependText(CountDownTimerTextView countDownTimerTextView, String prefixText) {
        // The prefix follows the same rule as the suffix: empty text hides the prefix and clears
        // it.
        boolean showPrefix = prefixText.length() > 0;

        if (showPrefix) {
            countDownTimerTextView.setShouldShowPrefix(true);
            countDownTimerTextView.setPrefixText(prefixText);
        } else {
            countDownTimerTextView.setShouldShowPrefix(false);
            countDownTimerTextView.setPrefixText("");
        }

    }

    @ReactProp(name = "shouldShowSeconds")
    public final void setShowSecondsFlag(CountDownTimerTextView countDownTimerTextView, boolean showSeconds) {
        if (showSeconds) {
            countDownTimerTextView.setShouldShowSeconds(showSeconds);
        } else {
            countDownTimerTextView.setShouldShowSeconds(false);
        }

    }

    @ReactProp(name = "showSecondsWithFormat")
    public final void setShowSecondsFlagWithFormat(CountDownTimerTextView countDownTimerTextView, boolean showSecondsWithFormat) {
        if (showSecondsWithFormat) {
            countDownTimerTextView.setShowSecondsWithFormat(showSecondsWithFormat);
        } else {
            countDownTimerTextView.setShowSecondsWithFormat(false);
        }
    }


    @ReactProp(name = "showColonInTimer")
    public final void setShowColonFlagInTimer(CountDownTimerTextView countDownTimerTextView, boolean showColonInTimer) {
        countDownTimerTextView.setShowColonInTimer(showColonInTimer);
    }

    @Override
    public Map<String, Object> getExportedCustomBubblingEventTypeConstants() {
        // Registers onTimerEnd for the bubbled phase under the same name, which is the prop
        // JavaScript uses to receive the event.
        return MapBuilder.<String,Object>builder()
                .put("onTimerEnd", MapBuilder.of("phasedRegistrationNames", MapBuilder.of("bubbled", "onTimerEnd")))
                .build();
    }

    /**
     * Returns the style passed alongside the typeface: 1 when the keyword is exactly BOLD,
     * otherwise 0.
     */
    private final int getFontType(String typeFace) {
        return "BOLD".equals(typeFace) ? 1 : 0;
    }

    /**
     * Reads the font name from string resources and gets the typeface through FontCache; the
     * comparison is case-sensitive, so "bold" gets the regular font.
     */
    private final Typeface getTypeFace(Context context, String typeFace) {
        Typeface typeface;

        if (typeFace.equals("BOLD")) {
            typeface = FontCache.getFont(context, context.getResources().getString(R.string.D11Font_Bold));
        } else {
            typeface = FontCache.getFont(context, context.getResources().getString(R.string.D11Font_Regular));
        }

        return typeface;
    }

}
