/*
 * Logging sink taking a priority, tag and message, with enable and user-info controls.
 */
package app;

public interface Logger {
    public void log(int priority, String tag, String message);
    public void setEnabled(Boolean isEnabled);
    public void setUserInfo(String id, String email);
    public void clear();
}
