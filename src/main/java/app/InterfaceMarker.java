package app;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Tags an interface of the app (app.PositionHolder); it has no members. */
@Retention(RetentionPolicy.CLASS)
public @interface InterfaceMarker {}
