/*
 * Base for Source types; the constructor rejects a null source without keeping it.
 */
package o;
import java.util.Objects;

public abstract class AbstractSource implements Source {
    AbstractSource(Source singleSource) {
        Objects.requireNonNull(singleSource, "source is null");
    }
}
