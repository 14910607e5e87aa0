package o;

/** Screen, foreground and data-saver state of the device (o/DeviceStateChecker answers it from system services). */
public interface DeviceStateProvider {
    boolean isScreenOff();

    boolean isInBackground();

    boolean isDataSaverActive();

    void release();
}
