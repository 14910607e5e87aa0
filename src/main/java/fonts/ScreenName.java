package fonts;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The screen name a fragment reports instead of its class name (read at run time by BaseFragment). */
@Retention(RetentionPolicy.RUNTIME)
public @interface ScreenName {
    String value();
}
