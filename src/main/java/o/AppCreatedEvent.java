/*
 * Immutable analytics event describing app creation, built from eight required typed values and
 * flattened by toMap into a string-keyed map tagged "AppCreated". The constructor rejects a null
 * in any position, so toMap, equals and hashCode can dereference every field without checks.
 * equals, hashCode and toString walk the same eight fields in the same order, so equal events hash
 * alike.
 */
package o;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;
import java.util.Map;

public final class AppCreatedEvent implements AnalyticsEvent {
    private final AppInitTime appInitTime;
    private final AppVersion appVersion;
    private final AttributionMetadata attributionMetadata;
    private final ConnectionType connectionType;
    private final Device device;
    private final DeviceFingerprint deviceFingerprint;
    private final FirstInstall isFirstInstall;
    private final ServiceProvider serviceProvider;

    /**
     * Every argument is checked before any field is assigned, so a null in any position throws an
     * exception naming that parameter and no partly built event is produced.
     */
    public AppCreatedEvent(AppInitTime _appInitTime, AppVersion _appVersion, AttributionMetadata _attributionMetadata, ConnectionType _connectionType, Device _device, DeviceFingerprint _deviceFingerprint, FirstInstall _isFirstInstall, ServiceProvider _serviceProvider) {
        Intrinsics.checkNotNullParameter(_appInitTime, "_appInitTime");
        Intrinsics.checkNotNullParameter(_appVersion, "_appVersion");
        Intrinsics.checkNotNullParameter(_attributionMetadata, "_attributionMetadata");
        Intrinsics.checkNotNullParameter(_connectionType, "_connectionType");
        Intrinsics.checkNotNullParameter(_device, "_device");
        Intrinsics.checkNotNullParameter(_deviceFingerprint, "_deviceFingerprint");
        Intrinsics.checkNotNullParameter(_isFirstInstall, "_isFirstInstall");
        Intrinsics.checkNotNullParameter(_serviceProvider, "_serviceProvider");
        this.appInitTime = _appInitTime;
        this.appVersion = _appVersion;
        this.attributionMetadata = _attributionMetadata;
        this.connectionType = _connectionType;
        this.device = _device;
        this.deviceFingerprint = _deviceFingerprint;
        this.isFirstInstall = _isFirstInstall;
        this.serviceProvider = _serviceProvider;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> m = new HashMap<>();
        m.put("eventName", "AppCreated");
        m.put("appInitTime", this.appInitTime.getValue());
        m.put("appVersion", this.appVersion.getValue());
        m.put("attributionMetadata", this.attributionMetadata.toMap());
        m.put("connectionType", this.connectionType.getValue());
        m.put("device", this.device.getInfo());
        m.put("deviceFingerprint", this.deviceFingerprint.getValue());
        m.put("isFirstInstall", this.isFirstInstall.getValue());
        m.put("serviceProvider", this.serviceProvider.getValue());
        return m;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppCreatedEvent)) {
            return false;
        }
        AppCreatedEvent appCreatedEvent = (AppCreatedEvent) obj;
        if (!Intrinsics.areEqual(this.appInitTime, appCreatedEvent.appInitTime) || !Intrinsics.areEqual(this.appVersion, appCreatedEvent.appVersion) || !Intrinsics.areEqual(this.attributionMetadata, appCreatedEvent.attributionMetadata) || !Intrinsics.areEqual(this.connectionType, appCreatedEvent.connectionType) || !Intrinsics.areEqual(this.device, appCreatedEvent.device) || !Intrinsics.areEqual(this.deviceFingerprint, appCreatedEvent.deviceFingerprint) || !Intrinsics.areEqual(this.isFirstInstall, appCreatedEvent.isFirstInstall) || !Intrinsics.areEqual(this.serviceProvider, appCreatedEvent.serviceProvider)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (((((((((((((this.appInitTime.hashCode() * 31) + this.appVersion.hashCode()) * 31) + this.attributionMetadata.hashCode()) * 31) + this.connectionType.hashCode()) * 31) + this.device.hashCode()) * 31) + this.deviceFingerprint.hashCode()) * 31) + this.isFirstInstall.hashCode()) * 31) + this.serviceProvider.hashCode();
    }

    @Override
    public String toString() {
        return "AppCreated(_appInitTime=" + this.appInitTime + ", _appVersion=" + this.appVersion + ", _attributionMetadata=" + this.attributionMetadata + ", _connectionType=" + this.connectionType + ", _device=" + this.device + ", _deviceFingerprint=" + this.deviceFingerprint + ", _isFirstInstall=" + this.isFirstInstall + ", _serviceProvider=" + this.serviceProvider + ')';
    }
}
