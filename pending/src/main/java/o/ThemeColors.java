/*
 * Keeps one palette of color ints in static fields, so every caller and the single INSTANCE read
 * the same values. The static block seeds defaults. loadColors overwrites every field it sets with
 * values resolved from the given Context, and the static setters can replace single entries at any
 * time. Getters are instance overrides of ThemeColorsBase, so code holding the base type reads
 * this shared palette. Whichever write happens last wins, so running loadColors after custom
 * setters undoes those settings.
 */
package o;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class ThemeColors extends ThemeColorsBase {

    private static int backButtonColor;
    private static int captionsBackground;
    /**
     * Created during class initialization before the static block runs. That order is harmless
     * because every getter reads its static field at call time rather than keeping a copy.
     */
    public static final ThemeColors INSTANCE = new ThemeColors();
    private static int moreByYouBack;
    private static int suggestionBack;
    private static int searchBarBackground;
    private static int searchQuery;
    private static int handleBarColor;
    private static int backgroundColor;
    private static int dialogOverlayColor;
    private static int textColor;
    private static int imageColor;
    private static int activeImageColor;
    private static int channelColor;

    private ThemeColors() {
    }

    /**
     * Each setter is static and overwrites the shared field with no checks, so any int is accepted
     * and later getter calls see it.
     */
    public static void setChannelColor(int i) {
        channelColor = i;
    }

    @Override
    public int getChannelColor() {
        return channelColor;
    }

    public static void setHandleBarColor(int i) {
        handleBarColor = i;
    }

    @Override
    public int getHandleBarColor() {
        return handleBarColor;
    }

    public static void setBackgroundColor(int i) {
        backgroundColor = i;
    }

    @Override
    public int getBackgroundColor() {
        return backgroundColor;
    }

    public static void setDialogOverlayColor(int i) {
        dialogOverlayColor = i;
    }

    @Override
    public int getDialogOverlayColor() {
        return dialogOverlayColor;
    }

    public static void setTextColor(int i) {
        textColor = i;
    }

    @Override
    public int getTextColor() {
        return textColor;
    }

    public static void setImageColor(int i) {
        imageColor = i;
    }

    @Override
    public int getImageColor() {
        return imageColor;
    }

    public static void setActiveImageColor(int i) {
        activeImageColor = i;
    }

    @Override
    public int getActiveImageColor() {
        return activeImageColor;
    }

    public static void setSearchBarBackground(int i) {
        searchBarBackground = i;
    }

    @Override
    public int getSearchBarBackground() {
        return searchBarBackground;
    }

    public static void setSearchQuery(int i) {
        searchQuery = i;
    }

    @Override
    public int getSearchQuery() {
        return searchQuery;
    }

    public static void setSuggestionBack(int i) {
        suggestionBack = i;
    }

    @Override
    public int getSuggestionBack() {
        return suggestionBack;
    }

    public static void setMoreByYouBack(int i) {
        moreByYouBack = i;
    }

    @Override
    public int getMoreByYouBack() {
        return moreByYouBack;
    }

    public static void setBackButtonColor(int i) {
        backButtonColor = i;
    }

    @Override
    public int getBackButtonColor() {
        return backButtonColor;
    }

    public static void setCaptionsBackground(int i) {
        captionsBackground = i;
    }

    @Override
    public int getCaptionsBackground() {
        return captionsBackground;
    }

    /**
     * Each color is resolved through ContextCompat.getColor and written over the matching static,
     * replacing both the defaults and any value a caller set earlier. A missing color resource
     * makes getColor throw, leaving the fields already assigned in this call changed and the rest
     * untouched. Call it once a Context is available and before colors are read, or the static
     * defaults apply.
     */
    public static void loadColors(Context context) {
        Checks.checkNotNullParameter(context, "context");
        setChannelColor(ContextCompat.getColor(context, R.color.gph_channel_color_light));
        setHandleBarColor(ContextCompat.getColor(context, R.color.gph_handle_bar_light));
        setBackgroundColor(ContextCompat.getColor(context, R.color.gph_background_light));
        setTextColor(ContextCompat.getColor(context, R.color.gph_text_color_light));
        ContextCompat.getColor(context, R.color.gph_active_text_color_light);
        setImageColor(ContextCompat.getColor(context, R.color.gph_image_color_light));
        setActiveImageColor(ContextCompat.getColor(context, R.color.gph_active_image_color_light));
        setSearchBarBackground(ContextCompat.getColor(context, R.color.gph_search_bar_background_light));
        setSearchQuery(ContextCompat.getColor(context, R.color.gph_search_query_light));
        setSuggestionBack(ContextCompat.getColor(context, R.color.gph_suggestion_back_light));
        setMoreByYouBack(ContextCompat.getColor(context, R.color.gph_more_by_you_back_light));
        setBackButtonColor(ContextCompat.getColor(context, R.color.gph_back_button_light));
        setDialogOverlayColor(ContextCompat.getColor(context, R.color.gph_dialog_overlay_light));
        setCaptionsBackground(ContextCompat.getColor(context, R.color.gph_captions_background_color_light));
    }

    static {
        // These are the defaults used until loadColors or a setter runs. Literals above
        // Integer.MAX_VALUE are written as longs and cast to int, which keeps their low 32 bits,
        // the same bit pattern a negative int literal would give.
        channelColor = (int) 4283321934L;
        handleBarColor = (int) 4287137928L;
        backgroundColor = (int) 4294046193L;
        // This copies the handle bar default assigned just above. A later setHandleBarColor call
        // does not change it.
        dialogOverlayColor = handleBarColor;
        textColor = (int) 4289111718L;
        imageColor = (int) 3233462970L;
        activeImageColor = (int) 4279374354L;
        searchBarBackground = -1;
        searchQuery = -12303292;
        suggestionBack = 15856113;
        moreByYouBack = 15856113;
        captionsBackground = (int) 2852126720L;
    }
}
