package o;

/** The listener a step's views report to: (step id, element id, action, value, platform, dismiss, use the step's default). */
public class FlowEvents {
    public interface EventListener2 {
        void onAction(String stepId, String elementId, String action, String value, String platform, boolean dismiss, boolean useDefault);
    }
}
