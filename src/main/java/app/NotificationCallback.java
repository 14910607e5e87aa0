/*
 * Concrete notification callback that adds nothing to its base class.
 */
package app;

class NotificationCallback extends NotificationCallbackBase {
    public NotificationCallback() {
    }
}
