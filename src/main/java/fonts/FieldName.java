/*
 * Marks fields with a name readable at runtime through reflection; when omitted, name returns the
 * literal "##default".
 */
package fonts;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface FieldName {
    String name() default "##default";
}
