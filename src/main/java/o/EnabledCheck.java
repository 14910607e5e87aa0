/*
 * Abstract check whose subclasses report whether something is enabled.
 */
package o;

public abstract class EnabledCheck {
    public abstract boolean isEnabled();
}
