package o;

/** Target that LabelPlacer places at a point (o/LabelPlacer). */
public interface PlacementTarget {
}
