/*
 * Immutable analytics event for an app launch, flattened by toMap into a map tagged "AppLaunched".
 * App version, connection type, device and service provider are required; attribution metadata,
 * device fingerprint and first-install flag may be null, and each null optional is left out of the
 * map rather than stored as a null value. equals and hashCode treat the same three fields as
 * nullable, so two launches differing only in an absent versus present optional are unequal.
 */
package o;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;
import java.util.Map;

public final class AppLaunchedEvent implements AnalyticsEvent {
    private final AppVersion appVersion;
    private final AttributionMetadata attributionMetadata;
    private final ConnectionType connectionType;
    private final Device device;
    private final DeviceFingerprint deviceFingerprint;
    private final FirstInstall isFirstInstall;
    private final ServiceProvider serviceProvider;

    /**
     * Only four arguments are null-checked; the other three are stored as given, which is what
     * makes the null branches in toMap and hashCode reachable.
     */
    public AppLaunchedEvent(AppVersion _appVersion, AttributionMetadata _attributionMetadata, ConnectionType _connectionType, Device _device, DeviceFingerprint _deviceFingerprint, FirstInstall _isFirstInstall, ServiceProvider _serviceProvider) {
        Intrinsics.checkNotNullParameter(_appVersion, "_appVersion");
        Intrinsics.checkNotNullParameter(_connectionType, "_connectionType");
        Intrinsics.checkNotNullParameter(_device, "_device");
        Intrinsics.checkNotNullParameter(_serviceProvider, "_serviceProvider");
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
        // With every optional present the map holds eight entries; with all three absent it holds
        // five: eventName, appVersion, connectionType, device and serviceProvider.
        Map<String, Object> m = new HashMap<>();
        m.put("eventName", "AppLaunched");
        m.put("appVersion", this.appVersion.getValue());
        // Attribution metadata is nested as its own map, unlike the scalar values around it.
        AttributionMetadata attributionMetadata2 = this.attributionMetadata;
        if (attributionMetadata2 != null) {
            m.put("attributionMetadata", attributionMetadata2.toMap());
        }
        m.put("connectionType", this.connectionType.getValue());
        m.put("device", this.device.getInfo());
        DeviceFingerprint deviceFingerprint2 = this.deviceFingerprint;
        if (deviceFingerprint2 != null) {
            m.put("deviceFingerprint", deviceFingerprint2.getValue());
        }
        FirstInstall firstInstall = this.isFirstInstall;
        if (firstInstall != null) {
            m.put("isFirstInstall", firstInstall.getValue());
        }
        m.put("serviceProvider", this.serviceProvider.getValue());
        return m;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppLaunchedEvent)) {
            return false;
        }
        AppLaunchedEvent appLaunchedEvent = (AppLaunchedEvent) obj;
        if (!Intrinsics.areEqual(this.appVersion, appLaunchedEvent.appVersion) || !Intrinsics.areEqual(this.attributionMetadata, appLaunchedEvent.attributionMetadata) || !Intrinsics.areEqual(this.connectionType, appLaunchedEvent.connectionType) || !Intrinsics.areEqual(this.device, appLaunchedEvent.device) || !Intrinsics.areEqual(this.deviceFingerprint, appLaunchedEvent.deviceFingerprint) || !Intrinsics.areEqual(this.isFirstInstall, appLaunchedEvent.isFirstInstall) || !Intrinsics.areEqual(this.serviceProvider, appLaunchedEvent.serviceProvider)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = ((((((((((this.appVersion.hashCode() * 31) + (this.attributionMetadata == null ? 0 : this.attributionMetadata.hashCode())) * 31) + this.connectionType.hashCode()) * 31) + this.device.hashCode()) * 31) + (this.deviceFingerprint == null ? 0 : this.deviceFingerprint.hashCode())) * 31) + (this.isFirstInstall == null ? 0 : this.isFirstInstall.hashCode())) * 31;
        return hashCode + this.serviceProvider.hashCode();
    }

    @Override
    public String toString() {
        return "AppLaunched(_appVersion=" + this.appVersion + ", _attributionMetadata=" + this.attributionMetadata + ", _connectionType=" + this.connectionType + ", _device=" + this.device + ", _deviceFingerprint=" + this.deviceFingerprint + ", _isFirstInstall=" + this.isFirstInstall + ", _serviceProvider=" + this.serviceProvider + ')';
    }
}
