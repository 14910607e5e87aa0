package o;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/** Marks a component interface (o/SystemInformationComponent). */
@Documented
@Target(ElementType.TYPE)
public @interface ComponentDefinition {
}
