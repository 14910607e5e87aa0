package o;

/** What o.BodyProvider.body() hands back. */
public interface fireWatchers {
}
