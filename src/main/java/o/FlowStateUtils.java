package o;

import com.app.dream11.model.FlowState;

/** Reads a flow state's extras (o.PromotionPresenter's tour id). */
public final class FlowStateUtils {
    private FlowStateUtils() {
    }

    public static int getInt(FlowState flowState, String key, int defaultValue) {
        return flowState.getInt(key, defaultValue);
    }
}
