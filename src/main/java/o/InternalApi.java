package o;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a type that is not part of the public API (o.ComponentProvider). */
@Retention(RetentionPolicy.CLASS)
public @interface InternalApi {
}
