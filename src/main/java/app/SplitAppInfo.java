/*
 * Holds a fixed set of twenty component values and turns them into an event payload. The
 * constructor requires the screen layout, supported architecture and supported density components
 * and accepts null for each of the others. toMap emits a map tagged with a constant event name,
 * reading each present component through getValue and leaving absent ones out. equals, hashCode
 * and toString all walk the fields in declaration order, and each treats two nulls as matching,
 * which gives value semantics.
 */
package app;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

/**
 * The class is final, so equals never has to stay symmetric with a subclass.
 */
public final class SplitAppInfo implements EventPayload {
    /**
     * Every field is final and assigned only in the constructor, so an instance never changes
     * afterwards. Any field other than the three checked ones may be null, which marks that
     * component as absent.
     */
    private final BoardInfo board;
    private final BootloaderInfo bootloader;
    private final BrandInfo brand;
    private final DeviceNameInfo device;
    private final ScreenLayoutInfo deviceScreenLayout;
    private final SupportedArchInfo deviceSupportedArch;
    private final SupportedDensityInfo deviceSupportedDensity;
    private final DisplayInfo display;
    private final FingerprintInfo fingerprint;
    private final HardwareInfo hardware;
    private final HostInfo host;
    private final EmulatorInfo isEmulator;
    private final RootedInfo isRooted;
    private final ManufacturerInfo manufacturer;
    private final ProductInfo product;
    private final QemuInfo qemu;
    private final SkuInfo sku;
    private final SocManufacturerInfo socManufacturer;
    private final SocModelInfo socModel;
    private final UserAgentInfo userAgent;

    /**
     * Takes all twenty components positionally in field order and stores the references as given.
     */
    public SplitAppInfo(
            BoardInfo board,
            BootloaderInfo bootloader,
            BrandInfo brand,
            DeviceNameInfo device,
            ScreenLayoutInfo deviceScreenLayout,
            SupportedArchInfo deviceSupportedArch,
            SupportedDensityInfo deviceSupportedDensity,
            DisplayInfo display,
            FingerprintInfo fingerprint,
            HardwareInfo hardware,
            HostInfo host,
            EmulatorInfo isEmulator,
            RootedInfo isRooted,
            ManufacturerInfo manufacturer,
            ProductInfo product,
            QemuInfo qemu,
            SkuInfo sku,
            SocManufacturerInfo socManufacturer,
            SocModelInfo socModel,
            UserAgentInfo userAgent
    ) {
        // These checks run before any assignment and in this order, so the first null among the
        // three is the one reported. The NullPointerException carries the quoted label rather than
        // the parameter name, and no other argument is checked.
        Intrinsics.checkNotNull(deviceScreenLayout, "_deviceScreenLayout");
        Intrinsics.checkNotNull(deviceSupportedArch, "_deviceSupportedArch");
        Intrinsics.checkNotNull(deviceSupportedDensity, "_deviceSupportedDensity");
        this.board = board;
        this.bootloader = bootloader;
        this.brand = brand;
        this.device = device;
        this.deviceScreenLayout = deviceScreenLayout;
        this.deviceSupportedArch = deviceSupportedArch;
        this.deviceSupportedDensity = deviceSupportedDensity;
        this.display = display;
        this.fingerprint = fingerprint;
        this.hardware = hardware;
        this.host = host;
        this.isEmulator = isEmulator;
        this.isRooted = isRooted;
        this.manufacturer = manufacturer;
        this.product = product;
        this.qemu = qemu;
        this.sku = sku;
        this.socManufacturer = socManufacturer;
        this.socModel = socModel;
        this.userAgent = userAgent;
    }

