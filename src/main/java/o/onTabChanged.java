package o;

public final class onTabChanged {
    private static final Object conditionFalse = new setDrawableEnd("CONDITION_FALSE");
    private static final Object listEmpty = new setDrawableEnd("LIST_EMPTY");

    /**
     * Each getter always returns its own single marker instance.
     */
    public static final Object InstrumentAction() {
        return conditionFalse;
    }

    public static final Object values() {
        return listEmpty;
    }

    /**
     * Returns the tag of a getTextString when it is set. Otherwise obj itself is cast, which
     * throws ClassCastException for other types.
     */
    public static final getCurrentTabTag unwrap(Object obj) {
        getTextString wrapper = obj instanceof getTextString ? (getTextString) obj : null;
        if (wrapper != null) {
            getCurrentTabTag tag = wrapper.values;
            if (tag != null) {
                return tag;
            }
        }
        return (getCurrentTabTag) obj;
    }
}
