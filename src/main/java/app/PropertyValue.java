package app;

/** The value app.PropertyKeys.CUSTOM_ACTION holds; its callers use no member of it. */
public class PropertyValue {
}
