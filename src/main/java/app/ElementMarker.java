/*
 * Injection qualifier annotation, allowed on parameters, methods and fields.
 */
package app;

import javax.inject.Qualifier;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Qualifier
@Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
public @interface ElementMarker {
}
