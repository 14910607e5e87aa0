package common;

/** Hands out an instance (common.NotificationControllerProvider is one, and reads its dependencies through others). */
public interface InstanceProvider {
    Object get();
}
