/*
 * Keeps the colors of the dark theme in static fields, which the ColorTheme getters of the single
 * INSTANCE read back. Each color starts from a literal and can be replaced through its static
 * setter. The setters can be called one at a time, or all together by applyDarkColors, which loads
 * the colors from color resources of a given Context. Because the values are static, any change is
 * seen by every caller of INSTANCE from then on.
 */
package common;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class DarkColorTheme extends ColorTheme {
    /**
     * The only instance, since the constructor is private. Its getters return the shared static
     * values rather than per-object state.
     */
    public static final DarkColorTheme INSTANCE = new DarkColorTheme();
    /**
     * Long literals cast to int keep their low 32 bits. Values above Integer.MAX_VALUE, such as
     * this one, therefore end up as negative ints.
     */
    private static int handleBar = (int) 4287137928L;
    private static int background = (int) 4279374354L;
    private static int textColor = (int) 4289111718L;
    private static int imageColor = (int) 3231357594L;
    private static int activeImageColor = (int) 4278255513L;
    private static int searchBarBackground = -1;
    private static int searchQuery = -12303292;
    private static int moreByYouBack = 15856113;
    private static int backButton = 16777215;
    private static int dialogOverlay = 5131854;
    private static int captionsBackground = (int) 2852126720L;
    private static int channelColor = (int) 4292401368L;
    private static int suggestionBack = 2171169;

    /**
     * Private, so INSTANCE is the only object of this type.
     */
    private DarkColorTheme() {}

    /**
     * Static setter that changes the value getChannelColor returns on INSTANCE for every caller.
     * The other setters below follow the same pattern for their own fields.
     */
    public static void setChannelColor(int i) {
        channelColor = i;
    }

    @Override // common.ColorTheme
    public int getChannelColor() {
        return channelColor;
    }

    public static void setHandleBar(int i) {
        handleBar = i;
    }

    @Override // common.ColorTheme
    public int getHandleBar() {
        return handleBar;
    }

    public static void setBackground(int i) {
        background = i;
    }

    @Override // common.ColorTheme
    public int getBackground() {
        return background;
    }

    public static void setDialogOverlay(int i) {
        dialogOverlay = i;
    }

    @Override // common.ColorTheme
    public int getDialogOverlay() {
        return dialogOverlay;
    }

    public static void setTextColor(int i) {
        textColor = i;
    }

    @Override // common.ColorTheme
    public int getTextColor() {
        return textColor;
    }

    public static void setImageColor(int i) {
        imageColor = i;
    }

    @Override // common.ColorTheme
    public int getImageColor() {
        return imageColor;
    }

    public static void setActiveImageColor(int i) {
        activeImageColor = i;
    }

    @Override // common.ColorTheme
    public int getActiveImageColor() {
        return activeImageColor;
    }

    public static void setSearchBarBackground(int i) {
        searchBarBackground = i;
    }

    @Override // common.ColorTheme
    public int getSearchBarBackground() {
        return searchBarBackground;
    }

    public static void setSearchQuery(int i) {
        searchQuery = i;
    }

    @Override // common.ColorTheme
    public int getSearchQuery() {
        return searchQuery;
    }

    public static void setSuggestionBack(int i) {
        suggestionBack = i;
    }

    @Override // common.ColorTheme
    public int getSuggestionBack() {
        return suggestionBack;
    }

    public static void setMoreByYouBack(int i) {
        moreByYouBack = i;
    }

    @Override // common.ColorTheme
    public int getMoreByYouBack() {
        return moreByYouBack;
    }

    public static void setBackButton(int i) {
        backButton = i;
    }

    @Override // common.ColorTheme
    public int getBackButton() {
        return backButton;
    }

    public static void setCaptionsBackground(int i) {
        captionsBackground = i;
    }

    @Override // common.ColorTheme
    public int getCaptionsBackground() {
        return captionsBackground;
    }

    /**
     * Overwrites all thirteen stored colors with values resolved from the context's resources, so
     * the literals above hold only until this runs. ContextCompat.getColor resolves each id for
     * the context's current configuration and throws Resources.NotFoundException for an id it
     * cannot find. The setters run in sequence, so a failure partway leaves the colors already set
     * in place.
     */
    public static void applyDarkColors(Context context) {
        setChannelColor(ContextCompat.getColor(context, R.color.gph_channel_color_dark));
        setHandleBar(ContextCompat.getColor(context, R.color.gph_handle_bar_dark));
        setBackground(ContextCompat.getColor(context, R.color.gph_background_dark));
        setTextColor(ContextCompat.getColor(context, R.color.gph_text_color_dark));
        // The active text color is read but not stored.
        ContextCompat.getColor(context, R.color.gph_active_text_color_dark);
        setImageColor(ContextCompat.getColor(context, R.color.gph_image_color_dark));
        setActiveImageColor(ContextCompat.getColor(context, R.color.gph_active_image_color_dark));
        setSearchBarBackground(ContextCompat.getColor(context, R.color.gph_search_bar_background_dark));
        setSearchQuery(ContextCompat.getColor(context, R.color.gph_search_query_dark));
        setSuggestionBack(ContextCompat.getColor(context, R.color.gph_suggestion_back_dark));
        setMoreByYouBack(ContextCompat.getColor(context, R.color.gph_more_by_you_back_dark));
        setBackButton(ContextCompat.getColor(context, R.color.gph_back_button_dark));
        setDialogOverlay(ContextCompat.getColor(context, R.color.gph_dialog_overlay_dark));
        setCaptionsBackground(ContextCompat.getColor(context, R.color.gph_captions_background_color_dark));
    }
}
