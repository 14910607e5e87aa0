package o;

/** Something holding an int value (o.ConstantInt). */
public interface needsToChange {
    int values();
}
