package app;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marker annotation with no members, allowed on parameters, methods and fields.
 */
@MetaMarker
@Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
public @interface MemberMarker {
}
