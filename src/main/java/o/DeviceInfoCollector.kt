/*
 * Detects emulator builds from Build constants and a system property, and gathers device details
 * into a DeviceProfile. initialize checks a HomeController flag, then in a background task builds
 * the profile, marks collection done and passes the profile to the AppController. isEmulator joins
 * several private checks and reports false if any of them throws.
 */
package o

import android.content.res.Resources
import android.os.Build
import common.AppController
import fonts.AsyncRunner as BackgroundRunner

object DeviceInfoCollector {

    @JvmStatic
    fun userAgent(): String {
        return readHttpAgent()
    }

    /**
     * True for sdk_gphone fingerprints ending in user or userdebug key tags, or when hardware,
     * board, product or model show emulator markers or ro.kernel.qemu equals 1; e.g. PRODUCT
     * "sdk_gphone64_x86_64" matches .*_?sdk_?.*.
     */
    private fun isEmulatorBuild(): Boolean {
        return (if (Build.FINGERPRINT.startsWith("google/sdk_gphone_")) {
            (Build.FINGERPRINT.endsWith(":user/release-keys") || Build.FINGERPRINT.endsWith(":userdebug/dev-keys"))
        } else {
            false
        }) || Build.HARDWARE.contains("goldfish", ignoreCase = true)
                || Build.HARDWARE.contains("ranchu", ignoreCase = true)
                || Build.BOARD.contains("goldfish", ignoreCase = true)
                || Build.PRODUCT.matches(".*_?sdk_?.*".toRegex())
                || Build.MODEL.matches(".*_?sdk_?.*".toRegex())
                || System.getProperty("ro.kernel.qemu") == "1"
    }

    /**
     * Matches any HOST containing "build" in any case, not only hosts tied to the named
     * manufacturer.
     */
    private fun isGenymotion(): Boolean {
        return Build.MANUFACTURER.contains("genymotion", ignoreCase = true)
                || Build.HOST.contains("build", ignoreCase = true)
    }

    /**
     * True only for the reference-phone board string when the manufacturer is not the one excluded
     * here.
     */
    private fun isQualcommReference(): Boolean {
        return "QC_Reference_Phone".equals(Build.BOARD, ignoreCase = true)
                && "xiaomi".equals(Build.MANUFACTURER, ignoreCase = true).not()
    }

    @JvmStatic
    fun isEmulator(): Boolean {
        return try {
            isEmulatorBuild() || isGenymotion() || isQualcommReference() || DeviceChecks.hasEmulatorSigns() || Build.BRAND.equals(
                "custom", ignoreCase = true
            ) || Build.MANUFACTURER.contains(
                "unknown", ignoreCase = true
            )
                    || Build.BOARD.contains("unknown", ignoreCase = true)
        } catch (e: Exception) {
            // Any exception from the checks makes the device count as not an emulator.
            return false
        }
    }

    /**
     * Returns an empty string when http.agent is unset or reading it throws.
     */
    private fun readHttpAgent(): String {
        try {
            return System.getProperty("http.agent") ?: ""
        } catch (e: Exception) {
        }
        return ""
    }


    /**
     * Gathers device details through [BackgroundRunner] and hands them to the app controller.
     */
    @JvmStatic
    fun initialize(
        appController: AppController,
        homeController: HomeController,
        resources: Resources
    ) {

        // When collection is disabled, no background task starts and nothing is marked collected.
        if (!homeController.isDeviceInfoCollectionEnabled()) {
            return
        }

        BackgroundRunner.runInBackground {

            // screenLayout is the raw bit field of size and other flags, stored unchanged.
            val screenScale =
                resources.configuration.screenLayout

            val density = resources.configuration.densityDpi


            val deviceProfile = DeviceProfile(
                BoardInfo(Build.BOARD),
                BootloaderInfo(
                    Build.BOOTLOADER
                ),
                BrandInfo(Build.BRAND),
                DeviceNameInfo(Build.DEVICE),
                ScreenLayoutInfo(screenScale),
                SupportedAbisInfo(Build.SUPPORTED_ABIS.joinToString(", ")),
                DensityInfo(density),
                DisplayInfo(Build.DISPLAY),
                FingerprintInfo(Build.FINGERPRINT),
                HardwareInfo(Build.HARDWARE),
                HostInfo(Build.HOST),
                EmulatorInfo(isEmulator()),
                DeviceStatusInfo(
                    DeviceChecks.status() == 1
                ),
                ManufacturerInfo(Build.MANUFACTURER),
                ProductInfo(Build.PRODUCT),
                QemuPropertyInfo(System.getProperty("ro.kernel.qemu") ?: ""),
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // SKU and SoC fields exist from API 31 (S); older devices get null for these
                    // three entries.
                    SkuInfo(Build.SKU)
                } else {
                    null
                },
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    SocManufacturerInfo(Build.SOC_MANUFACTURER)
                } else {
                    null
                },
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    SocModelInfo(Build.SOC_MODEL)
                } else {
                    null
                },
                UserAgentInfo(
                    userAgent = userAgent()
                )
            )
            // The collected flag is set before the profile is handed on; both calls run inside the
            // background task.
            homeController.markDeviceInfoCollected()
            appController.updateDeviceProfile(deviceProfile)
        }
    }

}