    @Override
    public Map<String, Object> toMap() {
        // A new HashMap is built on every call, so each caller gets its own map, and key order
        // follows hashing rather than field order.
        Map<String, Object> map = new HashMap<>();
        // The event name is a literal, so every payload from this class carries it whatever the
        // field values are.
        map.put("eventName", "SplitAppInfo");
        // A null optional component is skipped entirely rather than stored, so an absent component
        // produces no key at all.
        if (this.board != null) {
            map.put("board", this.board.getValue());
        }
        if (this.bootloader != null) {
            map.put("bootloader", this.bootloader.getValue());
        }
        if (this.brand != null) {
            map.put("brand", this.brand.getValue());
        }
        if (this.device != null) {
            map.put("device", this.device.getValue());
        }
        // These three are written without a null test because the constructor already rejected
        // null for them. Whatever their getValue returns goes into the map as is.
        map.put("deviceScreenLayout", this.deviceScreenLayout.getValue());
        map.put("deviceSupportedArch", this.deviceSupportedArch.getValue());
        map.put("deviceSupportedDensity", this.deviceSupportedDensity.getValue());
        if (this.display != null) {
            map.put("display", this.display.getValue());
        }
        if (this.fingerprint != null) {
            map.put("fingerprint", this.fingerprint.getValue());
        }
        if (this.hardware != null) {
            map.put("hardware", this.hardware.getValue());
        }
        if (this.host != null) {
            map.put("host", this.host.getValue());
        }
        if (this.isEmulator != null) {
            map.put("isEmulator", this.isEmulator.getValue());
        }
        if (this.isRooted != null) {
            map.put("isRooted", this.isRooted.getValue());
        }
        if (this.manufacturer != null) {
            map.put("manufacturer", this.manufacturer.getValue());
        }
        if (this.product != null) {
            map.put("product", this.product.getValue());
        }
        if (this.qemu != null) {
            map.put("qemu", this.qemu.getValue());
        }
        if (this.sku != null) {
            map.put("sku", this.sku.getValue());
        }
        if (this.socManufacturer != null) {
            map.put("socManufacturer", this.socManufacturer.getValue());
        }
        if (this.socModel != null) {
            map.put("socModel", this.socModel.getValue());
        }
        if (this.userAgent != null) {
            map.put("userAgent", this.userAgent.getValue());
        }
        // Example: with only the three required components and userAgent set, the map holds five
        // keys: eventName, deviceScreenLayout, deviceSupportedArch, deviceSupportedDensity and
        // userAgent.
        return map;
    }

