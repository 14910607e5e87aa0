package o;

/** The system information that o/SystemInformationComponent answers. */
public interface SystemInfo {
}
