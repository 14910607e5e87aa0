/*
 * Combines ExistsCheck and DirectoryCheck with accessors for callback-due and signup data.
 */
package o;

public interface MenuDataSource extends ExistsCheck, DirectoryCheck {
    CallbackDue getCallbackDue();

    SignupData getSignupData();
}
