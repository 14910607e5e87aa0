/*
 * javax.inject qualifier for parameters, methods and fields that separates bindings of the same
 * type.
 */
package common;

import javax.inject.Qualifier;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
@Qualifier
public @interface QualifiedBinding {
}
