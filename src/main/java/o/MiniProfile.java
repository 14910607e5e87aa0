package o;

/** User that a MiniProfileQueryResponse holds (o/MiniProfileQueryResponse). */
public interface MiniProfile {
}
