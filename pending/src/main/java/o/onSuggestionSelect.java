package o;

public final class onSuggestionSelect implements doBeforeTextChanged {
    private tintDrawableUsingColorFilter filterRef;
    private getListPopupWindow listWindow;
    private setTabSelected tabSelector;

    /**
     * str is used only as the mime type of the first window.
     */
    public onSuggestionSelect(String str) {
        listWindow = new getListPopupWindow.InstrumentAction().setMimeType(str).InstrumentAction();
    }

    @Override
    public void Instrument(tintDrawableUsingColorFilter filter, RtlSpacingHelper helper, performCompletion.values trackIds) {
        filterRef = filter;
        trackIds.values();
        tabSelector = helper.Instrument(trackIds.Instrument(), 5);
        tabSelector.setWindow(listWindow);
    }

    /**
     * Writes all remaining bytes as one sample at the adjuster's time, or nothing while either
     * value is unset. A changed offset first rebuilds listWindow and sets it on the track again.
     */
    @Override
    public void consume(AppCompatDrawableManager source) {
        prepare();
        long time = filterRef.values();
        long offset = filterRef.offset();
        // -9223372036854775807L marks an unset time.
        if (!(time == -9223372036854775807L || offset == -9223372036854775807L)) {
            if (offset != listWindow.onRelationshipValidationResult) {
                listWindow = listWindow.valueOf().setOffset(offset).InstrumentAction();
                tabSelector.setWindow(listWindow);
            }
            int size = source.bytesLeft();
            tabSelector.valueOf(source, size);
            tabSelector.values(time, 1, size, 0, null);
        }
    }

    private void prepare() {
        getAutoSizeMaxTextSize.valueOf(filterRef);
        tintDrawable.InstrumentAction(tabSelector);
    }
}
