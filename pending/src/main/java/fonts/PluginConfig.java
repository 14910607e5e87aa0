/*
 * Holds a plugin's type, name and settings as an immutable value. The constructor rejects a null
 * in any field. equals and hashCode both use all three fields, so two configs are equal when their
 * type, name and settings match.
 */
package fonts;

public final class PluginConfig {
    private final PluginType<Object> pluginType;
    private final String pluginName;
    private final PluginConfigBase pluginConfig;

    public PluginConfig(PluginType<?> pluginType,
                        String pluginName,
                        PluginConfigBase pluginConfig) {
        RuntimeChecks.checkParameterNotNull(pluginType, "pluginType");
        RuntimeChecks.checkParameterNotNull(pluginName, "pluginName");
        RuntimeChecks.checkParameterNotNull(pluginConfig, "pluginConfig");
        // Unchecked cast: erasure means the wildcard type is stored as PluginType<Object> with no
        // runtime check.
        this.pluginType = (PluginType<Object>) pluginType;
        this.pluginName = pluginName;
        this.pluginConfig = pluginConfig;
    }

    public final String getPluginName() {
        return pluginName;
    }

    public PluginType<Object> getPluginType() {
        return pluginType;
    }

    /**
     * Returns the same field as getPluginName.
     */
    public String getName() {
        return this.pluginName;
    }

    public PluginSettings getPluginConfig() {
        // Throws ClassCastException when the stored config is a PluginConfigBase that is not a
        // PluginSettings.
        return (PluginSettings) this.pluginConfig;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof PluginConfig))
            return false;
        PluginConfig otherConfig = (PluginConfig) other;
        if (!RuntimeChecks.areEqual(this.pluginType, otherConfig.pluginType))
            return false;
        if (!RuntimeChecks.areEqual(this.pluginName, otherConfig.pluginName))
            return false;
        return RuntimeChecks.areEqual(this.pluginConfig, otherConfig.pluginConfig);
    }

    @Override
    public int hashCode() {
        PluginType<Object> type = this.pluginType;
        int i = type.hashCode();
        // For field hashes 1, 2 and 3 this gives (1*31+2)*31+3 = 1026. The constructor's checks
        // mean no field is null here.
        return (i * 31 + this.pluginName.hashCode()) * 31 + this.pluginConfig.hashCode();
    }

    @Override
    public String toString() {
        PluginType<Object> type = this.pluginType;
        String str = this.pluginName;
        PluginConfigBase config = this.pluginConfig;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("PluginConfig(pluginType=");
        stringBuilder.append(type);
        stringBuilder.append(", pluginName=");
        stringBuilder.append(str);
        stringBuilder.append(", pluginConfig=");
        stringBuilder.append(config);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
