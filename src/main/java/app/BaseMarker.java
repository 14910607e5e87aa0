package app;

/** Has no members; the markers of the tree (app.Marker, internal.DerivedMarker) extend it. */
public interface BaseMarker {}
