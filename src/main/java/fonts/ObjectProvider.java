package fonts;

/** Gives an object on each provide (ConstellationFactory). */
public interface ObjectProvider {
    Object provide();
}
