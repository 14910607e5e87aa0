package o;

/** Item that reports its type (o/ParcelableBase). */
public abstract class TypedItem {
    public abstract int getType();
}
