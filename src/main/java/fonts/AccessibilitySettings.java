package fonts;

/** Implemented by the Application: whether views should describe themselves for accessibility services. */
public interface AccessibilitySettings {
    boolean accessibilityEnabled();
}