    @Override
    public boolean equals(Object obj) {
        // The same-reference case returns early. The instanceof test also rejects null, since null
        // is never an instance.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SplitAppInfo)) {
            return false;
        }
        SplitAppInfo other = (SplitAppInfo) obj;
        // All twenty fields are compared in declaration order with Intrinsics.areEqual, which
        // treats two nulls as equal, treats null against non-null as unequal, and otherwise uses
        // the component's equals. The first mismatch returns false.
        if (!Intrinsics.areEqual(this.board, other.board)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bootloader, other.bootloader)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.brand, other.brand)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.device, other.device)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceScreenLayout, other.deviceScreenLayout)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceSupportedArch, other.deviceSupportedArch)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceSupportedDensity, other.deviceSupportedDensity)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.display, other.display)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fingerprint, other.fingerprint)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hardware, other.hardware)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.host, other.host)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isEmulator, other.isEmulator)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isRooted, other.isRooted)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.manufacturer, other.manufacturer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.product, other.product)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.qemu, other.qemu)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sku, other.sku)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.socManufacturer, other.socManufacturer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.socModel, other.socModel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userAgent, other.userAgent)) {
            return false;
        }
        // Reached only when all twenty pairs matched.
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual multiply-by-31 scheme: the running total is multiplied by 31 before the
        // next field's hash is added, and a null field adds 0. As a result, objects that are equal
        // under equals always get the same hash.
        int boardHash;
        int bootloaderHash;
        int brandHash;
        int deviceHash;
        int displayHash;
        int fingerprintHash;
        int hardwareHash;
        int hostHash;
        int emulatorHash;
        int rootedHash;
        int manufacturerHash;
        int productHash;
        int qemuHash;
        int skuHash;
        int socManufacturerHash;
        int socModelHash;
        int userAgentHash;
        if (this.board == null) {
            boardHash = 0;
        } else {
            boardHash = this.board.hashCode();
        }
        // Because of this chaining, the board hash ends up weighted by 31 raised to nineteen, the
        // number of fields that follow it, while userAgent, added last, has a weight of 1.
        int afterBoard = boardHash * 31;
        if (this.bootloader == null) {
            bootloaderHash = 0;
        } else {
            bootloaderHash = this.bootloader.hashCode();
        }
        int afterBootloader = (afterBoard + bootloaderHash) * 31;
        if (this.brand == null) {
            brandHash = 0;
        } else {
            brandHash = this.brand.hashCode();
        }
        int afterBrand = (afterBootloader + brandHash) * 31;
        if (this.device == null) {
            deviceHash = 0;
        } else {
            deviceHash = this.device.hashCode();
        }
        // The three required components are folded in here without null tests, in declaration
        // order, each one followed by a multiply by 31. The constructor's checks keep them
        // non-null.
        int afterDensity = ((((((((afterBrand + deviceHash) * 31) + this.deviceScreenLayout.hashCode()) * 31) + this.deviceSupportedArch.hashCode()) * 31) + this.deviceSupportedDensity.hashCode()) * 31);
        if (this.display == null) {
            displayHash = 0;
        } else {
            displayHash = this.display.hashCode();
        }
        int afterDisplay = (afterDensity + displayHash) * 31;
        if (this.fingerprint == null) {
            fingerprintHash = 0;
        } else {
            fingerprintHash = this.fingerprint.hashCode();
        }
        int afterFingerprint = (afterDisplay + fingerprintHash) * 31;
        if (this.hardware == null) {
            hardwareHash = 0;
        } else {
            hardwareHash = this.hardware.hashCode();
        }
        int afterHardware = (afterFingerprint + hardwareHash) * 31;
        if (this.host == null) {
            hostHash = 0;
        } else {
            hostHash = this.host.hashCode();
        }
        int afterHost = (afterHardware + hostHash) * 31;
        if (this.isEmulator == null) {
            emulatorHash = 0;
        } else {
            emulatorHash = this.isEmulator.hashCode();
        }
        int afterEmulator = (afterHost + emulatorHash) * 31;
        if (this.isRooted == null) {
            rootedHash = 0;
        } else {
            rootedHash = this.isRooted.hashCode();
        }
        int afterRooted = (afterEmulator + rootedHash) * 31;
        if (this.manufacturer == null) {
            manufacturerHash = 0;
        } else {
            manufacturerHash = this.manufacturer.hashCode();
        }
        int afterManufacturer = (afterRooted + manufacturerHash) * 31;
        if (this.product == null) {
            productHash = 0;
        } else {
            productHash = this.product.hashCode();
        }
        int afterProduct = (afterManufacturer + productHash) * 31;
        if (this.qemu == null) {
            qemuHash = 0;
        } else {
            qemuHash = this.qemu.hashCode();
        }
        int afterQemu = (afterProduct + qemuHash) * 31;
        if (this.sku == null) {
            skuHash = 0;
        } else {
            skuHash = this.sku.hashCode();
        }
        int afterSku = (afterQemu + skuHash) * 31;
        if (this.socManufacturer == null) {
            socManufacturerHash = 0;
        } else {
            socManufacturerHash = this.socManufacturer.hashCode();
        }
        int afterSocManufacturer = (afterSku + socManufacturerHash) * 31;
        if (this.socModel == null) {
            socModelHash = 0;
        } else {
            socModelHash = this.socModel.hashCode();
        }
        // Example: if socModel hashes to 2 and userAgent to 5, those two contribute 2 * 31 + 5 =
        // 67. Swapping their values gives 5 * 31 + 2 = 157, so field order changes the result.
        int afterSocModel = (afterSocManufacturer + socModelHash) * 31;
        if (this.userAgent == null) {
            userAgentHash = 0;
        } else {
            userAgentHash = this.userAgent.hashCode();
        }
        // No multiply follows userAgent. All the arithmetic is int, so large totals wrap around
        // silently, which only mixes the bits further.
        return afterSocModel + userAgentHash;
    }

    @Override
    public String toString() {
        // Lists all twenty fields in declaration order and prints a null field as the text null.
        // The labels carry a leading underscore and differ from the toMap keys, so this string
        // should not be used to recover map keys.
        return "SplitAppInfo(_board=" + this.board + ", _bootloader=" + this.bootloader + ", _brand=" + this.brand + ", _device=" + this.device + ", _deviceScreenLayout=" + this.deviceScreenLayout + ", _deviceSupportedArch=" + this.deviceSupportedArch + ", _deviceSupportedDensity=" + this.deviceSupportedDensity + ", _display=" + this.display + ", _fingerprint=" + this.fingerprint + ", _hardware=" + this.hardware + ", _host=" + this.host + ", _isEmulator=" + this.isEmulator + ", _isRooted=" + this.isRooted + ", _manufacturer=" + this.manufacturer + ", _product=" + this.product + ", _qemu=" + this.qemu + ", _sku=" + this.sku + ", _socManufacturer=" + this.socManufacturer + ", _socModel=" + this.socModel + ", _userAgent=" + this.userAgent + ')';
    }
}
