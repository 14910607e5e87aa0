/*
 * One eagerly built instance; the private constructor stops code elsewhere from making more.
 */
package o;

/**
 * Singleton whose toString() returns "kotlin.Unit".
 */
public final class KotlinUnit {
    public static final KotlinUnit INSTANCE = new KotlinUnit();

    private KotlinUnit() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
