package o;

/** Something holding an int value (o.ConstantInt). */
public interface IntValueHolder {
    int getValue();
}
