package app;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@MarkerQualifier
@Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
public @interface ElementMarker {
}
