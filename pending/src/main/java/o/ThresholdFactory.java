/*
 * Returns a ConfiguredJsonOutput when json.Instrument() reports enabled, else a plain JsonOutput
 * over sb; null arguments are rejected first.
 */
package o;

public final class ThresholdFactory {
    public static final JsonOutput create(DynamicAnimation$1 sb, DrawerLayout$LayoutParams json) {
        RuntimeHelpers.checkParameter(sb, "sb");
        RuntimeHelpers.checkParameter(json, "json");
        return json.Instrument().isEnabled() ? new ConfiguredJsonOutput(sb, json) : new JsonOutput(sb);
    }
}
