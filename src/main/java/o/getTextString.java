package o;

/** Wraps the node that was removed (o/onTabChanged unwraps it). */
public class getTextString {
    public final getCurrentTabTag values;

    public getTextString(getCurrentTabTag values) {
        this.values = values;
    }
}
