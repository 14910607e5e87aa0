/*
 * Groups a device's properties with one field each, and every field has its own small wrapper
 * class, so two properties of the same underlying type cannot be swapped by mistake.
 */
package o

/**
 * The device details DeviceInfoCollector gathers from Build, the configuration and its checks, one
 * field each; the three SoC/SKU fields are null below API 31.
 */
class DeviceProfile(
    val board: BoardInfo,
    val bootloader: BootloaderInfo,
    val brand: BrandInfo,
    val deviceName: DeviceNameInfo,
    val screenLayout: ScreenLayoutInfo,
    val supportedAbis: SupportedAbisInfo,
    val density: DensityInfo,
    val display: DisplayInfo,
    val fingerprint: FingerprintInfo,
    val hardware: HardwareInfo,
    val host: HostInfo,
    val emulator: EmulatorInfo,
    val deviceStatus: DeviceStatusInfo,
    val manufacturer: ManufacturerInfo,
    val product: ProductInfo,
    val qemuProperty: QemuPropertyInfo,
    val sku: SkuInfo?,
    val socManufacturer: SocManufacturerInfo?,
    val socModel: SocModelInfo?,
    val userAgent: UserAgentInfo,
)

/**
 * Each wrapper holds exactly one read-only value and defines no equals or hashCode, so two
 * wrappers with the same value are still different objects.
 */
class BoardInfo(val board: String)

class BootloaderInfo(val bootloader: String)

class BrandInfo(val brand: String)

/**
 * densityDpi and screenLayout hold Int values, emulator and deviceStatus hold Booleans, and every
 * other wrapper holds a String.
 */
class DensityInfo(val densityDpi: Int)

class DeviceNameInfo(val device: String)

class DeviceStatusInfo(val status: Boolean)

class DisplayInfo(val display: String)

class EmulatorInfo(val isEmulator: Boolean)

class FingerprintInfo(val fingerprint: String)

class HardwareInfo(val hardware: String)

class HostInfo(val host: String)

class ManufacturerInfo(val manufacturer: String)

class ProductInfo(val product: String)

class QemuPropertyInfo(val qemu: String)

class ScreenLayoutInfo(val screenLayout: Int)

class SkuInfo(val sku: String)

class SocManufacturerInfo(val socManufacturer: String)

class SocModelInfo(val socModel: String)

/**
 * The ABIs are held as one String, not as a list.
 */
class SupportedAbisInfo(val supportedAbis: String)

class UserAgentInfo(val userAgent: String)
