/*
 * Content that rewrites path shape data; TrimPathContent collects these as shape modifiers.
 */
package o;

public interface PausableContent extends ContentElement {
    PathShapeData apply(PathShapeData shapeData);
}
