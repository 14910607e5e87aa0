/*
 * Method annotation kept at runtime, with a required name, an optional description that defaults
 * to empty, and an enabled flag that defaults to false.
 */
package o;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Command {

    String name();
    String description() default "";
    boolean enabled() default false;
}
