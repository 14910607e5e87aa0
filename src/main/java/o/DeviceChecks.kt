package o

import java.io.File

/**
 * File checks of the device for DeviceInfoCollector: the emulator's pipes, and the device status
 * (1 when an su binary is present, else 0).
 */
object DeviceChecks {
    fun hasEmulatorSigns(): Boolean = File("/dev/qemu_pipe").exists() || File("/dev/socket/qemud").exists()

    fun status(): Int = if (File("/system/bin/su").exists() || File("/system/xbin/su").exists()) 1 else 0
}
